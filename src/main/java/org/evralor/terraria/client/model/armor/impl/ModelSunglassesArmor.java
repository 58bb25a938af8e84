/*
 * Builds a jointed part tree for a head-worn piece. The only boxes are on Head and its child
 * cube_r1: a front bar, two side boxes, two 3-wide boxes under the bar, and two tip boxes.
 * initModel assigns the inherited part fields in order. It hands each part after Root to
 * func_78792_a of the part above it, or to addChild2 for cube_r1, so every parent is assigned
 * before a child is handed to it.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelSunglassesArmor
		extends ModelTCArmor
{
	public ModelSunglassesArmor()
	{
		// Each ModelBox texture footprint is 2*(depth+width) across and depth+height down from its
		// offset. All of them fit inside 32 by 16; the widest, at 20,0 with size 3,1,1, ends at
		// column 28.
		super(32, 16, InfoTC.tx("armor/vanity/sunglasses.png"));
	}

	private ModelRenderer cube_r1;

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


		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.5F, -5.0F, -5.0F, 9, 1, 1, 0.0F, false));
		// The -0.01 inflation pulls the side boxes' faces in. Where they overlap the front bar (x
		// -4.5 to -4 and 4 to 4.5), their tops no longer lie in the same plane as the bar's top at
		// y -5.
		Head.field_78804_l.add(new ModelBox(Head, 0, 2, -5.0F, -5.0F, -4.5F, 1, 1, 5, -0.01F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 8, 4.0F, -5.0F, -4.5F, 1, 1, 5, -0.01F, true));
		Head.field_78804_l.add(new ModelBox(Head, 20, 0, -3.5F, -4.0F, -5.0F, 3, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 20, 2, 0.5F, -4.0F, -5.0F, 3, 1, 1, 0.0F, false));

		cube_r1 = new ModelRenderer(this);
		// The pivot at x 4, z 0.5 is the back end of the +x side box, since z -4.5 plus depth 5
		// gives 0.5. The first box starts at local x 0; the second starts at local x -9, which
		// lands on x -5 to -4 over the other side box.
		cube_r1.func_78793_a(4.0F, -5.0F, 0.5F);
		Head.addChild2(cube_r1);
		setRotationAngle(cube_r1, -0.6981F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 12, 10, 0.0F, 0.0F, 0.0F, 1, 1, 3, -0.02F, true));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 12, 4, -9.0F, 0.0F, 0.0F, 1, 1, 3, -0.02F, false));


		// Arm, hand, leg and foot parts get no boxes in this model; they are only built and
		// linked.
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);


		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);


		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);


		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);


		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);


		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);


		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);


		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);


		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);


		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);


		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);


		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
	}
}
