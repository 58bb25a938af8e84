/*
 * Defines three PlayerOwnSlot slots, each pairing an isActive test on an id with a makeActive step
 * for an owned object, both working on the player's PlayerMinionData. LIGHT_PET and PET each keep
 * a single UUID field, while MINION relies on hasMinion and allocateMinion.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.entity.Entity;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.api.entity.pets.PlayerOwnSlot;
import org.evralor.terraria.common.data.player.impl.PlayerMinionData;

@SimplyRegister
public interface PlayerOwnSlotsTC
{
	/**
	 * isActive uses Objects.equals, so a null id counts as active while no light pet id is stored.
	 */
	@RegistryName("light_pet")
	PlayerOwnSlot LIGHT_PET = PlayerOwnSlot
			.builder()
			.isActive((pd, id) -> Objects.equals(pd.minions().lightPetUUID, id))
			.makeActive((pd, o) ->
			{
				PlayerMinionData md = pd.minions();
				// The single stored id is overwritten, so making a new light pet active replaces
				// the earlier one's id.
				md.lightPetUUID = Optional.ofNullable(o).map(IPlayerOwned::getMinionUniqueId).orElse(null);
				o.setOwner(pd.getPlayer());

				// The cast requires o to be an Entity as well; after spawning, the method returns
				// true.
				TerrariaCraft.proxy.spawn((Entity) o);
				return true;
			})
			.build();

	@RegistryName("pet")
	PlayerOwnSlot PET = PlayerOwnSlot
			.builder()
			.isActive((pd, id) -> Objects.equals(pd.minions().petUUID, id))
			.makeActive((pd, o) ->
			{
				// Same steps as LIGHT_PET but writing petUUID, so the two slots keep separate ids.
				pd.minions().petUUID = Optional.ofNullable(o).map(IPlayerOwned::getMinionUniqueId).orElse(null);
				o.setOwner(pd.getPlayer());

				TerrariaCraft.proxy.spawn((Entity) o);
				return true;
			})
			.build();

	@RegistryName("minion")
	PlayerOwnSlot MINION = PlayerOwnSlot
			.builder()
			.isActive((pd, id) -> pd.minions().hasMinion(id))
			.makeActive((pd, o) ->
			{
				// Unlike the pet slots, no owner is set and no spawn call is made here; only
				// allocateMinion is called.
				pd.minions().allocateMinion(o);
				return true;
			})
			.build();
}
