/*
 * Server handler for a client's pull request: it replies with a PacketSyncNetRand holding the
 * server's stored seed, which is null if none has been generated yet.
 */
package org.evralor.terraria.net.util.rand;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraftforge.fml.relauncher.Side;

@MainThreaded
public class PacketPullNetRand
		implements IPacket
{
	@Override
	public void executeOnServer2(PacketContext ctx)
	{
		ctx.withReply(new PacketSyncNetRand(NetworkSeed.SEED.get(Side.SERVER)));
	}
}
