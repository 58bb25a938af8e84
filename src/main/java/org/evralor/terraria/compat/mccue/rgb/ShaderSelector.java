package org.evralor.terraria.compat.mccue.rgb;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Picks the shaders to draw. A shader fades in while its condition holds and out once it stops
 * holding; the visible ones are drawn by layer, and within a layer in the order they were
 * registered. Everything below the topmost fully shown opaque shader is left out.
 */
public class ShaderSelector
{
	/**
	 * Seconds a shader takes to fade fully in or out.
	 */
	private static final float FADE_TIME = 0.5F;

	private final List<Entry> entries = new ArrayList<>();

	public void register(ChromaShader shader, ChromaCondition condition, ShaderLayer layer)
	{
		entries.add(new Entry(shader, condition, layer));
		// List.sort is stable, so shaders within a layer keep their registration order.
		entries.sort(Comparator.comparing(e -> e.layer));
	}

	public void unregister(ChromaShader shader)
	{
		// Shaders are matched by identity, so every entry for that shader is removed.
		entries.removeIf(e -> e.shader == shader);
	}

	public void update(float elapsed)
	{
		for(Entry e : entries)
		{
			boolean active;
			try
			{
				// A null condition counts as always active, and a condition that throws counts as
				// inactive.
				active = e.condition == null || e.condition.isActive();
			} catch(RuntimeException err)
			{
				active = false;
			}
			// With FADE_TIME 0.5, a 0.1 s frame moves opacity by 0.2, so a full fade takes five
			// such frames.
			float step = elapsed / FADE_TIME;
			e.opacity = Math.max(0F, Math.min(1F, e.opacity + (active ? step : -step)));
			// Shaders that have fully faded out are not updated.
			if(e.opacity > 0F) e.shader.update(elapsed);
		}
	}

	public List<ShaderOperation> atDetailLevel(EffectDetailLevel quality)
	{
		int start = 0;
		// The scan runs from the top down and stops at the first fully shown opaque shader. If
		// there is none, start stays 0 and everything is drawn.
		for(int i = entries.size() - 1; i >= 0; --i)
		{
			Entry e = entries.get(i);
			if(e.opacity >= 1F && !e.shader.isTransparentAt(quality))
			{
				start = i;
				break;
			}
		}
		List<ShaderOperation> ops = new ArrayList<>();
		for(int i = start; i < entries.size(); ++i)
		{
			Entry e = entries.get(i);
			if(e.opacity <= 0F) continue;
			// Transparent shaders blend per pixel at any opacity. Opaque ones blend by opacity
			// while fading and replace the picture once they are fully shown.
			BlendMode mode = e.shader.isTransparentAt(quality) ? BlendMode.PER_PIXEL_OPACITY : e.opacity < 1F ? BlendMode.GLOBAL_OPACITY_ONLY : BlendMode.NONE;
			ops.add(new ShaderOperation(e.shader, quality, new ShaderOperation.BlendState(mode, e.opacity)));
		}
		return ops;
	}

	private static class Entry
	{
		final ChromaShader shader;
		final ChromaCondition condition;
		final ShaderLayer layer;
		float opacity;

		Entry(ChromaShader shader, ChromaCondition condition, ShaderLayer layer)
		{
			this.shader = shader;
			this.condition = condition;
			this.layer = layer;
		}
	}
}
