package org.evralor.terraria.api.client.animators.skeleton;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;

import org.evralor.terraria.api.client.animators.RotationAngles;

/**
 * The player model: a skeleton with the second (outer) layer, held items and the rotations of
 * the last frame.
 */
public interface IPlayerSkeleton
		extends IRootSkeleton
{
	ModelRenderer Jacket();

	ModelRenderer Hat();

	ModelRenderer RightSleeveUpper();

	ModelRenderer RightSleeveLower();

	ModelRenderer RightSleeveHand();

	ModelRenderer RightItem();

	ModelRenderer LeftSleeveUpper();

	ModelRenderer LeftSleeveLower();

	ModelRenderer LeftSleeveHand();

	ModelRenderer LeftItem();

	ModelRenderer RightPantsUpper();

	ModelRenderer RightPantsLower();

	ModelRenderer RightPantsFoot();

	ModelRenderer LeftPantsUpper();

	ModelRenderer LeftPantsLower();

	ModelRenderer LeftPantsFoot();

	/**
	 * The stack drawn in the hand on the next frame.
	 */
	void setHeldStack4NextFrame(ItemStack stack, EnumHandSide handSide);

	RotationAngles getLastRotationAngles();

	/**
	 * Poses the model with these angles instead of animating it.
	 */
	void forceRotationAngles(RotationAngles angles);

	void setCurrentTransform(ItemCameraTransforms.TransformType type);

	ItemCameraTransforms.TransformType getCurrentTransform();
}
