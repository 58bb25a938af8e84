/*
 * A storage screen that sets up its widgets on init and draws the container's slots in the
 * background pass. Widgets are drawn after the base screen, and then the final overlay pass runs.
 * handleTransfer sends a shift-clicked stack to whichever of the two inventories the clicked slot
 * is not in.
 */
package org.evralor.terraria.client.gui.terra;

import net.minecraft.inventory.IInventory;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.client.gui.api.TerrariaGui;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.container.ContainerMoneyTrough;

/**
 * A storage screen (money trough, piggy bank, safe, chest) over the player's inventory.
 */
public class GuiMoneyTrough
		extends TerrariaGui<ContainerMoneyTrough>
{
	public GuiMoneyTrough(ContainerMoneyTrough container)
	{
		super(container);
	}
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		initWidgets();
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		renderSlots(mouseX, mouseY);
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		super.func_73863_a(mouseX, mouseY, partialTicks);
		renderWidgets(mouseX, mouseY);
		func_191948_b(mouseX, mouseY);
	}
	
	/**
	 * Shift-click moves a stack between the storage and the player's main inventory.
	 */
	@Override
	public boolean handleTransfer(ItemSlot clicked, KeybindContext ctx, boolean setupCursor)
	{
		if(!ctx.shift) return false;
		// Any slot outside the storage counts as the player's side, so its stacks go into the
		// storage.
		IInventory target = clicked.getInventory() == container.inventory ? container.playerData.playerInventory : container.inventory;
		int start = -1, end = -1;
		for(ItemSlot s : container.slots)
			if(s.getInventory() == target)
			{
				// The target range runs from the first to the last matching slot number in list
				// order, so with storage shown as slots 0 to 26, a click on the player's side
				// targets 0..26.
				if(start < 0) start = s.getSlotNumber();
				end = s.getSlotNumber();
			}
		// When no slot of the target inventory is shown, the click is left unconsumed.
		if(start < 0) return false;
		performTransfer(clicked, start, end, true, setupCursor);
		return true;
	}
}
