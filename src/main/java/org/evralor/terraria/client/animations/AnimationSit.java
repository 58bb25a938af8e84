/*
 * Poses the skeleton seated while func_184218_aH() is true on the entity. The weight is only ever
 * 1 or 0, so the pose applies all at once. The body and both upper legs shift by the same
 * yOffsetPx given at construction, and then the body, arms and lower legs sway slowly on frame/16.
 */
package org.evralor.terraria.client.animations;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class AnimationSit
		implements SleletonAnimation.IAnimation
{
	/**
	 * Offset added to field_82908_p of the body and both upper legs, scaled by the weight.
	 */
	public final float yOffsetPx;

	public AnimationSit(float yOffsetPx)
	{
		this.yOffsetPx = yOffsetPx;
	}

	@Override
	public float animationLengthTicks()
	{
		return 100;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		// A null entityIn gives weight 0.
		return angles.entityIn != null && angles.entityIn.func_184218_aH() ? 1F : 0F;
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		ModelRenderer RightLegUpper = skeleton.RightLegUpper();
		ModelRenderer Body = skeleton.Body();
		ModelRenderer LeftLegUpper = skeleton.LeftLegUpper();
		ModelRenderer RightLegLower = skeleton.RightLegLower();
		ModelRenderer LeftLegLower = skeleton.LeftLegLower();
		ModelRenderer RightArmUpper = skeleton.RightArmUpper();
		ModelRenderer RightArmLower = skeleton.RightArmLower();
		ModelRenderer LeftArmUpper = skeleton.LeftArmUpper();
		ModelRenderer LeftArmLower = skeleton.LeftArmLower();

		// Applying the same shift to the body and both upper legs keeps the three moving together.
		Body.field_82908_p += yOffsetPx * multiplier;
		RightLegUpper.field_82908_p += yOffsetPx * multiplier;
		LeftLegUpper.field_82908_p += yOffsetPx * multiplier;

		// At frame 0 the body height term is 1/64 - 1/24, about -0.026, and it is added on top of
		// yOffsetPx.
		Body.field_82908_p += (cos(frame / 16F) / 64F - (1F / 24F)) * multiplier;
		Body.field_78795_f += (cos(frame / 16F) / 64F + (1F / 20F)) * multiplier;

		RightArmUpper.field_78795_f -= rad(20) * multiplier;
		RightArmUpper.field_78796_g -= (sin(frame / 16F) / 32F + 0.4F) * multiplier;
		RightArmUpper.field_78808_h += rad(15) * multiplier;
		RightArmLower.field_78795_f += (cos(frame / 16F) / 32F - (1F / 5F)) * multiplier;

		LeftArmUpper.field_78795_f -= rad(20) * multiplier;
		LeftArmUpper.field_78796_g += (sin(frame / 16F) / 32F + 0.4F) * multiplier;
		LeftArmUpper.field_78808_h -= rad(15) * multiplier;
		LeftArmLower.field_78795_f += (cos(frame / 16F) / 32F - (1F / 5F)) * multiplier;

		// Both upper legs take rad(85) off field_78795_f, with mirrored yaw of rad(7.5) and
		// mirrored roll of rad(3).
		LeftLegUpper.field_78795_f -= rad(85) * multiplier;
		LeftLegUpper.field_78796_g -= rad(7.5) * multiplier;
		LeftLegUpper.field_78808_h -= rad(3) * multiplier;

		RightLegUpper.field_78795_f -= rad(85) * multiplier;
		RightLegUpper.field_78796_g += rad(7.5) * multiplier;
		RightLegUpper.field_78808_h += rad(3) * multiplier;

		// The right lower leg uses cos and the left uses sin, so their sways are a quarter wave
		// apart. At frame 0 the right adds 1/12 + 0.5 and the left adds 0.5.
		RightLegLower.field_78795_f += (cos(frame / 16F) / 12F + 0.5) * multiplier;
		LeftLegLower.field_78795_f += (sin(frame / 16F) / 12F + 0.5) * multiplier;
	}
}
