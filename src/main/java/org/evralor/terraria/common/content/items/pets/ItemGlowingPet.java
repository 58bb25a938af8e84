package org.evralor.terraria.common.content.items.pets;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.functional.IGlowingPetItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Summons its light pet beside the player while it is in the light pet slot.
 */
public class ItemGlowingPet
		extends ItemBaseTC
		implements IGlowingPetItem
{
	protected final EntityType<? extends IPlayerOwned> pet;

	public ItemGlowingPet(EntityType<? extends IPlayerOwned> pet)
	{
		this.pet = pet;
		inTab(ItemTabsTC.TI_GLOWING_PETS);
	}

	@Override
	public void insertToSlot(PlayerDataTC data, ItemStack stack)
	{
		EntityPlayer player = data.getPlayer();
		// Runs only on the server and only with a known player. On the client, or without a
		// player, no pet is made.
		if(player == null || player.field_70170_p.field_72995_K)
			return;
		// The pet made here must also be an Entity, because the next line casts it to one.
		IPlayerOwned owned = pet.apply(player.field_70170_p);
		((Entity) owned).func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
		owned.getOwnSlot().makeActive(data, owned);
	}

	/**
	 * The pet counts its owner only while it holds the slot, so it leaves once the slot is free.
	 */
	@Override
	public void removeFromSlot(PlayerDataTC data, ItemStack stack)
	{
		// Removing only clears the stored light pet id and marks the data as changed. As the doc
		// above says, the pet then leaves by itself.
		data.minions().lightPetUUID = null;
		data.markDirty();
	}
}
