package org.evralor.terraria.client.cursor;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.IMetadataSectionSerializer;

/**
 * The "cursor" section of a cursor image's .mcmeta: the hotspot (pointer) and the delay of each
 * animation frame, in milliseconds. An image taller than wide holds its frames stacked.
 */
public class CursorMetadataSection
		implements IMetadataSection
{
	private final int pointerX, pointerY;
	private final int[] delay;
	
	public CursorMetadataSection(int pointerX, int pointerY, int[] delay)
	{
		this.pointerX = pointerX;
		this.pointerY = pointerY;
		this.delay = delay;
	}
	
	public int getPointerX()
	{
		return pointerX;
	}
	
	public int getPointerY()
	{
		return pointerY;
	}
	
	public int[] getDelay()
	{
		return delay.clone();
	}
	
	public static class Serializer
			implements IMetadataSectionSerializer<CursorMetadataSection>
	{
		@Override
		public String func_110483_a()
		{
			return "cursor";
		}
		
		@Override
		public CursorMetadataSection deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject obj = json.getAsJsonObject();
			int x = 0, y = 0;
			if(obj.has("pointer"))
			{
				JsonElement p = obj.get("pointer");
				if(p.isJsonArray())
				{
					x = p.getAsJsonArray().get(0).getAsInt();
					y = p.getAsJsonArray().get(1).getAsInt();
				} else
				{
					x = p.getAsJsonObject().get("x").getAsInt();
					y = p.getAsJsonObject().get("y").getAsInt();
				}
			}
			int[] delay;
			JsonElement d = obj.get("delay");
			if(d == null) delay = new int[0];
			else if(d.isJsonArray())
			{
				delay = new int[d.getAsJsonArray().size()];
				for(int i = 0; i < delay.length; ++i)
					delay[i] = d.getAsJsonArray().get(i).getAsInt();
			} else delay = new int[] {d.getAsInt()};
			return new CursorMetadataSection(x, y, delay);
		}
	}
}
