package org.evralor.terraria.client.gui.api.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

/**
 * A container made of {@link ItemSlot}s. Each change check compares every slot with the stack it
 * last held and reports the changed ones through notifySlotChange.
 */
public abstract class ContainerTerraria
		extends Container
{
	public final List<ItemSlot> slots = new ArrayList<>();
	/**
	 * Ends a right-click split in the open screen.
	 */
	public Runnable terminateRCSplit = () ->
	{
	};
	/**
	 * Receives a changed slot and the stack it held before.
	 */
	public BiConsumer<ItemSlot, ItemStack> notifySlotChange = (slot, previous) ->
	{
	};
	
	protected ItemSlot addItemSlot(ItemSlot slot)
	{
		// slotNumber is the index in slots. The copy in cachedStack lets later changes to the live
		// stack be detected.
		slot.slotNumber = slots.size();
		slot.listener = this;
		slot.cachedStack = slot.getStack().func_77946_l();
		slots.add(slot);
		return slot;
	}
	
	@Override
	public void func_75142_b()
	{
		super.func_75142_b();
		for(ItemSlot slot : slots)
		{
			ItemStack now = slot.getStack();
			// cachedStack is updated before notifying. A listener that sets a slot re-runs this
			// check through ItemSlot.markDirty, and the same change must not be reported twice.
			if(!ItemStack.func_77989_b(now, slot.cachedStack))
			{
				ItemStack previous = slot.cachedStack;
				slot.cachedStack = now.func_77946_l();
				notifySlotChange.accept(slot, previous);
			}
		}
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
