/*
 * A client sends an entity UUID, and the server looks it up in the sender's world. If the entity
 * is absent or dead, the server replies with a PacketRemoveEntity for that UUID. Otherwise it
 * sends no reply.
 */
package org.evralor.terraria.net.entity.existence;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

/**
 * A client asks whether an entity it has still exists on the server; if not, it is told to
 * remove it.
 */
public class PacketCheckEntityValidity
		implements IPacket
{
	UUID id;

	public PacketCheckEntityValidity(UUID id)
	{
		this.id = id;
	}

	public PacketCheckEntityValidity()
	{
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		// NBTTagCompound.setUniqueId stores the UUID as two longs, under "u" plus "Most" and "u"
		// plus "Least".
		nbt.func_186854_a("u", id);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		id = nbt.func_186857_a("u");
	}

	@Override
	public IPacket executeOnServer(PacketContext net)
	{
		EntityPlayerMP player = net.getSender();
		// UUID lookup needs a server world. A missing sender, a missing id or another world type
		// gets no reply.
		if(player == null || id == null || !(player.field_70170_p instanceof WorldServer)) return null;
		Entity e = ((WorldServer) player.field_70170_p).func_175733_a(id);
		// A dead entity that is still listed counts as gone. The returned packet, if any, is the
		// reply to the sender.
		return e == null || e.field_70128_L ? new PacketRemoveEntity(id) : null;
	}
}
