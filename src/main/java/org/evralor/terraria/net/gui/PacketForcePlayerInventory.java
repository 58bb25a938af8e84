package org.evralor.terraria.net.gui;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.entity.player.EntityPlayerMP;

import org.evralor.terraria.GuiManager;

/**
 * A client that replaced the vanilla inventory screen asks the server for the matching
 * inventory container.
 */
public class PacketForcePlayerInventory
		implements IPacket
{
	@Override
	public void executeOnServer2(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		// The container is opened at the player's own position. A missing sender is ignored.
		if(player != null)
			GuiManager.EnumGuiID.TERRARIA_INVENTORY.openGui(player, player.field_70170_p, player.func_180425_c());
	}
}
