// Stand-in for the library class com.zeitheron.hammercore.annotations.FieldReference (only what the mod uses).
package com.zeitheron.hammercore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface FieldReference
{
	Class<?> clazz();

	String field();
}
