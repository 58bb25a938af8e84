package org.evralor.terraria.init;

import com.zeitheron.hammercore.utils.SoundObject;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Turns the loosely typed values the mod passes around (a sound given as SoundEvent, SoundObject,
 * ResourceLocation or id string) into the one type a consumer needs.
 */
public class CodecsTC
{
	public static final Codec<SoundEvent> SOUND_EVENT = o ->
	{
		// A SoundEvent is returned as it is, with no registry lookup.
		if(o instanceof SoundEvent) return Optional.of((SoundEvent) o);
		if(o instanceof SoundObject)
		{
			SoundObject so = (SoundObject) o;
			// A SoundObject that has a sound uses it directly; otherwise its name is looked up in
			// the registry.
			return so.sound != null ? Optional.of(so.sound) : Optional.ofNullable(ForgeRegistries.SOUND_EVENTS.getValue(so.name));
		}
		if(o instanceof ResourceLocation) return Optional.ofNullable(ForgeRegistries.SOUND_EVENTS.getValue((ResourceLocation) o));
		// Any CharSequence is parsed as a resource location, so a bare path gets the minecraft
		// namespace.
		if(o instanceof CharSequence) return Optional.ofNullable(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(o.toString())));
		return Optional.empty();
	};

	@FunctionalInterface
	public interface Codec<T>
	{
		/**
		 * Empty when the value is null, of an unknown kind or names nothing registered.
		 */
		Optional<T> decode(Object value);
	}
}
