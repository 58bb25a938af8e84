/*
 * Builds a copper armor model as a tree of renderers bound to the copper texture. Its body, arm
 * and leg layout is the same as the cactus model, but the head differs. initModel fills the
 * inherited part fields and attaches each part under its parent, so pivots add up from Root at 24
 * down to the head at 0. The head gets a plain 8-tall box, a small crest at the back and one extra
 * renderer, cube_r1, tilted about x. No visibility override is defined here.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelCopperArmor
		extends ModelTCArmor
{
	/**
	 * This wide plate needs its own rotation, so it is a separate child renderer of Head rather
	 * than a box on Head.
	 */
	private ModelRenderer cube_r1;

	public ModelCopperArmor()
	{
		super(128, 64, InfoTC.tx("armor/copper.png"));
	}

	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		// The head box spans -8..0, so with 0.5 inflation its top is at -8.5 and its back at 4.5.
		// After its own 0.5 inflation, the crest box covers y -10..-6 and z 2.5..6.5, so it rises
		// above the top and sticks out past the back.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		Head.field_78804_l.add(new ModelBox(Head, 90, 0, -1.0F, -9.5F, 3.0F, 2, 3, 3, 0.5F, false));

		cube_r1 = new ModelRenderer(this);
		// cube_r1 pivots at the head's mid-height and is turned by 0.6981 rad, about 40 degrees,
		// about x. Its 10-wide box spans x -5..5 with only 0.1 inflation, which is wider than the
		// inflated 9-wide head.
		cube_r1.func_78793_a(0.0F, -5.0F, 0.0F);
		Head.addChild2(cube_r1);
		setRotationAngle(cube_r1, -0.6981F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 0, -5.0F, -1.0F, -6.0F, 10, 4, 7, 0.1F, false));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// The right shoulder plate spans x -3..2 and the left one -2..3, so each extends one unit
		// further on the outer side of its arm.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));

		RightArmLower = new ModelRenderer(this);
		// The arm and leg chains match the cactus model. Each pivot is offset by ±2 in z and its
		// box is shifted back by the same amount, so every segment still covers z -2..2.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 48, 39, -2.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
