/*
 * Tile that carries one seed for its position and syncs it to clients. create takes the seed from
 * NetworkSeed when one is available, otherwise the world time, and on the server requests the next
 * seed so later placements differ. The static getSeed falls back to the packed position, so every
 * block gets a stable value.
 */
package org.evralor.terraria.common.content.tiles;

import com.zeitheron.hammercore.tile.TileSyncable;

import java.util.Random;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.net.util.rand.NetworkSeed;

public class TileUnique
		extends TileSyncable
{
	private long seed;
	
	public static TileUnique create(World worldIn)
	{
		// Read before requesting the next seed, so this tile uses the current one.
		long seed = NetworkSeed.getSeed().orElse(worldIn.func_72820_D());
		if(!worldIn.field_72995_K)
			NetworkSeed.requestNextSeed();
		return new TileUnique(seed);
	}
	
	public TileUnique(long seed)
	{
		this.seed = seed;
	}
	
	public TileUnique()
	{
		// Starts with a random seed; readNBT replaces it whenever saved data is read.
		seed = new Random().nextLong();
	}
	
	public static long getSeed(IBlockAccess worldIn, BlockPos pos)
	{
		TileEntity te = worldIn.func_175625_s(pos);
		if(te instanceof TileUnique)
			return ((TileUnique) te).getSeed();
		return pos.func_177986_g();
	}
	
	public long getSeed()
	{
		return seed;
	}
	
	public void setSeed(long seed)
	{
		// Only the server changes the seed, and sync() pushes it to clients; on the client the
		// call does nothing.
		if(!field_145850_b.field_72995_K)
		{
			this.seed = seed;
			sync();
		}
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		nbt.func_74772_a("Seed", seed);
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		seed = nbt.func_74763_f("Seed");
	}
}
