// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.IPositionalModel (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.ILayerMask;
import org.evralor.hammeranims.joml.Matrix4f;

/**
 * A model used to find where its bones are (no drawing).
 */
public interface IPositionalModel
{
	/** Poses the model from the system's layers, partialTicks past the last tick. */
	void applySystem(float partialTicks, AnimationSystem system);

	boolean hasBone(String bone);

	/**
	 * Multiplies the bone's transform chain (parents first) onto the matrix.
	 *
	 * @return false when the model has no such bone.
	 */
	boolean applyBoneTransforms(Matrix4f matrix, String bone);

	/** A mask passing the named bones and all their children. */
	ILayerMask maskAnyOfOrChildren(String... bones);
}
