package org.evralor.terraria.common.content.tiles.storage;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A safe: every player who opens it sees their own safe inventory, kept in their player data.
 */
public class TileSafeChest
		extends TileChest
{
	@Override
	protected BigDummyInventory getInventory(EntityPlayer player)
	{
		// Each player gets their own safe inventory, so the chest's own inventory and loot table
		// are never shown.
		return PlayerDataTC.get(player).safeInventory;
	}
}
