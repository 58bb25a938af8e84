/*
 * Raises and spreads both upper arms by fixed amounts and sways the upper legs outward in mirror
 * image. Its weight is the flight timer from player data, and its phase comes from ageInTicks on a
 * 25-tick loop rather than from movement.
 */
package org.evralor.terraria.client.animations;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class AnimationFlight
		implements SleletonAnimation.IAnimation
{
	@Override
	public float animationLengthTicks()
	{
		return 25;
	}

	@Override
	public float logicalMulplier(ISkeleton skeleton, RotationAngles angles)
	{
		PlayerDataTC pd = angles.getPlayerData();
		// Without player data the weight is 0, so every += and -= in apply adds nothing.
		if(pd != null) return pd.animations.getFlightTimer(angles.partialTicks);
		return 0F;
	}

	@Override
	public float generateProgress(ISkeleton skeleton, RotationAngles angles)
	{
		// Wraps ageInTicks into one 25-tick loop. For example, ageInTicks 60 gives 60 % 25 = 10,
		// so progress is 0.4.
		return (angles.ageInTicks % animationLengthTicks()) / animationLengthTicks();
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		ModelRenderer RightLegUpper = skeleton.RightLegUpper();
		ModelRenderer LeftLegUpper = skeleton.LeftLegUpper();
		ModelRenderer RightArmUpper = skeleton.RightArmUpper();
		ModelRenderer RightArmLower = skeleton.RightArmLower();
		ModelRenderer LeftArmUpper = skeleton.LeftArmUpper();
		ModelRenderer LeftArmLower = skeleton.LeftArmLower();

		LeftArmUpper.field_78795_f -= rad(25) * multiplier;
		RightArmUpper.field_78795_f -= rad(25) * multiplier;

		LeftArmUpper.field_78808_h -= rad(50) * multiplier;
		RightArmUpper.field_78808_h += rad(50) * multiplier;

		// The sway is rad(7 + 2 cos(frame/4)): rad(9) at frame 0 and rad(5) near frame 12.6. The
		// left leg subtracts it and the right leg adds it.
		LeftLegUpper.field_78808_h -= rad(7 + Math.cos(frame / 4F) * 2) * multiplier;
		RightLegUpper.field_78808_h += rad(7 + Math.cos(frame / 4F) * 2) * multiplier;
	}
}
