// Stand-in for the library class com.zeitheron.hammercore.net.IPacket (only what the mod uses).
package com.zeitheron.hammercore.net;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.Vec3d;

/** A packet: written to a buffer (by default as NBT), read back into a new instance and handled. */
public interface IPacket
{
	Map<Class<?>, Supplier<? extends IPacket>> FACTORIES = new HashMap<>();

	/** Registers how to make an empty instance of the packet class before it is read. */
	static <T extends IPacket> void handle(Class<T> type, Supplier<T> factory)
	{
		FACTORIES.put(type, factory);
	}

	static IPacket create(Class<? extends IPacket> type)
	{
		Supplier<? extends IPacket> f = FACTORIES.get(type);
		if(f != null)
			return f.get();
		try
		{
			java.lang.reflect.Constructor<? extends IPacket> c = type.getDeclaredConstructor();
			c.setAccessible(true);
			return c.newInstance();
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Packet " + type.getName() + " has no factory nor no-argument constructor", e);
		}
	}

	default void writeToNBT(NBTTagCompound nbt)
	{
	}

	default void readFromNBT(NBTTagCompound nbt)
	{
	}

	default void write(PacketBuffer buf)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		writeToNBT(nbt);
		buf.func_150786_a(nbt);
	}

	default void read(PacketBuffer buf) throws IOException
	{
		NBTTagCompound nbt = buf.func_150793_b();
		readFromNBT(nbt != null ? nbt : new NBTTagCompound());
	}

	/** Handles the packet on the client; a returned packet is sent back to the server. */
	default IPacket executeOnClient(PacketContext net)
	{
		executeOnClient2(net);
		return null;
	}

	default void executeOnClient2(PacketContext net)
	{
	}

	/** Handles the packet on the server; a returned packet is sent back to the sender. */
	default IPacket executeOnServer(PacketContext net)
	{
		executeOnServer2(net);
		return null;
	}

	default void executeOnServer2(PacketContext net)
	{
	}

	class Helper
	{
		public static void setVec3d(NBTTagCompound nbt, String key, Vec3d vec)
		{
			nbt.func_74780_a(key + "X", vec.field_72450_a);
			nbt.func_74780_a(key + "Y", vec.field_72448_b);
			nbt.func_74780_a(key + "Z", vec.field_72449_c);
		}

		public static Vec3d getVec3d(NBTTagCompound nbt, String key)
		{
			return new Vec3d(nbt.func_74769_h(key + "X"), nbt.func_74769_h(key + "Y"), nbt.func_74769_h(key + "Z"));
		}
	}
}
