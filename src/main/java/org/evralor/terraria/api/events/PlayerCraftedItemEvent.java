package org.evralor.terraria.api.events;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A player crafted an item with one of the mod's recipes.
 */
public class PlayerCraftedItemEvent
		extends PlayerEvent
{
	protected final ItemStack output;

	public PlayerCraftedItemEvent(EntityPlayer player, ItemStack output)
	{
		super(player);
		// Kept as passed, not copied, so listeners share the caller's stack.
		this.output = output;
	}

	public ItemStack getOutput()
	{
		return output;
	}
}
