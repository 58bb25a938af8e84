/*
 * Snapshots the blocks and fluids in a 9×9×9 cube around a player when constructed, so crafting
 * checks can ask what is nearby without reading the world again. States are indexed both by state
 * and by position, fluids by fluid, and distinct blocks go into a set once the scan ends. getState
 * answers from the snapshot and reads the world only for positions outside it, caching those too.
 */
package org.evralor.terraria.api.crafting;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.blocks.IBlockTC;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class CraftingContext
{
	protected final ListMultimap<IBlockState, BlockPos> nearbyStates = ArrayListMultimap.create();
	protected final ListMultimap<Fluid, BlockPos> nearbyFluids = ArrayListMultimap.create();
	protected final Map<BlockPos, IBlockState> states = new HashMap<>();
	protected Set<Block> nearbyBlocks = Collections.emptySet();

	protected final PlayerDataTC player;
	protected boolean hasCollectedBlocks;

	public CraftingContext(PlayerDataTC player)
	{
		this.player = player;
		gatherBlocks();
	}

	public IBlockState getState(BlockPos pos)
	{
		return states.computeIfAbsent(pos, thePos -> player.getWorld().func_180495_p(thePos));
	}

	protected void gatherBlocks()
	{
		World world = player.getWorld();

		BlockPos bp = player.getPlayer().func_180425_c();
		// Offsets run from -4 to 4, giving 9 positions per axis and 729 in all.
		int rad = 4;
		for(int x = -rad; x <= rad; ++x)
		{
			for(int y = -rad; y <= rad; ++y)
			{
				for(int z = -rad; z <= rad; ++z)
				{
					BlockPos pos = bp.func_177982_a(x, y, z);
					IBlockState state = world.func_180495_p(pos);

					nearbyStates.put(state, pos);
					states.put(pos, state);

					boolean fa = true;

					Fluid fluid = FluidAPI.getFluid(world, pos);
					// A fluid counts as nearby only at a level above 4; fa then notes that this
					// position is already recorded for that fluid.
					if(FluidAPI.getFluidLevel(world, pos) > 4)
					{
						fa = false;
						nearbyFluids.put(fluid, pos);
					}

					if(state.func_177230_c() instanceof IBlockTC)
					{
						// Blocks may act like fluids for crafting; a fluid already recorded at
						// this position is skipped, so it is not added twice.
						Set<Fluid> fs = ((IBlockTC) state.func_177230_c()).actsLikeFluidForCrafting(world, pos, state);
						for(Fluid f : fs)
						{
							if(fluid == f && !fa) continue;
							nearbyFluids.put(f, pos);
						}
					}
				}
			}
		}

		hasCollectedBlocks = true;
		// The block set is built only after the scan; until then it is empty.
		nearbyBlocks = nearbyStates.keySet().stream().map(IBlockState::func_177230_c).collect(Collectors.toSet());
	}

	public boolean hasFluidNearby(Fluid fluid)
	{
		return nearbyFluids.containsKey(fluid);
	}

	public boolean hasBlockNearby(IBlockState block)
	{
		// Matches the exact state, properties included; the Block overload ignores properties.
		return nearbyStates.containsKey(block);
	}

	public boolean hasBlockNearby(Block block)
	{
		return nearbyBlocks.contains(block);
	}

	public boolean hasBlockNearby(TagKey<Block> block)
	{
		// Tests each distinct nearby block against the tag for the player's world.
		return nearbyBlocks.stream().anyMatch(TagHelper.tester(block, player.world));
	}

	public Random getRNG()
	{
		return player.random;
	}

	public ListMultimap<IBlockState, BlockPos> getNearbyStates()
	{
		return nearbyStates;
	}

	public ListMultimap<Fluid, BlockPos> getNearbyFluids()
	{
		return nearbyFluids;
	}

	public Map<BlockPos, IBlockState> getStates()
	{
		return states;
	}

	public Set<Block> getNearbyBlocks()
	{
		return nearbyBlocks;
	}

	public PlayerDataTC getPlayer()
	{
		return player;
	}

	public boolean isHasCollectedBlocks()
	{
		return hasCollectedBlocks;
	}
}
