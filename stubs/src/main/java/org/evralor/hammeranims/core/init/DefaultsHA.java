// Stand-in for the hammeranims mod's org.evralor.hammeranims.core.init.DefaultsHA (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.core.init;

import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;

public class DefaultsHA
{
	/** The built-in empty container; it is parsed (and its parse event posted) on every reload. */
	public static final AnimationContainer NULL_ANIMATION = new AnimationContainer(null);
	/** Plays nothing: starting it clears a layer. */
	public static final AnimationHolder NULL_ANIM = NULL_ANIMATION.holder("null");

	public static void init()
	{
	}
}
