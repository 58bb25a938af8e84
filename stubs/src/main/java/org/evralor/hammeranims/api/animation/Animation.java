// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.Animation (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One animation read from a Bedrock-style animation file: per bone, keyframes of rotation
 * (degrees), position (pixels) and scale, interpolated linearly.
 */
public class Animation
{
	public static final String ROTATION = "rotation", POSITION = "position", SCALE = "scale";

	public final String name;
	public final float length;
	public final LoopMode loop;
	public final Map<String, Map<String, TreeMap<Float, float[]>>> bones = new HashMap<>();

	public Animation(String name, float length, LoopMode loop)
	{
		this.name = name;
		this.length = length;
		this.loop = loop;
	}

	public static Animation read(String name, JsonObject json)
	{
		LoopMode loop = LoopMode.ONCE;
		if(json.has("loop"))
		{
			JsonElement l = json.get("loop");
			if(l.isJsonPrimitive() && l.getAsJsonPrimitive().isBoolean())
				loop = l.getAsBoolean() ? LoopMode.LOOP : LoopMode.ONCE;
			else if("hold_on_last_frame".equals(l.getAsString()))
				loop = LoopMode.HOLD_ON_LAST_FRAME;
		}
		float length = json.has("animation_length") ? json.get("animation_length").getAsFloat() : 0F;
		Map<String, Map<String, TreeMap<Float, float[]>>> bones = new HashMap<>();
		float last = 0F;
		if(json.has("bones"))
			for(Map.Entry<String, JsonElement> bone : json.getAsJsonObject("bones").entrySet())
			{
				Map<String, TreeMap<Float, float[]>> channels = new HashMap<>();
				for(Map.Entry<String, JsonElement> channel : bone.getValue().getAsJsonObject().entrySet())
				{
					TreeMap<Float, float[]> frames = new TreeMap<>();
					JsonElement v = channel.getValue();
					if(v.isJsonObject() && !v.getAsJsonObject().has("post"))
						for(Map.Entry<String, JsonElement> frame : v.getAsJsonObject().entrySet())
						{
							float time = Float.parseFloat(frame.getKey());
							frames.put(time, vector(frame.getValue()));
							last = Math.max(last, time);
						}
					else frames.put(0F, vector(v));
					channels.put(channel.getKey(), frames);
				}
				bones.put(bone.getKey(), channels);
			}
		// without a length of its own, the animation lasts until its last keyframe
		Animation anim = new Animation(name, length > 0F || last <= 0F ? length : last, loop);
		anim.bones.putAll(bones);
		return anim;
	}

	private static float[] vector(JsonElement e)
	{
		if(e.isJsonObject())
		{
			JsonObject o = e.getAsJsonObject();
			e = o.has("post") ? o.get("post") : o.get("pre");
		}
		if(e == null)
			return new float[3];
		if(e.isJsonArray())
		{
			JsonArray a = e.getAsJsonArray();
			float[] v = new float[3];
			for(int i = 0; i < 3 && i < a.size(); ++i)
				v[i] = number(a.get(i));
			return v;
		}
		float f = number(e);
		return new float[] { f, f, f };
	}

	private static float number(JsonElement e)
	{
		try
		{
			return Float.parseFloat(e.getAsString().trim());
		} catch(RuntimeException ex)
		{
			// Expressions are not evaluated; they count as 0.
			return 0F;
		}
	}

	/**
	 * The channel's value at the time (seconds), or null where the bone has no such channel.
	 */
	public float[] sample(String bone, String channel, float time)
	{
		Map<String, TreeMap<Float, float[]>> channels = bones.get(bone);
		TreeMap<Float, float[]> frames = channels != null ? channels.get(channel) : null;
		if(frames == null || frames.isEmpty())
			return null;
		Map.Entry<Float, float[]> a = frames.floorEntry(time), b = frames.ceilingEntry(time);
		if(a == null) return b.getValue().clone();
		if(b == null || b.getKey().equals(a.getKey())) return a.getValue().clone();
		float t = (time - a.getKey()) / (b.getKey() - a.getKey());
		float[] r = new float[3];
		for(int i = 0; i < 3; ++i)
			r[i] = a.getValue()[i] + (b.getValue()[i] - a.getValue()[i]) * t;
		return r;
	}
}
