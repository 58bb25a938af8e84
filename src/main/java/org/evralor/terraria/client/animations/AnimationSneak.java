/*
 * Poses the skeleton in an asymmetric crouch in which the left and right limbs take different
 * offsets. The weight is the sneak timer from player data, or 1 or 0 from func_70093_af() when
 * there is no player data. The body and both upper legs shift together by 1/8, and every sway term
 * shares one slow frame/16 wave.
 */
package org.evralor.terraria.client.animations;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class AnimationSneak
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
		PlayerDataTC pd = angles.getPlayerData();
		// When player data exists it alone decides the weight. The entity check is only the
		// fallback, and a null entityIn gives 0.
		if(pd != null) return pd.animations.getSneakTimer(angles.partialTicks);
		return angles.entityIn != null && angles.entityIn.func_70093_af() ? 1F : 0F;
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

		// Equal 1/8 shifts on field_82908_p, applied to both upper legs here and to the body
		// below, keep the three moving as one.
		RightLegUpper.field_82908_p += 1F / 8F * multiplier;
		LeftLegUpper.field_82908_p += 1F / 8F * multiplier;
		// At frame 0 the right upper leg gets -0.2 and the left gets -0.5 on field_78795_f, while
		// both lower legs get 0.6.
		RightLegUpper.field_78795_f += (sin(frame / 16F) / 16F - 0.2) * multiplier;
		RightLegUpper.field_78808_h += rad(10) * multiplier;
		RightLegLower.field_78795_f += (-sin(frame / 16F) / 16F + 0.6) * multiplier;
		LeftLegUpper.field_78795_f += (sin(frame / 16F) / 32F - 0.5) * multiplier;
		LeftLegUpper.field_78796_g += rad(-10) * multiplier;
		LeftLegUpper.field_78808_h -= rad(5) * multiplier;
		LeftLegLower.field_78795_f += (-sin(frame / 16F) / 16F + 0.6) * multiplier;
		Body.field_82908_p += 1F / 8F * multiplier;
		Body.field_78795_f += (sin(frame / 16F) / 32F + 0.3) * multiplier;
		Body.field_78808_h -= rad(3.5) * multiplier;
		RightArmUpper.field_78795_f += cos(frame / 16F) / 16F * multiplier;
		RightArmUpper.field_78796_g -= (cos(frame / 16F) / 16F + 0.25F) * multiplier;
		RightArmUpper.field_78808_h += rad(10) * multiplier;
		RightArmLower.field_78795_f += (sin(frame / 16F) / 16F - 0.3) * multiplier;
		LeftArmUpper.field_78795_f += (cos(frame / 16F) / 16F - 0.3F) * multiplier;
		// Subtracting a negative term adds it, so at frame 0 this yaw grows by 0.4625. The right
		// arm's yaw shrinks by 0.3125.
		LeftArmUpper.field_78796_g -= (-cos(frame / 16F) / 16F - 0.4F) * multiplier;
		LeftArmUpper.field_78808_h += rad(-25) * multiplier;
		LeftArmLower.field_78795_f += (sin(frame / 16F) / 16F - 0.3) * multiplier;
		Head.field_78795_f += (-cos(frame / 16F) / 32F - 0.2F) * multiplier;
		Head.field_78808_h -= rad(3.5) * multiplier;
	}
}
