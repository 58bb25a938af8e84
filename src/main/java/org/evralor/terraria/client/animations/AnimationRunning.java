/*
 * Poses the head, body, arms and legs in a running cycle whose phase follows limbSwing and whose
 * weight is the run timer from player data. Arms and legs swing in opposite phase on frame/4,
 * while the head and body bob twice as fast on frame/2. AnimationWalk scales its own weight by one
 * minus this same timer.
 */
package org.evralor.terraria.client.animations;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class AnimationRunning
		implements SleletonAnimation.IAnimation
{
	@Override
	public float animationLengthTicks()
	{
		return 25F;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		PlayerDataTC pd = angles.getPlayerData();
		// Without player data the weight is 0, so the pose has no effect.
		if(pd != null) return pd.animations.getRunTimer(angles.partialTicks);
		return 0F;
	}

	@Override
	public float progress2frame(float progress, RotationAngles angles)
	{
		// Ignores progress. One cycle is 10 units of limbSwing, scaled to frames 0–25; for
		// example, limbSwing 23 gives 2.3 % 1 = 0.3, which is frame 7.5.
		return (angles.limbSwing / 10F) % 1F * animationLengthTicks();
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
		ModelRenderer Head = skeleton.Head();

		// At frame 0 the head term is -1/16 - 0.1 = -0.1625 and the body height term is about
		// -0.006. The compound assignment narrows these double results to float.
		Head.field_78795_f += (-cos(frame / 2F) / 16F - 0.1) * multiplier;
		Body.field_82908_p += (-cos(frame / 2F) / 32F + 0.024999999999999998) * multiplier;
		Body.field_78795_f += (-sin(frame / 2F) / 16F + 0.2) * multiplier;
		Body.field_78808_h += -sin(frame / 4F) / 16F * multiplier;
		// The right arm and left leg take -sin(frame/4), while the left arm and right leg take
		// +sin(frame/4), so each arm swings against the leg on its own side.
		RightArmUpper.field_78795_f += -sin(frame / 4F) * multiplier;
		RightArmUpper.field_78796_g -= rad(17.5) * multiplier;
		RightArmUpper.field_78808_h += sin(frame / 4F) / 4F * multiplier;
		RightArmLower.field_78795_f += (cos(frame / 4F) / 2F - 0.5) * multiplier;
		LeftArmUpper.field_78795_f += sin(frame / 4F) * multiplier;
		LeftArmUpper.field_78796_g -= rad(-17.5) * multiplier;
		LeftArmUpper.field_78808_h += sin(frame / 4F) / 4F * multiplier;
		LeftArmLower.field_78795_f += (-cos(frame / 4F) / 2F - 0.5) * multiplier;
		RightLegUpper.field_78795_f += sin(frame / 4F) * multiplier;
		RightLegUpper.field_78796_g -= rad(2.5) * multiplier;
		RightLegLower.field_78795_f += (-cos(frame / 4F) / 2F + 0.5) * multiplier;
		LeftLegUpper.field_78795_f += -sin(frame / 4F) * multiplier;
		LeftLegUpper.field_78796_g -= rad(-2.5) * multiplier;
		LeftLegLower.field_78795_f += (cos(frame / 4F) / 2F + 0.5) * multiplier;
	}
}
