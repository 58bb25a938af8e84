/*
 * Builds one armor mesh on the player-shaped skeleton of ModelTCArmor, using a 128 by 64 texture.
 * Root holds Pelvis; Body hangs from Pelvis and carries Head and both arm chains, and both leg
 * chains also hang from Pelvis. Each chain runs upper part, lower part, then hand or foot, and
 * each pivot is an offset from its parent's pivot. Two angled side pieces are kept in private
 * fields under Head.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelAncientCobaltArmor
		extends ModelTCArmor
{
	/**
	 * Side pieces parented to Head; no skeleton accessor returns them.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;

	public ModelAncientCobaltArmor()
	{
		// A box of size w, h, d takes 2(w + d) by d + h texels, so the 8,8,8 head fills 32 by 16
		// at 0,0 and the 8,12,4 body fills 24 by 16 from u 32, ending at u 56 where the first
		// spike starts.
		super(128, 64, InfoTC.tx("armor/ancient_cobalt.png"));
	}

	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// Root pivot sits at y 24, and every later pivot is relative to its parent, e.g. Body ends
		// up at 24 + 0 - 12 = 12.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);


		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);


		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// ModelBox arguments are texture u and v, corner x, y, z, size w, h, d, growth on every
		// side, and a mirror flag; the main armor boxes grow by 0.5 and the decorations by 0.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// Thin 1-wide spikes take 4 texels each by the layout rule, at u 56 through 72 in steps of
		// 4, and the 1 by 1 by 9 strip follows at u 76.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0, -0.5F, -13.5F, -5.5F, 1, 8, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 72, 0, -0.5F, -14.5F, 4.5F, 1, 10, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 64, 0, -0.5F, -15.5F, -0.5F, 1, 6, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 68, 0, -0.5F, -15.5F, 2.0F, 1, 6, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 60, 0, -0.5F, -14.5F, -3.0F, 1, 5, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 76, 0, -0.5F, -9.5F, -4.5F, 1, 1, 9, 0.0F, false));

		// Pivot on the +x side of the head, turned 0.6981 rad, about 40 degrees, around Y; cube_r2
		// repeats it at -x with the opposite angle and an x range of -1..0 instead of 0..1. Both
		// use UV 0,0, and cube_r1 sets the mirror flag.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.0F, -4.0F, 2.0F);
		Head.addChild2(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.6981F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, 0.0F, -2.0F, -1.0F, 1, 2, 3, 0.0F, true));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.0F, -4.0F, 2.0F);
		Head.addChild2(cube_r2);
		setRotationAngle(cube_r2, 0.0F, -0.6981F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 0, -1.0F, -2.0F, -1.0F, 1, 2, 3, 0.0F, false));

		// Unrotated arm trace: RightArmUpper at (-6, 12 - 10, 0) = (-6, 2, 0), RightArmLower adds
		// (0, 3, 2) to reach (-6, 5, 2), and RightHand adds (0, 5, -2) to reach (-6, 10, 0).
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// The 5,2,5 shoulder pad covers x -3..2 here, while the left pad covers -2..3, so the two
		// pads mirror each other.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));

		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		// The lower arm pivots on the z +2 edge and its box spans z -4..0 from there, which is
		// -2..2 again like the upper arm; the hand steps back by -2 to re-centre.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		// The left side repeats the right with x negated and UV rows 9 texels lower (d + h = 4 +
		// 5), e.g. v 28 becomes 37; the legs continue at 46 and 55.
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
		// Legs hang from Pelvis at y -12, an absolute y of 12, the same height as Body's pivot.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

		RightLegLower = new ModelRenderer(this);
		// Leg joints alternate the other way: the lower pivot is at z -2 with its box spanning
		// 0..4, and the foot pivot is at +2, so the unrotated boxes line up at z -2..2.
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

		// Feet, like hands, are 4,2,4 boxes taking 16 by 6 texels at u 32 beside their limb's
		// texture row.
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
