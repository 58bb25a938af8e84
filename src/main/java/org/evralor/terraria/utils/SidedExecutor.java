/*
 * Runs or evaluates code only on a chosen side. Here a side means the physical side the game was
 * launched as, as reported by FMLLaunchHandler, not the logical side of the current thread.
 */
package org.evralor.terraria.utils;

import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraftforge.fml.relauncher.FMLLaunchHandler;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.TerrariaCraft;

public class SidedExecutor
{
	public static void runOn(Side side, Runnable task)
	{
		if(is(side)) task.run();
	}
	
	public static <V> V callOn(Side side, Callable<V> task) throws Exception
	{
		// A mismatched side returns null, which looks the same as a task that returned null; getOn
		// below uses Optional instead and is also empty when the task returns null.
		if(is(side)) return task.call();
		return null;
	}
	
	public static <T> void acceptOn(Side side, T data, Consumer<T> task)
	{
		if(is(side)) task.accept(data);
	}
	
	public static <T> Optional<T> getOn(Side side, Supplier<T> task)
	{
		if(is(side)) return Optional.ofNullable(task.get());
		return Optional.empty();
	}
	
	public static <T> T getOn(Supplier<T> serverSide, Supplier<T> clientSide)
	{
		if(FMLLaunchHandler.side() == Side.CLIENT)
			return clientSide.get();
		return serverSide.get();
	}
	
	public static boolean is(Side side)
	{
		boolean cl = TerrariaCraft.proxy.isClient;
		return FMLLaunchHandler.side() == side;
	}
}
