/*
 * Places a structure straight into a world around a pivot, turning every requested position and
 * horizontal facing by one of four quarter-turn rotations. setContext installs the world, pivot,
 * rotation and a fresh random source. generate, written by subclasses, places blocks through
 * setBlock, clearBlock and slopeBlock, which track which positions now hold solid blocks and which
 * hold air. finish seals the placed set into the result and detaches the world, so a structure
 * needs a new context before each generate.
 */
package org.evralor.terraria.world.struct.base;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.ImprovedRandom;

public abstract class Structure
{
	protected World world;
	protected ImprovedRandom rand;
	protected Set<BlockPos> placedBlocks;
	protected List<BlockPos> airBlocks;
	protected EnumStructureRotation rotation = EnumStructureRotation.Y_0;
	protected BlockPos pivot;
	/**
	 * When false, setBlock keeps each block's horizontal facing unturned; setContext and finish
	 * both reset it to true.
	 */
	protected boolean rotateHorizontalBlocks = true;

	public Structure setContext(World world, BlockPos pivot)
	{
		// The rotation is drawn from the world's own random source, each of the four values with
		// equal chance.
		return setContext(world, pivot, EnumStructureRotation.rand(world.field_73012_v));
	}

	protected Structure setContext(World world, BlockPos pivot, EnumStructureRotation rotation)
	{
		this.world = world;
		// An immutable copy, so a later change to a mutable pivot does not move the structure.
		this.pivot = pivot.func_185334_h();
		rand = new ImprovedRandom(world.field_73012_v);
		placedBlocks = new HashSet<>();
		airBlocks = new ArrayList<>();
		this.rotation = rotation;
		rotateHorizontalBlocks = true;
		return this;
	}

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
		// The read-only view still wraps the same set. Nulling world and placedBlocks makes every
		// later setBlock return false until setContext runs again.
		Set<BlockPos> ps = Collections.unmodifiableSet(placedBlocks);
		placedBlocks = null;
		world = null;
		pivot = null;
		rotateHorizontalBlocks = true;
		return new StructureGenerateResult(success, ps);
	}

	public static class StructureGenerateResult
	{
		public final boolean successful;
		public final Set<BlockPos> placedBlocks;

		private StructureGenerateResult(boolean successful, Set<BlockPos> placedBlocks)
		{
			this.successful = successful;
			this.placedBlocks = placedBlocks;
		}

		public StructureGenerateResult peek(Consumer<StructureGenerateResult> hook)
		{
			hook.accept(this);
			return this;
		}

		public void includeInto(Structure parent)
		{
			// Merges a nested structure's placed positions into a parent, which must still be
			// between setContext and finish, since its set is null otherwise.
			parent.placedBlocks.addAll(placedBlocks);
		}
	}

	protected BlockPos rotatePos(BlockPos pos)
	{
		// Without a pivot or a rotation, the position is used unturned.
		return pivot != null && rotation != null ? rotation.transform(pivot, pos) : pos;
	}

	protected boolean hasPlacedIn(BlockPos pos)
	{
		pos = rotatePos(pos);
		return placedBlocks.contains(pos);
	}

	protected boolean mayPlace(BlockPos pos, boolean onlyAir)
	{
		pos = rotatePos(pos);
		// With onlyAir set, the turned target must be replaceable in the world; the result is
		// false whenever there is no world.
		return world != null && (!onlyAir || world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos));
	}

	protected boolean clearBlock(BlockPos pos)
	{
		return setBlock(pos, BlocksTC.STRUCTURE_AIR.func_176223_P());
	}

	protected boolean setBlock(BlockPos pos, IBlockState state)
	{
		return setBlock(pos, state, null);
	}

	protected boolean setBlock(BlockPos pos, IBlockState state, @Nullable TileEntity tile)
	{
		if(world == null || placedBlocks == null) return false;

		pos = rotatePos(pos).func_185334_h();

		// Custom placeables place themselves using the rotation's facing and skip the facing turn,
		// the tile entity and the air/placed tracking below.
		if(state.func_177230_c() instanceof ICustomPlaceable)
		{
			ICustomPlaceable icp = (ICustomPlaceable) state.func_177230_c();
			return icp.place(world, pos, rotation.toHorizontal());
		}

		// Facings are turned by adding angles, e.g. a block facing south (0) under Y_90, whose
		// face is west (90), ends up facing west.
		if(rotateHorizontalBlocks && state.func_177227_a().contains(BlockProperties.HORIZONTAL_FACING))
			state = state.func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176733_a(state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_185119_l() + rotation.toHorizontal().func_185119_l()));

		world.func_175656_a(pos, state);

		if(tile != null)
		{
			tile.func_145829_t();
			world.func_175690_a(pos, tile);
		}

		// Dependent blocks are popped only after the new state and its tile are in place.
		IPoppableBlock.popAllDependentBlocks(world, pos);

		// Keeps placedBlocks and airBlocks in step: the position moves to whichever matches the
		// state just set, so clearing a placed block moves it to airBlocks.
		if(!state.func_177230_c().isAir(state, world, pos))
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
	 * Same as setBlock except the position is used as given, not turned about the pivot; facings
	 * are still turned while rotateHorizontalBlocks is set.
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

		if(rotateHorizontalBlocks && state.func_177227_a().contains(BlockProperties.HORIZONTAL_FACING))
			state = state.func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176733_a(state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_185119_l() + rotation.toHorizontal().func_185119_l()));

		world.func_175656_a(pos, state);

		if(tile != null)
		{
			tile.func_145829_t();
			world.func_175690_a(pos, tile);
		}

		IPoppableBlock.popAllDependentBlocks(world, pos);

		if(!state.func_177230_c().isAir(state, world, pos))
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

	protected boolean slopeBlock(BlockPos pos, EnumFacing face, boolean flip)
	{
		pos = rotatePos(pos);

		// The slope face is turned by the same angle sum as block facings before the slope
		// transform runs at the turned position.
		face = EnumFacing.func_176733_a(face.func_185119_l() + rotation.toHorizontal().func_185119_l());

		if(ISlopedTile.SlopeRegistry.transform(world, pos, "slope", face, null))
		{
			TileSlope tile = Cast.cast(world.func_175625_s(pos), TileSlope.class);
			// The flip flag is applied only when a slope tile ended up there; once the transform
			// succeeded, the result is true either way.
			if(tile != null) tile.setFlipped(flip);
			return true;
		}
		return false;
	}

	public enum EnumStructureRotation
	{
		/**
		 * Each transformer maps a position about the pivot: with pivot (0,64,0) and pos (2,64,1),
		 * Y_90 gives (1,64,-2), Y_180 gives (-2,64,-1), Y_270 gives (-1,64,2) and Y_0 returns an
		 * immutable copy.
		 */
		Y_0(EnumFacing.NORTH, (pivot, pos) -> pos.func_185334_h()),
		Y_90(EnumFacing.WEST, (pivot, pos) -> new BlockPos(pivot.func_177958_n() + (pos.func_177952_p() - pivot.func_177952_p()), pos.func_177956_o(), pivot.func_177952_p() - (pos.func_177958_n() - pivot.func_177958_n()))),
		Y_180(EnumFacing.SOUTH, (pivot, pos) -> new BlockPos(pivot.func_177958_n() - (pos.func_177958_n() - pivot.func_177958_n()), pos.func_177956_o(), pivot.func_177952_p() - (pos.func_177952_p() - pivot.func_177952_p()))),
		Y_270(EnumFacing.EAST, (pivot, pos) -> new BlockPos(pivot.func_177958_n() - (pos.func_177952_p() - pivot.func_177952_p()), pos.func_177956_o(), pivot.func_177952_p() + (pos.func_177958_n() - pivot.func_177958_n())));

		private static final EnumStructureRotation[] VALUES = values();

		/**
		 * The facing whose horizontal angle is added to block facings and slope faces.
		 */
		final EnumFacing face;
		final BiFunction<BlockPos, BlockPos, BlockPos> transformer;

		public static EnumStructureRotation rand(Random rng)
		{
			return VALUES[rng.nextInt(VALUES.length)];
		}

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
}
