/*
 * Reads an entity's motion on the server and sends it, keyed by network entity id, to the clients
 * tracking it. Each client writes the three values into its own copy. Call sync, which sends only
 * from a server world.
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
 * Sends an entity's motion to the clients tracking it.
 */
public class PacketSyncEntityVelocity
		implements IPacket
{
	int entity;
	/**
	 * Motion per tick on each axis. It is written to NBT as doubles, so the values arrive
	 * unrounded.
	 */
	double x, y, z;

	public PacketSyncEntityVelocity(Entity entity)
	{
		this.entity = entity.func_145782_y();
		this.x = entity.field_70159_w;
		this.y = entity.field_70181_x;
		this.z = entity.field_70179_y;
	}

	public PacketSyncEntityVelocity()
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
			Net.sendToTrackingEntity(entity, new PacketSyncEntityVelocity(entity));
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("e", entity);
		nbt.func_74780_a("x", x);
		nbt.func_74780_a("y", y);
		nbt.func_74780_a("z", z);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		entity = nbt.func_74762_e("e");
		x = nbt.func_74769_h("x");
		y = nbt.func_74769_h("y");
		z = nbt.func_74769_h("z");
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void executeOnClient2(PacketContext net)
	{
		if(Minecraft.func_71410_x().field_71441_e == null) return;
		Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(entity);
		// A client that does not know the id does nothing.
		if(e != null)
		{
			// Only motion is replaced. Position and rotation keep the client's values.
			e.field_70159_w = x;
			e.field_70181_x = y;
			e.field_70179_y = z;
		}
	}
}
