/*
 * Collects a structure's blocks and named actions in memory instead of writing them to a world,
 * drawing randomness from a generator seeded by the preps. Subclasses fill the buffer through
 * setBlock, clearBlock and addAction inside generate. They then call finish, which hands
 * everything over as one result, or an empty one when generation failed.
 */
package org.evralor.terraria.world.struct.base;

import com.zeitheron.hammercore.client.render.world.VirtualWorld;

import it.unimi.dsi.fastutil.longs.Long2ObjectArrayMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.forge.BlockSet;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public abstract class BigStructure
{
	protected static final IBlockState AIR = BlocksTC.STRUCTURE_AIR.func_176223_P();

	protected final StructurePreps preps;

	protected final BlockPos pivot;
	protected final ImprovedRandom rand;
	protected final TerrariaCubeGenerator gen;
	protected final BlockSet blocks = new BlockSet();
	protected final Long2ObjectArrayMap<String> actions = new Long2ObjectArrayMap<>();

	public BigStructure(StructurePreps preps, BlockPos pivot, TerrariaCubeGenerator gen)
	{
		this.preps = preps;
		this.rand = preps.createSeededRandom();
		this.pivot = pivot;
		this.gen = gen;
	}

	/**
	 * Each returned consumer draws one float per position from the shared random source. A
	 * threshold of 0.25 places at about a quarter of positions, 0 never places and 1 always does,
	 * and the order of calls shifts every later draw.
	 */
	public Consumer<BlockPos.MutableBlockPos> placeWithChance(Consumer<BlockPos.MutableBlockPos> state, float threshold)
	{
		return pos ->
		{
			if(rand.nextFloat() < threshold)
				state.accept(pos);
		};
	}

	public Consumer<BlockPos.MutableBlockPos> placeWithChance(IBlockState state, float threshold)
	{
		return pos ->
		{
			if(rand.nextFloat() < threshold)
				setBlock(pos, state);
		};
	}

	public void setBlock(BlockPos pos, IBlockState state)
	{
		// Positions are stored as immutable copies, so a mutable position reused by a box loop
		// cannot change keys already in the buffer.
		pos = pos.func_185334_h();
		blocks.placeBlock(pos, state);
	}

	public PlacedBlockSummary createBlockSummary()
	{
		PlacedBlockSummary sum = new PlacedBlockSummary();

		// The virtual world answers lookups from the buffer, so isAir judges each state against
		// the structure's own blocks rather than a real world.
		VirtualWorld vw = new VirtualWorld()
		{
			@Override
			public IBlockState func_180495_p(BlockPos pos)
			{
				return BigStructure.this.blocks.get(pos);
			}
		};

		blocks.allPositions().forEach(pos ->
		{
			IBlockState sta = blocks.get(pos);

			if(sta.func_177230_c().isAir(sta, vw, pos))
				sum.airBlocks.add(pos);
			else
				sum.placedBlocks.add(pos);
		});

		return sum;
	}

	public void clearBlock(BlockPos pos)
	{
		setBlock(pos, AIR);
	}

	public void addAction(BlockPos pos, String action)
	{
		// Keyed by the packed position, so a second action at the same block replaces the first.
		actions.put(pos.func_177986_g(), action);
	}

	public abstract StructureGenerationResult generate();

	protected StructureGenerationResult finish(boolean ok)
	{
		// On failure both collections are fresh and empty, so nothing gets placed; on success the
		// live buffers themselves are passed on.
		return new StructureGenerationResult(preps, ok ? blocks : new BlockSet(), ok ? (Long2ObjectMap<String>) actions : new Long2ObjectArrayMap<String>());
	}

	public static class PlacedBlockSummary
	{
		public final Set<BlockPos> placedBlocks = new HashSet<>();
		public final Set<BlockPos> airBlocks = new HashSet<>();
	}
}
