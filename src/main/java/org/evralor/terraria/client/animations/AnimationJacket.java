/*
 * Sets the long jacket's field_78795_f from the current upper-leg values so that it follows the
 * legs. Only skeletons that implement IJacketedSkeleton get weight 1; others get 0.
 */
package org.evralor.terraria.client.animations;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.client.model.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.client.animators.SleletonAnimation;
import org.evralor.terraria.api.client.animators.skeleton.IJacketedSkeleton;
import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class AnimationJacket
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
		return skeleton instanceof IJacketedSkeleton ? 1.0F : 0.0F;
	}

	@Override
	public void apply(ISkeleton skeleton, float frame, float multiplier, RotationAngles angles)
	{
		IJacketedSkeleton jacketed = Cast.cast(skeleton, IJacketedSkeleton.class);
		if(jacketed != null)
		{
			ModelRenderer Jacket = jacketed.JacketLong();
			if(Jacket != null)
			{
				// This is a plain assignment that multiplier does not scale, so each call resets
				// the jacket before the leg term is applied.
				Jacket.field_78795_f = 0.0873F;

				// Reads the legs' values at call time. With legs at 0.3 and -0.3 the max is 0.3,
				// so the jacket becomes 0.3873, or -0.6127 when func_184218_aH() is true.
				if(angles.entityIn != null && angles.entityIn.func_184218_aH())
					Jacket.field_78795_f -= Math.max(jacketed.LeftLegUpper().field_78795_f, jacketed.RightLegUpper().field_78795_f) + .4F;
				else Jacket.field_78795_f += Math.max(jacketed.LeftLegUpper().field_78795_f, jacketed.RightLegUpper().field_78795_f);
			}
		}
	}
}
