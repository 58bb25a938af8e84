package org.evralor.terraria.world.struct;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * Base for world structures. setContext must be called before generate; finish clears the world
 * and pivot, so each context serves one run.
 */
public abstract class Structure
{
	protected World world;
	protected ImprovedRandom rand;
	protected Set<BlockPos> placedBlocks;
	protected List<BlockPos> airBlocks;
	protected EnumStructureRotation rotation = EnumStructureRotation.Y_0;
	protected BlockPos pivot;
	
	protected boolean rotateHorizontalBlocks = true;
	
	protected Structure setContext(World world, BlockPos pivot)
	{
		// Rotation is drawn from the world's random, making it part of world generation
		// randomness.
		return setContext(world, pivot, EnumStructureRotation.rand(world.field_73012_v));
	}
	
	protected Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		this.world = world;
		this.pivot = pivot;
		// A fresh random per run, seeded from the world's random.
		this.rand = new ImprovedRandom(world.field_73012_v);
		// Fresh sets per run, so blocks from an earlier run are never reported again.
		this.placedBlocks = new HashSet<>();
		this.airBlocks = new ArrayList<>();
		this.rotation = rotation;
		// Subclasses may turn facing rotation off mid-run; each new context turns it back on.
		this.rotateHorizontalBlocks = true;
		return this;
	}
	
	/**
	 * Quarter turns about the pivot's vertical axis; Y is kept. Y_90 maps an offset of (+1, 0)
	 * from the pivot to (0, -1).
	 */
	public static enum EnumStructureRotation
	{
		Y_0(EnumFacing.NORTH, (pivot, pos) -> pos),
		Y_90(EnumFacing.WEST, (pivot, pos) -> new BlockPos(pivot.func_177958_n() + (pos.func_177952_p() - pivot.func_177952_p()), pos.func_177956_o(), pivot.func_177952_p() - (pos.func_177958_n() - pivot.func_177958_n()))),
		/**
		 * Y_180 mirrors both axes: offset (3, 2) becomes (-3, -2).
		 */
		Y_180(EnumFacing.SOUTH, (pivot, pos) -> new BlockPos(pivot.func_177958_n() - (pos.func_177958_n() - pivot.func_177958_n()), pos.func_177956_o(), pivot.func_177952_p() - (pos.func_177952_p() - pivot.func_177952_p()))),
		Y_270(EnumFacing.EAST, (pivot, pos) -> new BlockPos(pivot.func_177958_n() - (pos.func_177952_p() - pivot.func_177952_p()), pos.func_177956_o(), pivot.func_177952_p() + (pos.func_177958_n() - pivot.func_177958_n())));
		
		private static final EnumStructureRotation[] VALUES = values();
		
		public static EnumStructureRotation rand(Random rng)
		{
			// Uniform choice among the four rotations.
			return VALUES[rng.nextInt(VALUES.length)];
		}
		
		final EnumFacing face;
		final BiFunction<BlockPos, BlockPos, BlockPos> transformer;
		
		EnumStructureRotation(EnumFacing face, BiFunction<BlockPos, BlockPos, BlockPos> transformer)
		{
			this.face = face;
			this.transformer = transformer;
		}
		
		public BlockPos transform(BlockPos pivot, BlockPos pos)
		{
			return transformer.apply(pivot, pos);
		}
		
		public EnumFacing toHorizontal()
		{
			return face;
		}
	}
	
	/**
	 * Runs this structure.<br>
	 * Make sure to {@link #setContext(World, BlockPos, EnumStructureRotation)}!
	 *
	 * @return A result collection for this structure
	 */
	public abstract StructureGenerateResult generate();
	
	public BlockPos getPos()
	{
		return pivot;
	}
	
	public World getWorld()
	{
		return world;
	}
	
	protected StructureGenerateResult finish(boolean success)
	{
		// Read-only view of the set; the field is then dropped so later setBlock calls return
		// false until a new context.
		Set<BlockPos> ps = Collections.unmodifiableSet(placedBlocks);
		placedBlocks = null;
		world = null;
		pivot = null;
		rotateHorizontalBlocks = true;
		return new StructureGenerateResult(success, ps);
	}
	
	/**
	 * Rotates the absolute position of this structure. (relative + context)
	 *
	 * @param pos
	 * 		The relative position to rotate
	 * @return The rotated position that is relative to the context
	 */
	protected BlockPos rotatePos(BlockPos pos)
	{
		// Without a pivot or rotation positions are used unchanged.
		return pivot == null || rotation == null
				? pos
				: rotation.transform(pivot, pos);
	}
	
	/**
	 * Checks whether a block has been placed at this relative position.
	 *
	 * @param pos
	 * 		The relative position to check for
	 * @return Whether a non-air block has been successfully placed here before
	 */
	protected boolean hasPlacedIn(BlockPos pos)
	{
		// Positions are stored rotated, so the lookup must be rotated the same way.
		pos = rotatePos(pos);
		return placedBlocks.contains(pos);
	}
	
	/**
	 * Checks whether a block can be placed in the relative position.
	 *
	 * @param pos
	 * 		The relative position to check for
	 * @param strictly
	 * 		If <b>true</b>, only replaceable blocks will be leeway to place in
	 * @return Whether a Structure can place in this position
	 */
	protected boolean mayPlace(BlockPos pos, boolean strictly)
	{
		pos = rotatePos(pos);
		// With no world this is always false; non-strict mode only checks that a context exists.
		return world != null && (!strictly || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos));
	}
	
	/**
	 * Removes the block from the relative position.
	 *
	 * @param pos
	 * 		The relative position to clear at
	 * @return Result of {@link #setBlock(BlockPos, IBlockState) setBlock(pos, Blocks.AIR.getDefaultState())}
	 */
	protected boolean clearBlock(BlockPos pos)
	{
		return setBlock(pos, Blocks.field_150350_a.func_176223_P());
	}
	
	/**
	 * Same as {@link #setBlock(BlockPos, IBlockState, TileEntity)}, but passes no tile-entity instance.
	 */
	protected boolean setBlock(BlockPos pos, IBlockState state)
	{
		return setBlock(pos, state, null);
	}
	
	/**
	 * Sets the block on the relative position.
	 *
	 * @param pos
	 * 		The relative position to place at
	 * @param state
	 * 		The state to apply. <b style="color: red;">NOTE: <u>If the state provided defines {@link IBlockHorizontal#FACING}
	 * 		property, it will be rotated relative
	 * 		to the rotation assigned with the structure!</u></b>
	 * @param tile
	 * 		The tile instance. <b>May be null</b>
	 * @return <b>true</b> if setting the block was successful
	 */
	protected boolean setBlock(BlockPos pos, IBlockState state, @Nullable TileEntity tile)
	{
		// After finish, or before setContext, nothing is placed and false is returned.
		if(world == null || placedBlocks == null) return false;
		
		// Immutable copy, because callers may pass a MutableBlockPos that changes after it is
		// stored in the sets.
		pos = rotatePos(pos).func_185334_h();
		
		if(state.func_177230_c() instanceof ICustomPlaceable)
		{
			ICustomPlaceable icp = (ICustomPlaceable) state.func_177230_c();
			// Custom placeables handle themselves and are not recorded in placedBlocks or
			// airBlocks.
			return icp.place(world, pos, rotation.toHorizontal());
		}
		
		// Adds the structure's horizontal index to the block's: a block facing index 1 under a
		// rotation of index 2 ends with index 3, wrapping past the last.
		if(rotateHorizontalBlocks && state.func_177227_a().contains(IBlockHorizontal.FACING))
			state = state.func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176733_a(state.func_177229_b(IBlockHorizontal.FACING).func_185119_l() + rotation.toHorizontal().func_185119_l()));
		
		world.func_175656_a(pos, state);
		if(tile != null)
		{
			tile.func_145829_t();
			world.func_175690_a(pos, tile);
		}
		
		// Neighbours that depend on the replaced block are popped so none are left floating.
		IPoppableBlock.popAllDependentBlocks(world, pos);
		
		boolean air = state.func_177230_c().isAir(state, world, pos);
		if(!air)
		{
			// A position sits in exactly one of the two collections, whichever was set last.
			airBlocks.remove(pos);
			placedBlocks.add(pos);
		} else
		{
			placedBlocks.remove(pos);
			airBlocks.add(pos);
		}
		
		return true;
	}
	
	/**
	 * Same as setBlock but pos is taken as absolute; facing rotation still applies unless turned
	 * off.
	 */
	protected boolean setBlockNoRotate(BlockPos pos, IBlockState state, @Nullable TileEntity tile)
	{
		if(world == null || placedBlocks == null) return false;
		
		pos = pos.func_185334_h();
		
		if(state.func_177230_c() instanceof ICustomPlaceable)
		{
			ICustomPlaceable icp = (ICustomPlaceable) state.func_177230_c();
			return icp.place(world, pos, rotation.toHorizontal());
		}
		
		if(rotateHorizontalBlocks && state.func_177227_a().contains(IBlockHorizontal.FACING))
			state = state.func_177226_a(IBlockHorizontal.FACING, EnumFacing.func_176733_a(state.func_177229_b(IBlockHorizontal.FACING).func_185119_l() + rotation.toHorizontal().func_185119_l()));
		
		world.func_175656_a(pos, state);
		if(tile != null)
		{
			tile.func_145829_t();
			world.func_175690_a(pos, tile);
		}
		
		IPoppableBlock.popAllDependentBlocks(world, pos);
		
		boolean air = state.func_177230_c().isAir(state, world, pos);
		if(!air)
		{
			airBlocks.remove(pos);
			placedBlocks.add(pos);
		} else
		{
			placedBlocks.remove(pos);
			airBlocks.add(pos);
		}
		
		return true;
	}
	
	/**
	 * Performs a solid block to slope transformation on this structure context.<br>
	 * All the same from {@link ISlopedTile.SlopeRegistry#transform}, but correctly handles structure rotation
	 *
	 * @param pos
	 * 		The relative position to transform at
	 * @param horizontalSide
	 * 		The horizontal direction to transform towards
	 */
	protected boolean slopeBlock(BlockPos pos, EnumFacing horizontalSide, boolean flipped)
	{
		pos = rotatePos(pos);
		// The side is turned by the structure's rotation so slopes match the rotated layout.
		horizontalSide = EnumFacing.func_176733_a(horizontalSide.func_185119_l() + rotation.toHorizontal().func_185119_l());
		
		if(ISlopedTile.SlopeRegistry.transform(world, pos, "slope", horizontalSide, null))
		{
			TileSlope tile = Cast.cast(world.func_175625_s(pos), TileSlope.class);
			// Flip is set only if the transform left a slope tile there.
			if(tile != null) tile.setFlipped(flipped);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Outcome of one run; placedBlocks holds rotated world positions.
	 */
	public static class StructureGenerateResult
	{
		/**
		 * Whether this structure completed fully.
		 */
		public final boolean successful;
		
		/**
		 * List of all the blocks this structure placed.
		 */
		public final Set<BlockPos> placedBlocks;
		
		private StructureGenerateResult(boolean successful, Set<BlockPos> placedBlocks)
		{
			this.successful = successful;
			this.placedBlocks = placedBlocks;
		}
	}
}
