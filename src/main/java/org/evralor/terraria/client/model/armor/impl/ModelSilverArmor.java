/*
 * Builds the geometry of a full-body armor model textured from armor/silver.png, sized 128 by 64,
 * as a tree of parts rooted at Root, with Body and the upper legs under Pelvis and with Head and
 * the arms under Body. The constructor passes size and path to ModelTCArmor, and initModel fills
 * the inherited part fields. Two angled parts, cube_r1 and cube_r2, sit at the head box's X +4 and
 * -4 sides and carry stepped rows of thin boxes.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelSilverArmor extends ModelTCArmor
{
	/**
	 * Children of Head, turned by equal and opposite Y angles so that the two rows of boxes match
	 * on both sides.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	
	public ModelSilverArmor()
	{
		super(128, 64, InfoTC.tx("armor/silver.png"));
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
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.0F, -4.0F, 2.0F);
		Head.addChild2(cube_r1);
		this.setRotationAngle(cube_r1, 0.0F, 0.5236F, 0.0F);
		// Reading up from the last add, the four 1-wide boxes run back along Z: -1 to 1 at height
		// 6, 1 to 4 at height 5, 4 to 5 at height 4, then 5 to 6 at height 4 raised by one (Y -5),
		// so the row gets shorter toward its end.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 74, 8, 0.0F, -5.0F, 5.0F, 1, 4, 1, 0.0F, true));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 70, 8, 0.0F, -4.0F, 4.0F, 1, 4, 1, 0.0F, true));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 62, 8, 0.0F, -4.0F, 1.0F, 1, 5, 3, 0.0F, true));
		// Its texels, 2*(1+2)=6 by 2+6=8 from (56,8), fill V 8 to 16, under the cube_r2 copy at
		// (56,0) that fills V 0 to 8; mirror true flips this positive-X side.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 8, 0.0F, -4.0F, -1.0F, 1, 6, 2, 0.0F, true));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.0F, -4.0F, 2.0F);
		Head.addChild2(cube_r2);
		this.setRotationAngle(cube_r2, 0.0F, -0.5236F, 0.0F);
		// These are the same boxes as cube_r1 but at X -1 instead of 0, so on each side the boxes
		// lie on the outer side of their offset.
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 74, 0, -1.0F, -5.0F, 5.0F, 1, 4, 1, 0.0F, false));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 70, 0, -1.0F, -4.0F, 4.0F, 1, 4, 1, 0.0F, false));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 62, 0, -1.0F, -4.0F, 1.0F, 1, 5, 3, 0.0F, false));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 0, -1.0F, -4.0F, -1.0F, 1, 6, 2, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// The 5x2x5 top box reaches X -3 to 2 here and -2 to 3 on the left arm, so it overhangs
		// each arm's outer side.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		// Starting the box at Z -4 cancels the Z offset of 2, keeping it on Z -2 to 2; the hand's
		// offset of -2 returns to the centre.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		RightHand = new ModelRenderer(this);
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
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		this.setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		// Lower legs reverse the arm pattern: a Z offset of -2 with the box at Z 0 to 4, then the
		// foot's +2 with its box at Z -2 to 2.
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
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
