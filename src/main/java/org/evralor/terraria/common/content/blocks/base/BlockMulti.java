/*
 * Base class for blocks that span several cells. Each cell holds a TileLinkable whose linked
 * position ties it to the rest of its structure, and the OFFSET flag marks secondary cells apart
 * from the main one. Placement goes from mayPlace to the abstract canPlace, and then func_180633_a
 * calls place with the same facing. Later, func_189540_a and func_180663_b remove cells whose
 * linked partner is gone or whose support was lost. The selection box, drops, render type and
 * metadata all depend on OFFSET and on the cells that share a linked value within the search
 * extents.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.statemap.StateMap;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.IPlacePreviewBlock;
import org.evralor.terraria.api.blocks.IRenderableMultiblock;
import org.evralor.terraria.api.blocks.IStateMapBlock;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public abstract class BlockMulti
		extends BlockBaseTC
		implements ITileBlock<TileLinkable>, IPlacePreviewBlock, ICustomPlaceable, IStateMapBlock
{
	/**
	 * False marks the main cell, which alone yields drops and, unless the block is INoBlockstate,
	 * renders as a MODEL. True marks a secondary part.
	 */
	public static final PropertyBool OFFSET = BlockProperties.OFFSET;

	/**
	 * The height is in pixels and is divided by 16 for the selection box, so the default 32 makes
	 * the box two blocks tall.
	 */
	protected float heightPx = 32F;
	/**
	 * When set, the box hangs down heightPx from the top of the structure instead of rising from
	 * its bottom.
	 */
	protected boolean isUpsideDown;

	/**
	 * This is fixed at construction from the runtime type and passed to
	 * TileLinkable.createAppropriate for every new tile.
	 */
	protected final boolean isTESRenderable = this instanceof IRenderableMultiblock;

	/**
	 * These are half-extents: each loop runs from -n to +n, so the default of 1 scans a 3x3x3 cube
	 * (27 cells) around a cell. Parts farther away than this are left out of the selection box and
	 * the creative removal search.
	 */
	protected int aabbSearchWidth;
	protected int aabbSearchHeight;
	protected int aabbSearchDepth;

	public BlockMulti(Material blockMaterialIn, MapColor blockMapColorIn)
	{
		// Both constructors set the same mining values and search extents, so a change to one must
		// be copied to the other.
		super(blockMaterialIn, blockMapColorIn);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		aabbSearchWidth = aabbSearchHeight = aabbSearchDepth = 1;
	}

	public BlockMulti(Material materialIn)
	{
		super(materialIn);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		aabbSearchWidth = aabbSearchHeight = aabbSearchDepth = 1;
	}

	/**
	 * The structure is anchored at pos with the given facing. This check serves both the
	 * preview-time check and the actual placement through mayPlace.
	 */
	public abstract boolean canPlace(World w, BlockPos pos, EnumFacing face);

	/**
	 * Whether every given cell may be replaced by a part.
	 */
	protected boolean canReplaceAll(World world, BlockPos... positions)
	{
		// Stops at the first cell that can't be replaced; an empty array gives true.
		for(BlockPos p : positions)
			if(!world.func_180495_p(p).func_177230_c().func_176200_f(world, p))
				return false;
		return true;
	}

	/**
	 * Whether every given cell is held by a solid face pointing at it: the neighbour opposite to
	 * side must be solid on side (for UP, the block beneath each cell has a solid top).
	 */
	protected boolean isSideSolidAll(World world, EnumFacing side, BlockPos... positions)
	{
		for(BlockPos p : positions)
			if(!world.isSideSolid(p.func_177972_a(side.func_176734_d()), side))
				return false;
		return true;
	}

	/**
	 * Whether every given cell may be replaced and has support for a part standing in it.
	 */
	protected boolean canPlaceAll(World world, BlockPos... positions)
	{
		// Every cell must pass the replace test before any support is checked, so a blocked
		// footprint fails without support tests.
		if(!canReplaceAll(world, positions))
			return false;
		// Support uses this class's func_176196_c: a solid top below, or the furniture rule.
		for(BlockPos p : positions)
			if(!func_176196_c(world, p))
				return false;
		return true;
	}

	@Override
	@Nullable
	@SideOnly(Side.CLIENT)
	public StateMap createStateMap()
	{
		return new StateMap.Builder().func_178442_a(new IProperty[] { OFFSET }).func_178441_a();
	}

	public boolean mayPlace(EntityLivingBase placer, World worldIn, BlockPos pos)
	{
		// The facing passed on is the opposite of the placer's, the same value that
		// getPlacePreviewState and func_180633_a use, so the preview, the check and the placement
		// agree.
		return canPlace(worldIn, pos, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// With no tile at pos the search is skipped and only the super call runs.
		TileLinkable link = get(world, pos);

		if(link != null)
		{
			// In creative, remove the main (non-offset) part of this multiblock without drops
			if(PlayerDataTC.optionally(player).map(PlayerDataTC::isCreative).orElse(false))
			{
				// The labelled break ends all three loops at the first matching main cell.
				sLoop:
				for(int x = -aabbSearchWidth; x <= aabbSearchWidth; ++x)
					for(int y = -aabbSearchHeight; y <= aabbSearchHeight; ++y)
						for(int z = -aabbSearchDepth; z <= aabbSearchDepth; ++z)
						{
							BlockPos opos = pos.func_177982_a(x, y, z);
							TileLinkable tda = get(world, opos);
							if(tda != null)
								if(Objects.equals(link.linked, tda.linked))
								{
									IBlockState st1 = world.func_180495_p(opos);
									// A neighbour with an equal linked value still counts only if
									// it is this block and not an offset part.
									if(st1.func_177230_c() == this && !st1.func_177229_b(BlockProperties.OFFSET))
									{
										world.func_175655_b(opos, false);
										break sLoop;
									}
								}
						}
			}
		}

		// The clicked cell itself is still handled by the super call, whether or not a main cell
		// was found.
		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}

	@Override
	public Class<TileLinkable> getTileClass()
	{
		return TileLinkable.class;
	}

	@Override
	public TileLinkable newTile()
	{
		// The tile variant depends on whether this block glows and whether it renders through a
		// tile renderer.
		return TileLinkable.createAppropriate(this instanceof IGlowingMultiblock, isTESRenderable);
	}

	public TileLinkable get(IBlockAccess source, BlockPos pos)
	{
		// Callers read a null result as "no part here".
		return Cast.cast(source.func_175625_s(pos), TileLinkable.class);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// A cell is supported if the block beneath it is solid on its UP face, or if
		// IFurnitureBlock.canPlaceFurniture allows the spot.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || IFurnitureBlock.canPlaceFurniture(worldIn, pos);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// A part is removed when its linked cell no longer holds this block. Support is re-checked
		// only for cells on the linked cell's row: with linked at y=64, a part at y=64 is checked
		// but a part at y=65 is not.
		TileLinkable tf = get(worldIn, pos);
		if(tf != null && tf.linked != null)
			if(worldIn.func_180495_p(tf.linked).func_177230_c() != this)
				worldIn.func_175655_b(pos, true);
			else if(tf.linked.func_177956_o() == pos.func_177956_o() && !func_176196_c(worldIn, pos))
				worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		// The main cell of a block-state block renders as MODEL. Offset cells, and every cell of
		// an INoBlockstate block, use ENTITYBLOCK_ANIMATED.
		return !state.func_177229_b(OFFSET) && !(this instanceof INoBlockstate) ? EnumBlockRenderType.MODEL : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Offset parts add nothing, so a whole structure gives one set of drops, from its main
		// cell.
		if(state.func_177229_b(BlockProperties.OFFSET)) return;
		super.getDrops(drops, world, pos, state, fortune);
	}

	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Removing any cell also removes its linked cell, but only while that cell still holds
		// this block.
		TileLinkable tf = get(worldIn, pos);
		if(tf != null && tf.linked != null)
			if(worldIn.func_180495_p(tf.linked).func_177230_c() == this)
				worldIn.func_175655_b(tf.linked, true);
		super.func_180663_b(worldIn, pos, state);
	}

	// Bits 0-1: horizontal facing, bit 2: offset part
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Example: facing index 3 on an offset part gives 3 + 4 = 7.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() + (state.func_177229_b(OFFSET) ? 4 : 0);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// 7 decodes to index 7 % 4 = 3 with OFFSET true. Values 8 to 15 wrap, so 9 gives index 1
		// with OFFSET true.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.field_176754_o[meta % 4]).func_177226_a(OFFSET, meta >= 4);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { BlockProperties.HORIZONTAL_FACING, OFFSET });
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}

	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, @Nullable RayTraceResult ray)
	{
		// Players get the same check that placement runs.
		return mayPlace(player, world, pos);
	}

	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, @Nullable RayTraceResult ray)
	{
		// The preview always shows the main cell, facing the way mayPlace and func_180633_a will
		// use.
		return func_176223_P()
				.func_177226_a(OFFSET, false)
				.func_177226_a(BlockProperties.HORIZONTAL_FACING, player.func_174811_aO().func_176734_d());
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// func_175698_g is called on pos before the check, so canPlace and place see the anchor
		// cell without the block just put there.
		worldIn.func_175698_g(pos);
		if(mayPlace(placer, worldIn, pos) && place(worldIn, pos, placer.func_174811_aO().func_176734_d())) return;
		// If the check or place fails, the placed state is set back and then removed with
		// func_175655_b(pos, true), the same call the neighbour hook uses.
		worldIn.func_175656_a(pos, state);
		worldIn.func_175655_b(pos, true);
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Without a tile the cell falls back to field_185505_j.
		TileLinkable tf = get(source, pos);
		if(tf == null)
			return field_185505_j;

		// The bounds start at infinity and are set by the first match. The cell at offset (0,0,0)
		// is compared against its own tile, so it always matches.
		double minX = Double.POSITIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		double minZ = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY;
		double maxY = Double.NEGATIVE_INFINITY;
		double maxZ = Double.NEGATIVE_INFINITY;

		for(int x = -aabbSearchWidth; x <= aabbSearchWidth; ++x)
			for(int y = -aabbSearchHeight; y <= aabbSearchHeight; ++y)
				for(int z = -aabbSearchDepth; z <= aabbSearchDepth; ++z)
				{
					BlockPos opos = pos.func_177982_a(x, y, z);
					TileLinkable tda = Cast.cast(source.func_175625_s(opos), TileLinkable.class);
					if(tda != null)
						if(Objects.equals(tf.linked, tda.linked))
						{
							minX = Math.min(minX, opos.func_177958_n());
							minY = Math.min(minY, opos.func_177956_o());
							minZ = Math.min(minZ, opos.func_177952_p());
							// Adding 1 turns a cell's coordinate into its far edge.
							maxX = Math.max(maxX, opos.func_177958_n() + 1);
							maxY = Math.max(maxY, opos.func_177956_o() + 1);
							maxZ = Math.max(maxZ, opos.func_177952_p() + 1);
						}
				}

		// The result is relative to pos. Example: cells (10,64,10) and (11,65,10) linked, pos
		// (11,65,10), heightPx 32. This gives x from -1 to 1, y from 64-65=-1 to 66-65=1, and z
		// from 0 to 1. Upside down, y runs from 66-2-65=-1 to 66-65=1.
		return new AxisAlignedBB(
				minX - pos.func_177958_n(),
				(isUpsideDown ? maxY - heightPx / 16F : minY) - pos.func_177956_o(),
				minZ - pos.func_177952_p(),
				maxX - pos.func_177958_n(),
				(isUpsideDown ? maxY : minY + heightPx / 16F) - pos.func_177956_o(),
				maxZ - pos.func_177952_p()
		);
	}
}
