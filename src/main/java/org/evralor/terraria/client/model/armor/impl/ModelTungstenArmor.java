/*
 * Builds an armor model whose body and limb boxes match ModelTinArmor box for box; only the Head
 * boxes differ. Head carries a base box, four mirrored pairs of thin side rods, and two side
 * plates on cube_r1 and cube_r2. initModel assigns the inherited part fields in order, handing
 * each part after Root to func_78792_a of the part above it, or to addChild2 for the plates. Every
 * parent is therefore assigned before a child is handed to it.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelTungstenArmor
		extends ModelTCArmor
{
	public ModelTungstenArmor()
	{
		// Box footprints fit inside 128 by 64. The rods at u 110 reach 110+2*(6+1) = 124 columns,
		// and the foot boxes end at row 64.
		super(128, 64, InfoTC.tx("armor/tungsten.png"));
	}

	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;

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
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// Rods come in pairs at x -6.25 and 5.25, each 1 wide, leaving 1.25 between each rod and
		// the head box side at -4 or 4, or 0.75 after its 0.5 inflation. The +x copy of each pair
		// sets mirror to true so its texture flips.
		Head.field_78804_l.add(new ModelBox(Head, 68, 0, -6.25F, -5.75F, -1.0F, 1, 1, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 68, 8, 5.25F, -5.75F, -1.0F, 1, 1, 6, 0.0F, true));
		// Across the four pairs, the y starts are -5.75, -8.75, -7.75 and -6.75, stepping in whole
		// units. The z starts are -1, 0, -1 and -2, shifting the rods forward or back.
		Head.field_78804_l.add(new ModelBox(Head, 110, 0, -6.25F, -8.75F, 0.0F, 1, 1, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 110, 8, 5.25F, -8.75F, 0.0F, 1, 1, 6, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 96, 0, -6.25F, -7.75F, -1.0F, 1, 1, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 96, 8, 5.25F, -7.75F, -1.0F, 1, 1, 6, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 82, 0, -6.25F, -6.75F, -2.0F, 1, 1, 6, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 82, 8, 5.25F, -6.75F, -2.0F, 1, 1, 6, 0.0F, true));

		cube_r1 = new ModelRenderer(this);
		// The plates pivot at x 4 and -4, the head box sides, and their setRotationAngle calls use
		// opposite-signed third values. The +x plate's box starts at local x 0 and the -x plate's
		// at -1, so each lies on the outer side of its pivot.
		cube_r1.func_78793_a(4.0F, -4.0F, -1.0F);
		Head.addChild2(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.6981F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 8, 0.0F, -2.0F, 0.0F, 1, 3, 5, 0.0F, true));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.0F, -4.0F, -1.0F);
		Head.addChild2(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.6981F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 0, -1.0F, -2.0F, 0.0F, 1, 3, 5, 0.0F, false));


		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));


		RightArmLower = new ModelRenderer(this);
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
		// These limb boxes repeat ModelTinArmor's exactly, so a change to a shared limb shape has
		// to be made in both files to keep them alike.
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));


		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		// RightLegLower is the only limb given a setRotationAngle call, and all three values are
		// 0.0.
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
