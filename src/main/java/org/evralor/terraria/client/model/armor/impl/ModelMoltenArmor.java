/*
 * Builds a jointed armor model with the same chain and segment placement as the meteor model,
 * minus its head spikes and second head box. Root is at y 24, then Pelvis and Body, with the head
 * and arms under Body and the legs under Pelvis. Every box is a 0.5-inflated shell, and both upper
 * arms carry shoulder pieces. No visibility override is added, so the base class alone decides
 * which parts show.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelMoltenArmor
		extends ModelTCArmor
{
	public ModelMoltenArmor()
	{
		// The lowest texture region, a foot at v=58 that is 2 tall and 4 deep, reaches 58+4+2=64,
		// the sheet height passed here.
		super(128, 64, InfoTC.tx("armor/molten.png"));
		enableLit();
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
		// With 0.5 inflation this 8x12x4 torso draws as 9x13x5. Relative to Root it spans y
		// -0.5..12.5.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0,
				-4.0F, -12.0F, -2.0F, // x y z
				8, 12, 4, // w h d
				0.5F, false
		));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		// The head pivot ends at 0 after Root's 24 and two -12 steps, so this box covers y -8..0,
		// or -8.5..0.5 inflated.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0,
				-4.0F, -8.0F, -4.0F,
				8, 8, 8,
				0.5F, false
		));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28,
				-2.0F, -2.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30,
				-3.0F, -3.0F, -2.5F,
				5, 2, 5,
				0.5F, false
		));

		RightArmLower = new ModelRenderer(this);
		// The elbow pivot moves to z +2, the back face, and the box's z -4..0 brings the span back
		// to -2..2. The hand's z -2 then recenters its pivot.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28,
				-2.0F, 0.0F, -4.0F,
				4, 5, 4,
				0.5F, false
		));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		// The arm's three boxes stack from y 0 to 12: 0..5 upper, 5..10 lower and 10..12 hand,
		// matching the torso's height.
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31,
				-2.0F, 0.0F, -2.0F,
				4, 2, 4,
				0.5F, false
		));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37,
				-2.0F, -2.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 48, 39,
				-2.0F, -3.0F, -2.5F,
				5, 2, 5,
				0.5F, false
		));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37,
				-2.0F, 0.0F, -4.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40,
				-2.0F, 0.0F, -2.0F,
				4, 2, 4,
				0.5F, false
		));

		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		// The legs hang from Pelvis, so a Body pose does not move them. The pivot is 24-12=12, and
		// the boxes run 12..17, 17..22 and 22..24, down to Root's 24.
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46,
				-2.0F, 0.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		RightLegLower = new ModelRenderer(this);
		// The knee pivot moves to z -2, the front edge, opposite the elbow. The lower box's z 0..4
		// and the foot's +2 restore the -2..2 column.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		this.setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46,
				-2.0F, 0.0F, 0.0F,
				4, 5, 4,
				0.5F, false
		));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49,
				-2.0F, 0.0F, -2.0F,
				4, 2, 4,
				0.5F, false
		));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55,
				-2.0F, 0.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55,
				-2.0F, 0.0F, 0.0F,
				4, 5, 4,
				0.5F, false
		));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58,
				-2.0F, 0.0F, -2.0F,
				4, 2, 4,
				0.5F, false
		));
	}
}
