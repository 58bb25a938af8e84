/*
 * Turns the head by the entity's netHeadYaw and headPitch, each passed through rad, at a constant
 * weight of 1.
 */
package org.evralor.terraria.client.animations;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class AnimationLook
		implements SleletonAnimation.IAnimation
{
	@Override
	public float animationLengthTicks()
	{
		return 1F;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		return 1F;
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		// Both terms add to the head's existing field_78796_g and field_78795_f rather than
		// replacing them.
		skeleton.Head().field_78796_g += rad(angles.netHeadYaw) * multiplier;
		skeleton.Head().field_78795_f += rad(angles.headPitch) * multiplier;
	}
}
