/*
 * Notifies artifact items when they start or stop being worn in this slot. Before each stack
 * change it tells the outgoing artifact it is no longer worn and the incoming one that it now is,
 * then defers to the parent. This happens only when the slot's inventory is the player's artifact
 * inventory.
 */
package org.evralor.terraria.common.container.slots;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.artifact.IArtifact;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemSlotArtifact
		extends ItemSlot
{
	protected final PlayerDataTC pd;
	/**
	 * Offset that turns the container slot number into an artifact index: with firstArtifactSlot
	 * 40, slot number 42 reports index 2 to the item.
	 */
	private final int firstArtifactSlot;
	
	public ItemSlotArtifact(PlayerDataTC pd, int firstArtifactSlot, IInventory inventory, int id, int x, int y, int itemWidth, int itemHeight, int slotWidth, int slotHeight)
	{
		super(inventory, id, x, y, itemWidth, itemHeight, slotWidth, slotHeight);
		this.pd = pd;
		this.firstArtifactSlot = firstArtifactSlot;
	}
	
	@Override
	public void onPreSetStack(ItemStack newStack)
	{
		ItemStack stack = this.getStack();
		if(inventory == pd.artifactInventory)
		{
			if(stack != null && stack.func_77973_b() instanceof IArtifact)
				((IArtifact) stack.func_77973_b()).onArtifactWearStop(pd.getPlayer(), stack, getSlotNumber() - firstArtifactSlot, pd);
			
			if(newStack != null && newStack.func_77973_b() instanceof IArtifact)
				((IArtifact) newStack.func_77973_b()).onArtifactWearStart(pd.getPlayer(), newStack, getSlotNumber() - firstArtifactSlot, pd);
		}
		// The wear callbacks run before the parent's pre-set handling, so getStack above still
		// returned the outgoing item.
		super.onPreSetStack(newStack);
	}
}
