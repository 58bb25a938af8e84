// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.DataSerializer (host class; only what the mod calls).
package net.minecraft.network.datasync;

import java.io.IOException;

import net.minecraft.network.PacketBuffer;

public interface DataSerializer<T>
{
	void func_187160_a(PacketBuffer buf, T value);

	T func_187159_a(PacketBuffer buf) throws IOException;

	default DataParameter<T> func_187161_a(int id)
	{
		return new DataParameter<>(id, this);
	}

	default T func_192717_a(T value)
	{
		return value;
	}
}
