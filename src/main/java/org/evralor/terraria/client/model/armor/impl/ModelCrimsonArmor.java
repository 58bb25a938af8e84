/*
 * Builds a jointed armor model on a 128 by 64 sheet, using the crimson armor texture. initModel
 * creates a tree of ModelRenderer parts from Root through Pelvis, Body, Head, arms and legs, and
 * each part holds net.minecraft ModelBox cuboids. It also adds eleven angled spikes to Head and
 * keeps them in fields of their own. setArmorVisibility later uses those fields to show or hide
 * the spikes, so initModel must have run before it or they are still null.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelCrimsonArmor
		extends ModelTCArmor
{
	/**
	 * Each spike is a separate part so it can carry its own pivot and rotation. The eleven fields
	 * are set in initModel and read in setArmorVisibility.
	 */
	ModelRenderer headSpike_1;
	ModelRenderer headSpike_2;
	ModelRenderer headSpike_3;
	ModelRenderer headSpike_4;
	ModelRenderer headSpike_5;
	ModelRenderer headSpike_6;
	ModelRenderer headSpike_7;
	ModelRenderer headSpike_8;
	ModelRenderer headSpike_9;
	ModelRenderer headSpike_10;
	ModelRenderer headSpike_11;
	
	public ModelCrimsonArmor()
	{
		// All ModelBox texture offsets below are laid out on this 128 by 64 sheet. The spike
		// strips on the top row reach u 100, which fits inside the 128 width.
		super(128, 64, InfoTC.tx("armor/crimson.png"));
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
		// The func_78793_a offsets along Root, Pelvis and Body sum to 24 + 0 - 12 = 12, and Head
		// adds another -12 to reach 0.
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		// ModelBox takes texture u and v, the box corner relative to its part, three sizes, an
		// inflation added on every side and a mirror flag. With 0.5 inflation this 8 by 12 by 4
		// torso spans x -4.5 to 4.5.
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		
		headSpike_1 = new ModelRenderer(this);
		// The pivot y -8.5 and z -4.5 equal the inflated head box's top and front faces (-8 - 0.5
		// and -4 - 0.5). This puts the spike on the head's top front edge.
		headSpike_1.func_78793_a(0.0F, -8.50F, -4.5F);
		Head.func_78792_a(headSpike_1);
		setRotationAngle(headSpike_1, -0.6109F, 0.0F, 0.0F);
		// The torso at u 32 takes 2 * (8 + 4) = 24 columns, ending at 56, where this 2 by 7 by 2
		// strip starts. That strip takes 8 columns to 64, where headSpike_6 begins. The later
		// strips start at 76, 84, 88 and 96, so none overlap.
		headSpike_1.field_78804_l.add(new ModelBox(headSpike_1, 56, 0, -1.0F, 0.25F, 0.25F, 2, 7, 2, 0.25F, false));
		
		// headSpike_2 through headSpike_11 come in pairs. The even one sits at +x with mirror
		// true, and the odd one sits at the negated x with its y and z angles negated and the same
		// texture offset.
		headSpike_2 = new ModelRenderer(this);
		headSpike_2.func_78793_a(5.75F, -13.0F, 2.25F);
		Head.func_78792_a(headSpike_2);
		setRotationAngle(headSpike_2, -0.1745F, -0.1745F, 0.1745F);
		headSpike_2.field_78804_l.add(new ModelBox(headSpike_2, 84, 0, 0.0F, -1.0F, 0.0F, 1, 2, 1, 0.0F, true));
		
		headSpike_3 = new ModelRenderer(this);
		headSpike_3.func_78793_a(-5.75F, -13.0F, 2.25F);
		Head.func_78792_a(headSpike_3);
		setRotationAngle(headSpike_3, -0.1745F, 0.1745F, -0.1745F);
		// The box starts at x -1 instead of 0, so it grows toward -x, the mirror image of
		// headSpike_2.
		headSpike_3.field_78804_l.add(new ModelBox(headSpike_3, 84, 0, -1.0F, -1.0F, 0.0F, 1, 2, 1, 0.0F, false));
		
		headSpike_4 = new ModelRenderer(this);
		headSpike_4.func_78793_a(5.75F, -10.0F, 2.25F);
		Head.func_78792_a(headSpike_4);
		setRotationAngle(headSpike_4, -0.2618F, -0.0873F, 0.3491F);
		headSpike_4.field_78804_l.add(new ModelBox(headSpike_4, 76, 0, -1.0F, -2.0F, -1.0F, 2, 3, 2, 0.0F, true));
		
		headSpike_5 = new ModelRenderer(this);
		headSpike_5.func_78793_a(-5.75F, -10.0F, 2.25F);
		Head.func_78792_a(headSpike_5);
		setRotationAngle(headSpike_5, -0.2618F, 0.0873F, -0.3491F);
		headSpike_5.field_78804_l.add(new ModelBox(headSpike_5, 76, 0, -1.0F, -2.0F, -1.0F, 2, 3, 2, 0.0F, false));
		
		headSpike_6 = new ModelRenderer(this);
		headSpike_6.func_78793_a(4.25F, -7.0F, 1.0F);
		Head.func_78792_a(headSpike_6);
		setRotationAngle(headSpike_6, -0.2618F, 0.0F, 0.6981F);
		headSpike_6.field_78804_l.add(new ModelBox(headSpike_6, 64, 0, -2.0F, -3.0F, -1.0F, 3, 4, 3, 0.0F, true));
		
		headSpike_7 = new ModelRenderer(this);
		headSpike_7.func_78793_a(-4.25F, -7.0F, 1.0F);
		Head.func_78792_a(headSpike_7);
		setRotationAngle(headSpike_7, -0.2618F, 0.0F, -0.6981F);
		// This box spans x -1 to 2 against headSpike_6's -2 to 1, so the pair's extents mirror
		// each other around their pivots.
		headSpike_7.field_78804_l.add(new ModelBox(headSpike_7, 64, 0, -1.0F, -3.0F, -1.0F, 3, 4, 3, 0.0F, false));
		
		headSpike_8 = new ModelRenderer(this);
		// At z 6 this pair sits beyond the head box's inflated back face at 4.5.
		headSpike_8.func_78793_a(3.25F, -3.75F, 6.0F);
		Head.func_78792_a(headSpike_8);
		setRotationAngle(headSpike_8, -0.4363F, 0.3491F, 0.0F);
		headSpike_8.field_78804_l.add(new ModelBox(headSpike_8, 96, 0, -0.5F, -2.5F, -0.5F, 1, 3, 1, 0.0F, true));
		
		headSpike_9 = new ModelRenderer(this);
		headSpike_9.func_78793_a(-3.25F, -3.75F, 6.0F);
		Head.func_78792_a(headSpike_9);
		setRotationAngle(headSpike_9, -0.4363F, -0.3491F, 0.0F);
		headSpike_9.field_78804_l.add(new ModelBox(headSpike_9, 96, 0, -0.5F, -2.5F, -0.5F, 1, 3, 1, 0.0F, false));
		
		headSpike_10 = new ModelRenderer(this);
		headSpike_10.func_78793_a(2.5F, -2.5F, 4.0F);
		Head.func_78792_a(headSpike_10);
		// These have the steepest x angle of the set, -1.0472, and sit lower and closer in than
		// headSpike_8 and headSpike_9.
		setRotationAngle(headSpike_10, -1.0472F, 0.3491F, 0.0F);
		headSpike_10.field_78804_l.add(new ModelBox(headSpike_10, 88, 0, -1.0F, -2.5F, -1.0F, 2, 3, 2, 0.0F, true));
		
		headSpike_11 = new ModelRenderer(this);
		headSpike_11.func_78793_a(-2.5F, -2.5F, 4.0F);
		Head.func_78792_a(headSpike_11);
		setRotationAngle(headSpike_11, -1.0472F, -0.3491F, 0.0F);
		headSpike_11.field_78804_l.add(new ModelBox(headSpike_11, 88, 0, -1.0F, -2.5F, -1.0F, 2, 3, 2, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// This 5 by 2 by 5 box spans x -3 to 2, one unit further toward -x than the arm box.
		// LeftArmUpper's copy starts at -2 so it reaches +x instead.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The hinge sits at z 2, the back face of the upper arm box. The lower box starts at z -4
		// so it spans z -2 to 2 in the upper arm's space, in line with the segment above.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		RightHand = new ModelRenderer(this);
		// The z -2 here undoes the lower arm's z 2, so the hand box at z -2 to 2 lines up with the
		// arm again.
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
		// The legs use the opposite hinge face from the arms: pivot z -2 with the box at z 0 to 4
		// gives the same -2 to 2 span, hinged on the front face.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		RightFoot = new ModelRenderer(this);
		// The z 2 cancels the lower leg's z -2. The three leg boxes stack 5 + 5 + 2 = 12 units,
		// the same 12 that the leg pivots sit above Pelvis.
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
	
	/**
	 * The parent is called first, and the spikes then copy the inverse of the helmet field, not
	 * the helmet parameter, as it stands after that call. All eleven spikes always get one shared
	 * value.
	 */
	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		super.setArmorVisibility(skeleton, part, helmet, chestplate, leggings);
		// The head spikes are hidden whenever the helmet is not shown
		headSpike_11.field_78807_k =
				headSpike_10.field_78807_k =
						headSpike_9.field_78807_k =
								headSpike_8.field_78807_k =
										headSpike_7.field_78807_k =
												headSpike_6.field_78807_k =
														headSpike_5.field_78807_k =
																headSpike_4.field_78807_k =
																		headSpike_3.field_78807_k =
																				headSpike_2.field_78807_k =
																						headSpike_1.field_78807_k = !this.helmet;
	}
}
