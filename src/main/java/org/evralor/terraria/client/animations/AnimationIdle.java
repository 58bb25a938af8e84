/*
 * Adds a slow breathing motion to the body, arms and upper legs on a 100-tick loop driven by
 * ageInTicks. The motion fades out as limb swing grows.
 */
package org.evralor.terraria.client.animations;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class AnimationIdle
		implements SleletonAnimation.IAnimation
{
	@Override
	public float animationLengthTicks()
	{
		return 100;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		// The weight falls as the clipped limbSwingAmount rises: a clipped value of 0 gives weight
		// 1, and .38 gives 0.
		return 1F - clip(angles.limbSwingAmount, .0f, .38f) / .38f;
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		// The frame passed in is overwritten, so the pose follows ageInTicks alone. cos(frame/16)
		// spans 6.25 radians per 100 ticks, about one full wave.
		frame = angles.ageInTicks % animationLengthTicks();

		skeleton.RightLegUpper().field_78808_h += rad(2) * multiplier;
		skeleton.LeftLegUpper().field_78808_h -= rad(2) * multiplier;
		skeleton.Body().field_82908_p += (cos(frame / 16F) / 64F) * multiplier;
		skeleton.Body().field_78795_f += (cos(frame / 16F) / 64F) * multiplier;

		skeleton.RightLegUpper().field_78796_g += rad(10) * multiplier;
		skeleton.LeftLegUpper().field_78796_g += rad(-10) * multiplier;

		skeleton.LeftArmUpper().field_78808_h -= ((sin(frame / 16F) / 16F) + 0.1F) * multiplier;
		skeleton.RightArmUpper().field_78808_h += ((sin(frame / 16F) / 16F) + 0.1F) * multiplier;
	}
}
