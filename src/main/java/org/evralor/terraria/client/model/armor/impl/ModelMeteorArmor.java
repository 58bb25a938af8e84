/*
 * Builds a jointed armor model out of nested parts, each placed at a pivot relative to its parent
 * and holding textured boxes. initModel lays out a fixed chain: Root, then Pelvis, then Body, with
 * the head and arms under Body and the legs under Pelvis, so moving a parent carries its children.
 * Two spikes hang off the head. setArmorVisibility first lets the base class decide what shows,
 * then ties both spikes to the helmet field.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelMeteorArmor
		extends ModelTCArmor
{
	/**
	 * Declared here rather than inherited so setArmorVisibility can reach them. They stay null
	 * until initModel has built them.
	 */
	ModelRenderer headSpike_1, headSpike_2;

	public ModelMeteorArmor()
	{
		// The spike box at u=120, 2 wide and 2 deep, spans 2*(2+2)=8 texture columns and ends
		// exactly at u=128, the width passed here.
		super(128, 64, InfoTC.tx("armor/meteor.png"));
		enableLit();
	}

	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// Pivot y=24 sets up a frame in which 24 is the feet. Body sits at 24-12=12 and Head at
		// 12-12=0, so their boxes cover y 0..12 and -8..0.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);

		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// The 0.5 inflation grows every face outward by half a unit while keeping the texture
		// layout of the listed size, so this 8x12x4 box draws as 9x13x5.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0,
				-4.0F, -12.0F, -2.0F, // x y z
				8, 12, 4, // w h d
				0.5F, false
		));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0,
				-4.0F, -8.0F, -4.0F,
				8, 8, 8,
				0.5F, false
		));
		// Covers only the front half of the head (z -4..0) between y -5 and -1. Its 0.3 inflation
		// puts its front face at -4.3, just inside the main head box's -4.5.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0,
				-4.0F, -5.0F, -4.0F,
				8, 4, 4,
				0.3F, false
		));

		headSpike_1 = new ModelRenderer(this);
		// The pivot sits at y -8.75, just above the inflated head top at -8.5, and at z 3.5 near
		// the back. headSpike_2 uses x -4.25 for the opposite side.
		headSpike_1.func_78793_a(4.25F, -8.75F, 3.5F);
		Head.func_78792_a(headSpike_1);
		// Only the sign of the last angle differs from headSpike_2 (0.5236 against -0.5236), so
		// the pair tilts symmetrically, while the shared -0.6109 leans both the same way.
		setRotationAngle(headSpike_1, -0.6109F, 0.0F, 0.5236F);
		// Mirror true flips this spike's texture, so both spikes can share the regions at 116,0
		// and 120,0 while headSpike_2 keeps false.
		headSpike_1.field_78804_l.add(new ModelBox(headSpike_1, 116, 0,
				-0.5F, -6.0F, -0.5F,
				1, 3, 1,
				0.0F, true
		));
		// The base spans y -3..2 and the narrower tip above it spans -6..-3, so the two meet at y
		// -3.
		headSpike_1.field_78804_l.add(new ModelBox(headSpike_1, 120, 0,
				-1.0F, -3.0F, -1.0F,
				2, 5, 2,
				0.0F, true
		));


		headSpike_2 = new ModelRenderer(this);
		headSpike_2.func_78793_a(-4.25F, -8.75F, 3.5F);
		Head.func_78792_a(headSpike_2);
		setRotationAngle(headSpike_2, -0.6109F, 0.0F, -0.5236F);
		headSpike_2.field_78804_l.add(new ModelBox(headSpike_2, 116, 0,
				-0.5F, -6.0F, -0.5F,
				1, 3, 1,
				0.0F, false
		));
		headSpike_2.field_78804_l.add(new ModelBox(headSpike_2, 120, 0,
				-1.0F, -3.0F, -1.0F,
				2, 5, 2,
				0.0F, false
		));

		RightArmUpper = new ModelRenderer(this);
		// The arm chain stacks to 12 units. The upper pivot is 12-10=2 with its box at 0..5, the
		// elbow adds 3 for 5..10, and the hand adds 5 for 10..12.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28,
				-2.0F, -2.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));
		// This shoulder piece starts at x -3, one unit past the upper arm's outer side at -2. The
		// left copy starts at -2 so it juts the other way.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30,
				-3.0F, -3.0F, -2.5F,
				5, 2, 5,
				0.5F, false
		));

		RightArmLower = new ModelRenderer(this);
		// The elbow pivot moves to z +2, the back face, and the lower box's z -4..0 restores the
		// span to -2..2. A rotation of RightArmLower therefore hinges on the back edge.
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
		// The legs hang from Pelvis, not Body. The pivot is 24-12=12, the upper box spans 12..17,
		// the knee 17..22 and the foot 22..24, ending at Root's 24.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46,
				-2.0F, 0.0F, -2.0F,
				4, 5, 4,
				0.5F, false
		));

		RightLegLower = new ModelRenderer(this);
		// The knee pivot moves to z -2, the front edge, opposite the elbow. The lower box's z 0..4
		// and the foot's +2 bring the column back to -2..2.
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

	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		// The base call runs first, so the spike flags written after it win over anything the base
		// assigns. The field this.helmet is read, not the helmet parameter.
		super.setArmorVisibility(skeleton, part, helmet, chestplate, leggings);
		// The spikes belong to the helmet and are hidden without it
		headSpike_1.field_78807_k = headSpike_2.field_78807_k = !this.helmet;
	}
}
