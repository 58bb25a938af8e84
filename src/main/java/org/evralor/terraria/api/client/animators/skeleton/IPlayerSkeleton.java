package org.evralor.terraria.api.client.animators.skeleton;

import org.evralor.terraria.client.model.api.ModelRenderer;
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

	boolean isSlim();

	/**
	 * Saves which parts are shown, to be restored by popVisibility.
	 */
	void pushVisibility();

	/**
	 * Restores what the last pushVisibility saved, so calls should come in pairs.
	 */
	void popVisibility();

	/**
	 * Poses another skeleton (an armor model) like this one, part by part.
	 */
	default void copyTo(ISkeleton other)
	{
		// Parts missing on either side are skipped by copyPart, so armor models that lack a part
		// still copy the rest.
		copyPart(Head(), other.Head());
		copyPart(Body(), other.Body());
		copyPart(RightArmUpper(), other.RightArmUpper());
		copyPart(RightArmLower(), other.RightArmLower());
		copyPart(RightHand(), other.RightHand());
		copyPart(LeftArmUpper(), other.LeftArmUpper());
		copyPart(LeftArmLower(), other.LeftArmLower());
		copyPart(LeftHand(), other.LeftHand());
		copyPart(RightLegUpper(), other.RightLegUpper());
		copyPart(RightLegLower(), other.RightLegLower());
		copyPart(RightFoot(), other.RightFoot());
		copyPart(LeftLegUpper(), other.LeftLegUpper());
		copyPart(LeftLegLower(), other.LeftLegLower());
		copyPart(LeftFoot(), other.LeftFoot());
		// Root and pelvis exist only on root skeletons, so they are copied only when the target is
		// one too.
		if(other instanceof IRootSkeleton)
		{
			copyPart(Root(), ((IRootSkeleton) other).Root());
			copyPart(Pelvis(), ((IRootSkeleton) other).Pelvis());
		}
	}

	/**
	 * Copies only the six pose fields and nothing else; a null on either side makes it a no-op.
	 */
	static void copyPart(ModelRenderer from, ModelRenderer to)
	{
		if(from == null || to == null)
			return;
		to.field_78795_f = from.field_78795_f;
		to.field_78796_g = from.field_78796_g;
		to.field_78808_h = from.field_78808_h;
		to.field_78800_c = from.field_78800_c;
		to.field_78797_d = from.field_78797_d;
		to.field_78798_e = from.field_78798_e;
	}

	ItemCameraTransforms.TransformType getCurrentTransform();
}
