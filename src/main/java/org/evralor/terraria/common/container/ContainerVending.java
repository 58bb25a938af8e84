/*
 * Builds an NPC shop on top of the player's inventory screen: a purchase slot for each vendor
 * entry with its stack and price, one sell slot, and a check that closes the screen when the NPC
 * dies or is left behind.
 */
package org.evralor.terraria.common.container;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.api.npc.ui.INPCInteractionScreen;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.common.container.slots.ItemSlotPurchase;
import org.evralor.terraria.common.container.slots.ItemSlotSell;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * An NPC's shop over the player's inventory: one purchase slot per good, ten per row under the
 * main inventory, and a sell slot right of them.
 */
public class ContainerVending
		extends ContainerNewInventory
		implements INPCInteractionScreen
{
	public final EntityNPC npc;

	public ContainerVending(EntityPlayer player, EntityNPC npc, VendorInventory goods)
	{
		super(player);
		this.npc = npc;
		List<VendorInventory.Entry> entries = goods.getEntries();
		// 4 + 6 * 18 + 8 = 120, one row lower than a storage screen, which clears the trash slot;
		// for example, good 12 sits at x 40, y 138.
		int top = 4 + 6 * SLOT + 8;
		for(int i = 0; i < entries.size(); ++i)
			addItemSlot(new ItemSlotPurchase(playerData, entries.get(i).stack, entries.get(i).price, 4 + (i % 10) * SLOT, top + (i / 10) * SLOT, ITEM, ITEM, SLOT, SLOT));
		addItemSlot(new ItemSlotSell(new ItemSlotSell.SellInv(1), 0, playerData, 4 + 10 * SLOT + 4, top, ITEM, ITEM, SLOT, SLOT));
	}

	@Override
	public EntityNPC getNPC()
	{
		return npc;
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		// A squared distance under 64 means the player is within 8 blocks of the NPC.
		return npc != null && npc.func_70089_S() && playerIn.func_70068_e(npc) < 64D;
	}
}
