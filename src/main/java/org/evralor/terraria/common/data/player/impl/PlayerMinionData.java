/*
 * Records which entities belong to the player: a list of minion UUIDs plus one pet UUID and one
 * light pet UUID. allocateMinion and deallocateMinion keep the list and mark the data dirty only
 * when it changes. hasMinion checks all three sources, while countMinionsOfType counts only listed
 * minions that are actually loaded in the player's world. The list and both pet ids are saved, the
 * pets only when set.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The player's minions and pets, by entity UUID.
 */
public class PlayerMinionData
		extends BasePlayerDataTC
{
	public final List<UUID> minions = new ArrayList<>();
	public UUID petUUID, lightPetUUID;

	public PlayerMinionData(PlayerDataTC data)
	{
		super(data);
	}

	/**
	 * Keeps the minion's id and puts a minion entity not yet in the world into it.
	 */
	public void allocateMinion(IPlayerOwned minion)
	{
		UUID id = minion.getMinionUniqueId();
		// Allocating the same id again does not list it twice, but a minion entity not yet in the
		// world is still spawned.
		if(!minions.contains(id))
		{
			minions.add(id);
			data.markDirty();
		}
		if(minion instanceof Entity && !((Entity) minion).isAddedToWorld())
			TerrariaCraft.proxy.spawn((Entity) minion);
	}

	public void deallocateMinion(Entity minion)
	{
		// Removes by UUID, so an unknown minion leaves the data unmarked.
		if(minions.remove(minion.func_110124_au()))
			data.markDirty();
	}

	public boolean hasMinion(UUID id)
	{
		return id != null && (minions.contains(id) || id.equals(petUUID) || id.equals(lightPetUUID));
	}

	/**
	 * Allocated minions of the type that are loaded in the player's world.
	 */
	public int countMinionsOfType(Class<? extends Entity> type)
	{
		EntityPlayer player = getPlayer();
		if(player == null || player.field_70170_p == null) return 0;
		int n = 0;
		for(Entity e : player.field_70170_p.field_72996_f)
			if(type.isInstance(e) && !e.field_70128_L && minions.contains(e.func_110124_au()))
				++n;
		return n;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(UUID id : minions)
		{
			NBTTagCompound t = new NBTTagCompound();
			t.func_186854_a("Id", id);
			list.func_74742_a(t);
		}
		nbt.func_74782_a("Minions", list);
		if(petUUID != null) nbt.func_186854_a("Pet", petUUID);
		if(lightPetUUID != null) nbt.func_186854_a("LightPet", lightPetUUID);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		minions.clear();
		NBTTagList list = nbt.func_150295_c("Minions", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
			minions.add(list.func_150305_b(i).func_186857_a("Id"));
		// A missing key restores the pet as null.
		petUUID = nbt.func_186855_b("Pet") ? nbt.func_186857_a("Pet") : null;
		lightPetUUID = nbt.func_186855_b("LightPet") ? nbt.func_186857_a("LightPet") : null;
	}
}
