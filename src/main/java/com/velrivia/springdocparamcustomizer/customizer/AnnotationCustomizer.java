package com.velrivia.springdocparamcustomizer.customizer;

import com.velrivia.springdocparamcustomizer.AnnotatedParameterCustomizer;

import io.swagger.v3.oas.models.parameters.Parameter;

import java.lang.annotation.Annotation;
import java.util.Iterator;

import org.springframework.web.method.HandlerMethod;

/**
 * An interface for creating custom annotation handlers to be used with {@link AnnotatedParameterCustomizer}.
 *
 * @param <T> The type of annotation this customizer handles.
 */
public interface AnnotationCustomizer<T extends Annotation> {

	/**
	 * Processes the declared parameter annotation during the OpenAPI generation process and allows modifications to the
	 * resulting {@link Parameter}. This method is only invoked for specific parameters that have the corresponding
	 * parameter annotation defined for this customizer, as indicated by {@link #getType() getType}.
	 *
	 * @param annotation The annotation instance being processed.
	 * @param parameter The outgoing {@link Parameter} instance reflecting the parameter's OpenAPI parameter
	 *        representation. Modifications can be made to this instance to form the final output.
	 * @param methodParameter The declared method parameter, providing context for the parameter being processed.
	 * @param parameterCustomizer The controlling {@link AnnotatedParameterCustomizer} used to coordinate processing.
	 * @param handlerMethod The handler method containing the declared parameter.
	 * @param remainingCustomizers The remaining registered customizers for potential chaining or context-specific
	 *        handling.
	 * @return The updated {@link Parameter}, reflecting any modifications made by this method.
	 */
	Parameter customize(T annotation, Parameter parameter, java.lang.reflect.Parameter methodParameter,
						AnnotatedParameterCustomizer parameterCustomizer, HandlerMethod handlerMethod,
						Iterator<? extends AnnotationCustomizer<?>> remainingCustomizers
	);

	/**
	 * Mandatory method for identifying the type of annotation this processor handles. This is used to determine where
	 * processing should be invoked.
	 *
	 * @return Class type of annotation to process on parameters during customization.
	 */
	Class<T> getType();
}
