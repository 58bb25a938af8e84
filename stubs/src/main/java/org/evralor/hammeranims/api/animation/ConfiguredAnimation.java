// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.ConfiguredAnimation (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation;

import javax.annotation.Nullable;

/**
 * An animation with the way to play it: speed, loop mode (null: the file's own) and whether it
 * restarts even when it is already playing.
 */
public class ConfiguredAnimation
{
	public final AnimationHolder holder;
	public float speed = 1F;
	public boolean important;
	@Nullable
	public LoopMode loopMode;

	public ConfiguredAnimation(AnimationHolder holder)
	{
		this.holder = holder;
	}

	public ConfiguredAnimation speed(float speed)
	{
		this.speed = speed;
		return this;
	}

	public ConfiguredAnimation important()
	{
		this.important = true;
		return this;
	}

	public ConfiguredAnimation loopMode(LoopMode loopMode)
	{
		this.loopMode = loopMode;
		return this;
	}

	public LoopMode getLoopMode()
	{
		if(loopMode != null)
			return loopMode;
		Animation a = holder.get();
		return a != null ? a.loop : LoopMode.ONCE;
	}
}
