package org.evralor.terraria.common.content.tiles.storage;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.client.gui.terra.GuiMoneyTrough;
import org.evralor.terraria.common.container.ContainerMoneyTrough;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A piggy bank: every player who opens it sees their own piggy bank inventory.
 */
public class TilePiggyBankChest
		extends TileChest
{
	@Override
	public Object getServerGuiElement(EntityPlayer player)
	{
		if(!users.contains(player)) users.add(player);
		return new ContainerMoneyTrough(player, PlayerDataTC.get(player).piggyBankInventory);
	}
	
	@Override
	public Object getClientGuiElement(EntityPlayer player)
	{
		return new GuiMoneyTrough(new ContainerMoneyTrough(player, PlayerDataTC.get(player).piggyBankInventory));
	}
}
