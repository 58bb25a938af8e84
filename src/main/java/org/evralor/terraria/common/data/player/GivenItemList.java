/*
 * Records the registry ids of one-time gifts a player received, so each is handed out once.
 * markGiven reports whether an id is new, and the set is saved as a list of strings under "Given".
 */
package org.evralor.terraria.common.data.player;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Which one-time gifts (start kits, single items) a player already got.
 */
public class GivenItemList
		implements INBTSerializable<NBTTagCompound>
{
	public final Set<ResourceLocation> givenItems = new HashSet<>();

	/**
	 * @return true if the id was not recorded before.
	 */
	public boolean markGiven(ResourceLocation id)
	{
		// False for null and for an id already present, so callers hand out the item only on true.
		return id != null && givenItems.add(id);
	}

	public boolean markGiven(Item item)
	{
		// An item with no registry name counts as not newly given.
		return item != null && markGiven(item.getRegistryName());
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		NBTTagList list = new NBTTagList();
		// Written in the set's iteration order, which carries no meaning.
		for(ResourceLocation rl : givenItems)
			list.func_74742_a(new NBTTagString(rl.toString()));
		nbt.func_74782_a("Given", list);
		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// Cleared first, so loading replaces the set instead of merging with it.
		givenItems.clear();
		NBTTagList list = nbt.func_150295_c("Given", Constants.NBT.TAG_STRING);
		for(int i = 0; i < list.func_74745_c(); ++i)
			givenItems.add(new ResourceLocation(list.func_150307_f(i)));
	}
}
