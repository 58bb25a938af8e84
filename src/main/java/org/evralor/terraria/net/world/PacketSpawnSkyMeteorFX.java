/*
 * Tells the client to add a sky meteor effect at a block position with a given maximum age,
 * handing both to RenderHandlerTerrariaSky.addMeteorite. On the wire the int age comes first and
 * the position second, so write and read must keep that order.
 */
package org.evralor.terraria.net.world;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.MainThreaded;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.client.render.world.RenderHandlerTerrariaSky;

@MainThreaded
public class PacketSpawnSkyMeteorFX
		implements IPacket
{
	private BlockPos pos;
	private int maxAge;
	
	public PacketSpawnSkyMeteorFX(BlockPos pos, int maxAge)
	{
		this.pos = pos;
		this.maxAge = maxAge;
	}
	
	public PacketSpawnSkyMeteorFX()
	{
	}
	
	@Override
	public void write(PacketBuffer buf)
	{
		buf.writeInt(maxAge);
		buf.func_179255_a(pos);
	}
	
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		maxAge = buf.readInt();
		pos = buf.func_179259_c();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext ctx)
	{
		RenderHandlerTerrariaSky.addMeteorite(pos, maxAge);
	}
}
