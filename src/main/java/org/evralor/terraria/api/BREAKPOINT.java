/*
 * Gives one fixed place to stop a debugger: pause() calls an empty method and, if that call
 * returns in under 2 ms, logs an error with a stack trace, since no breakpoint held it.
 */
package org.evralor.terraria.api;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.annotation.ApiDescription;

@ApiDescription("Whenever something horrible happens, and you want to debug it, calling BREAKPOINT.pause() will do it, without placing tons of breakpoints.")
public class BREAKPOINT
{
	public static void pause()
	{
		long start = System.currentTimeMillis();
		invoke();
		
		if(System.currentTimeMillis() - start < 2L)
			TerrariaCraft.LOG.error("You forgot to set a breakpoint.", new Throwable());
	}
	
	@ApiDescription("Dummy method that does nothing, used in pause method as breakpoint target.")
	private static void invoke()
	{
	}
}
