/*
 * Poses a walking cycle whose phase follows limbSwing at 8 units per stride. Its weight grows with
 * limbSwingAmount and shrinks as the run timer rises, so walking and running blend. The upper arms
 * swing against the same-side upper legs on sin(frame/4), the lower limbs bend on cos(frame/4),
 * and the head and body bob on frame/2.
 */
package org.evralor.terraria.client.animations;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class AnimationWalk
		implements SleletonAnimation.IAnimation
{
	/**
	 * A single shared instance; the class has no fields, so sharing it carries no state.
	 */
	public static final AnimationWalk INSTANCE = new AnimationWalk();

	@Override
	public float animationLengthTicks()
	{
		return 25;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		float runMod = 1F;
		PlayerDataTC pd = angles.getPlayerData();
		// A run timer of 1 makes runMod 0, so the weight is 0 whatever clip returns. Without
		// player data, runMod stays 1.
		if(pd != null) runMod = 1F - pd.animations.getRunTimer(angles.partialTicks);
		return clip(angles.limbSwingAmount, .0f, .38f) / .38f * runMod;
	}

	@Override
	public float progress2frame(float progress, RotationAngles angles)
	{
		// Ignores progress. For non-negative limbSwing the frame lies between 0 and 25; for
		// example, limbSwing 12 gives 1.5 % 1 = 0.5, which is frame 12.5.
		return (angles.limbSwing / 8F) % 1F * animationLengthTicks();
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		skeleton.Head().field_82908_p += -(cos(frame / 2F) / 32F) / 2.5F * multiplier;

		ModelRenderer LeftArmUpper = skeleton.LeftArmUpper();
		ModelRenderer RightArmUpper = skeleton.RightArmUpper();
		ModelRenderer Body = skeleton.Body();
		ModelRenderer LeftLegUpper = skeleton.LeftLegUpper();
		ModelRenderer RightLegUpper = skeleton.RightLegUpper();

		LeftArmUpper.field_78795_f += sin(frame / 4F) / 4F * multiplier;
		// frame/8 spans about 3.1 radians over the 25 frames, so these sin(frame/8) twist terms
		// stay on one side of zero for the whole cycle.
		LeftArmUpper.field_78796_g += -sin(frame / 8F) / 16F * multiplier;
		skeleton.LeftArmLower().field_78795_f += (-cos(frame / 4F) / 4F - 0.25F) * multiplier;
		RightArmUpper.field_78795_f += -sin(frame / 4F) / 4F * multiplier;
		RightArmUpper.field_78796_g += sin(frame / 8F) / 16F * multiplier;
		skeleton.RightArmLower().field_78795_f += (cos(frame / 4F) / 4F - 0.25F) * multiplier;
		Body.field_82908_p -= sin(frame / 2F) / 32F / 2.5F * multiplier;
		Body.field_78795_f += sin(frame / 2F) / 32F * multiplier;
		Body.field_78796_g += sin(frame / 4F) / 32F * multiplier;
		Body.field_78808_h -= sin(frame / 4F) / 32F * multiplier;
		LeftLegUpper.field_78795_f -= sin(frame / 4F) / 4F * multiplier;
		LeftLegUpper.field_78796_g -= sin(frame / 8F) / 16F * multiplier;
		skeleton.LeftLegLower().field_78795_f += (cos(frame / 4F) / 4F + 0.25F) * multiplier;
		RightLegUpper.field_78795_f += sin(frame / 4F) / 4F * multiplier;
		RightLegUpper.field_78796_g += sin(frame / 8F) / 16F * multiplier;
		skeleton.RightLegLower().field_78795_f += (-cos(frame / 4F) / 4F + 0.25F) * multiplier;
	}
}
