/*
 * Forge event in which listeners may set a custom splash line. Each event creates its own Random
 * for listeners to use.
 */
package org.evralor.terraria.api.events.client;

import java.util.Random;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.tooltip.TooltipLine;

public class ChooseSplashTextEvent
		extends Event
{
	public final Random rand = new Random();
	private TooltipLine text;
	
	/**
	 * True once a non-null splash is set; setting null makes it not custom again.
	 */
	public boolean isCustomSplash()
	{
		return getSplash() != null;
	}
	
	public TooltipLine getSplash()
	{
		return text;
	}
	
	public void setSplash(TooltipLine splash)
	{
		this.text = splash;
	}
}
