/*
 * Identifies one sound stream by a sound resource id plus a UUID, which create takes from an
 * entity, so one entity can have separate channels for different sounds. Equality and hashing use
 * both fields, so channels can serve as map keys. serializeNBT and load round-trip a channel
 * through a compound under the keys "id" and "event".
 */
package org.evralor.terraria.utils;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

public class SoundChannel
{
	public final ResourceLocation id;
	public final UUID event;

	public SoundChannel(ResourceLocation id, UUID event)
	{
		this.id = id;
		this.event = event;
	}

	public static SoundChannel create(Entity entity, ResourceLocation soundId)
	{
		return new SoundChannel(soundId, entity.func_110124_au());
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		SoundChannel that = (SoundChannel) o;
		return id.equals(that.id) &&
				Objects.equals(event, that.event);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, event);
	}

	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("id", id.toString());
		nbt.func_186854_a("event", event);
		return nbt;
	}

	public static SoundChannel load(NBTTagCompound nbt)
	{
		return new SoundChannel(new ResourceLocation(nbt.func_74779_i("id")), nbt.func_186857_a("event"));
	}
}
