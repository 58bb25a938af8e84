// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.IRenderableBone (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import org.evralor.hammeranims.core.utils.PoseStack;

public interface IRenderableBone
{
	String getName();

	/** Applies the transforms of this bone's parents, then its own, to the stack. */
	void applyTransformTree(PoseStack stack);
}
