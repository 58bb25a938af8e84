/*
 * Records block states keyed by packed position longs in insertion order. It also keeps a
 * BlockRange bounding every position placed. Queries by position or by cube read from the map, and
 * the range lets a cube lookup skip the scan. It saves to NBT as two parallel int arrays, and
 * loading replays each entry through placeBlock, which rebuilds the range.
 */
package org.evralor.terraria.utils.forge;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * Block states by position, kept in the order they were first placed.
 */
public class BlockSet
{
	/**
	 * In a linked map, placing again at an existing position replaces the state but keeps the
	 * entry's original place in the order.
	 */
	private final Long2ObjectMap<IBlockState> states = new Long2ObjectLinkedOpenHashMap<>();
	/**
	 * Only grows; the class offers no way to remove a position.
	 */
	private BlockRange range = BlockRange.empty();

	public void placeBlock(BlockPos pos, IBlockState state)
	{
		states.put(pos.func_177986_g(), state);
		range = range.include(pos);
	}

	/**
	 * The state placed at pos, or air when nothing was.
	 */
	public IBlockState get(BlockPos pos)
	{
		IBlockState state = states.get(pos.func_177986_g());
		return state != null ? state : Blocks.field_150350_a.func_176223_P();
	}

	public boolean contains(BlockPos pos)
	{
		return states.containsKey(pos.func_177986_g());
	}

	public int size()
	{
		return states.size();
	}

	public BlockRange getRange()
	{
		return range;
	}

	public Stream<BlockPos> allPositions()
	{
		return states.keySet().stream().map(BlockPos::func_177969_a);
	}

	public Stream<Map.Entry<BlockPos, IBlockState>> allEntries()
	{
		return states.long2ObjectEntrySet().stream().map(e -> new AbstractMap.SimpleImmutableEntry<>(BlockPos.func_177969_a(e.getLongKey()), e.getValue()));
	}

	public Stream<BlockPos> getPositionsInCube(int cubeX, int cubeY, int cubeZ)
	{
		// Cubes outside the bounding range return at once; otherwise every stored position is
		// scanned and filtered.
		if(!range.containsCube(cubeX, cubeY, cubeZ)) return Stream.empty();
		return allPositions().filter(pos -> pos.func_177958_n() >> 4 == cubeX && pos.func_177956_o() >> 4 == cubeY && pos.func_177952_p() >> 4 == cubeZ);
	}

	public Stream<BlockPos> getPositionsInCube(CubePos cube)
	{
		return getPositionsInCube(cube.getX(), cube.getY(), cube.getZ());
	}

	public NBTTagCompound serializeNBT()
	{
		long[] positions = new long[states.size()];
		int[] ids = new int[states.size()];
		int i = 0;
		for(Long2ObjectMap.Entry<IBlockState> e : states.long2ObjectEntrySet())
		{
			positions[i] = e.getLongKey();
			// Saves the numeric state id, which deserializeNBT turns back into a state.
			ids[i] = Block.func_176210_f(e.getValue());
			++i;
		}
		NBTTagCompound nbt = new NBTTagCompound();
		// NBT int arrays hold no longs, so each position is split into its high int followed by
		// its low int.
		int[] packed = new int[positions.length * 2];
		for(int j = 0; j < positions.length; ++j)
		{
			packed[j * 2] = (int) (positions[j] >>> 32);
			packed[j * 2 + 1] = (int) positions[j];
		}
		nbt.func_74783_a("Positions", packed);
		nbt.func_74783_a("States", ids);
		return nbt;
	}

	public void deserializeNBT(NBTTagCompound nbt)
	{
		// Clears the state and resets the range first, so loading replaces rather than merges.
		states.clear();
		range = BlockRange.empty();
		int[] packed = nbt.func_74759_k("Positions");
		int[] ids = nbt.func_74759_k("States");
		// Stops at the shorter of the two arrays, so a truncated array drops the unmatched tail.
		for(int j = 0; j < ids.length && j * 2 + 1 < packed.length; ++j)
		{
			// The low int is masked to stop sign extension: an unmasked -1 would set all 32 high
			// bits and corrupt the position.
			long pos = ((long) packed[j * 2] << 32) | (packed[j * 2 + 1] & 0xFFFFFFFFL);
			placeBlock(BlockPos.func_177969_a(pos), Block.func_176220_d(ids[j]));
		}
	}
}
