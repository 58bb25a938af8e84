/*
 * Orders the startup screens: $ runs the OfficialConfirmation step before
 * InitialTweaksAndWarnings, and setup returns the first screen whose PASS check fails, or null
 * once both pass.
 */
package org.evralor.terraria.client.secure;

import java.lang.management.ManagementFactory;
import java.util.function.LongSupplier;

import net.minecraft.client.gui.GuiScreen;

public class PreloadingScreens
{
	static boolean hasTotalPlayTime = false;
	/**
	 * Defaults to JVM uptime in milliseconds; code in this package may replace it.
	 */
	static LongSupplier playTime = () -> ManagementFactory.getRuntimeMXBean().getUptime();
	
	public static void $()
	{
		OfficialConfirmation.$();
		InitialTweaksAndWarnings.$();
	}
	
	public static long getTotalPlayTime()
	{
		return playTime.getAsLong();
	}
	
	public static boolean hasTotalPlayTime()
	{
		return hasTotalPlayTime;
	}
	
	public static GuiScreen setup()
	{
		if(!OfficialConfirmation.PASS.getAsBoolean())
			return new OfficialConfirmation();
		
		if(!InitialTweaksAndWarnings.PASS.getAsBoolean())
			return new InitialTweaksAndWarnings();
		
		return null;
	}
}
