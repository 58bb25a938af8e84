/*
 * Builds a fixed humanoid model out of boxes for the nurse texture and draws it. The constructor
 * creates each part and gives it its func_78793_a values. It hands most parts to a parent part's
 * func_78792_a, forming chains such as Body to Head to Hair, and fills each part's field_78804_l
 * with ModelBox cuboids. Drawing starts from the three parts that have no parent: Body and the two
 * upper legs. func_78088_a reads fields that only the constructor sets, so the model must be fully
 * constructed first.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;

/**
 * Hair, Hat and Breast are declared here; Body, Head and the limb parts assigned below are
 * inherited.
 */
public class ModelNPCNurse
		extends ModelNPC
{
	/**
	 * Child of Head. Every one of its boxes samples texture offset 0,0 except two, which use 13,4
	 * and 54,0.
	 */
	private final ModelRenderer Hair;
	/**
	 * Child of Head. Its four thin side strips all reuse texture offset 32,8.
	 */
	private final ModelRenderer Hat;
	/**
	 * Child of Body, and the only part that gets a nonzero setRotateAngle in this constructor.
	 */
	private final ModelRenderer Breast;

	/**
	 * Each part is created before its children, because a child is passed to its parent's
	 * func_78792_a right after the child is created.
	 */
	public ModelNPCNurse()
	{
		super(64, 64, InfoTC.tx("entity/npc/nurse.png"));

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 12.0F, 0.5F);
		// A ModelBox takes its part, a texture U and V offset, a corner x, y and z, a width,
		// height and depth, an inflation of 0 and no mirroring. This one is 9 by 2 by 5 and spans
		// x from -4.5 to 4.5.
		Body.field_78804_l.add(new ModelBox(Body, 36, 37, -4.5F, -2.0F, -2.75F, 9, 2, 5, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -3.0F, -2.5F, 8, 1, 4, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 40, 21, -4.0F, -7.0F, -2.5F, 8, 1, 4, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 42, 5, -4.0F, -12.0F, -1.5F, 8, 5, 3, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 44, 26, -3.5F, -6.0F, -2.0F, 7, 3, 3, 0.0F, false));

		Head = new ModelRenderer(this);
		// These values are the exact negation of Body's 0, 12, 0.5, and Head is then handed to
		// Body.
		Head.func_78793_a(0.0F, -12.0F, -0.5F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		// This 1 by 1 by 1 box spans z from -4.5 to -3.5, so it sticks out half a unit past the
		// 8-unit head box's front face at z -4.
		Head.field_78804_l.add(new ModelBox(Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));

		Hair = new ModelRenderer(this);
		Hair.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Hair);
		// Hair boxes with z near -6 sit in front of the head box, which spans z -4 to 4. The ones
		// near the end reach z 10.75 (6.75 plus depth 4), well behind it.
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.0F, -10.0F, -6.0F, 4, 4, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 13, 4, -5.0F, -8.0F, -6.25F, 3, 3, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.25F, -7.0F, -5.75F, 2, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.0F, -5.0F, -6.0F, 2, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.0F, -9.0F, -6.25F, 2, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.0F, -6.0F, -6.0F, 2, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 2.0F, -9.0F, -6.0F, 1, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.0F, -8.0F, -6.25F, 1, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 1.25F, -9.0F, -5.5F, 3, 2, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -3.75F, -8.5F, -5.25F, 3, 2, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, -9.0F, -4.25F, 4, 2, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.75F, -7.0F, -3.25F, 1, 2, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 3.75F, -7.0F, -3.25F, 1, 2, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, -9.0F, -0.25F, 9, 3, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -3.5F, -8.5F, 3.25F, 7, 2, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, -3.0F, 3.5F, 5, 1, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, -1.0F, 4.0F, 5, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, -9.5F, 1.25F, 5, 1, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.0F, -7.0F, 1.75F, 10, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.0F, -11.0F, 6.75F, 4, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -1.5F, -10.5F, 5.75F, 3, 3, 1, 0.0F, false));
		// This is one of the two hair boxes with its own texture offset.
		Hair.field_78804_l.add(new ModelBox(Hair, 54, 0, -1.5F, -9.75F, 3.75F, 3, 2, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -1.5F, -8.0F, 7.5F, 3, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -1.0F, -4.0F, 8.5F, 2, 2, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -0.5F, -2.0F, 8.75F, 1, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, -4.0F, 3.25F, 9, 3, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.75F, -5.0F, -3.25F, 1, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 3.75F, -5.0F, -3.25F, 1, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.0F, -3.0F, -5.75F, 1, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.0F, -10.0F, -5.0F, 5, 3, 4, 0.0F, false));

		Hat = new ModelRenderer(this);
		Hat.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Hat);
		// Every hat box starts at z -1 with depth 1, so the whole hat is a flat layer from z -1 to
		// 0 in Head's space.
		Hat.field_78804_l.add(new ModelBox(Hat, 29, 2, -3.5F, -13.0F, -1.0F, 7, 5, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 32, 0, -1.5F, -14.0F, -1.0F, 3, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 32, 8, -4.5F, -12.0F, -1.0F, 1, 8, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 32, 8, 3.5F, -12.0F, -1.0F, 1, 8, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 32, 8, 4.5F, -10.0F, -1.0F, 1, 4, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 32, 8, -5.5F, -10.0F, -1.0F, 1, 4, 1, 0.0F, false));

		Breast = new ModelRenderer(this);
		Breast.func_78793_a(0.5F, -9.0F, -2.0F);
		Body.func_78792_a(Breast);
		// Only the first of the three angles is nonzero. The tilt is set before the box is added,
		// and the box's fractional corner below is given in this part's own coordinates.
		setRotateAngle(Breast, -0.6109F, 0.0F, 0.0F);
		Breast.field_78804_l.add(new ModelBox(Breast, 40, 13, -5.0F, -2.8883F, -1.3472F, 9, 5, 3, 0.0F, false));

		// Each arm is a three-part chain: upper, then lower, then hand. The left chain repeats the
		// right one's sizes and values, except that x is 5.5 instead of -5.5 and the texture V
		// offsets are 36 and 39 instead of 28 and 31.
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-5.5F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -1.5F, -2.0F, -1.5F, 3, 5, 3, 0.0F, false));

		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 1.5F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 12, 28, -1.5F, 0.0F, -3.0F, 3, 5, 3, 0.0F, false));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -1.5F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 24, 31, -1.5F, 0.0F, -1.5F, 3, 2, 3, 0.0F, false));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(5.5F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 36, -1.5F, -2.0F, -1.5F, 3, 5, 3, 0.0F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 1.5F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 12, 36, -1.5F, 0.0F, -3.0F, 3, 5, 3, 0.0F, false));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -1.5F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 24, 39, -1.5F, 0.0F, -1.5F, 3, 2, 3, 0.0F, false));

		RightLegUpper = new ModelRenderer(this);
		// The upper legs are not handed to any parent, so they stay separate roots that
		// func_78088_a has to draw itself.
		RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 44, -2.5F, 0.0F, -2.25F, 5, 5, 5, 0.0F, false));

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -1.5F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 20, 46, -1.5F, 0.0F, 0.0F, 3, 5, 3, 0.0F, false));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(-0.5F, 5.0F, 1.5F);
		RightLegLower.func_78792_a(RightFoot);
		// The foot is built from five boxes at two heights (y 0 and y 1), with the forward pieces
		// at y 1 reaching z -4.5.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 46, -1.5F, 0.0F, -2.5F, 4, 1, 3, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 43, 46, -1.5F, -0.5F, -0.25F, 4, 1, 2, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 46, 51, -0.5F, 0.0F, 0.75F, 2, 2, 1, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 50, -1.5F, 1.0F, -3.5F, 4, 1, 3, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 46, 49, -0.5F, 1.0F, -4.5F, 2, 1, 1, 0.0F, false));

		LeftLegUpper = new ModelRenderer(this);
		// The left leg chain matches the right except for x 2 instead of -2 and texture V offsets
		// 54, 56 and 56 to 61 in place of 44, 46 and 46 to 51.
		LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 54, -2.5F, 0.0F, -2.25F, 5, 5, 5, 0.0F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -1.5F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 20, 56, -1.5F, 0.0F, 0.0F, 3, 5, 3, 0.0F, false));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(-0.5F, 5.0F, 1.5F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -1.5F, 0.0F, -2.5F, 4, 1, 3, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 43, 56, -1.5F, -0.5F, -0.25F, 4, 1, 2, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 46, 61, -0.5F, 0.0F, 0.75F, 2, 2, 1, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 60, -1.5F, 1.0F, -3.5F, 4, 1, 3, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 46, 59, -0.5F, 1.0F, -4.5F, 2, 1, 1, 0.0F, false));
	}

	/**
	 * Only the three parentless parts get func_78785_a here. Every other part was handed, directly
	 * or through a chain, to Body's or an upper leg's func_78792_a. Only scale is used; the
	 * entity, limb swing, age, yaw and pitch arguments are never read, so nothing in this method
	 * moves a part.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.Body.func_78785_a(scale);
		// The legs need their own calls because they hang off nothing. Dropping either call would
		// leave that leg undrawn by this method.
		this.RightLegUpper.func_78785_a(scale);
		this.LeftLegUpper.func_78785_a(scale);
	}
}
