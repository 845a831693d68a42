/*
 * Checks that the parameter customizer runs a customizer only on parameters carrying its
 * annotation, with the test class itself acting as the @Deprecated customizer and as the handler
 * bean.
 */
package com.velrivia.springdocparamcustomizer;

import com.velrivia.springdocparamcustomizer.customizer.AnnotationCustomizer;

import io.swagger.v3.oas.models.parameters.Parameter;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.core.MethodParameter;
import org.springframework.web.method.HandlerMethod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class AnnotatedParameterCustomizerTest implements AnnotationCustomizer<Deprecated> {

	/**
	 * Handler under test: index 0 carries the annotation and index 1 does not.
	 */
	void handle(@Deprecated String annotated, String plain) {
	}

	@Override
	public Parameter customize(Deprecated annotation, Parameter parameter, java.lang.reflect.Parameter methodParameter,
							   AnnotatedParameterCustomizer parameterCustomizer, HandlerMethod handlerMethod,
							   Iterator<? extends AnnotationCustomizer<?>> remainingCustomizers) {
		// Writing the matched handler's method name shows both that this customizer ran and which
		// handler was found; a null handler would throw here.
		return parameter.description(handlerMethod.getMethod().getName());
	}

	@Override
	public Class<Deprecated> getType() {
		return Deprecated.class;
	}

	@Test
	void customizesOnlyAnnotatedParameters() throws Exception {
		Method method = getClass().getDeclaredMethod("handle", String.class, String.class);
		AnnotatedParameterCustomizer customizer = new AnnotatedParameterCustomizer(
				List.of(new HandlerMethod(this, method)), List.of(this));
		assertEquals("handle",
				customizer.customize(new Parameter(), new MethodParameter(method, 0)).getDescription());
		// The unannotated parameter passes through untouched, so its description is never set and
		// stays null.
		assertNull(customizer.customize(new Parameter(), new MethodParameter(method, 1)).getDescription());
	}
}
