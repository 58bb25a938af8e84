// Stand-in for the library class com.zeitheron.hammercore.internal.ap annotation processor (only what the mod uses).
package com.zeitheron.hammercore.internal.ap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Receives every class, field or method carrying the annotation it was registered for. */
public interface IAnnotationProcessor<A extends Annotation>
{
	default void onClassAnnotated(Class<?> owner, A annotation)
	{
	}

	default void onFieldAnnotated(Field field, A annotation)
	{
	}

	default void onMethodAnnotated(Method method, A annotation)
	{
	}
}
