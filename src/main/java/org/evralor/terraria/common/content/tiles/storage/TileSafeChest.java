package org.evralor.terraria.common.content.tiles.storage;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.client.gui.terra.GuiMoneyTrough;
import org.evralor.terraria.common.container.ContainerMoneyTrough;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A safe: every player who opens it sees their own safe inventory, kept in their player data.
 */
public class TileSafeChest
		extends TileChest
{
	@Override
	public Object getServerGuiElement(EntityPlayer player)
	{
		if(!users.contains(player)) users.add(player);
		return new ContainerMoneyTrough(player, PlayerDataTC.get(player).safeInventory);
	}
	
	@Override
	public Object getClientGuiElement(EntityPlayer player)
	{
		return new GuiMoneyTrough(new ContainerMoneyTrough(player, PlayerDataTC.get(player).safeInventory));
	}
}
