/*
 * Carries an optional seed as NBT, with a missing "Seed" key standing for null. Sent to the
 * server, it asks NetworkSeed for a new seed. Received on a client, it overwrites the client's
 * stored seed.
 */
package org.evralor.terraria.net.util.rand;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@MainThreaded
public class PacketSyncNetRand implements IPacket
{
	Long seed;
	
	public PacketSyncNetRand(Long seed)
	{
		this.seed = seed;
	}
	
	public PacketSyncNetRand()
	{
	}
	
	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		if(seed != null)
			nbt.func_74772_a("Seed", seed);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// A missing key resets seed to null, so a null seed arrives as null and clears the
		// client's slot; the client's next getSeed then pulls again.
		if(nbt.func_74764_b("Seed"))
			seed = nbt.func_74763_f("Seed");
		else seed = null;
	}
	
	@Override
	public void executeOnServer2(PacketContext ctx)
	{
		NetworkSeed.requestNextSeed();
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void executeOnClient2(PacketContext ctx)
	{
		NetworkSeed.SEED.set(Side.CLIENT, seed);
	}
}
