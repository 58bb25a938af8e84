/*
 * Builds a boxy humanoid NPC model for a 128 by 64 demolitionist texture and draws it each frame.
 * The constructor creates each part, sets its pivot, links it under a parent and fills it with
 * boxes. Body is the root for the head, hat, beard, both arms, both hands and the hand-held
 * lantern; the two leg chains are separate roots. Each render call reads the left arm chain's
 * angles, shifts the upper arm, re-aims the lantern head, then draws the three roots. Body, Head,
 * the arm, hand, leg and foot fields come from ModelNPC, while Hat, Beard and both lantern parts
 * belong to this class alone.
 */
package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;

public class ModelNPCDemolitionist
		extends ModelNPC
{
	/**
	 * Both hang under Head, so any head rotation carries them along with no pose code of their
	 * own.
	 */
	private final ModelRenderer Hat, Beard;
	/**
	 * Lantern1 is the pole held in the left hand and Lantern2 the lantern at its far end;
	 * Lantern2's angle is recomputed on every render call.
	 */
	private final ModelRenderer Lantern1, Lantern2;
	
	public ModelNPCDemolitionist()
	{
		// Every ModelBox texture offset below, for example (118, 34), indexes into this 128 by 64
		// sheet, so resizing the sheet means rechecking those offsets.
		super(128, 64, InfoTC.tx("entity/npc/demolitionist.png"));
		
		// The pivot is 14 units down, the same height as both leg pivots, and the torso boxes run
		// from y -10 up to 0, so the torso ends exactly where the legs begin.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 14.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 32, 19, -4.0F, -10.0F, -2.0F, 8, 10, 4, 0.0F, false));
		// Half a unit larger on each side than the first box, it wraps it as an outer layer drawn
		// from its own texture region.
		Body.field_78804_l.add(new ModelBox(Body, 36, 0, -4.5F, -10.5F, -2.5F, 9, 10, 5, 0.0F, false));
		
		Head = new ModelRenderer(this);
		// y -10 in Body space is the top face of the torso box, and the head box spans -8 to 0, so
		// the head sits directly on the torso.
		Head.func_78793_a(0.0F, -10.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 16, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
		// Its front face at z -4.5 stands half a unit out from the head's front face at -4.
		Head.field_78804_l.add(new ModelBox(Head, 24, 22, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
		
		Hat = new ModelRenderer(this);
		// In head space the head top is y -8, so the brim boxes at local y -1 to 0 land at -8 to
		// -7 and rest on the head. Most hat boxes share texture offset (79, 48); the three at
		// (112, 25), (118, 34) and (111, 27) form a separately textured piece on the front.
		Hat.func_78793_a(0.0F, -7.0F, 0.0F);
		Head.func_78792_a(Hat);
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -5.0F, -1.0F, -5.0F, 10, 1, 10, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -6.0F, 0.0F, -6.0F, 12, 1, 12, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -5.0F, 0.0F, -7.0F, 10, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -5.0F, 0.0F, 6.0F, 10, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -7.0F, 0.0F, -5.0F, 1, 1, 10, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, 6.0F, 0.0F, -5.0F, 1, 1, 10, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -4.0F, -1.0F, -6.0F, 8, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, 5.0F, -1.0F, -4.0F, 1, 1, 8, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -6.0F, -1.0F, -4.0F, 1, 1, 8, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, 4.0F, -3.0F, -3.0F, 1, 2, 6, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -5.0F, -3.0F, -3.0F, 1, 2, 6, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, 5.0F, -2.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -6.0F, -2.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, 3.0F, -4.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -4.0F, -4.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -4.0F, -1.0F, 5.0F, 8, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -2.0F, -2.0F, -6.0F, 4, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 112, 25, -1.5F, -4.25F, -6.5F, 3, 3, 5, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 118, 34, -2.0F, -4.75F, -7.25F, 4, 4, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 111, 27, -1.0F, -3.75F, -7.5F, 2, 2, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -2.0F, -2.0F, 5.0F, 4, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -3.0F, -3.0F, -5.0F, 6, 2, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -3.0F, -3.0F, 4.0F, 6, 2, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -2.0F, -4.0F, -4.0F, 4, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -2.0F, -4.0F, 3.0F, 4, 1, 1, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -4.0F, -3.0F, -4.0F, 8, 2, 8, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -3.0F, -4.0F, -3.0F, 6, 1, 6, 0.0F, false));
		Hat.field_78804_l.add(new ModelBox(Hat, 79, 48, -2.0F, -5.0F, -2.0F, 4, 1, 4, 0.0F, false));
		
		Beard = new ModelRenderer(this);
		// With the pivot at Head's origin, beard coordinates read directly in head space; z values
		// of -4.25 to -5 put the pieces just in front of the face at -4.
		Beard.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Beard);
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, 2.5F, -1.75F, -4.25F, 2, 2, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 7, 3, -4.5F, -1.75F, -4.25F, 2, 2, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, -4.0F, -1.0F, -4.75F, 2, 2, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 12, 1, -3.0F, 2.0F, -4.25F, 1, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 5, -4.0F, 1.0F, -4.25F, 2, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 8, 7, 2.0F, 1.0F, -4.25F, 2, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, 2.0F, 2.0F, -4.25F, 1, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, 1.0F, 3.0F, -4.25F, 1, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, -2.0F, 3.0F, -4.25F, 1, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 10, 6, -1.0F, 3.5F, -4.25F, 2, 1, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 11, 1, -2.0F, -1.0F, -5.0F, 1, 4, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 7, 1, 1.0F, -1.0F, -5.0F, 1, 4, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 5, 4, -1.0F, -0.5F, -5.0F, 2, 4, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 9, 1, 2.0F, -1.0F, -4.75F, 2, 2, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 2, 4, -3.0F, -2.0F, -4.75F, 6, 1, 2, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, -4.5F, -3.75F, -3.25F, 1, 2, 1, 0.0F, false));
		Beard.field_78804_l.add(new ModelBox(Beard, 0, 0, 3.5F, -3.75F, -3.25F, 1, 2, 1, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		// At x -6 with a box from -2 to 2, the arm spans x -8 to -4, just outside the torso's
		// half-width of 4.
		RightArmUpper.func_78793_a(-6.0F, -8.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 32, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The pivot moves 2 units back while the box runs z -4 to 0, so in upper-arm space it
		// covers z -2 to 2, lined up with the upper box.
		RightArmLower.func_78793_a(0.0F, 2.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 32, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.0F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 56, 32, -2.5F, 0.0F, -4.5F, 5, 2, 5, 0.0F, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 4.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 34, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -8.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		// Each left arm segment starts at -0.7854 radians, a quarter of pi, so the render method's
		// sum for this chain is -1.5708 while the hand stays at zero.
		setRotateAngle(LeftArmUpper, -0.7854F, 0.0F, 0.0F);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 40, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 2.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		setRotateAngle(LeftArmLower, -0.7854F, 0.0F, 0.0F);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 40, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.0F, false));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 56, 39, -2.5F, 0.0F, -4.5F, 5, 2, 5, 0.0F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 4.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 42, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
		
		Lantern1 = new ModelRenderer(this);
		// The pole box runs z -15 to 3, reaching 15 units ahead of the hand and 3 behind, tilted
		// by -1.0472 radians.
		Lantern1.func_78793_a(0.0F, 1.0F, -1.0F);
		LeftHand.func_78792_a(Lantern1);
		setRotateAngle(Lantern1, -1.0472F, 0.0F, 0.0F);
		Lantern1.field_78804_l.add(new ModelBox(Lantern1, 90, 0, -0.5F, -0.5F, -15.0F, 1, 1, 18, 0.0F, false));
		
		Lantern2 = new ModelRenderer(this);
		// z -15 is the front end of the pole box, so the lantern pivots about the pole's tip.
		Lantern2.func_78793_a(0.0F, 0.0F, -15.0F);
		Lantern1.func_78792_a(Lantern2);
		// -2.0944 is also the base angle in the render formula, so a change here must be matched
		// there.
		setRotateAngle(Lantern2, -2.0944F, 0.0F, 0.0F);
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 118, 0, -0.5F, -0.5F, -4.0F, 1, 1, 4, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 98, 0, 0.75F, -1.75F, -9.0F, 1, 1, 4, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 98, 5, 0.75F, 0.75F, -9.0F, 1, 1, 4, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 88, 5, -1.75F, 0.75F, -9.0F, 1, 1, 4, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 88, 0, -1.75F, -1.75F, -9.0F, 1, 1, 4, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 114, 0, -0.5F, -0.5F, -9.0F, 1, 1, 2, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 118, 5, -2.0F, -2.0F, -5.0F, 4, 4, 1, 0.0F, false));
		Lantern2.field_78804_l.add(new ModelBox(Lantern2, 118, 10, -2.0F, -2.0F, -10.0F, 4, 4, 1, 0.0F, false));
		
		RightLegUpper = new ModelRenderer(this);
		// The legs are not children of Body, so no Body rotation moves them; render draws them as
		// roots of their own.
		RightLegUpper.func_78793_a(-2.0F, 14.0F, 0.0F);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 48, -2.0F, 0.0F, -2.0F, 4, 4, 4, 0.0F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 4.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 48, -2.0F, 0.0F, 0.0F, 4, 4, 4, 0.0F, false));
		
		RightFoot = new ModelRenderer(this);
		// In upper-leg space this foot box covers z -4 to 2, two units ahead of the leg's front
		// face at -2.
		RightFoot.func_78793_a(0.0F, 4.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 52, 46, -2.5F, -2.0F, -2.5F, 5, 2, 2, 0.0F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 52, 50, -2.5F, -1.0F, -0.5F, 5, 2, 3, 0.0F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, 14.0F, 0.0F);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 56, -2.0F, 0.0F, -2.0F, 4, 4, 4, 0.0F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 4.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 56, -2.0F, 0.0F, 0.0F, 4, 4, 4, 0.0F, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 4.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 52, 55, -2.5F, -2.0F, -2.5F, 5, 2, 2, 0.0F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 52, 59, -2.5F, -1.0F, -0.5F, 5, 2, 3, 0.0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The sum is read before the subtraction below, so that shift is not in rot. With the
		// constructor angles -0.7854, -0.7854 and 0, rot is -1.5708 and Lantern2 gets -2.0944 +
		// 1.5708 = -0.5236.
		float rot = LeftArmUpper.field_78795_f + LeftArmLower.field_78795_f + LeftHand.field_78795_f;
		// Changes the stored field in place by about pi over two, so the new value stays in the
		// part after this call returns.
		LeftArmUpper.field_78795_f -= 1.5707963267948701;
		// keep the lantern hanging level regardless of the arm's pose
		Lantern2.field_78795_f = -2.0944f - rot;
		
		// Every other part was linked under one of these three roots in the constructor.
		Body.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}
}
