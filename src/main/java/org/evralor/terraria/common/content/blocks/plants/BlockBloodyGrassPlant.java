/*
 * Plant that stays only on GRASS_CRIMSON, with one fixed narrow box and no item form through
 * INoItemBlock. It keeps the parent's support, collision and rendering rules and changes only the
 * box, the soil and the break speed.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.api.INoItemBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemSword;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.functional.ITool;
import org.evralor.terraria.init.BlocksTC;

public class BlockBloodyGrassPlant
		extends BlockAbstractGrass
		implements INoItemBlock
{
	/**
	 * Centred box, 0.25 wide on X and Z and half a block tall, shifted by the plant's offset when
	 * returned.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.375, 0, .375, .625, .5, .625);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb.func_191194_a(state.func_191059_e(source, pos));
	}

	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		return true;
	}

	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World world, BlockPos pos)
	{
		// Unlike the parent's 10, this gives 1 for an ItemSword or an ITool; an IMeleeWeapon that
		// is neither now gets 0.
		if(player.func_184614_ca().func_77973_b() instanceof ItemSword)
			return 1F;
		else if(player.func_184614_ca().func_77973_b() instanceof ITool)
			return 1F;
		return 0;
	}

	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_CRIMSON;
	}
}
