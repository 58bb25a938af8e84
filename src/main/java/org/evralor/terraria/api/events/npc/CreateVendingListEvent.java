/*
 * Player event posted with an NPC and its VendorInventory so listeners can add stacks for sale.
 * The NPC type is read once, in the constructor.
 */
package org.evralor.terraria.api.events.npc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

public class CreateVendingListEvent
		extends PlayerEvent
{
	public final NPCType type;
	public final EntityNPC npc;
	public final VendorInventory inventory;
	
	public CreateVendingListEvent(EntityPlayer player, EntityNPC npc, VendorInventory inventory)
	{
		super(player);
		// npc must not be null, because its type is read here.
		this.type = npc.getNpcType();
		this.npc = npc;
		this.inventory = inventory;
	}
	
	public void add(ItemStack stack, int value)
	{
		// Forwards to VendorInventory.add; the meaning and range of value are set by that class.
		inventory.add(stack, value);
	}
}
