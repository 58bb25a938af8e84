/*
 * Wraps an IAnimation with a weight. apply turns a 0..1 progress into a frame through
 * progress2frame. It scales the effect by the animation's logical multiplier, the stored weight
 * and the weight passed in. resetMultiplier and applyMultiplier return new wrappers whose parent
 * is the wrapper they came from, leaving that one unchanged.
 */
package org.evralor.terraria.api.client.animators;

import com.zeitheron.hammercore.utils.math.MathHelper;

import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class SleletonAnimation
{
	protected final float multiplier;
	protected final IAnimation animation;
	protected final SleletonAnimation parent;
	
	protected SleletonAnimation(float multiplier, IAnimation animation, SleletonAnimation parent)
	{
		this.multiplier = multiplier;
		this.animation = animation;
		this.parent = parent;
	}
	
	public SleletonAnimation(float multiplier, IAnimation animation)
	{
		this.multiplier = multiplier;
		this.animation = animation;
		this.parent = null;
	}
	
	public SleletonAnimation(IAnimation animation)
	{
		this.multiplier = 1F;
		this.animation = animation;
		this.parent = null;
	}
	
	public SleletonAnimation resetMultiplier()
	{
		return new SleletonAnimation(1F, animation, this);
	}
	
	public SleletonAnimation applyMultiplier(float mult)
	{
		// The combined weight is clipped to 0..1; for example, 0.8 times 2 gives 1.6, which
		// becomes 1.
		return new SleletonAnimation(MathHelper.clip(multiplier * mult, 0F, 1F), animation, this);
	}
	
	public SleletonAnimation getParent()
	{
		return parent;
	}
	
	public void apply(ISkeleton skeleton, float progress, RotationAngles angles)
	{
		apply(skeleton, progress, 1F, angles);
	}
	
	public void apply(ISkeleton skeleton, float progress, float multiplier, RotationAngles angles)
	{
		// For example, a logical multiplier of 0.5, a stored weight of 0.8 and a passed weight of
		// 1 pose the skeleton at 0.4 strength.
		animation.apply(skeleton, animation.progress2frame(progress, angles), animation.logicalMulplier(skeleton, angles) * this.multiplier * multiplier, angles);
	}
	
	/**
	 * Does not delegate to IAnimation.generateProgress, so the interface default is used only when
	 * called directly.
	 */
	public float generateProgress(ISkeleton skeleton, RotationAngles angles)
	{
		return 0F;
	}
	
	public interface IAnimation
	{
		default float progress2frame(float progress, RotationAngles angles)
		{
			// For example, progress 0.25 of a 40-tick animation gives frame 10.
			return progress * animationLengthTicks();
		}
		
		float animationLengthTicks();
		
		default float generateProgress(ISkeleton skeleton, RotationAngles angles)
		{
			// Loops with entity age; with a length of 20 and an age of 45, this gives 5 / 20 =
			// 0.25.
			float l = animationLengthTicks();
			return (angles.ageInTicks % l) / l;
		}
		
		float logicalMulplier(ISkeleton skeleton, RotationAngles angles);
		
		void apply(ISkeleton skeleton, float animationFrame, float multiplier, RotationAngles angles);
		
		default float rad(Number degree)
		{
			// Degrees to radians via pi / 180.
			return (float) (0.017453292519943 * degree.doubleValue());
		}
		
		default float sin(Number value)
		{
			// Uses Minecraft's MathHelper sine, and cos below uses its cosine, both taking
			// radians.
			return net.minecraft.util.math.MathHelper.func_76126_a(value.floatValue());
		}
		
		default float cos(Number value)
		{
			return net.minecraft.util.math.MathHelper.func_76134_b(value.floatValue());
		}
		
		default float lerp(float min, float max, float i)
		{
			return min + (max - min) * i;
		}
		
		default float getLerp(float min, float max, float cur)
		{
			// Inverse of lerp; with min 2, max 6 and cur 5 it returns 0.75.
			return (cur - min) / (max - min);
		}
		
		default float clip(float value, float min, float max)
		{
			return MathHelper.clip(value, min, max);
		}
	}
}
