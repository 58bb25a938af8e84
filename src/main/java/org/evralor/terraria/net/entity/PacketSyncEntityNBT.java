/*
 * Captures an entity's full saved state on the server and sends it, keyed by network entity id, to
 * the clients tracking that entity. Each client loads the state into its own copy of the entity.
 * Call sync instead of the constructor directly, because sync guards against client-side use.
 */
package org.evralor.terraria.net.entity;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.net.util.Net;

/**
 * Sends an entity's full saved state to the clients tracking it.
 */
public class PacketSyncEntityNBT
		implements IPacket
{
	int entity;
	NBTTagCompound data;

	public PacketSyncEntityNBT(Entity entity)
	{
		this.entity = entity.func_145782_y();
		// writeToNBT copies the state at construction, so changes made after building the packet
		// are not sent.
		this.data = entity.func_189511_e(new NBTTagCompound());
	}

	public PacketSyncEntityNBT()
	{
	}

	/**
	 * Only from the server; does nothing on a client.
	 */
	public static void sync(Entity entity)
	{
		// isRemote is false only in a server world, so client calls and entities without a world
		// send nothing.
		if(entity.field_70170_p != null && !entity.field_70170_p.field_72995_K)
			Net.sendToTrackingEntity(entity, new PacketSyncEntityNBT(entity));
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("e", entity);
		nbt.func_74782_a("d", data);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		entity = nbt.func_74762_e("e");
		data = nbt.func_74775_l("d");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		if(Minecraft.func_71410_x().field_71441_e == null) return;
		// An id that the client world does not know is skipped.
		Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(entity);
		// readFromNBT overwrites the client entity's saved fields, including position, motion and
		// rotation, with the server's values.
		if(e != null) e.func_70020_e(data);
	}
}
