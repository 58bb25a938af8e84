/*
 * Lets an entity play numbered animations with NBT data. playAnimation runs handleAnimation
 * locally and, when called on the server, sends a PacketAnimation to the clients tracking the
 * entity. On the client, the packet looks the entity up by its numeric id and runs handleAnimation
 * there too. Implementations must be Entity subclasses, since the default method casts this.
 */
package org.evralor.terraria.api.entity;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.net.util.Net;

/**
 * An entity that plays animations sent to it by id (from the server).
 */
public interface IAnimatableEntity
{
	void handleAnimation(int id, NBTTagCompound data);

	default void playAnimation(int id)
	{
		playAnimation(id, new NBTTagCompound());
	}

	/**
	 * Plays the animation here and, on the server, on every client tracking the entity.
	 */
	default void playAnimation(int id, NBTTagCompound data)
	{
		handleAnimation(id, data);
		Entity entity = (Entity) this;
		// A null world or a client world skips the send, so client-side calls only animate
		// locally.
		if(entity.field_70170_p != null && !entity.field_70170_p.field_72995_K)
			Net.sendToTrackingEntity(entity, new PacketAnimation(entity, id, data));
	}

	class PacketAnimation
			implements IPacket
	{
		int entity, id;
		NBTTagCompound data;

		public PacketAnimation(Entity entity, int id, NBTTagCompound data)
		{
			this.entity = entity.func_145782_y();
			this.id = id;
			this.data = data;
		}

		public PacketAnimation()
		{
		}

		@Override
		public void writeToNBT(NBTTagCompound nbt)
		{
			nbt.func_74768_a("e", entity);
			nbt.func_74768_a("i", id);
			nbt.func_74782_a("d", data);
		}

		@Override
		public void readFromNBT(NBTTagCompound nbt)
		{
			entity = nbt.func_74762_e("e");
			id = nbt.func_74762_e("i");
			data = nbt.func_74775_l("d");
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void executeOnClient2(PacketContext net)
		{
			// Without a client world there is no entity to look up, so the packet is dropped.
			if(Minecraft.func_71410_x().field_71441_e == null) return;
			Entity e = Minecraft.func_71410_x().field_71441_e.func_73045_a(entity);
			if(e instanceof IAnimatableEntity) ((IAnimatableEntity) e).handleAnimation(id, data);
		}
	}
}
