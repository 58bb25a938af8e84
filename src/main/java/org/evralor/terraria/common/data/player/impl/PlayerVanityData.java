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
 * Vanity slots beside each equipment inventory: what is shown in place of the worn item.
 */
public class PlayerVanityData
		extends BasePlayerDataTC
{
	final Map<EnumInventoryType, BigDummyInventory> inventories = new EnumMap<>(EnumInventoryType.class);

	public PlayerVanityData(PlayerDataTC data)
	{
		super(data);
	}

	@SuppressWarnings("deprecation")
	public BigDummyInventory getInventory(EnumInventoryType type)
	{
		// Made on first use with as many slots as the matching equipment inventory has then, one
		// item per slot.
		return inventories.computeIfAbsent(type, t ->
		{
			BigDummyInventory inv = new BigDummyInventory(t.fromPlayerData(data).func_70302_i_());
			inv.inventoryStackLimit = 1;
			return inv;
		});
	}


	/**
	 * The vanity item of the slot, or the worn one when the vanity slot is empty.
	 */
	@SuppressWarnings("deprecation")
	public ItemStack getVanity(EnumInventoryType type, int slot)
	{
		// null marks an empty vanity slot, so the worn item is shown instead.
		ItemStack v = getOnlyVanityOrDefault(type, slot, null);
		if(v != null) return v;
		BigDummyInventory inv = type.fromPlayerData(data);
		// An index outside the worn inventory gives the fallback stack.
		return slot >= 0 && slot < inv.func_70302_i_() ? inv.func_70301_a(slot) : ItemStack.field_190927_a;
	}

	/**
	 * The vanity item of the slot, or def when the vanity slot is empty.
	 */
	public ItemStack getOnlyVanityOrDefault(EnumInventoryType type, int slot, ItemStack def)
	{
		BigDummyInventory inv = getInventory(type);
		ItemStack s = slot >= 0 && slot < inv.func_70302_i_() ? inv.func_70301_a(slot) : ItemStack.field_190927_a;
		// When s passes func_190926_b, def is returned as given, null included.
		return s.func_190926_b() ? def : s;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// Only inventories already made are written; the others are left out of the tag.
		for(Map.Entry<EnumInventoryType, BigDummyInventory> e : inventories.entrySet())
			nbt.func_74782_a(e.getKey().name(), e.getValue().writeToNBT(new NBTTagCompound()));
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		for(EnumInventoryType type : EnumInventoryType.VALUES)
			if(nbt.func_74764_b(type.name()))
				getInventory(type).readFromNBT(nbt.func_74775_l(type.name()));
	}
}
