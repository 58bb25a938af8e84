/*
 * Builds the arms dealer's geometry on the shared NPC skeleton and draws it. For each part, the
 * constructor creates it, sets its pivot relative to its parent, attaches it to the hierarchy and
 * adds boxes textured from a 128 by 64 image. The head, hair, arms and jacket all hang from Body,
 * while each leg is a root of its own, so rendering draws three roots. The jacket is exposed
 * through IJacketedSkeleton, and because this class implements that interface, the base
 * constructor also registers the jacket animation.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IJacketedSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelNPCArmsDealer
		extends ModelNPC
		implements IJacketedSkeleton
{
	/**
	 * Hair is not a skeleton part, so no reset or getter reaches it. It moves with the head, its
	 * parent.
	 */
	private final ModelRenderer Hair;
	private final ModelRenderer Jacket;
	
	public ModelNPCArmsDealer()
	{
		super(128, 64, InfoTC.tx("entity/npc/arms_dealer.png"));
		Body = new ModelRenderer(this);
		// With the pivot at y 12 and the box spanning -12 to 0, the torso covers y 0 to 12 in
		// model space, where y grows downward.
		Body.func_78793_a(0.0F, 12.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 32, 12, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		
		Head = new ModelRenderer(this);
		// The head pivots at the top of the torso (12 + -12 = 0), so its 8-unit box spans y -8 to
		// 0.
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		// A single-unit cube spanning z -4.5 to -3.5, so it pokes half a unit out past the head
		// box's face at z -4.
		Head.field_78804_l.add(new ModelBox(Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
		
		Hair = new ModelRenderer(this);
		Hair.func_78793_a(0.0F, -6.0F, 0.0F);
		// The hair pivots 6 units above the head pivot and turns with the head. All of its boxes
		// share texture origin 0, 0.
		Head.func_78792_a(Hair);
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 1.0F, -2.5F, -5.0F, 1, 2, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 1.5F, -3.0F, -5.5F, 3, 3, 6, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -3.0F, -3.25F, -5.0F, 4, 3, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.25F, -2.5F, 0.5F, 5, 3, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 0.75F, -2.5F, 3.25F, 4, 1, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.0F, -1.75F, 0.75F, 10, 4, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -3.75F, -3.5F, -1.75F, 5, 3, 6, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 1.75F, -3.25F, -2.75F, 3, 4, 6, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, 0.25F, 2.25F, 9, 4, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, 2.25F, 4.5F, 5, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, 4.25F, 3.75F, 5, 1, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.0F, -0.75F, -5.75F, 2, 2, 6, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 3.0F, -1.5F, -5.0F, 2, 3, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, -2.75F, -5.5F, 4, 3, 6, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		// Measured from the body pivot, the shoulder lands at x -6, y 2. The left arm mirrors it
		// at x 6.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The elbow pivot at y 3 sits at the bottom of the upper box (-2 to 3). It is also shifted
		// 2 in z, and the forearm box runs z -4.5 to 0.5, which centres it at -2.5 to 2.5 around
		// the upper arm's axis. The hand's z of -2 then cancels the shift.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 32, 28, -2.5F, 0.0F, -4.5F, 5, 5, 5, 0.0F, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 16, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 52, 28, -2.5F, 0.0F, -4.5F, 5, 5, 5, 0.0F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 16, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		Jacket = new ModelRenderer(this);
		// Attached at the body pivot (the torso's lower end, y 12 in model space) and at z 2, the
		// torso box's face on the positive-z side.
		Jacket.func_78793_a(0.0F, 0.0F, 2.0F);
		Body.func_78792_a(Jacket);
		// A fixed tilt of 0.0873 rad about X. resetAnimation never clears it, because the jacket
		// is not one of the fourteen reset parts.
		setRotateAngle(Jacket, 0.0873F, 0.0F, 0.0F);
		// The long panel hangs from y 0 to 9 below the pivot, and the short one covers y -2 to 0
		// above it. Both run z -3.75 to 0.25, which in body terms is -1.75 to 2.25, reaching 0.25
		// past the torso face.
		Jacket.field_78804_l.add(new ModelBox(Jacket, 52, 51, -4.5F, 0.0F, -3.75F, 9, 9, 4, 0.0F, false));
		Jacket.field_78804_l.add(new ModelBox(Jacket, 52, 45, -4.5F, -2.0F, -3.75F, 9, 2, 4, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		// Not added to Body, so this leg is a root placed directly in model space, with its pivot
		// at y 12 meeting the bottom of the torso.
		RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightLegLower = new ModelRenderer(this);
		// Down the chain, the upper box spans y 12 to 17, the lower pivot at 17 carries a box to
		// 22, and the foot pivot at 22 carries a 2-unit box reaching 24. In z, the -2 pivot with a
		// box from 0 to 4 centres the lower leg, and the foot's +2 returns the chain to z 0.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 47, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 16, 50, -2.5F, -1.0F, -0.5F, 5, 2, 3, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 17, 51, -2.5F, -2.0F, -2.5F, 5, 2, 2, 0.0F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 16, 59, -2.5F, -1.0F, -0.5F, 5, 2, 3, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 17, 60, -2.5F, -2.0F, -2.5F, 5, 2, 2, 0.0F, false));
	}

	/**
	 * Draws the three roots only; every other part is drawn as a child of Body or of a leg. Of the
	 * arguments, only scale is used.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		Body.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}

	/**
	 * Returns the live jacket part, so angles set through it change what the torso's render draws.
	 */
	@Override
	public ModelRenderer JacketLong()
	{
		return Jacket;
	}
}
