/*
 * The larva block with TileLarva: breaking it on the server spawns the Queen Bee at its position,
 * it drops no items, and it is drawn by its tile entity rather than a block model.
 */
package org.evralor.terraria.common.content.blocks.boss_tiles;

import com.zeitheron.hammercore.api.ITileBlock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.bosses.QueenBee;
import org.evralor.terraria.common.content.tiles.boss_tiles.TileLarva;

/**
 * The larva in a bee hive: breaking it wakes the Queen Bee.
 */
public class BlockLarva
		extends BlockBaseTC
		implements ITileBlock<TileLarva>
{
	public BlockLarva()
	{
		super(Material.field_151576_e);
	}

	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Runs before the block is removed; on the client it only passes on to the parent, so the
		// boss spawns once.
		if(!worldIn.field_72995_K && worldIn instanceof WorldServer)
			QueenBee.performSpawnAt((WorldServer) worldIn, pos);
		super.func_176208_a(worldIn, pos, state, player);
	}

	@Override
	public int func_149745_a(Random random)
	{
		// Zero drops, so breaking it yields no item.
		return 0;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// ENTITYBLOCK_ANIMATED skips the baked model and leaves rendering to the tile entity
		// renderer.
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public Class<TileLarva> getTileClass()
	{
		return TileLarva.class;
	}
}
