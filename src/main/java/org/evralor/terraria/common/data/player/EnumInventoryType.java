/*
 * Names each equipment or item inventory of PlayerDataTC and gives, for a PlayerDataTC, that
 * inventory and its matching dye and vanity inventories from the dyes and vanity parts.
 * PlayerDyeData saves its inventories under these constant names, so renaming a constant loses
 * saved dyes.
 */
package org.evralor.terraria.common.data.player;

import java.util.function.Function;

import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;

/**
 * The player's inventories that hold equipment or items, each with its own dye and vanity slots.
 */
public enum EnumInventoryType
{
	MAIN_INVENTORY(pd -> pd.playerInventory),
	ARTIFACT_INVENTORY(pd -> pd.artifactInventory),
	AMMO_INVENTORY(pd -> pd.ammoInventory),
	COIN_INVENTORY(pd -> pd.coinInventory),
	ARMOR_INVENTORY(pd -> pd.armorInventory),
	PET_INVENTORY(pd -> pd.petInventory),
	LIGHT_PET_INVENTORY(pd -> pd.lightPetInventory),
	CART_INVENTORY(pd -> pd.cartInventory),
	MOUNT_INVENTORY(pd -> pd.mountInventory),
	HOOK_INVENTORY(pd -> pd.hookInventory);

	/**
	 * Cached once because values() builds a new array on each call.
	 */
	public static final EnumInventoryType[] VALUES = values();

	private final Function<PlayerDataTC, BigDummyInventory> getter;

	EnumInventoryType(Function<PlayerDataTC, BigDummyInventory> getter)
	{
		this.getter = getter;
	}

	/**
	 * Use PlayerDataTC.getInventory instead.
	 */
	@Deprecated
	public BigDummyInventory fromPlayerData(PlayerDataTC data)
	{
		return getter.apply(data);
	}

	public BigDummyInventory dyeInventory(PlayerDataTC data)
	{
		// Created on first request with one slot per slot of this inventory (see
		// PlayerDyeData.getInventory).
		return data.dyes().getInventory(this);
	}

	public BigDummyInventory vanityInventory(PlayerDataTC data)
	{
		return data.vanity().getInventory(this);
	}
}
