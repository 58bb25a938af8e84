/*
 * Defines a two-cell rock decoration with the same behaviour as the mossy variant: there is no
 * collision, and support is checked over the whole footprint. Removal can release a worm.
 * canPoppableStay needs a solid surface under the main cell and under the cell to its clockwise
 * side. The opacity, face-shape, side-solidity and path-node overrides all report the block as
 * open, non-solid space. Breaking runs the parent's break logic before anything else. After that,
 * the server alone rolls a one in three chance to throw a worm outward with random horizontal
 * motion.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveWormAI;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityWorm;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.TagsTC;

public class BlockBigRock
		extends Block2x1x1
		implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
	public BlockBigRock()
	{
		super(Material.field_151576_e);
		this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		this.minToolPower = 1.0F;
		this.toolMineModifier = 100.0F;
		
		canCollide = false;
		
		addToTag(TagsTC.Blocks.SURFACE_DECOR_BIG);
	}
	
	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		// pos is replaced by the position from TileLinkable.getBlockPosition, so both solidity
		// checks are made from that anchor.
		pos = TileLinkable.getBlockPosition(world, pos);
		// The facing is rotated clockwise to find the partner cell. A SOUTH-facing rock, for
		// instance, also needs support under its west side.
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && world.isSideSolid(pos.func_177977_b().func_177972_a(state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176746_e()), EnumFacing.UP);
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		super.func_180663_b(worldIn, pos, state);
		
		Random rand = worldIn.field_73012_v;
		// Client worlds never spawn the worm. On the server, one break in three does.
		if(!worldIn.field_72995_K && rand.nextInt(3) == 0)
		{
			// The motion is a random horizontal direction, normalised and then shrunk to length
			// 0.25.
			Vec2D motion = new Vec2D(rand.nextFloat() - rand.nextFloat(), rand.nextFloat() - rand.nextFloat())
					.normalize().scale(.25);
			
			EntityWorm worm = new EntityWorm(worldIn);
			// The worm appears at the horizontal centre of the broken block, one block above its
			// base.
			worm.func_70107_b(pos.func_177958_n() + .5, pos.func_177956_o() + 1, pos.func_177952_p() + .5);
			worm.field_70159_w = motion.x;
			worm.field_70181_x = .4F;
			worm.field_70179_y = motion.y;
			((PassiveWormAI) worm.ai).directionLength = 200 + rand.nextInt(200);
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
	
	@Nullable
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		return PathNodeType.OPEN;
	}
}
