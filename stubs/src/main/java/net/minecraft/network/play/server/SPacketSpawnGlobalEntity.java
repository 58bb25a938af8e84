// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketSpawnGlobalEntity (host class; only what the mod calls).
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.INetHandlerPlayClient;

public class SPacketSpawnGlobalEntity implements Packet<INetHandlerPlayClient>
{
	private int entityId;
	private double x, y, z;
	private int field_149056_e;

	public SPacketSpawnGlobalEntity(Entity entityIn)
	{
		entityId = entityIn.func_145782_y();
		x = entityIn.field_70165_t;
		y = entityIn.field_70163_u;
		z = entityIn.field_70161_v;
		if(entityIn instanceof EntityLightningBolt)
			field_149056_e = 1;
	}

	public void func_148837_a(PacketBuffer buf) throws IOException
	{
		entityId = buf.func_150792_a();
		field_149056_e = buf.readByte();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
	}

	public void func_148840_b(PacketBuffer buf) throws IOException
	{
		buf.func_150787_b(entityId);
		buf.writeByte(field_149056_e);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	@Override
	public void func_148833_a(INetHandlerPlayClient handler)
	{
		handler.func_147292_a(this);
	}

	public int func_149052_c()
	{
		return entityId;
	}

	public double func_186888_b()
	{
		return x;
	}

	public double func_186889_c()
	{
		return y;
	}

	public double func_186887_d()
	{
		return z;
	}

	public int func_149053_g()
	{
		return field_149056_e;
	}
}
