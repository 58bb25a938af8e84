/*
 * Cancelable event that asks whether a player may use a stack. check posts it and returns true
 * unless a listener cancels it.
 */
package org.evralor.terraria.api.events.tools;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@Cancelable
public class CanUseItemEvent
		extends PlayerDataEvent
{
	public final ItemStack stack;
	
	public CanUseItemEvent(PlayerDataTC data, ItemStack stack)
	{
		super(data);
		this.stack = stack;
	}
	
	public static boolean check(PlayerDataTC pd, ItemStack stack)
	{
		// EVENT_BUS.post returns true when the event was canceled, hence the negation.
		return !MinecraftForge.EVENT_BUS.post(new CanUseItemEvent(pd, stack));
	}
}
