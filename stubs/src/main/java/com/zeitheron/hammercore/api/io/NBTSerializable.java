// Stand-in for the library class com.zeitheron.hammercore.api.io.NBTSerializable (only what the mod uses).
package com.zeitheron.hammercore.api.io;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NBTSerializable
{
	String value() default "";
}
