package org.evralor.terraria.api.client.animators.skeleton;

import org.evralor.terraria.client.model.api.ModelRenderer;

import org.evralor.terraria.api.client.animators.RotationAngles;

/**
 * A humanoid model whose parts animations pose; the reset methods put the parts back to rest.
 */
public interface ISkeleton
{
	/**
	 * Puts every part back to rest; the narrower resets below cover one region each.
	 */
	void resetAnimation();

	void resetHead();

	void resetBody();

	void resetHands();

	void resetLegs();

	/**
	 * Rotations applied on top of all animations (the player's look, forced poses).
	 */
	default void applyExtraRotations(RotationAngles angles)
	{
	}

	/**
	 * Part getters may return null for parts a model lacks; copyPart and ArtifactRenderManager
	 * skip such parts.
	 */
	ModelRenderer Body();

	ModelRenderer Head();

	ModelRenderer RightArmUpper();

	ModelRenderer RightArmLower();

	ModelRenderer RightHand();

	ModelRenderer LeftArmUpper();

	ModelRenderer LeftArmLower();

	ModelRenderer LeftHand();

	ModelRenderer RightLegUpper();

	ModelRenderer RightLegLower();

	ModelRenderer RightFoot();

	ModelRenderer LeftLegUpper();

	ModelRenderer LeftLegLower();

	ModelRenderer LeftFoot();
}
