/*
 * Wraps a JSON object holding world creation settings: curse id, world size, and the journey,
 * expert and master flags. Setters replace their key and return this for chaining, and getters
 * fall back when a key is absent. toString and getBacking expose the same object for storage or
 * editing.
 */
package org.evralor.terraria.common.data.world.world;

import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.lib.zlib.json.JSONTokener;

import java.util.Objects;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;

public class WorldSettingsTC
{
	protected final JSONObject object;

	public WorldSettingsTC()
	{
		this(new JSONObject());
	}

	public WorldSettingsTC(JSONObject object)
	{
		this.object = object;
	}

	public WorldSettingsTC(String input)
	{
		JSONObject o = null;
		try
		{
			// A parse error or a non-object value ends in the catch or the null check, leaving an
			// empty object.
			o = (JSONObject) new JSONTokener(input).nextValueOBJ().orElseGet(JSONObject::new);
		} catch(Exception e)
		{
		}
		if(o == null) o = new JSONObject();
		this.object = o;
	}

	public void copyTo(WorldSettingsTC target)
	{
		// Empties the target's key set before copying each entry from this object.
		target.object.keySet().clear();
		for(String s : object.keySet())
			target.object.put(s, object.get(s));
	}

	public WorldBiomeTypeCurse getEvilRaw()
	{
		if(object.has("curse"))
			return WorldBiomeType.curseById(new ResourceLocation(object.getString("curse")));
		return null;
	}

	public WorldBiomeTypeCurse getEvil(Optional<Long> worldSeed)
	{
		if(object.has("curse"))
			return WorldBiomeType.curseByIdOrSeed(
					new ResourceLocation(object.getString("curse")),
					worldSeed.orElseGet(() -> new Random().nextLong())
			);
		// With no stored curse the choice comes from the seed. With no seed a fresh random long is
		// drawn, so repeated calls may disagree.
		return WorldBiomeType.seed2curse(worldSeed.orElseGet(() -> new Random().nextLong()));
	}

	public WorldSize getWorldSize()
	{
		// A missing key passes null, with MEDIUM as the fallback.
		return WorldSize.byId(object.optString("world_size", null), WorldSize.MEDIUM);
	}

	public WorldSettingsTC setEvil(@Nullable WorldBiomeTypeCurse curse)
	{
		object.remove("curse");
		// Passing null only clears the stored curse, so getEvil falls back to the seed.
		if(curse != null) object.put("curse", Objects.toString(curse.id));
		return this;
	}

	public WorldSettingsTC setWorldSize(WorldSize size)
	{
		object.remove("world_size");
		if(size != null) object.put("world_size", Objects.toString(size.getId()));
		return this;
	}

	public WorldSettingsTC setJourney(boolean journey)
	{
		object.remove("journey");
		object.put("journey", journey);
		return this;
	}

	public WorldSettingsTC setExpert(boolean expert)
	{
		object.remove("expert");
		object.put("expert", expert);
		return this;
	}

	public WorldSettingsTC setMaster(boolean master)
	{
		object.remove("master");
		object.put("master", master);
		return this;
	}

	public boolean isJourney()
	{
		return object.optBoolean("journey");
	}

	public boolean isExpert()
	{
		return object.optBoolean("expert");
	}

	public boolean isMaster()
	{
		return object.optBoolean("master");
	}

	@Override
	public String toString()
	{
		return Objects.toString(object);
	}

	public JSONObject getBacking()
	{
		// Returns the live object, so edits to it change these settings.
		return object;
	}
}
