// Stand-in for Minecraft 1.12.2's net.minecraft.world.chunk.Chunk (host class; only what the mod calls).
package net.minecraft.world.chunk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ClassInheritanceMultiMap;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class Chunk
{
	private final World world;
	public final int field_76635_g;
	public final int field_76647_h;
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final byte[] blockBiomeArray = new byte[256];
	private final int[] heightMap = new int[256];
	private boolean dirty;

	public Chunk(World world, int x, int z)
	{
		this.world = world;
		field_76635_g = x;
		field_76647_h = z;
		Arrays.fill(blockBiomeArray, (byte) -1);
	}

	public IBlockState func_177435_g(BlockPos pos)
	{
		IBlockState s = states.get(pos);
		return s == null ? Blocks.field_150350_a.func_176223_P() : s;
	}

	public IBlockState setState(BlockPos pos, IBlockState state)
	{
		BlockPos key = pos.func_185334_h();
		IBlockState old = state.func_177230_c() == Blocks.field_150350_a ? states.remove(key) : states.put(key, state);
		int i = (pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15;
		// The height only ever rises here: clearing the top block leaves it as is, while Minecraft
		// recomputes the column.
		if(state.func_177230_c() != Blocks.field_150350_a && pos.func_177956_o() + 1 > heightMap[i])
			heightMap[i] = pos.func_177956_o() + 1;
		dirty = true;
		// Returns the old state, or air where none was kept; Minecraft's setBlockState returns
		// null when the state is unchanged.
		return old == null ? Blocks.field_150350_a.func_176223_P() : old;
	}

	public int func_177433_f(BlockPos pos)
	{
		return heightMap[(pos.func_177952_p() & 15) << 4 | pos.func_177958_n() & 15];
	}

	public int func_76611_b(int x, int z)
	{
		return heightMap[(z & 15) << 4 | x & 15];
	}

	public int[] func_177445_q()
	{
		return heightMap;
	}

	public void func_177420_a(int[] map)
	{
		System.arraycopy(map, 0, heightMap, 0, Math.min(map.length, heightMap.length));
	}

	public byte[] func_76605_m()
	{
		return blockBiomeArray;
	}

	public Map<BlockPos, TileEntity> func_177434_r()
	{
		return tileEntities;
	}

	public void func_76630_e()
	{
		dirty = true;
	}
}
