/*
 * Opens an NPC's shop. On the server the inventory supplier gives a vendor inventory, which builds
 * a stock instance for this player and NPC and stores it under "Goods". The container is built
 * from that data by readGoods, so the same goods list is read wherever the data is turned into a
 * container.
 */
package org.evralor.terraria.api.npc.ui.vending;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.npc.INPCInteractionBase;
import org.evralor.terraria.api.npc.ui.INPCInteractionGUI;
import org.evralor.terraria.common.container.ContainerVending;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

/**
 * The shop screen of an NPC.
 */
public class VendingInteraction
		implements INPCInteractionGUI
{
	/**
	 * Called each time the server builds shop data, not once per NPC.
	 */
	protected final Supplier<VendorInventory> inventory;

	public VendingInteraction(Supplier<VendorInventory> inventory)
	{
		this.inventory = inventory;
	}

	@Override
	public NBTTagCompound createDataOnServer(EntityPlayerMP player, EntityNPC npc)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Goods", inventory.get().createInstance(player, npc).serialize());
		return nbt;
	}

	@Override
	public Container createContainer(EntityPlayer player, EntityNPC npc, NBTTagCompound data, @Nullable INPCInteractionBase parent)
	{
		// The parent interaction is not used.
		return new ContainerVending(player, npc, readGoods(data));
	}

	public VendorInventory readGoods(NBTTagCompound data)
	{
		// "Goods" is read as a list of compound tags; a missing or wrongly typed tag gives an
		// empty list.
		return VendorInventory.deserialize(data.func_150295_c("Goods", Constants.NBT.TAG_COMPOUND));
	}
}
