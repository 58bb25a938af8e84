/*
 * Builds the jar armour as a tree of jointed parts on a 64 by 64 texture. Root anchors a Pelvis
 * that carries the Body and both legs. The Body carries the Head and both arms, and each limb
 * chains upper, lower and end parts. Each part's rotation point is relative to its parent, so
 * turning a part carries all its children with it. Each box gives its texture origin, then its
 * corner, its size and how far it is inflated.
 */
package org.evralor.terraria.client.model.armor.impl.dev;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelJarArmor
		extends ModelTCArmor
{
	public ModelJarArmor()
	{
		// Hands the 64 by 64 texture size and the jar texture path to ModelTCArmor.
		super(64, 64, InfoTC.tx("armor/dev/jar.png"));
	}

	@Override
	protected void initModel()
	{
		this.Root = new ModelRenderer(this);
		// Everything below hangs off this point, so a pivot of y = -12 on a child sits at model y
		// = 12.
		this.Root.func_78793_a(0.0F, 24.0F, 0.0F);

		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);

		this.Body = new ModelRenderer(this);
		// Root 24 plus Body -12 puts the body pivot at model y 12, and the head's further -12 puts
		// the head pivot at y 0.
		this.Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// An inflation of 0.5 grows a box by half a pixel on every side, so this 8x12x4 box
		// renders as 9x13x5 around the body.
		this.Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		this.Body.field_78804_l.add(new ModelBox(Body, 24, 0, -4.5F, -12.15F, -2.5F, 9, 3, 5, 0.5F, false));
		// A height of 0 makes this box a flat sheet, not a solid block.
		this.Body.field_78804_l.add(new ModelBox(Body, 0, 58, -3.5F, -8.15F, -2.5F, 7, 0, 5, 0.5F, false));

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		this.Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// This box has no inflation, so it keeps its plain 6x1x6 size above the inflated head box.
		this.Head.field_78804_l.add(new ModelBox(Head, 24, 16, -3.0F, -9.45F, -3.0F, 6, 1, 6, 0.0F, false));

		this.RightArmUpper = new ModelRenderer(this);
		// The arm pivots are 6 pixels to each side of the body pivot and 10 above it.
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		this.RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 26, 40, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		this.RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 19, 28, -3.5F, -2.15F, -2.5F, 4, 2, 5, 0.5F, false));

		this.RightArmLower = new ModelRenderer(this);
		// The lower arm pivots at z = 2 and its boxes span z -4 to 0, so they cover -2 to 2 like
		// the upper arm; the hand's z of -2 brings the pivot back to the centre.
		this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		this.RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 0, 40, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		this.RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 23, 49, -2.25F, 0.0F, -4.5F, 2, 4, 5, 0.5F, false));

		this.RightHand = new ModelRenderer(this);
		this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		this.RightHand.field_78804_l.add(new ModelBox(RightHand, 34, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		this.LeftArmUpper = new ModelRenderer(this);
		this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		this.LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 14, 35, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		this.LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 32, -0.5F, -2.15F, -2.5F, 4, 2, 5, 0.5F, false));

		this.LeftArmLower = new ModelRenderer(this);
		this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		this.LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 0, 49, 0.25F, 0.0F, -4.5F, 2, 4, 5, 0.5F, false));
		this.LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 33, 31, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));

		this.LeftHand = new ModelRenderer(this);
		this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		this.LeftHand.field_78804_l.add(new ModelBox(LeftHand, 45, 28, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		this.RightLegUpper = new ModelRenderer(this);
		// The legs hang from the Pelvis 2 pixels either side of centre at model y 12, the same
		// height as the body pivot.
		this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		this.RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 12, 45, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

		this.RightLegLower = new ModelRenderer(this);
		// Mirrors the arms in the other direction: pivot z -2 with boxes spanning z 0 to 4 covers
		// -2 to 2, and the foot's z of +2 recentres it.
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		this.RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 44, 19, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

		this.RightFoot = new ModelRenderer(this);
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		this.RightFoot.field_78804_l.add(new ModelBox(RightFoot, 10, 54, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));

		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		this.LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 42, 40, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));

		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		this.LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 42, 8, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));

		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		this.LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 37, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
