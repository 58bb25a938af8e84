/*
 * Holds the values of each registered data section for one resource. They are parsed once from
 * JSON text whose keys are section registry names. Each value is converted to NBT before the
 * section deserializes it. Lookups fall back to the section default.
 */
package org.evralor.terraria.api.resource;

import com.google.common.collect.ImmutableMap;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;
import com.zeitheron.hammercore.utils.JSONObjectToNBT;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;

public class DeserializedMetadata
{
	protected final Map<ITcDataSectionBase, Object> data;

	public static DeserializedMetadata read(String raw)
	{
		Map<ITcDataSectionBase, Object> data = new HashMap<>();
		// An empty result from the tokenizer gives metadata with no sections, so every lookup
		// returns defaults.
		JSONObject json = (JSONObject) new JSONTokener(raw).nextValueOBJ().orElse(null);
		if(json == null)
			return new DeserializedMetadata(data);

		for(Map.Entry<ResourceLocation, ITcDataSectionBase> entry : RegistriesTC.DATA_SECTIONS().getEntries())
		{
			// The JSON key is the full registry name, so a section registered as terraria:foo is
			// read from key "terraria:foo".
			String key = entry.getKey().toString();
			if(json.has(key))
			{
				NBTBase base = JSONObjectToNBT.convertToBase(json.get(key));
				// A null conversion or a throwing deserializer leaves the section absent; the
				// failure is logged and other sections still load.
				if(base != null)
					try
					{
						data.put(entry.getValue(), entry.getValue().deserialize(base));
					} catch(Exception e)
					{
						TerrariaCraft.LOG.error("Failed to deserialize metadata for {}", entry.getKey(), e);
					}
			}
		}

		return new DeserializedMetadata(data);
	}

	public DeserializedMetadata(Map<ITcDataSectionBase, Object> data)
	{
		this.data = data;
	}

	/**
	 * Synchronized because a lookup may write a default into the shared HashMap.
	 */
	public synchronized <T> T get(TcDataSection<T> data)
	{
		T o = Cast.cast(this.data.get(data), data.type());

		// With no stored value, the default is used. It is stored unless the map is an
		// ImmutableMap, such as the empty one MetadataRepository returns before resources load.
		if(o == null)
		{
			o = data.getDefault();
			if(!(this.data instanceof ImmutableMap))
				this.data.put(data, o);
		}

		return o;
	}

	public synchronized Object get(ITcDataSectionBase base)
	{
		Object o = data.get(base);
		if(o == null)
		{
			o = base.getDefault();
			if(!(data instanceof ImmutableMap))
				data.put(base, o);
		}
		return o;
	}

	/**
	 * Unlike get, opt never stores defaults and is empty when nothing was parsed.
	 */
	public synchronized <T> Optional<T> opt(TcDataSection<T> data)
	{
		return Cast.optionally(this.data.get(data), data.type());
	}

	public synchronized Optional<Object> opt(ITcDataSectionBase base)
	{
		return Optional.ofNullable(data.get(base));
	}
}
