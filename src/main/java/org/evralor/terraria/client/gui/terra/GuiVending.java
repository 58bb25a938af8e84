package org.evralor.terraria.client.gui.terra;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.container.ContainerNewInventory;
import org.evralor.terraria.common.container.slots.ItemSlotPurchase;
import org.evralor.terraria.common.container.slots.ItemSlotSell;

/**
 * A shop screen beside the player's inventory: stacks offered for coins (purchase slots) and the
 * sell slots that take the player's stacks for coins.
 */
public class GuiVending<T extends ContainerNewInventory>
		extends GuiNewInventory<T>
{
	public GuiVending(T container)
	{
		super(container);
	}
	
	/**
	 * Shift-click sells a stack from the inventory into the first sell slot, and buys a purchase
	 * slot's stack into the main inventory.
	 */
	@Override
	public boolean handleTransfer(ItemSlot clicked, KeybindContext ctx, boolean setupCursor)
	{
		if(!ctx.shift) return false;
		// Purchase and sell slots keep the inventory screen's rule: their stacks go into the main
		// inventory.
		if(clicked instanceof ItemSlotPurchase || clicked instanceof ItemSlotSell)
			return super.handleTransfer(clicked, ctx, setupCursor);
		// Any other stack goes to the first sell slot that accepts it; if none does, the click is
		// left unhandled.
		for(ItemSlot s : container.slots)
			if(s instanceof ItemSlotSell && s.isStackValid(clicked.getStack()))
			{
				performTransfer(clicked, s.getSlotNumber(), s.getSlotNumber(), true, setupCursor);
				return true;
			}
		return false;
	}
}
