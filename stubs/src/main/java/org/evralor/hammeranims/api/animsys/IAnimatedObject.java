// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animsys.IAnimatedObject (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animsys;

/**
 * Something with an animation system; AnimationSystem.create asks it for its layers.
 */
public interface IAnimatedObject
{
	default void setupSystem(AnimationSystem.Builder builder)
	{
	}

	AnimationSystem getAnimationSystem();
}
