/*
 * Keeps one seed per side in a SideLocal slot that starts out null. Only the server generates
 * seeds, using SecureRandom, and each new seed is broadcast to every client in a
 * PacketSyncNetRand. A client with no seed asks for the server's current one with
 * PacketPullNetRand. It asks for a fresh one by sending an empty PacketSyncNetRand to the server.
 */
package org.evralor.terraria.net.util.rand;

import com.zeitheron.hammercore.utils.base.SideLocal;

import java.security.SecureRandom;
import java.util.OptionalLong;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.net.util.Net;

public class NetworkSeed
{
	static final SecureRandom SEED_GEN = new SecureRandom();
	static final SideLocal<Long> SEED = SideLocal.withInitial(null, null);
	
	public static OptionalLong getSeed()
	{
		Long seed = SEED.get();
		
		// On the server a missing seed is generated on first use, so getSeed does not return empty
		// there.
		if(SEED.getCurrentSide() == Side.SERVER && seed == null)
			return nextServerSeed();
		
		// Client without a seed yet asks the server for the current one
		if(seed == null)
			Net.sendToServer(new PacketPullNetRand());
		
		return seed != null ? OptionalLong.of(seed) : OptionalLong.empty();
	}
	
	public static void requestNextSeed()
	{
		// A client cannot create a seed itself; the server handler of PacketSyncNetRand calls
		// requestNextSeed, and the new seed then reaches all clients through syncServerSeed.
		if(SEED.getCurrentSide() == Side.CLIENT)
			Net.sendToServer(new PacketSyncNetRand());
		else nextServerSeed();
	}
	
	static OptionalLong nextServerSeed()
	{
		if(SEED.getCurrentSide() == Side.SERVER)
		{
			long seed = SEED_GEN.nextLong();
			SEED.set(seed);
			syncServerSeed();
			return OptionalLong.of(seed);
		}
		
		return OptionalLong.empty();
	}
	
	static void syncServerSeed()
	{
		Net.sendToAll(new PacketSyncNetRand(SEED.get(Side.SERVER)));
	}
	
	public static void syncCurrentSeed(EntityPlayerMP player)
	{
		OptionalLong seed = getSeed();
		
		// On a client, getSeed may send a pull request as a side effect, but nothing is sent to
		// the player.
		if(SEED.getCurrentSide() == Side.SERVER && seed.isPresent())
			Net.sendTo(player, new PacketSyncNetRand(seed.getAsLong()));
	}
}
