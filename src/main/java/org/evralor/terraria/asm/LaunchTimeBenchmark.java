/*
 * On the client, records JVM uptime at the first render tick and logs it in seconds. When the
 * launch benchmark property is set, it also appends the time to a file in the game directory and
 * exits the process.
 */
package org.evralor.terraria.asm;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.text.DecimalFormat;
import java.util.OptionalLong;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.utils.Java;

@SideOnly(Side.CLIENT)
public class LaunchTimeBenchmark
{
	/**
	 * Null until the first render tick, then fixed for the rest of the run.
	 */
	private static Long bootupTime = null;
	
	/**
	 * Instances come only from register, which subscribes one to the event bus.
	 */
	private LaunchTimeBenchmark()
	{
	}
	
	public static void register()
	{
		MinecraftForge.EVENT_BUS.register(new LaunchTimeBenchmark());
	}
	
	public static OptionalLong getBootupTime()
	{
		return bootupTime != null ? OptionalLong.of(bootupTime) : OptionalLong.empty();
	}
	
	@SubscribeEvent
	public void renderFirstFrame(TickEvent.RenderTickEvent e)
	{
		if(bootupTime == null)
		{
			bootupTime = ManagementFactory.getRuntimeMXBean().getUptime();
			// Uptime is in milliseconds, so 12345 becomes "12.345".
			String time = new DecimalFormat("#.###").format(bootupTime / 1000.0);
			TerrariaCraft.LOG.info("Process launch till first main menu frame took " + time + " seconds.");
			
			if(TerrariaCraftCoremod.doLaunchBenchmark)
			{
				try
				{
					Files.write((TerrariaCraftCoremod.getMcDir().toPath()).resolve("TerrariaCraft_launch_times.txt"), (time + "\n").getBytes(StandardCharsets.UTF_8),
							StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				} catch(IOException ex)
				{
					ex.printStackTrace();
				}
				// Exits even when writing the file failed.
				Java.exit(0);
			}
		}
	}
}
