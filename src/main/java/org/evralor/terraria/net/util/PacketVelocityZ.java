/*
 * Sends one double to the client, where it replaces the receiving player's field_70179_y. write
 * and read use the same single-double layout. The no-argument constructor leaves velocity at 0
 * until read fills it.
 */
package org.evralor.terraria.net.util;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketVelocityZ implements IPacket
{
	double velocity;
	
	public PacketVelocityZ(double velocity)
	{
		this.velocity = velocity;
	}
	
	public PacketVelocityZ()
	{
	}
	
	@Override
	public void write(PacketBuffer buf)
	{
		buf.writeDouble(velocity);
	}
	
	@Override
	public void read(PacketBuffer buf) throws IOException
	{
		velocity = buf.readDouble();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext context)
	{
		EntityPlayer player = context.getPlayer();
		// When the context gives no player, the value is dropped and nothing changes.
		if(player != null)
			player.field_70179_y = velocity;
	}
}
