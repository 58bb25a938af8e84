/*
 * Defines a one-cell, low rock decoration that entities walk through. It needs a solid top face
 * under it and sometimes frees a worm when broken. Support is tested in canPoppableStay and again,
 * inline, whenever a neighbour changes; failing that test clears the cell to air without drops.
 * The shape overrides make the rock non-opaque, non-full and never solid on any side, and
 * pathfinding sees it as open. Breaking calls the parent first, then on the server has a one in
 * ten chance of throwing a worm outward.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityWorm;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.TagsTC;

public class BlockLittleRock
		extends BlockBaseTC
		implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
	public BlockLittleRock()
	{
		super(Material.field_151576_e);
		this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		this.minToolPower = 1.0F;
		this.toolMineModifier = 100.0F;
		
		canCollide = false;
		
		addToTag(TagsTC.Blocks.SURFACE_DECOR);
	}
	
	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// This repeats canPoppableStay's check inline, so both must change together. Failing it
		// removes the rock with no drops.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175698_g(pos);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		
		Random rand = worldIn.field_73012_v;
		// This runs on the server only, and nextInt(10) == 0 yields roughly one worm per ten
		// breaks.
		if(!worldIn.field_72995_K && rand.nextInt(10) == 0)
		{
			// The x and z parts are each the difference of two random floats. The vector is
			// normalised and then scaled so its horizontal speed is 0.25.
			Vec2D motion = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat())
					.normalize().scale(.25);
			
			EntityWorm worm = new EntityWorm(worldIn);
			// The worm is placed at the block's centre, one block above its base, before its
			// velocity is set.
			worm.func_70107_b(pos.func_177958_n() + .5, pos.func_177956_o() + 1, pos.func_177952_p() + .5);
			worm.field_70159_w = motion.x;
			worm.field_70181_x = .4F;
			worm.field_70179_y = motion.y;
			((PassiveWormAI) worm.ai).directionLength = 200 + rand.nextInt(200);
			// The AI is pointed along the same vector the worm was thrown along.
			worm.ai.setDirection(motion);
			worm.setGolden(false);
			TerrariaCraft.proxy.spawn(worm);
		}
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * The outline spans the whole cell horizontally and is about 0.375 blocks high, from 0.2 ×
	 * 1.875.
	 */
	public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 0.2F * 1.875F, 1);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		return PathNodeType.OPEN;
	}
}
