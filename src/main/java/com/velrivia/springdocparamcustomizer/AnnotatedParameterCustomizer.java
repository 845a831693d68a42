/*
 * Fills in springdoc parameter models by finding the handler method that declares each parameter,
 * then running, in list order, each registered customizer whose annotation type that parameter
 * carries, with each customizer's returned Parameter feeding the next.
 */
package com.velrivia.springdocparamcustomizer;

import com.velrivia.springdocparamcustomizer.customizer.AnnotationCustomizer;

import io.swagger.v3.oas.models.parameters.Parameter;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springdoc.core.customizers.ParameterCustomizer;
import org.springframework.core.MethodParameter;
import org.springframework.web.method.HandlerMethod;

/**
 * A springdoc {@link ParameterCustomizer} that hands each controller parameter to the registered
 * {@link AnnotationCustomizer}s whose annotation it declares, in order.
 */
public class AnnotatedParameterCustomizer implements ParameterCustomizer {

	private final Collection<HandlerMethod> handlerMethods;
	private final List<AnnotationCustomizer<?>> customizers;

	public AnnotatedParameterCustomizer(Collection<HandlerMethod> handlerMethods,
										List<AnnotationCustomizer<?>> customizers) {
		this.handlerMethods = handlerMethods;
		this.customizers = customizers;
	}

	@Override
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Parameter customize(Parameter parameter, MethodParameter methodParameter) {
		// Matches on the reflected Method; if no registered handler declares it, customizers
		// receive null, and with duplicates the first in collection order wins.
		HandlerMethod handlerMethod = handlerMethods.stream()
				.filter(h -> h.getMethod().equals(methodParameter.getMethod())).findFirst().orElse(null);
		// An explicit iterator is shared with the customizers, so one that calls next() on it
		// consumes later customizers and this loop never runs them.
		Iterator<AnnotationCustomizer<?>> iterator = customizers.iterator();
		while (iterator.hasNext()) {
			AnnotationCustomizer customizer = iterator.next();
			Annotation annotation = methodParameter.getParameterAnnotation(customizer.getType());
			if (annotation != null) {
				parameter = customizer.customize(annotation, parameter, methodParameter.getParameter(), this,
												 handlerMethod, iterator);
			}
		}
		return parameter;
	}
}
