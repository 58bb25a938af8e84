/*
 * Lets pet items react to being placed in or removed from this slot. On each stack change it calls
 * removeFromSlot on the old pet item and insertToSlot on the new one, passing the player data, and
 * then defers to the parent; unlike the artifact slot, it does not check which inventory backs it.
 */
package org.evralor.terraria.common.container.slots;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.functional.IPetItem;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemSlotPet
		extends ItemSlot
{
	protected final PlayerDataTC pd;
	
	public ItemSlotPet(PlayerDataTC pd, IInventory inventory, int id, int x, int y, int itemWidth, int itemHeight, int slotWidth, int slotHeight)
	{
		super(inventory, id, x, y, itemWidth, itemHeight, slotWidth, slotHeight);
		this.pd = pd;
	}
	
	@Override
	public void onPreSetStack(ItemStack newStack)
	{
		ItemStack stack = this.getStack();
		
		// Empty and non-pet stacks are skipped, so swapping a pet for a plain item only triggers
		// the removal.
		if(stack != null && stack.func_77973_b() instanceof IPetItem)
			((IPetItem) stack.func_77973_b()).removeFromSlot(pd, stack);
		
		if(newStack != null && newStack.func_77973_b() instanceof IPetItem)
			((IPetItem) newStack.func_77973_b()).insertToSlot(pd, newStack);
		
		super.onPreSetStack(newStack);
	}
}
