/*
 * Builds a small shrine around the pivot: a 3 by 3 by 3 room walled with one random block from
 * WALL_OPTIONS, a doorway on each side, an ivy chest at the pivot with the jungle shrine loot
 * table, and one green torch. Column corners and the roof rim are left untouched.
 */
package org.evralor.terraria.world.struct.impl;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockTorch;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.PosNBlock;
import org.evralor.terraria.world.struct.Structure;

public class JungleShrineStructure
		extends Structure
{
	private static final List<IBlockState> WALL_OPTIONS = new ArrayList<>();
	/**
	 * Twelve torch spots, three per side, each an offset two blocks up paired with the torch's
	 * facing.
	 */
	private static final List<PosNBlock<EnumFacing>> TORCH_VARIATIONS = new ArrayList<>();
	
	static
	{
		// precompiled torch placement options
		for(EnumFacing f : EnumFacing.field_176754_o)
		{
			BlockPos offset = new BlockPos(f.func_82601_c(), 2, f.func_82599_e());
			// The torch faces opposite the step direction, away from the wall it hangs on.
			TORCH_VARIATIONS.add(new PosNBlock<>(f.func_176734_d(), offset));
			
			EnumFacing f2 = f.func_176746_e();
			// Side spots shift the middle one sideways, e.g. (1, 2, 0) to (1, 2, 1), a room
			// corner.
			BlockPos offset2 = offset.func_177972_a(f2);
			TORCH_VARIATIONS.add(new PosNBlock<>(f2.func_176734_d(), offset2));
			
			f2 = f.func_176735_f();
			offset2 = offset.func_177972_a(f2);
			TORCH_VARIATIONS.add(new PosNBlock<>(f2.func_176734_d(), offset2));
		}
		
		WALL_OPTIONS.add(BlocksTC.GOLD_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.MUDSTONE_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.TIN_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.IRIDESCENT_BRICKS.func_176223_P());
		WALL_OPTIONS.add(BlocksTC.WOOD_RICH_MAHOGANY.func_176223_P());
	}
	
	public static JungleShrineStructure createRandomShrine(Random rand)
	{
		return new JungleShrineStructure(ListUtils.random(WALL_OPTIONS, rand));
	}
	
	protected final IBlockState walls;
	
	public JungleShrineStructure(IBlockState walls)
	{
		this.walls = walls;
	}
	
	@Override
	public StructureGenerateResult generate()
	{
		// mark a bounding box for easier inside checks
		AxisAlignedBB aabb = new AxisAlignedBB(pivot.func_177982_a(-1, 0, -1), pivot.func_177982_a(2, 3, 2));
		
		for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(pivot.func_177982_a(-2, -1, -2), pivot.func_177982_a(2, 3, 2)))
		{
			// make corner filling
			int xRel = pos.func_177958_n() - pivot.func_177958_n();
			int zRel = pos.func_177952_p() - pivot.func_177952_p();
			// E.g. xRel 2, zRel -2 is a column corner; at y 3 any outer ring cell, such as xRel 2,
			// zRel 0, is skipped too, leaving a 3 by 3 roof.
			boolean frame = Math.abs(xRel) == Math.abs(zRel) && Math.abs(xRel) == 2;
			
			// make ceiling filling
			frame |= (Math.abs(xRel) == 2 || Math.abs(zRel) == 2) && pos.func_177956_o() == pivot.func_177956_o() + 3;
			
			if(frame) continue;
			
			// if block is not inside bounding box: place solid walls
			if(!aabb.func_72318_a(new Vec3d(pos).func_72441_c(0.5, 0.5, 0.5)))
			{
				// BUT if block is on the midsection of the shrine: place air
				if((pos.func_177958_n() != pivot.func_177958_n() && pos.func_177952_p() != pivot.func_177952_p()) || (pos.func_177956_o() != pivot.func_177956_o() && pos.func_177956_o() != pivot.func_177956_o() + 1))
				{
					// Cells outside the box (x and z from -1 to 1, y from 0 to 2) become walls
					// unless they lie on the pivot's x or z line at y 0 or 1, so (2, 0, 0) is a
					// doorway, (2, 0, 1) is wall, and the y -1 floor is wall apart from its
					// corners.
					setBlock(pos, walls);
					continue;
				}
			}
			
			clearBlock(pos);
		}
		
		// place chest at the pivot
		TileChest theChest = new TileChest();
		// Set before setBlock adds the tile, so the chest holds this table when it enters the
		// world.
		theChest.lootTable = TerraLootManager.JUNGLE_SHRINE_CHEST;
		
		setBlock(pivot, BlocksTC.IVY_CHEST.func_176223_P(), theChest);
		
		// Stops setBlock rotating facing properties, so the torch keeps the facing paired with its
		// offset; the chest above was placed while this was still on.
		rotateHorizontalBlocks = false;
		// place torch in random position around the chest
		PosNBlock<EnumFacing> torchPos = ListUtils.random(TORCH_VARIATIONS, rand.rand);
		setBlock(pivot.func_177971_a(torchPos.pos), BlocksTC.GREEN_TORCH.func_176223_P().func_177226_a(BlockTorch.field_176596_a, torchPos.block));
		
		return finish(true);
	}
	
	/**
	 * These overrides widen setContext from protected to public so callers can set the shrine up.
	 */
	@Override
	public Structure setContext(World world, BlockPos pivot)
	{
		return super.setContext(world, pivot);
	}
	
	@Override
	public Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		return super.setContext(world, pivot, rotation);
	}
}
