/*
 * Builds the boreal wood armor on the same Root, Pelvis, Body, Head, arm and leg tree, with the
 * same part offsets as the angler model. Here every hand and foot gets a 4x2x4 cube, and each
 * upper arm gets a wider 5x2x5 band. The Head also carries six extra parts held in the cube_r
 * fields. These are attached with addChild2 rather than func_78792_a, and each is given angles
 * through setRotationAngle. They come in left and right pairs with mirrored x offsets and, for the
 * tilted pairs, opposite rotation signs.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelBorealArmor
		extends ModelTCArmor
{
	/**
	 * Head attachments built in initModel. The odd-numbered ones sit at positive x, and each
	 * even-numbered one sits at the matching negative x.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	private ModelRenderer cube_r5;
	private ModelRenderer cube_r6;

	public ModelBorealArmor()
	{
		super(128, 64, InfoTC.tx("armor/wood_boreal.png"));
	}

	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		Root.func_78793_a(0F, 24F, 0F);


		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0F, 0F, 0F);
		Root.func_78792_a(Pelvis);


		Body = new ModelRenderer(this);
		Body.func_78793_a(0F, -12F, 0F);
		Pelvis.func_78792_a(Body);
		// Torso cube at texture offset 32,0: 8x12x4 from x -4, grown by the 0.5 delta to 9x13x5.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4F, -12F, -2F, 8, 12, 4, 0.5F, false));


				Head = new ModelRenderer(this);
				Head.func_78793_a(0F, -12F, 0F);
				Body.func_78792_a(Head);
				// The helmet shell is a full 8x8x8 head cube pushed out 0.5 on each side; the trim
				// boxes after it use no delta.
				Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4F, -8F, -4F, 8, 8, 8, 0.5F, false));
				Head.field_78804_l.add(new ModelBox(Head, 64, 0, -3F, -8.25F, -5.5F, 6, 2, 1, 0F, false));
				Head.field_78804_l.add(new ModelBox(Head, 0, 16, -3F, -9.25F, -2.5F, 6, 1, 6, 0F, false));
				Head.field_78804_l.add(new ModelBox(Head, 0, 23, -2F, -9.75F, -0.5F, 4, 1, 3, 0F, false));
				Head.field_78804_l.add(new ModelBox(Head, 56, 0, -1F, -6.25F, -6.5F, 2, 1, 2, 0F, false));
				Head.field_78804_l.add(new ModelBox(Head, 78, 0, -2F, -7.25F, -6F, 4, 1, 1, 0F, false));

					// cube_r1 and cube_r2 are a pair at x ±6, y -13 from the Head origin, with
					// third rotation values of ±0.5236 (about 30 degrees if read as radians).
					// Their box x ranges (-1..0 here, 0..1 on the partner) keep each one-unit
					// piece on the side facing the centre.
					cube_r1 = new ModelRenderer(this);
					cube_r1.func_78793_a(6F, -13F, 2F);
					Head.addChild2(cube_r1);
					setRotationAngle(cube_r1, 0F, 0F, -0.5236F);
					// The true mirror flag on the positive-x pieces (cube_r1, r3, r5) flips their
					// texture horizontally; each negative-x partner passes false.
					cube_r1.field_78804_l.add(new ModelBox(cube_r1, 72, 7, -1F, -3F, -1F, 1, 3, 1, 0.25F, true));

					cube_r2 = new ModelRenderer(this);
					cube_r2.func_78793_a(-6F, -13F, 2F);
					Head.addChild2(cube_r2);
					setRotationAngle(cube_r2, 0F, 0F, 0.5236F);
					cube_r2.field_78804_l.add(new ModelBox(cube_r2, 72, 3, 0F, -3F, -1F, 1, 3, 1, 0.25F, false));

					cube_r3 = new ModelRenderer(this);
					cube_r3.func_78793_a(5.5F, -10.25F, 1.5F);
					Head.addChild2(cube_r3);
					// cube_r3 and cube_r4 get zero angles, so unlike the other two pairs they are
					// not tilted relative to the Head.
					setRotationAngle(cube_r3, 0F, 0F, 0F);
					cube_r3.field_78804_l.add(new ModelBox(cube_r3, 64, 9, -1F, -3F, -1F, 2, 4, 2, 0F, true));

					cube_r4 = new ModelRenderer(this);
					cube_r4.func_78793_a(-5.5F, -10.25F, 1.5F);
					Head.addChild2(cube_r4);
					setRotationAngle(cube_r4, 0F, 0F, 0F);
					cube_r4.field_78804_l.add(new ModelBox(cube_r4, 64, 3, -1F, -3F, -1F, 2, 4, 2, 0F, false));

					cube_r5 = new ModelRenderer(this);
					cube_r5.func_78793_a(4.25F, -8.25F, 1.5F);
					Head.addChild2(cube_r5);
					// cube_r5 and cube_r6 use ±0.6981 with the signs reversed relative to the
					// outer pair. At positive x, cube_r1 takes the negative value, while this one
					// takes the positive.
					setRotationAngle(cube_r5, 0F, 0F, 0.6981F);
					cube_r5.field_78804_l.add(new ModelBox(cube_r5, 56, 8, -1F, -2F, -1F, 2, 3, 2, 0.25F, true));

					cube_r6 = new ModelRenderer(this);
					cube_r6.func_78793_a(-4.25F, -8.25F, 1.5F);
					Head.addChild2(cube_r6);
					setRotationAngle(cube_r6, 0F, 0F, -0.6981F);
					cube_r6.field_78804_l.add(new ModelBox(cube_r6, 56, 3, -1F, -2F, -1F, 2, 3, 2, 0.25F, false));


				RightArmUpper = new ModelRenderer(this);
				RightArmUpper.func_78793_a(-6F, -10F, 0F);
				Body.func_78792_a(RightArmUpper);
				RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2F, -2F, -2F, 4, 5, 4, 0.5F, false));
				// Shoulder band: it is 5 wide from x -3 on the right arm but from x -2 on the left
				// arm. This pushes each band one unit toward the outside of the body.
				RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3F, -3F, -2.5F, 5, 2, 5, 0.5F, false));


					RightArmLower = new ModelRenderer(this);
					RightArmLower.func_78793_a(0F, 3F, 2F);
					RightArmUpper.func_78792_a(RightArmLower);
					RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2F, 0F, -4F, 4, 5, 4, 0.5F, false));


						RightHand = new ModelRenderer(this);
						RightHand.func_78793_a(0F, 5F, -2F);
						RightArmLower.func_78792_a(RightHand);
						// The hand cube is centred on the hand pivot in z (-2..2), because that
						// pivot has already been moved back to the upper arm's centre line (2 - 2
						// = 0).
						RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2F, 0F, -2F, 4, 2, 4, 0.5F, false));


				LeftArmUpper = new ModelRenderer(this);
				LeftArmUpper.func_78793_a(6F, -10F, 0F);
				Body.func_78792_a(LeftArmUpper);
				LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2F, -2F, -2F, 4, 5, 4, 0.5F, false));
				LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 48, 39, -2F, -3F, -2.5F, 5, 2, 5, 0.5F, false));


					LeftArmLower = new ModelRenderer(this);
					LeftArmLower.func_78793_a(0F, 3F, 2F);
					LeftArmUpper.func_78792_a(LeftArmLower);
					LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2F, 0F, -4F, 4, 5, 4, 0.5F, false));


						LeftHand = new ModelRenderer(this);
						LeftHand.func_78793_a(0F, 5F, -2F);
						LeftArmLower.func_78792_a(LeftHand);
						LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2F, 0F, -2F, 4, 2, 4, 0.5F, false));


			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2F, -12F, 0F);
			Pelvis.func_78792_a(RightLegUpper);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2F, 0F, -2F, 4, 5, 4, 0.5F, false));


				// The lower leg box at z 0..4, from a pivot at -2, lines up with the upper leg's
				// -2..2. The foot pivot at +2 then brings its centred 4x2x4 boot back to z 0.
				RightLegLower = new ModelRenderer(this);
				RightLegLower.func_78793_a(0F, 5F, -2F);
				RightLegUpper.func_78792_a(RightLegLower);
				setRotationAngle(RightLegLower, 0F, 0F, 0F);
				RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2F, 0F, 0F, 4, 5, 4, 0.5F, false));


					RightFoot = new ModelRenderer(this);
					RightFoot.func_78793_a(0F, 5F, 2F);
					RightLegLower.func_78792_a(RightFoot);
					RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2F, 0F, -2F, 4, 2, 4, 0.5F, false));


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
					// Every glove and boot is the same 4x2x4 cube with a 0.5 delta. Only the
					// texture v offset differs, stepping 31, 40, 49 and 58 down the column at u
					// 32.
					LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2F, 0F, -2F, 4, 2, 4, 0.5F, false));
	}
}
