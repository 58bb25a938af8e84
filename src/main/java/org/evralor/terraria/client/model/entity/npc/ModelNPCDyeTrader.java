/*
 * Builds the dye trader NPC's block model from nested renderer parts and draws it. The constructor
 * creates each part, sets its pivot, attaches it to a parent and adds textured boxes, so the part
 * tree is built once and reused on every draw. Body is the parent of the head, hat, arms and
 * jacket, while each leg chain has its own root, so drawing needs three root calls. The jacket
 * part is handed out through JacketLong so code working through IJacketedSkeleton can reach it.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IJacketedSkeleton;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelNPCDyeTrader
	extends ModelNPC
	implements IJacketedSkeleton
{
	/**
	 * A child of Head, so it follows every head rotation.
	 */
	private final ModelRenderer Hat;
	/**
	 * A child of Body that is tilted once at build time and returned by JacketLong.
	 */
	private final ModelRenderer Jacket;
	
	public ModelNPCDyeTrader()
	{
		super(128, 64, InfoTC.tx("entity/npc/dye_trader.png"));
		
		Body = new ModelRenderer(this);
		// With a pivot at y 12 and a box from -12 to 0, the torso spans model y 0 to 12, and its
		// pivot sits at the bottom edge.
		Body.func_78793_a(0, 12.0F, 0);
		Body.field_78804_l.add(new ModelBox(Body, 32, 19, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		
		Head = new ModelRenderer(this);
		// The head pivot at y -12 relative to Body lands on the torso's top at model y 0. The head
		// box rises 8 units from there.
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		// A 1-unit cube whose z range of -4.5 to -3.5 leaves half of it outside the head's front
		// face at z -4.
		Head.field_78804_l.add(new ModelBox(Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
		
		Hat = new ModelRenderer(this);
		// The pivot sits halfway up the 8-unit head, so the hat box y offsets are measured from
		// the head's middle.
		Hat.func_78793_a(0.0F, -6.0F, 0.0F);
		Head.func_78792_a(Hat);
		Hat.field_78804_l.add(new ModelBox(Hat, 70, 12, -5.0F, 0.0F, -2.0F, 10, 2, 3, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 102, 21, -5.0F, -2.0F, -4.0F, 10, 2, 3, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 84, 17, -4.0F, -2.0F, -5.0F, 8, 2, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 72, 20, -5.0F, -4.0F, -5.0F, 10, 2, 5, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 82, 27, -4.0F, -3.0F, -6.0F, 8, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 121, 35, -1.0F, -2.0F, -6.0F, 2, 2, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 104, 3, -5.0F, 0.0F, 4.0F, 10, 2, 2, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 100, 26, -4.0F, -5.0F, -4.0F, 8, 2, 6, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 86, 0, -4.0F, -4.0F, 2.0F, 8, 2, 2, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 110, 7, -4.0F, -1.0F, 5.0F, 8, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 68, 4, -6.0F, -3.0F, -1.0F, 12, 3, 4, 0.0F, false));
		// The 0.01 inflation matters because this box meets the previous one along x = ±6. Growing
		// it slightly keeps their faces out of the same planes where the two boxes overlap.
		Hat.field_78804_l.add(new ModelBox(Hat, 96, 9, -6.0F, -2.0F, 1.0F, 12, 3, 4, 0.01F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 102, 16, -5.0F, 1.0F, 1.0F, 10, 2, 3, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 110, 0, -4.0F, 2.0F, 4.0F, 8, 2, 1, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		// Arm pivots sit at x ±6, just outside the torso's 8-unit width, and at y -10, two units
		// below the torso's top.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The pivot shifts z by +2 and the boxes start at z -4.5 and -4. After the shift they span
		// -2.5 to 2.5 and -2 to 2, centred on the upper arm.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 30, -2.5F, 0.0F, -4.5F, 5, 3, 5, 0.0F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 36, 36, -2.0F, 3.0F, -4.0F, 4, 2, 4, 0.0F, false));
		
		RightHand = new ModelRenderer(this);
		// The -2 z offset cancels the lower arm's +2, and y 5 places the hand just below the lower
		// arm's second box, which spans y 3 to 5.
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 52, 52, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 38, -2.5F, 0.0F, -4.5F, 5, 3, 5, 0.0F, false));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 36, 42, -2.0F, 3.0F, -4.0F, 4, 2, 4, 0.0F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 52, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		Jacket = new ModelRenderer(this);
		Jacket.func_78793_a(0.0F, 0.0F, 2.0F);
		Body.func_78792_a(Jacket);
		// Passes 0.0873 radians, about 5 degrees, as the x angle, and 0 for y and z.
		setRotateAngle(Jacket, 0.0873F, 0.0F, 0.0F);
		// The jacket pivot is at Body's pivot plus z 2, so these boxes hang from the torso's
		// bottom edge. Before the tilt they span y -2 to 9 and z -1.75 to 2.25 around Body.
		Jacket.field_78804_l.add(new ModelBox(Jacket, 102, 51, -4.5F, 0.0F, -3.75F, 9, 9, 4, 0.0F, false));
		Jacket.field_78804_l.add(new ModelBox(Jacket, 102, 45, -4.5F, -2.0F, -3.75F, 9, 2, 4, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		// Legs are not attached to Body. The chain stacks from model y 12: the upper leg covers 12
		// to 17, the lower leg 17 to 22, and the foot 22 to 24.
		RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightLegLower = new ModelRenderer(this);
		// A pivot z of -2 with a box from z 0 to 4 gives the same -2 to 2 span as the upper leg.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
		
		RightFoot = new ModelRenderer(this);
		// The +2 z offset returns to z 0, so the foot box from -4 to 2 reaches 2 units further
		// toward -z than the leg.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		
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
	
	@Override
	public ModelRenderer JacketLong()
	{
		// Returns the instance built in the constructor, so any change a caller makes to it shows
		// in later draws.
		return Jacket;
	}
}
