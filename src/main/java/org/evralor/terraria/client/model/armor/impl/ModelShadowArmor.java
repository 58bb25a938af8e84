/*
 * Builds the geometry of a full-body armor model textured from armor/shadow.png, sized 128 by 64.
 * The constructor hands that size and path to ModelTCArmor, and initModel fills the inherited part
 * fields as a tree: Root, then Pelvis, which holds Body and both upper legs, while Body holds Head
 * and both upper arms. Four extra parts, cube_r1 to cube_r4, hang from Head at angles and hold the
 * small boxes set beside the head box.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelShadowArmor extends ModelTCArmor
{
	/**
	 * Angled children of Head that only this class uses; setRotationAngle gives each one its turn.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	
	public ModelShadowArmor()
	{
		super(128, 64, InfoTC.tx("armor/shadow.png"));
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
		// ModelBox takes texture U and V, the box corner, whole-unit sizes, an inflation (0.5
		// grows each face outward) and a mirror flag; this box uses 2*(8+4)=24 by 4+12=16 texels
		// from (32,0).
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		
		// cube_r1 and cube_r4 mirror each other, with X offsets of +4 and -4 and opposite Y
		// angles. Their Y offsets differ (-3 and -6), but the box offsets even this out, so both
		// 5-long boxes span Y -7 to -5 (-3-4 and -6-1).
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(4.0F, -3.0F, 1.0F);
		Head.addChild2(cube_r1);
		this.setRotationAngle(cube_r1, 0.0F, 0.6981F, 0.0F);
		// mirror true flips the texture for the positive-X side, whose counterparts pass false.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 82, 9, 0.0F, -1.0F, -1.0F, 1, 2, 3, 0.0F, true));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 70, 7, 0.0F, -4.0F, -1.0F, 1, 2, 5, 0.0F, true));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.0F, -8.5F, 0.0F);
		Head.addChild2(cube_r2);
		this.setRotationAngle(cube_r2, 0.6109F, 0.6981F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 90, 10, -1.0F, -1.0F, 4.0F, 1, 1, 3, 0.0F, true));
		// This 2x2x5 box takes 2*(2+5)=14 by 5+2=7 texels, U 56 to 70 and V 7 to 14, just below
		// the cube_r3 copy at (56,0).
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 7, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, true));
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-4.0F, -8.5F, 0.0F);
		Head.addChild2(cube_r3);
		this.setRotationAngle(cube_r3, 0.6109F, -0.6981F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 90, 3, 0.0F, -1.0F, 4.0F, 1, 1, 3, 0.0F, false));
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 0, -1.0F, -1.0F, -1.0F, 2, 2, 5, 0.0F, false));
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.0F, -6.0F, 1.0F);
		Head.addChild2(cube_r4);
		this.setRotationAngle(cube_r4, 0.0F, -0.6981F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 70, 0, -1.0F, -1.0F, -1.0F, 1, 2, 5, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 82, 2, -1.0F, 2.0F, -1.0F, 1, 2, 3, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.addChild2(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The Z offset of 2 and the box start of -4 cancel, keeping the lower arm on Z -2 to 2;
		// the hand's Z offset of -2 brings its own box back to the arm's centre.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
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
		// Legs do the reverse: the lower leg's Z offset of -2 goes with a box at Z 0 to 4, and the
		// foot's +2 goes with a box at Z -2 to 2, so all three boxes stay on Z -2 to 2.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		this.setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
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
		// This strip, 16 by 6 texels from (32,58), ends at V 64, the texture's last row.
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
