// Stand-in for the library class com.zeitheron.hammercore.internal.ap.AnnotationProcessorRegistry (only what the mod uses).
package com.zeitheron.hammercore.internal.ap;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnnotationProcessorRegistry
{
	private static final Map<Class<? extends Annotation>, List<IAnnotationProcessor<?>>> PROCESSORS = new LinkedHashMap<>();

	public static <A extends Annotation> void register(Class<A> annotation, IAnnotationProcessor<A> processor)
	{
		PROCESSORS.computeIfAbsent(annotation, k -> new ArrayList<>()).add(processor);
	}

	/** Hands the class, its declared fields and methods to the processors of the annotations they carry. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void process(Class<?> owner)
	{
		for(Map.Entry<Class<? extends Annotation>, List<IAnnotationProcessor<?>>> e : PROCESSORS.entrySet())
		{
			Class<? extends Annotation> type = e.getKey();
			Annotation a = owner.getAnnotation(type);
			if(a != null)
				for(IAnnotationProcessor p : e.getValue())
					p.onClassAnnotated(owner, a);
			for(Field f : owner.getDeclaredFields())
				if((a = f.getAnnotation(type)) != null)
					for(IAnnotationProcessor p : e.getValue())
						p.onFieldAnnotated(f, a);
			for(Method m : owner.getDeclaredMethods())
				if((a = m.getAnnotation(type)) != null)
					for(IAnnotationProcessor p : e.getValue())
						p.onMethodAnnotated(m, a);
		}
	}
}
