/*
 * Maps logical input ids to the user's bound keys and saves and loads them as JSON. getInput fills
 * in a logical input's default keys the first time it is asked for, and the query methods pass the
 * binding to that LogicalInput to evaluate. In JSON each id maps to an array of key strings, or to
 * [null] when the user cleared the binding. An empty binding that has defaults is written and read
 * back as those defaults.
 */
package org.evralor.terraria.api.client.input.logical;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.utils.math.Vector2;

public class GameInputKeymap
{
	private final Map<ResourceLocation, KeyInput> allInputs = new HashMap<>();

	public KeyInput getInput(LogicalInput input)
	{
		var ki = getInput(input.getId());
		// EMPTY marks an id with no entry; a fresh list seeded with the defaults is stored so
		// later calls return that same list.
		if(ki == KeyInput.EMPTY)
		{
			allInputs.put(input.getId(), ki = new KeyInput());
			ki.addAll(Arrays.asList(input.getDefaultKeys()));
		}
		return ki;
	}

	public KeyInput getInput(ResourceLocation key)
	{
		// Creates no entry; ids never bound return the shared EMPTY list.
		return allInputs.getOrDefault(key, KeyInput.EMPTY);
	}

	public boolean isPressed(LogicalInput input)
	{
		return input.isPressed(getInput(input));
	}

	public float getAnalog(LogicalInput input)
	{
		return input.getAnalog(getInput(input));
	}

	public Vector2 getAxial(LogicalInput input)
	{
		return input.getAxial(getInput(input));
	}

	public JsonObject serialize()
	{
		var json = new JsonObject();

		// Walks every registered logical input, not only stored entries, so inputs never touched
		// are written with their defaults.
		for(Map.Entry<ResourceLocation, LogicalInput> e : LogicalInput.getAllInputs().entrySet())
		{
			var id = e.getKey();
			var input = getInput(id);
			var defKeys = e.getValue().getDefaultKeys();

			var b = new JsonArray();

			if(input.isManuallyCleared())
			{
				b.add(JsonNull.INSTANCE);
				json.add(id.toString(), b);
				continue;
			} else if(input.isEmpty() && defKeys != null && defKeys.length > 0)
			{
				// Copies before adding the defaults, so the stored binding and the shared EMPTY,
				// which ignores adds, stay unchanged.
				input = new KeyInput(input);
				input.addAll(Arrays.asList(defKeys));
			}

			for(var button : input)
				b.add(button.toString());

			json.add(id.toString(), b);
		}

		return json;
	}

	public static GameInputKeymap deserialize(JsonObject json)
	{
		var map = new GameInputKeymap();

		for(Map.Entry<String, JsonElement> e : json.entrySet())
		{
			var id = new ResourceLocation(e.getKey());
			var inp = LogicalInput.getAllInputs().get(id);
			var lst = new KeyInput();

			for(JsonElement element : e.getValue().getAsJsonArray())
			{
				// A null is read as the cleared marker only when it comes first; the loop then
				// stops and ignores any later elements.
				if(element.isJsonNull() && lst.isEmpty())
				{
					lst.setManuallyCleared(true);
					break;
				}

				lst.add(new ResourceLocation(element.getAsString()));
			}

			// Ids with no registered logical input get no defaults but are still kept in the map.
			var defKeys = inp != null ? inp.getDefaultKeys() : null;
			if(!lst.isManuallyCleared() && lst.isEmpty() && defKeys != null && defKeys.length > 0)
			{
				lst = new KeyInput(lst);
				lst.addAll(Arrays.asList(defKeys));
			}

			map.allInputs.put(new ResourceLocation(e.getKey()), lst);
		}

		return map;
	}
}
