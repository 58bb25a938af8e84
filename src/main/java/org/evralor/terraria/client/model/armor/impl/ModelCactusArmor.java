/*
 * Builds a cactus armor model as a tree of renderers, passing 128, 64 and the cactus texture path
 * to the base constructor. initModel fills the inherited part fields (Root, Pelvis, Body, Head,
 * arms, legs) and attaches each one under its parent, so pivots add up along the chain; it also
 * covers the head with small spike boxes. Five more spikes that need a tilt get their own child
 * renderers under Head. setArmorVisibility lets the base class run first, then sets one flag on
 * those five renderers from the helmet state.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelCactusArmor
		extends ModelTCArmor
{
	/**
	 * Tilted spikes are kept as separate renderers so each can carry its own rotation. All five
	 * must exist before setArmorVisibility runs, because it sets a flag on each of them.
	 */
	ModelRenderer headSpike_1;
	ModelRenderer headSpike_2;
	ModelRenderer headSpike_3;
	ModelRenderer headSpike_4;
	ModelRenderer headSpike_5;

	public ModelCactusArmor()
	{
		super(128, 64, InfoTC.tx("armor/cactus.png"));
	}

	@Override
	protected void initModel()
	{
		// Pivots add up down the chain: Root 24, Pelvis 0, Body -12, Head -12. Head's pivot
		// therefore lands at 24-12-12=0, and its 10-tall box spans -10 to 0 above it, since
		// negative y is up.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// After the owner, ModelBox takes texture u and v, the box corner, an integer size, an
		// inflation that pushes each face out by that amount, and a mirror flag.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -10.0F, -4.0F, 8, 10, 8, 0.5F, false));
		// Spikes sit on the inflated head surface. The head's top is at -10-0.5=-10.5, so a 2-tall
		// box starting at -12.5 ends right on it. The same 0.5 puts the side spikes at x ±4.5 to
		// ±6.5 and the back spikes at z 4.5 to 6.5. Each right-hand copy mirrors x about 0 and
		// sets the mirror flag.
		Head.field_78804_l.add(new ModelBox(Head, 124, 0, -3.0F, -12.5F, -3.5F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 124, 0, 2.0F, -12.5F, -3.5F, 1, 2, 1, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, -6.5F, -9.5F, -3.5F, 2, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, 4.5F, -9.5F, -3.5F, 2, 1, 1, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, -6.5F, -9.5F, 2.5F, 2, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, 4.5F, -9.5F, 2.5F, 2, 1, 1, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, -6.5F, -7.5F, -0.5F, 2, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 114, 0, 4.5F, -7.5F, -0.5F, 2, 1, 1, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 124, 0, -3.0F, -12.5F, 2.5F, 1, 2, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 124, 0, 2.0F, -12.5F, 2.5F, 1, 2, 1, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, -3.0F, -9.5F, 4.5F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, 2.0F, -9.5F, 4.5F, 1, 1, 2, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, -3.0F, -5.5F, 4.5F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, 2.0F, -5.5F, 4.5F, 1, 1, 2, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, -3.0F, -1.5F, 4.5F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, 2.0F, -1.5F, 4.5F, 1, 1, 2, 0.0F, true));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, -0.5F, -7.5F, 4.5F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 102, 0, -0.5F, -3.5F, 4.5F, 1, 1, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 124, 0, -0.5F, -12.5F, -0.5F, 1, 2, 1, 0.0F, false));

		// The pivot sits on the top right edge of the inflated head, and the box reaches 2 above
		// and 1 below it. The 0.7854 (π/4) turn about z therefore swings the spike around that
		// edge, not around its own middle.
		headSpike_1 = new ModelRenderer(this);
		headSpike_1.func_78793_a(4.5F, -10.5F, 0.0F);
		Head.func_78792_a(headSpike_1);
		setRotationAngle(headSpike_1, 0.0F, 0.0F, 0.7854F);
		headSpike_1.field_78804_l.add(new ModelBox(headSpike_1, 120, 0, -0.5F, -2.0F, -0.5F, 1, 3, 1, 0.0F, true));

		headSpike_2 = new ModelRenderer(this);
		headSpike_2.func_78793_a(-4.5F, -10.5F, 0.0F);
		Head.func_78792_a(headSpike_2);
		setRotationAngle(headSpike_2, 0.0F, 0.0F, -0.7854F);
		headSpike_2.field_78804_l.add(new ModelBox(headSpike_2, 120, 0, -0.5F, -2.0F, -0.5F, 1, 3, 1, 0.0F, false));

		headSpike_3 = new ModelRenderer(this);
		headSpike_3.func_78793_a(0.0F, -10.5F, 4.5F);
		Head.func_78792_a(headSpike_3);
		setRotationAngle(headSpike_3, -0.7854F, 0.0F, 0.0F);
		headSpike_3.field_78804_l.add(new ModelBox(headSpike_3, 98, 0, -0.5F, -2.0F, -0.5F, 1, 3, 1, 0.0F, false));

		// The pivot is on the back right vertical edge at y -3, and the two bars land at
		// -3.5..-2.5 and -7.5..-6.5 in head space. headSpike_5 mirrors this at x -4.5, with its
		// box shifted from -1..2 to -2..1 and the opposite y turn.
		headSpike_4 = new ModelRenderer(this);
		headSpike_4.func_78793_a(4.5F, -3.0F, 4.5F);
		Head.func_78792_a(headSpike_4);
		setRotationAngle(headSpike_4, 0.0F, -0.7854F, 0.0F);
		headSpike_4.field_78804_l.add(new ModelBox(headSpike_4, 106, 0, -1.0F, -0.5F, -0.5F, 3, 1, 1, 0.0F, true));
		headSpike_4.field_78804_l.add(new ModelBox(headSpike_4, 106, 0, -1.0F, -4.5F, -0.5F, 3, 1, 1, 0.0F, true));

		headSpike_5 = new ModelRenderer(this);
		headSpike_5.func_78793_a(-4.5F, -3.0F, 4.5F);
		Head.func_78792_a(headSpike_5);
		setRotationAngle(headSpike_5, 0.0F, 0.7854F, 0.0F);
		headSpike_5.field_78804_l.add(new ModelBox(headSpike_5, 106, 0, -2.0F, -0.5F, -0.5F, 3, 1, 1, 0.0F, false));
		headSpike_5.field_78804_l.add(new ModelBox(headSpike_5, 106, 0, -2.0F, -4.5F, -0.5F, 3, 1, 1, 0.0F, false));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 52, -5.5F, -7.5F, -3.0F, 6, 6, 6, 0.5F, false));

		RightArmLower = new ModelRenderer(this);
		// The lower arm hinges on the back edge: its pivot is 2 back, but its box starts 4
		// forward, so it still covers z -2..2. RightHand's -2 then brings the pivot back to the
		// centre.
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
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 72, 52, -0.5F, -7.5F, -3.0F, 6, 6, 6, 0.5F, false));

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
		// Legs hinge on the front edge instead (pivot z -2, box z 0..4). Segment lengths of 5, 5
		// and 2 from the hip at 12 put the bottom of the foot at 24, which is Root's height.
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

	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		// The flag below reads the field this.helmet, not the helmet parameter, and only after
		// this base call has returned.
		super.setArmorVisibility(skeleton, part, helmet, chestplate, leggings);

		// Spikes are hidden whenever the helmet part is not shown
		boolean vis = !this.helmet;

		// Only these five renderers are switched; the spike boxes added directly onto Head are
		// left to whatever governs Head.
		headSpike_1.field_78807_k = vis;
		headSpike_2.field_78807_k = vis;
		headSpike_3.field_78807_k = vis;
		headSpike_4.field_78807_k = vis;
		headSpike_5.field_78807_k = vis;
	}
}
