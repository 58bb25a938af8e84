// Stand-in for the library class com.zeitheron.hammercore.internal.GuiManager (only what the mod uses).
package com.zeitheron.hammercore.internal;

import com.zeitheron.hammercore.tile.TileSyncable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** Opens a tile's screen: on the server the tile's container becomes the player's open container. */
public class GuiManager
{
	public static void openGui(EntityPlayer player, TileSyncable tile)
	{
		if(player == null || tile == null || !tile.hasGui())
			return;
		if(player.field_70170_p.field_72995_K)
			tile.getClientGuiElement(player);
		else
		{
			Object c = tile.getServerGuiElement(player);
			if(c instanceof Container)
				player.field_71070_bA = (Container) c;
		}
	}
}
