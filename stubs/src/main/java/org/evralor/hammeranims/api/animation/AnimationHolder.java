// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.AnimationHolder (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Names one animation of a container; the animation itself is looked up when played, so it
 * follows reloads.
 */
public class AnimationHolder
{
	public final AnimationContainer container;
	@Nullable
	public final String name;

	public AnimationHolder(AnimationContainer container, @Nullable String name)
	{
		this.container = container;
		this.name = name;
	}

	@Nullable
	public Animation get()
	{
		return container.getAnimation(name);
	}

	public ConfiguredAnimation configure()
	{
		return new ConfiguredAnimation(this);
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof AnimationHolder)) return false;
		AnimationHolder h = (AnimationHolder) o;
		return h.container == container && Objects.equals(h.name, name);
	}

	@Override
	public int hashCode()
	{
		return System.identityHashCode(container) * 31 + Objects.hashCode(name);
	}

	@Override
	public String toString()
	{
		return container.path + "#" + name;
	}
}
