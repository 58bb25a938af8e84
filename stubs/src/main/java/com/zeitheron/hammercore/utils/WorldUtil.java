// Stand-in for the library class com.zeitheron.hammercore.utils.WorldUtil (only what the mod uses).
package com.zeitheron.hammercore.utils;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldUtil
{
	/** Drops the stack at the block's centre (on the server) and returns the item entity. */
	public static EntityItem spawnItemStack(World world, BlockPos pos, ItemStack stack)
	{
		EntityItem item = new EntityItem(world, pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5, stack);
		if(!world.field_72995_K)
			world.func_72838_d(item);
		return item;
	}

	/** Moves the player to the position, changing dimension first when needed. */
	public static void teleportPlayer(EntityPlayerMP player, int dim, double x, double y, double z)
	{
		if(player.field_71093_bK != dim)
			player.func_184204_a(dim);
		player.field_71135_a.func_147364_a(x, y, z, player.field_70177_z, player.field_70125_A);
	}
}
