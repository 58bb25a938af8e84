/*
 * Builds a stair-like wedge that faces one of four horizontal directions, kept in the two low meta
 * bits. The tile at the position holds another block state. Drops, sound and dig speed come from
 * that state's block when the tile exists and holds something other than a slope, and fall back to
 * defaults otherwise. Collision joins a full-width lower half with a raised half-block on the
 * facing side. The bottom and the facing side report solid, and no other side does.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * A wedge whose tile holds the block state it is cut from; it rises toward its facing. Drops,
 * sound and hardness come from that held state.
 */
public class BlockSlope
		extends BlockBaseTC
		implements ITileBlock<TileSlope>, INoItemBlock, INoBlockstate
{
	/**
	 * Shared lower slab of the collision shape, half a block tall and covering the whole
	 * footprint; it is used for every facing.
	 */
	static final AxisAlignedBB LOWER = new AxisAlignedBB(0, 0, 0, 1, .5, 1);
	
	public BlockSlope()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Meta is the horizontal index of the facing (0 to 3), so the state fits in two bits.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Masking with 3 keeps any stored meta inside the four horizontal facings, so a meta of 6
		// reads back as index 2.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta & 3));
	}
	
	/**
	 * The raised upper half, on the side the slope faces.
	 */
	protected AxisAlignedBB getUpperBox(EnumFacing facing)
	{
		// Each case covers the half of the footprint on the facing side, from height .5 to 1. The
		// default case covers EAST, and it would also catch any other facing.
		switch(facing)
		{
			case NORTH:
				return new AxisAlignedBB(0, .5, 0, 1, 1, .5);
			case SOUTH:
				return new AxisAlignedBB(0, .5, .5, 1, 1, 1);
			case WEST:
				return new AxisAlignedBB(0, .5, 0, .5, 1, 1);
			default:
				return new AxisAlignedBB(.5, .5, 0, 1, 1, 1);
		}
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// Both boxes are tested against the entity box separately; the result is a step that rises
		// toward the facing.
		func_185492_a(pos, entityBox, collidingBoxes, LOWER);
		func_185492_a(pos, entityBox, collidingBoxes, getUpperBox(state.func_177229_b(BlockProperties.HORIZONTAL_FACING)));
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// Returning ENTITYBLOCK_ANIMATED keeps the standard block-model pass from drawing this
		// block.
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		ISlopedTile slope = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		// The instanceof check stops a slope that holds another slope from calling back into this
		// same method without end. With no sloped tile at the position, or when it holds a slope,
		// nothing is dropped.
		if(slope != null && !(slope.getSlopedState().func_177230_c() instanceof BlockSlope))
			slope.getSlopedState().func_177230_c().getDrops(drops, world, pos, slope.getSlopedState(), fortune);
	}
	
	@Override
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity)
	{
		ISlopedTile slope = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		// Uses the same delegation rule as drops, but falls back to this block's own sound from
		// the constructor instead of returning nothing.
		if(slope != null && !(slope.getSlopedState().func_177230_c() instanceof BlockSlope))
			return slope.getSlopedState().func_177230_c().getSoundType(slope.getSlopedState(), world, pos, entity);
		return super.getSoundType(state, world, pos, entity);
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		ISlopedTile slope = Cast.cast(worldIn.func_175625_s(pos), ISlopedTile.class);
		// Dig speed becomes that of the held state, so a wedge cut from a soft block breaks as
		// fast as that block.
		if(slope != null && !(slope.getSlopedState().func_177230_c() instanceof BlockSlope))
			return slope.getSlopedState().func_185903_a(player, worldIn, pos);
		// Without a usable held state, hardness goes through the harvest manager with the pickaxe
		// tool type and the fixed values shown.
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, BlockHarvestManager.ToolTypeBase.PICKAXE, 100F, 0F);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Only the bottom and the tall facing side are full faces; the other sides are left
		// undefined, as on stairs.
		if(face == EnumFacing.DOWN || face == state.func_177229_b(BlockProperties.HORIZONTAL_FACING)) return BlockFaceShape.SOLID;
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Kept in step with the face-shape method above, so that both solidity checks agree side
		// by side.
		return side == EnumFacing.DOWN || side == state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque and not a full cube, so neighbouring faces are still drawn and light is not
		// fully blocked.
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public Class<TileSlope> getTileClass()
	{
		return TileSlope.class;
	}
}
