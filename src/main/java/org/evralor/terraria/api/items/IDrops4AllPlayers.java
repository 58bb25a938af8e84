/*
 * For each player in the world who passes the optional filter, spawns a separate copy of the stack
 * at the position and marks it with that player's name as owner. On the client side it does
 * nothing.
 */
package org.evralor.terraria.api.items;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A drop (a treasure bag) that every player gets a copy of, which only they may pick up.
 */
public interface IDrops4AllPlayers
{
	static void drop4AllPlayers(@Nullable Entity source, World world, Vec3d pos, ItemStack stack, @Nullable Predicate<EntityPlayer> filter)
	{
		if(world.field_72995_K)
			return;
		for(EntityPlayer player : world.field_73010_i)
		{
			// With a null filter, every player in the world gets a copy.
			if(filter != null && !filter.test(player))
				continue;
			// The stack is copied for each player, so the caller's stack and the other drops never
			// share an instance.
			EntityItem item = new EntityItem(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, stack.func_77946_l());
			item.func_145797_a(player.func_70005_c_());
			item.func_174869_p();
			world.func_72838_d(item);
		}
	}
}
