// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.interp.BlendMode (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation.interp;

public enum BlendMode
{
	/** Moves the bones toward the layer's values by the layer's weight. */
	OVERRIDE,
	/** Adds the layer's values times its weight. */
	ADDITIVE
}
