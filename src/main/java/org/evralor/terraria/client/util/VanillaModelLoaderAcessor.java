/*
 * Builds a model loader exception that keeps two causes. It prefers the loader's private nested
 * exception type, reached by reflection, and otherwise falls back to a plain loader exception. The
 * static block looks up the nested constructor once, and each later call reuses it.
 */
package org.evralor.terraria.client.util;

import java.lang.reflect.Constructor;

import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.ModelLoaderRegistry;

/**
 * Reaches the loader's private item loading exception, which carries both the normal and the
 * blockstate failure.
 */
public class VanillaModelLoaderAcessor
{
	private static Constructor<?> itemLoadingException;
	
	/**
	 * If the nested class or its three-argument constructor cannot be found or opened, the field
	 * stays null and every call takes the fallback below.
	 */
	static
	{
		try
		{
			Class<?> c = Class.forName(ModelLoader.class.getName() + "$ItemLoadingException");
			itemLoadingException = c.getDeclaredConstructor(String.class, Exception.class, Exception.class);
			itemLoadingException.setAccessible(true);
		} catch(ReflectiveOperationException | RuntimeException e)
		{
			itemLoadingException = null;
		}
	}
	
	public static ModelLoaderRegistry.LoaderException newItemLoadingException(String message, Exception normalException, Exception blockstateException)
	{
		if(itemLoadingException != null)
			try
			{
				return (ModelLoaderRegistry.LoaderException) itemLoadingException.newInstance(message, normalException, blockstateException);
			} catch(ReflectiveOperationException | ClassCastException e)
			{
				// Built below instead.
			}
		// The fallback keeps the normal exception as the cause and attaches the blockstate
		// exception as suppressed, so neither failure is lost.
		ModelLoaderRegistry.LoaderException ex = new ModelLoaderRegistry.LoaderException(message, normalException);
		if(blockstateException != null) ex.addSuppressed(blockstateException);
		return ex;
	}
}
