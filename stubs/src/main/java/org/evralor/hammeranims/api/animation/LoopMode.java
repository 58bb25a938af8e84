// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.LoopMode (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation;

public enum LoopMode
{
	/** Plays once, then the layer is free. */
	ONCE,
	/** Starts over at the end. */
	LOOP,
	/** Stays on the last frame. */
	HOLD_ON_LAST_FRAME
}
