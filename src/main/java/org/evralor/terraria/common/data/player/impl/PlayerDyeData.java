/*
 * Holds a dye inventory for each equipment inventory type, created on first request with one slot
 * per slot of that inventory and room for one item per slot. Only inventories that were created
 * get saved, each under its type's name, and loading creates those found in the tag.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Dye slots beside each equipment inventory, one per slot of it.
 */
public class PlayerDyeData
		extends BasePlayerDataTC
{
	final Map<EnumInventoryType, BigDummyInventory> inventories = new EnumMap<>(EnumInventoryType.class);

	public PlayerDyeData(PlayerDataTC data)
	{
		super(data);
	}

	@SuppressWarnings("deprecation")
	public BigDummyInventory getInventory(EnumInventoryType type)
	{
		return inventories.computeIfAbsent(type, t ->
		{
			// The size is taken once, at creation, from the inventory the dyes sit beside.
			BigDummyInventory inv = new BigDummyInventory(t.fromPlayerData(data).func_70302_i_());
			inv.inventoryStackLimit = 1;
			return inv;
		});
	}

	public ItemStack getDye(EnumInventoryType type, int slot)
	{
		BigDummyInventory inv = getInventory(type);
		// A slot out of range gives the empty stack instead of throwing.
		return slot >= 0 && slot < inv.func_70302_i_() ? inv.func_70301_a(slot) : ItemStack.field_190927_a;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// Keys are enum constant names, so renaming a constant drops that saved inventory.
		for(Map.Entry<EnumInventoryType, BigDummyInventory> e : inventories.entrySet())
			nbt.func_74782_a(e.getKey().name(), e.getValue().writeToNBT(new NBTTagCompound()));
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Loading goes through getInventory, so an inventory absent from the tag is left as it is,
		// not cleared.
		for(EnumInventoryType type : EnumInventoryType.VALUES)
			if(nbt.func_74764_b(type.name()))
				getInventory(type).readFromNBT(nbt.func_74775_l(type.name()));
	}
}
