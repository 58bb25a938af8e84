/*
 * Player event that lets listeners replace the name color of an item stack while the original
 * color stays available.
 */
package org.evralor.terraria.api.events.client.render;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class GetStackNameColorEvent
		extends PlayerEvent
{
	final ItemStack stack;
	
	final int colorOrigin;
	int color;
	
	public GetStackNameColorEvent(EntityPlayer player, ItemStack stack, int color)
	{
		super(player);
		// Stores a copy of the stack, so listeners that change it do not alter the caller's stack.
		this.stack = stack.func_77946_l();
		this.color = color;
		// Kept separate from color, so getOriginColor still returns the original value after
		// setColor is called.
		this.colorOrigin = color;
	}
	
	public ItemStack getStack()
	{
		return stack;
	}
	
	public int getOriginColor()
	{
		return colorOrigin;
	}
	
	public int getNewColor()
	{
		return color;
	}
	
	public void setColor(int color)
	{
		this.color = color;
	}
}
