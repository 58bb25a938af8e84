/*
 * Critter items hold the critter entity type they came from. Using one on a block face asks that
 * critter for an entity built from the held stack and places it in the block beside that face.
 */
package org.evralor.terraria.common.content.items.consumables.critters;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.bugnet.CritterEntity;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A caught critter: used on a block it is let go there again.
 */
public class ItemCritter
		extends ItemBaseTC
{
	public final CritterEntity<?> critter;

	public ItemCritter(CritterEntity<?> critter)
	{
		this.critter = critter;
		inTab(ItemTabsTC.TI_CRITTERS);
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// An item without a critter does nothing and lets other handlers act.
		if(critter == null)
			return EnumActionResult.PASS;
		if(!world.field_72995_K)
		{
			ItemStack held = player.func_184586_b(hand);
			// The neighbour of the clicked block on the hit face; for example, clicking the top of
			// a block at y 64 spawns at y 65.
			BlockPos at = pos.func_177972_a(facing);
			Entity entity = critter.release(world, held);
			if(entity == null)
				return EnumActionResult.FAIL;
			entity.func_70012_b(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D, player.field_70177_z, 0F);
			world.func_72838_d(entity);
			if(!player.field_71075_bZ.field_75098_d)
				held.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}
}
