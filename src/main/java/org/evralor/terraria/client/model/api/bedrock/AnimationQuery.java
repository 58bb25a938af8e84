package org.evralor.terraria.client.model.api.bedrock;

import net.minecraft.entity.Entity;

public class AnimationQuery<T extends Entity>
{
	/**
	 * Returns how long the animation has been playing for. i.e. animation time
	 */
	public float anim_time;

	/**
	 * Returns the current entity being targeted.
	 */
	public T entity;

	/**
	 * Overwrites both fields in place and returns this, so one instance can be reused per call and
	 * chained.
	 */
	public AnimationQuery<T> set(float anim_time, T entity)
	{
		this.anim_time = anim_time;
		this.entity = entity;
		return this;
	}

	public void reset()
	{
		this.anim_time = 0;
		this.entity = null;
	}
}
