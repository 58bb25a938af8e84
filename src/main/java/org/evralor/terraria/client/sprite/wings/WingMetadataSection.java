/*
 * Reads the "wing" section of a sprite's metadata into a frame count and a per-frame time. Both
 * default to 1 when absent and are rejected with a JsonParseException when below 1. The
 * serializer's name method returns "wing", and deserialize works on that section's JSON object.
 */
package org.evralor.terraria.client.sprite.wings;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.IMetadataSectionSerializer;

/**
 * The "wing" section of a wing sprite's .mcmeta: how many frames the flap has and how many ticks
 * each is shown.
 */
public class WingMetadataSection
		implements IMetadataSection
{
	public final int frames, frameTime;
	
	public WingMetadataSection(int frames, int frameTime)
	{
		this.frames = frames;
		this.frameTime = frameTime;
	}
	
	public static class Serializer
			implements IMetadataSectionSerializer<WingMetadataSection>
	{
		@Override
		public String func_110483_a()
		{
			return "wing";
		}
		
		@Override
		public WingMetadataSection deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject obj = json.getAsJsonObject();
			int frames = obj.has("frames") ? obj.get("frames").getAsInt() : 1;
			int frameTime = obj.has("frametime") ? obj.get("frametime").getAsInt() : 1;
			// So {"frametime": 2} gives one frame shown for 2 ticks, while {"frames": 0} fails.
			if(frames < 1 || frameTime < 1)
				throw new JsonParseException("Invalid wing metadata: frames " + frames + ", frametime " + frameTime);
			return new WingMetadataSection(frames, frameTime);
		}
	}
}
