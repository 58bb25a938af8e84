/*
 * Builds the angler armor as a tree of parts in initModel. A Root at y 24 carries a Pelvis. The
 * Pelvis carries the Body, which holds the Head and two three-part arms, and it also carries two
 * three-part legs. Each part is created, positioned with func_78793_a, registered on its parent
 * with func_78792_a, and then given ModelBox cubes in its field_78804_l list. The constructor only
 * passes 128, 64 and the texture path from InfoTC.tx up to ModelTCArmor.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelAnglerArmor
	extends ModelTCArmor
{
	public ModelAnglerArmor()
	{
		super(128, 64, InfoTC.tx("armor/angler.png"));
	}

	@Override
	protected void initModel()
	{
		// Summing the func_78793_a values down the chain (Root 24, Body -12, Head -12) puts the
		// Head's origin at y 0.
		Root = new ModelRenderer(this);
		Root.func_78793_a(0F, 24F, 0F);


		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0F, 0F, 0F);
		Root.func_78792_a(Pelvis);


		Body = new ModelRenderer(this);
		Body.func_78793_a(0F, -12F, 0F);
		Pelvis.func_78792_a(Body);
		// The ModelBox arguments are texture u,v, the box corner x,y,z, an integer size, an
		// inflation delta and the mirror flag. Here the 0.5 delta grows the 8x12x4 torso by 0.5 on
		// every side, so it spans x -4.5..4.5.
		Body.field_78804_l.add(new ModelBox(Body, 0, 9, -4F, -12F, -2F, 8, 12, 4, 0.5F, false));
		Body.field_78804_l.add(new ModelBox(Body, 48, 55, -4.5F, -4F, -4F, 4, 3, 1, 0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 58, 55, 0.5F, -4F, -4F, 4, 3, 1, 0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 56, 59, 1.5F, -10.25F, -4F, 3, 4, 1, 0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 48, 59, -4.5F, -10.25F, -4F, 3, 4, 1, 0F, false));
		// An outer shell whose corner and size already equal the inflated torso (9x13x5 from x
		// -4.5). Its own 0.5 delta grows it once more, so it encloses the first box.
		Body.field_78804_l.add(new ModelBox(Body, 24, 9, -4.5F, -12.5F, -2.5F, 9, 13, 5, 0.5F, false));


			Head = new ModelRenderer(this);
			Head.func_78793_a(0F, -12F, 0F);
			Body.func_78792_a(Head);
			// All ten head boxes use texture offset 0,0, so they all sample the same texture area.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2F, -10F, 4F, 4, 1, 1, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4F, -9F, 4F, 8, 2, 1, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -5F, -7F, 5F, 10, 1, 1, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -5F, -8F, -6F, 10, 1, 1, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3F, -10F, -3F, 6, 1, 1, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4F, -9F, -4F, 8, 1, 2, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -3F, -11F, -1F, 6, 1, 5, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -5F, -10F, -2F, 10, 3, 6, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -6F, -7F, 0F, 12, 1, 5, 0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -6F, -8F, -5F, 12, 1, 5, 0F, false));


			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6F, -10F, 0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2F, -2F, -2F, 4, 5, 4, 0.5F, false));


				RightArmLower = new ModelRenderer(this);
				// The lower arm pivots at the upper arm's back edge, z 2. Its box starts at z -4,
				// so it spans -2..2 in the upper arm's space, in line with the upper box.
				RightArmLower.func_78793_a(0F, 3F, 2F);
				RightArmUpper.func_78792_a(RightArmLower);
				RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2F, 0F, -4F, 4, 5, 4, 0.5F, false));


					// No cubes are added to the hands or feet; they exist only as pivots, here y 5
					// below the lower arm's pivot and back at z 2 - 2 = 0.
					RightHand = new ModelRenderer(this);
					RightHand.func_78793_a(0F, 5F, -2F);
					RightArmLower.func_78792_a(RightHand);


			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6F, -10F, 0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2F, -2F, -2F, 4, 5, 4, 0.5F, false));


				LeftArmLower = new ModelRenderer(this);
				LeftArmLower.func_78793_a(0F, 3F, 2F);
				LeftArmUpper.func_78792_a(LeftArmLower);
				LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2F, 0F, -4F, 4, 5, 4, 0.5F, false));


					LeftHand = new ModelRenderer(this);
					LeftHand.func_78793_a(0F, 5F, -2F);
					LeftArmLower.func_78792_a(LeftHand);


		// Legs are registered on the Pelvis at y -12 rather than on the Body, so they are not
		// children of the torso.
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2F, -12F, 0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2F, 0F, -2F, 4, 5, 4, 0.5F, false));


			RightLegLower = new ModelRenderer(this);
			// The arm layout is reversed in z here. The lower leg pivots at z -2 with its box at z
			// 0..4, which gives -2..2 in the upper leg's space, and the foot pivot at z +2 returns
			// to 0.
			RightLegLower.func_78793_a(0F, 5F, -2F);
			RightLegUpper.func_78792_a(RightLegLower);
			setRotationAngle(RightLegLower, 0F, 0F, 0F);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2F, 0F, 0F, 4, 5, 4, 0.5F, false));


				RightFoot = new ModelRenderer(this);
				RightFoot.func_78793_a(0F, 5F, 2F);
				RightLegLower.func_78792_a(RightFoot);


		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2F, -12F, 0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2F, 0F, -2F, 4, 5, 4, 0.5F, false));


			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0F, 5F, -2F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2F, 0F, 0F, 4, 5, 4, 0.5F, false));


				LeftFoot = new ModelRenderer(this);
				LeftFoot.func_78793_a(0F, 5F, 2F);
				LeftLegLower.func_78792_a(LeftFoot);
	}
}
