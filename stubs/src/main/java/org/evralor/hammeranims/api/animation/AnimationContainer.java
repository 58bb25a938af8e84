// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.AnimationContainer (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.utils.IResourceProvider;

/**
 * One animation file (e.g. assets/terraria/animations/bee.json) and the animations read from it.
 */
public class AnimationContainer
{
	public final ResourceLocation path;
	private volatile Map<String, Animation> animations = Collections.emptyMap();

	/**
	 * @param path the file, relative to assets/NAMESPACE/; a null path makes an empty container.
	 */
	public AnimationContainer(@Nullable ResourceLocation path)
	{
		this.path = path;
		HammerAnimationsApi.register(this);
	}

	public void parse(IResourceProvider provider)
	{
		Map<String, Animation> read = new LinkedHashMap<>();
		String text = path == null ? null : provider.readAsString(path).orElse(null);
		if(text != null)
		{
			JsonObject root = new JsonParser().parse(text).getAsJsonObject();
			if(root.has("animations"))
				for(Map.Entry<String, JsonElement> e : root.getAsJsonObject("animations").entrySet())
					read.put(e.getKey(), Animation.read(e.getKey(), e.getValue().getAsJsonObject()));
		}
		animations = read;
	}

	/**
	 * The animation named exactly so, or whose full name ends in "." + name; with no name, the
	 * first one of the file.
	 */
	@Nullable
	public Animation getAnimation(@Nullable String name)
	{
		Map<String, Animation> anims = animations;
		if(name == null)
			return anims.isEmpty() ? null : anims.values().iterator().next();
		Animation a = anims.get(name);
		if(a != null)
			return a;
		for(Map.Entry<String, Animation> e : anims.entrySet())
			if(e.getKey().endsWith("." + name))
				return e.getValue();
		return null;
	}

	public AnimationHolder holder(String name)
	{
		return new AnimationHolder(this, name);
	}

	/** The file's first animation. */
	public AnimationHolder holder()
	{
		return new AnimationHolder(this, null);
	}

	@Override
	public String toString()
	{
		return "AnimationContainer[" + path + "]";
	}
}
