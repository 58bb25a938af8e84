/*
 * Builds the guide NPC's block model from nested renderer parts and draws it. The constructor sets
 * each part's pivot, links it to a parent and fills it with textured boxes. Body is the parent of
 * the head, the hair and both arm chains, while each leg chain is a separate root. Drawing
 * therefore renders Body and the two upper legs, and each of these carries its own children along.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelNPCGuide
	extends ModelNPC
{
	/**
	 * A child of Head, so the hair boxes follow every head rotation.
	 */
	private final ModelRenderer Hair;
	
	public ModelNPCGuide()
	{
		super(64, 64, InfoTC.tx("entity/npc/guide.png"));
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 12.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 32, 12, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
		
		Hair = new ModelRenderer(this);
		// The hair boxes are offset from this pivot, not from the head's centre. Their x range of
		// -7 to 5, shifted by +1, gives -6 to 6, which extends 2 past each side of the head's -4
		// to 4. Their z range of -4 to 10, shifted by -3, gives -7 to 7.
		Hair.func_78793_a(1.0F, -6.0F, -3.0F);
		Head.func_78792_a(Hair);
		// Many hair boxes below reuse texture offsets such as 15,0 and 23,0, so they sample the
		// same region of the texture.
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 0.0F, -3.0F, -2.0F, 3, 3, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 4, 0, -5.0F, -3.0F, -2.0F, 4, 3, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -6.0F, -4.0F, -3.0F, 4, 2, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -4.0F, -4.0F, 0.0F, 4, 3, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -7.0F, -4.0F, 0.0F, 3, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, 1.0F, -4.0F, 0.0F, 3, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, 3.0F, -3.0F, 1.0F, 2, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, 3.0F, 1.0F, 2.0F, 1, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 23, 0, 2.0F, -1.0F, 5.0F, 3, 4, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 23, 0, 0.0F, 1.0F, 7.0F, 3, 4, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 23, 0, -3.0F, 2.0F, 7.0F, 3, 4, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 23, 0, 1.0F, -2.0F, 6.0F, 2, 5, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, 1.0F, -4.0F, 4.0F, 3, 4, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -1.0F, -5.0F, 4.0F, 4, 5, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 26, 2, -3.0F, -2.0F, 6.0F, 3, 4, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -4.0F, -4.0F, 4.0F, 3, 4, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -5.0F, 0.0F, 7.0F, 3, 4, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 19, 0, -2.0F, 0.0F, 4.0F, 3, 5, 5, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -6.0F, -5.0F, 4.0F, 3, 4, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, 3.0F, -2.0F, 5.0F, 2, 1, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -7.0F, -4.0F, 5.0F, 3, 3, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -6.0F, -1.0F, 6.0F, 3, 3, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -6.0F, -2.0F, 1.0F, 3, 4, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 15, 0, -1.0F, -4.0F, -2.0F, 2, 2, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 10, 4, -3.0F, -5.0F, 0.0F, 4, 3, 4, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 26, 4, -7.0F, -3.0F, -4.0F, 3, 4, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 26, 4, -6.0F, 1.0F, -4.0F, 1, 2, 1, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 28, 0, 1.0F, -4.0F, -3.0F, 3, 3, 3, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 5, 3.0F, -3.0F, -4.0F, 2, 3, 2, 0.0F, false));
		Hair.field_78804_l.add(new ModelBox(Hair, 0, 5, 3.0F, 0.0F, -3.0F, 1, 2, 1, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		// A single 4x5x4 box. The pivot's +2 z shift with a box from z -4 to 0 keeps it at -2 to
		// 2, in line with the upper arm.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		// The -2 z offset cancels the lower arm's +2, and y 5 sets the hand at the lower arm's
		// bottom.
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		// Not attached to Body, so render draws it directly. The leg covers model y 12 to 17, the
		// lower leg 17 to 22, and the foot 22 to 24.
		RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightLegLower = new ModelRenderer(this);
		// A pivot z of -2 with a box from z 0 to 4 gives the same -2 to 2 span as the upper leg.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		RightFoot = new ModelRenderer(this);
		// The +2 z offset returns to z 0, so the first foot box from -4 to 2 reaches 2 units
		// toward -z.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 47, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		// Both extra boxes are 5 wide against the foot's 4 and reach up to y -1 and -2. That puts
		// them above the foot pivot, over the lower leg's bottom. Together they cover z -2.5 to
		// 2.5.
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
		// These mirror the right foot's boxes, with each texture V 9 higher: 59 and 60 here
		// against 50 and 51 there, matching the base box's 56 against 47.
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 16, 59, -2.5F, -1.0F, -0.5F, 5, 2, 3, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 17, 60, -2.5F, -2.0F, -2.5F, 5, 2, 2, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Drawing Body also draws its attached children. The two leg roots must be drawn on their
		// own, or the legs would not appear. Only scale is used here.
		Body.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}
}
