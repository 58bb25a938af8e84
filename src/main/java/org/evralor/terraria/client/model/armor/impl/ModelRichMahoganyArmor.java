/*
 * Builds a humanoid armor model as a tree of parts on a 128x64 texture. The constructor hands the
 * sheet size and texture to ModelTCArmor, and initModel fills the inherited part fields. Root
 * carries Pelvis. Pelvis carries Body and both upper legs. Body carries Head and both upper arms,
 * and each limb chains upper, lower and hand or foot. Every pivot is relative to its parent, so
 * moving a parent carries its children with it. Every box except the six small head pieces is
 * inflated by 0.5 on each side.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelRichMahoganyArmor
		extends ModelTCArmor
{
	public ModelRichMahoganyArmor()
	{
		// Every UV footprint must fit the 128x64 sheet. For example, LeftFoot at (32, 58) with
		// size 4x2x4 takes 2*(4+4)=16 columns and 4+2=6 rows, so it spans u 32..48 and v 58..64,
		// ending exactly at the bottom edge.
		super(128, 64, InfoTC.tx("armor/wood_rich_mahogany.png"));
	}
	
	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// Pelvis sits on Root and Body sits 12 higher, so Body's box (-12..0) covers y 0..12 of
		// the model, or -0.5..12.5 once inflated.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5f, false));
		
		Head = new ModelRenderer(this);
		// This pivot lands at y 0 in model space, so the head box (-8..0) rests on top of Body.
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5f, false));
		// These 2x3x2 blocks at x -5..-3 and 3..5 span y -10..-7, so they rise above the head top
		// at -8. The positive-x copy sets mirror to flip its texture.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0, -5.0F, -10.0F, -2.0F, 2, 3, 2, 0.0f, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 5, 3.0F, -10.0F, -2.0F, 2, 3, 2, 0.0f, true));
		// These 1x2x1 tips sit directly on top of the blocks (y -12..-10) at their outer column.
		Head.field_78804_l.add(new ModelBox(Head, 64, 0, -5.0F, -12.0F, -1.5F, 1, 2, 1, 0.0f, false));
		Head.field_78804_l.add(new ModelBox(Head, 64, 5, 4.0F, -12.0F, -1.5F, 1, 2, 1, 0.0f, true));
		// These 1x1x1 nubs hang below the blocks at y -7..-6.
		Head.field_78804_l.add(new ModelBox(Head, 64, 3, -5.0F, -7.0F, -1.5F, 1, 1, 1, 0.0f, false));
		Head.field_78804_l.add(new ModelBox(Head, 64, 8, 4.0F, -7.0F, -1.5F, 1, 1, 1, 0.0f, true));
		
		RightArmUpper = new ModelRenderer(this);
		// The arm pivots sit 6 to each side and 2 below Body's top, and the upper box (y -2..3)
		// starts level with that top.
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5f, false));
		// This 5-wide pad spans x -3..2, one unit past the 4-wide arm on its outer side. The left
		// pad shifts to -2..3 instead.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5f, false));
		
		RightArmLower = new ModelRenderer(this);
		// The pivot is on the back face (z +2), and the box runs z -4..0, so the segment lines up
		// with the upper arm at -2..2 and rotation hinges about that back edge.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5f, false));
		
		RightHand = new ModelRenderer(this);
		// The z -2 here cancels the lower arm's +2, bringing the hand back to z -2..2 around its
		// own pivot.
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		// UV rows for the left limbs sit 9 below the right ones (28 to 37, 46 to 55), which is one
		// 4x5x4 footprint: 4+5=9 rows.
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5f, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 48, 39, -2.0F, -3.0F, -2.5F, 5, 2, 5, 0.5f, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5f, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		LeftHand.field_78804_l.add(new ModelBox(LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
		
		RightLegUpper = new ModelRenderer(this);
		// The legs start at y 12, where Body ends. Upper 5, lower 5 and foot 2 add up to 12,
		// reaching Root's y 24.
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5f, false));
		
		RightLegLower = new ModelRenderer(this);
		// This mirrors the elbow at the front face (z -2): the box runs z 0..4, giving -2..2
		// again, so the knee hinges about its front edge.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5f, false));
		
		RightFoot = new ModelRenderer(this);
		// The +2 undoes the lower leg's -2, bringing the foot back under the leg.
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5f, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5f, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
	}
}
