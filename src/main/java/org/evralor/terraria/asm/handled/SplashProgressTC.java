package org.evralor.terraria.asm.handled;

import java.util.function.BooleanSupplier;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;

/**
 * Takes the place of Forge's loading splash. The game keeps its own window during loading; this
 * tracks the loading state that other parts (such as the keyboard loading animation) follow.
 */
@SideOnly(Side.CLIENT)
public class SplashProgressTC
{
	private static volatile boolean started, paused, done;
	private static long startTime;

	public static final BooleanSupplier isDoneLoading = () -> done;

	public static void start()
	{
		if(started) return;
		started = true;
		startTime = System.currentTimeMillis();
	}

	public static void pause()
	{
		paused = true;
	}

	public static void resume()
	{
		paused = false;
	}

	public static void finish()
	{
		if(done) return;
		done = true;
		paused = false;
		if(started)
			LogManager.getLogger("TerrariaCraft").info("Loading finished in {} ms.", System.currentTimeMillis() - startTime);
	}
}
