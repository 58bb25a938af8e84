/*
 * Applies a list of animations to one skeleton in insertion order. Each animation gets its
 * progress and then poses the skeleton. The skeleton's extra rotations run last, so they layer on
 * top of every animation. reset passes straight through to the skeleton.
 */
package org.evralor.terraria.api.client.animators;

import java.util.ArrayList;
import java.util.List;

import org.evralor.terraria.api.client.animators.skeleton.ISkeleton;

public class AnimationStateMachine
{
	public final ISkeleton skeleton;
	public final List<SleletonAnimation> animations = new ArrayList<>();
	
	public AnimationStateMachine(ISkeleton skeleton)
	{
		this.skeleton = skeleton;
	}
	
	public void reset()
	{
		skeleton.resetAnimation();
	}
	
	public void apply(RotationAngles angles)
	{
		for(SleletonAnimation animation : animations)
		{
			// The base SleletonAnimation returns 0 here, so unless a subclass overrides it every
			// animation is posed at frame 0.
			float progress = animation.generateProgress(skeleton, angles);
			animation.apply(skeleton, progress, angles);
		}
		
		skeleton.applyExtraRotations(angles);
	}
	
	public void addAnimation(SleletonAnimation.IAnimation animation)
	{
		animations.add(new SleletonAnimation(animation));
	}
	
	public void addAnimation(SleletonAnimation.IAnimation animation, float multiplier)
	{
		animations.add(new SleletonAnimation(multiplier, animation));
	}
}
