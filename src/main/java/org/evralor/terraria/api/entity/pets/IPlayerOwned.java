package org.evralor.terraria.api.entity.pets;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.common.data.player.impl.PlayerMinionData;

/**
 * An entity a player owns: a pet, a light pet or a minion.
 */
public interface IPlayerOwned
{
	@Nullable
	EntityPlayer getOwner();

	/**
	 * Replaces whatever owner was set before.
	 */
	void setOwner(EntityPlayer owner);

	PlayerOwnSlot getOwnSlot();

	/**
	 * The id the owner's data keeps for this entity.
	 */
	default UUID getMinionUniqueId()
	{
		// Implementors must be entities, or this cast throws a ClassCastException.
		return ((Entity) this).func_110124_au();
	}

	/**
	 * Runs every tick of the owner's data while this minion is held at the index.
	 */
	default void onPlayerDataUpdate(PlayerMinionData data, int idx)
	{
	}

	/**
	 * The owner lets go of this minion: it leaves the world.
	 */
	default void removeMinion(PlayerMinionData data, int idx)
	{
		// Implementors that are not entities are left in place.
		if(this instanceof Entity)
			((Entity) this).func_70106_y();
	}
}
