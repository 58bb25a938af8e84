/*
 * Holds one generated structure: its blocks as a BlockSet and its named actions keyed by packed
 * block positions. Both constructors finish by grouping the actions per cube, so a lookup by cube
 * is a single map get. serializeNBT and the NBT constructor use the same Blocks and Actions keys,
 * so data written by one can be read back by the other. place copies the blocks that fall in one
 * cube into a primer.
 */
package org.evralor.terraria.api.world.gen;

import com.zeitheron.hammercore.utils.java.tuples.Tuple2;
import com.zeitheron.hammercore.utils.java.tuples.Tuples;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectIterator;

import java.util.Iterator;
import java.util.stream.Stream;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.utils.forge.BlockSet;
import org.evralor.terraria.utils.math.CubePosHelper;

public class ConfiguredStructure
{
	/**
	 * These match the vanilla BlockPos long layout: 30000000 rounds up to 2^25, giving 26 bits
	 * each for x and z and 12 for y, with x in the top bits, then y, then z.
	 */
	private static final int NUM_X_BITS = 1 + MathHelper.func_151239_c(MathHelper.func_151236_b(30000000));
	private static final int NUM_Z_BITS = NUM_X_BITS;
	private static final int NUM_Y_BITS = 64 - NUM_X_BITS - NUM_Z_BITS;
	private static final int Y_SHIFT = NUM_Z_BITS;
	private static final int X_SHIFT = Y_SHIFT + NUM_Y_BITS;
	
	public final StructureSummary summary;
	public final BlockSet set;
	/**
	 * Maps a packed block position to an action name; perCubeActions holds the same entries
	 * grouped under a cube key.
	 */
	protected final Long2ObjectMap<String> actions;
	protected final Long2ObjectMap<Long2ObjectMap<String>> perCubeActions = new Long2ObjectOpenHashMap<>();
	
	public ConfiguredStructure(StructureSummary summary, BlockSet set, Long2ObjectMap<String> actions)
	{
		this.summary = summary;
		this.set = set;
		this.actions = actions;
		
		refreshPerCube();
	}
	
	public ConfiguredStructure(StructureSummary summary, NBTTagCompound nbt)
	{
		this.summary = summary;
		this.set = new BlockSet();
		this.actions = new Long2ObjectOpenHashMap<>();
		this.set.deserializeNBT(nbt.func_74775_l("Blocks"));
		
		NBTTagList lst = nbt.func_150295_c("Actions", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < lst.func_74745_c(); ++i)
		{
			NBTTagCompound tag = lst.func_150305_b(i);
			// Each Actions entry is a compound with a packed Pos long and an Action string, in the
			// form serializeNBT writes them.
			this.actions.put(tag.func_74763_f("Pos"), tag.func_74779_i("Action"));
		}
		
		refreshPerCube();
	}
	
	public Stream<Tuple2<BlockPos, String>> getActionsInCube(CubePos pos)
	{
		// A cube with no actions gets a fresh empty map, so the stream is empty rather than null.
		return perCubeActions.getOrDefault(CubePosHelper.asLong(pos), new Long2ObjectOpenHashMap<>())
				.entrySet().stream()
				.map(entry -> Tuples.immutable(BlockPos.func_177969_a(entry.getKey()), entry.getValue()));
	}
	
	/**
	 * Groups the packed action positions by the cube they fall into.
	 */
	protected void refreshPerCube()
	{
		for(long l : actions.keySet())
		{
			// Each field is shifted to the top of the long, then shifted down arithmetically,
			// which sign-extends it: x is shifted left 0 and right 38, y left 26 and right 52, z
			// left 38 and right 38.
			int x = (int) (l << 64 - X_SHIFT - NUM_X_BITS >> 64 - NUM_X_BITS);
			int y = (int) (l << 64 - Y_SHIFT - NUM_Y_BITS >> 64 - NUM_Y_BITS);
			int z = (int) (l << 64 - NUM_Z_BITS >> 64 - NUM_Z_BITS);
			// Block coordinates become cube coordinates, and that cube key groups every action
			// inside the cube.
			long cube = CubePosHelper.asLong(Coords.blockToCube(x), Coords.blockToCube(y), Coords.blockToCube(z));
			Long2ObjectMap<String> positions = this.perCubeActions.get(cube);
			if(positions == null) this.perCubeActions.put(cube, positions = new Long2ObjectOpenHashMap<>());
			positions.put(l, actions.get(l));
		}
	}
	
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74782_a("Blocks", set.serializeNBT());
		
		NBTTagList lst = new NBTTagList();
		ObjectIterator<Long2ObjectMap.Entry<String>> itr = actions.long2ObjectEntrySet().iterator();
		while(itr.hasNext())
		{
			Long2ObjectMap.Entry<String> e = itr.next();
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74772_a("Pos", e.getLongKey());
			tag.func_74778_a("Action", e.getValue());
			lst.func_74742_a(tag);
		}
		nbt.func_74782_a("Actions", lst);
		
		return nbt;
	}
	
	public void place(int cubeX, int cubeY, int cubeZ, CubePrimer primer)
	{
		// try-with-resources closes the stream; each block is set at its cube-local coordinates
		// using the state the set stores for it.
		try(Stream<BlockPos> posStream = set.getPositionsInCube(cubeX, cubeY, cubeZ))
		{
			Iterator<BlockPos> positions = posStream.iterator();
			while(positions.hasNext())
			{
				BlockPos pos = positions.next();
				int x = Coords.blockToLocal(pos.func_177958_n());
				int y = Coords.blockToLocal(pos.func_177956_o());
				int z = Coords.blockToLocal(pos.func_177952_p());
				primer.setBlockState(x, y, z, set.get(pos));
			}
		}
	}
}
