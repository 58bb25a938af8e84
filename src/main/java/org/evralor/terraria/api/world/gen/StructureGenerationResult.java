/*
 * Holds the result of generating one big structure: its preparation data, the block states to
 * place, and action names keyed by a long. toStructure wraps these into a ConfiguredStructure.
 * startPlacing registers a HammerCore process that writes the blocks into a server world one cube
 * at a time, passing each stored state through a transform. When the cube iterator runs out, it
 * performs the definition's actions cube by cube and then completes the returned future.
 * startClearing uses the same path with a transform that always yields air.
 */
package org.evralor.terraria.api.world.gen;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.api.IProcess;
import com.zeitheron.hammercore.utils.java.tuples.Tuple2;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.forge.BlockSet;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class StructureGenerationResult
{
	public final StructurePreps preps;
	public final BlockSet placedBlocks;
	/**
	 * ConfiguredStructure later hands these back per cube as position/name pairs, which feed
	 * def.performAction.
	 */
	public final Long2ObjectMap<String> actions;
	
	public StructureGenerationResult(StructurePreps preps, BlockSet placedBlocks, Long2ObjectMap<String> actions)
	{
		this.preps = preps;
		this.placedBlocks = placedBlocks;
		this.actions = actions;
	}
	
	public static StructureGenerationResult empty(StructurePreps preps)
	{
		return new StructureGenerationResult(preps, new BlockSet(), new Long2ObjectOpenHashMap<>());
	}
	
	@Nonnull
	public ConfiguredStructure toStructure()
	{
		// The summary records the preps together with the bounding range of the placed blocks.
		return new ConfiguredStructure(new StructureSummary(preps, placedBlocks.getRange()), placedBlocks, actions);
	}
	
	public CompletableFuture<?> startPlacing(WorldServer world, int cubePlaceRate)
	{
		return startPlacing(world, cubePlaceRate, (pos, state) -> state);
	}
	
	public CompletableFuture<?> startClearing(WorldServer world, int cubePlaceRate)
	{
		IBlockState air = Blocks.field_150350_a.func_176223_P();
		// The stored state is ignored, so every placed position is overwritten with air through
		// the normal placement path.
		return startPlacing(world, cubePlaceRate, (pos, state) -> air);
	}
	
	/**
	 * Should be called on Server!
	 */
	public CompletableFuture<?> startPlacing(WorldServer world, int cubePlaceRate, BiFunction<BlockPos, IBlockState, IBlockState> tf)
	{
		CompletableFuture<?> future = new CompletableFuture<>();
		
		// Created once and shared by every update call, so placement resumes where the previous
		// update stopped. It walks every cube of the bounding range, including cubes that hold no
		// blocks.
		Iterator<CubePos> iterator = placedBlocks.getRange().allCubes().iterator();
		
		IProcess proc = new IProcess()
		{
			boolean hasFinished = false;
			// Counts down once per update. For example, with a rate of 3, blocks are written on
			// the 3rd, 6th, and so on update. A rate of 1 or less writes on every update.
			int cooldown = cubePlaceRate;
			
			@Override
			public void update()
			{
				// An empty block set completes at once, and no actions are run.
				if(placedBlocks.size() <= 0)
				{
					future.complete(null);
					hasFinished = true;
					return;
				}
				
				if(--cooldown <= 0 && iterator.hasNext())
				{
					// Cubes with no blocks are skipped within the same update, so each update
					// writes at most one non-empty cube.
					while(iterator.hasNext())
					{
						CubePos next = iterator.next();
						
						// Collected first so emptiness can be checked after the writes.
						List<BlockPos> posL = placedBlocks.getPositionsInCube(next).collect(Collectors.toList());
						posL.forEach(pos -> world.func_175656_a(pos, tf.apply(pos, placedBlocks.get(pos))));
						if(!posL.isEmpty()) break;
					}
					cooldown = cubePlaceRate;
				}
				
				// This can run in the same update that wrote the last cube.
				if(!iterator.hasNext())
				{
					TerrariaCubeGenerator cg = WorldgenHelper.getCubeGenerator(world);
					// A fresh iterator shadows the spent one, so actions walk the whole range
					// again from the start.
					Iterator<CubePos> iterator = placedBlocks.getRange().allCubes().iterator();
					
					ConfiguredStructure strs = toStructure();
					
					while(iterator.hasNext())
					{
						CubePos cube = iterator.next();
						
						// The random is rebuilt from primeSeed and mixed with the cube
						// coordinates. A cube's action randomness therefore depends only on the
						// seed and its position, not on the order cubes are visited.
						ImprovedRandom rng = preps.createSeededRandom();
						rng.setSeed(Coords.coordsSeedHash(rng.nextLong(), cube.getX(), cube.getY(), cube.getZ()));
						
						Iterator<Tuple2<BlockPos, String>> actions = strs.getActionsInCube(cube).iterator();
						BigStructureDefinition def = preps.getDefinition();
						// With no definition, actions are skipped, but the future still completes.
						if(def != null) while(actions.hasNext())
						{
							Tuple2<BlockPos, String> e = actions.next();
							BlockPos pos = e.a();
							try
							{
								def.performAction(e.b(), cg, world, pos, rng);
							} catch(Exception rr)
							{
								rr.printStackTrace();
							}
						}
					}
					
					future.complete(null);
					hasFinished = true;
				}
			}
			
			@Override
			public boolean isAlive()
			{
				// Reports the process as ended once either completion branch has set hasFinished.
				return !hasFinished;
			}
		};
		
		HammerCore.updatables.add(proc);
		
		return future;
	}
}
