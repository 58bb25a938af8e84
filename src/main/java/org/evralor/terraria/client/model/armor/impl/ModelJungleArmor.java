/*
 * Builds a jointed armor model drawn from the jungle texture by filling inherited part fields with
 * ModelBox cuboids. initModel creates each part, passes its coordinates to func_78793_a, hands it
 * to its parent's func_78792_a and appends boxes to its field_78804_l list. A parent is always
 * built before its child, so each func_78792_a call receives a part that already exists. The chain
 * runs Root to Pelvis, Pelvis to Body and both upper legs, Body to Head and both upper arms, then
 * upper limb to lower limb to hand or foot.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelJungleArmor
		extends ModelTCArmor
{
	public ModelJungleArmor()
	{
		super(128, 64, InfoTC.tx("armor/jungle.png"));
	}
	
	/**
	 * Each ModelBox takes its part, texture u and v, the box's lowest x, y and z, its size along
	 * x, y and z, an inflation amount and a mirror flag. A box of size w, h, d reads a texture
	 * area 2*(w+d) wide and d+h tall, starting at its u, v. With 0.5F inflation the head's 8-wide
	 * box spans x -4.5 to 4.5.
	 */
	@Override
	protected void initModel()
	{
		this.Root = new ModelRenderer(this);
		this.Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		this.Pelvis = new ModelRenderer(this);
		this.Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Root.func_78792_a(this.Pelvis);
		
		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.Body);
		// The 8 by 12 by 4 body box reads u 32 to 56 and v 0 to 16, just right of the head's 32 by
		// 16 area.
		this.Body.field_78804_l.add(new ModelBox(this.Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Body.func_78792_a(this.Head);
		// After inflation the head shell's top sits at y -8.5 and its back at z 4.5, the faces the
		// trim boxes below are placed against.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// These 1 by 1 by 2 boxes start at z 4.5, behind the head. Each reads a 6 by 3 area, u 0
		// to 6 or u 12 to 18 over v 16 to 19, so boxes that share a u, v show the same texels.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, -3.5F, -7.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, -1.5F, -8.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 12, 16, -2.5F, -5.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, 0.5F, -6.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 12, 16, 1.5F, -8.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 12, 16, 1.5F, -4.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, 3.5F, -5.5F, 4.5F, 1, 1, 2, 0.0F, false));
		// These 2 by 1 by 1 boxes sit just outside the inflated sides, at x 4.5 to 6.5 or -6.5 to
		// -4.5. Each reads a 6 by 2 area at v 16 or 18.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 6, 18, 4.5F, -8.5F, 3.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 18, 18, -6.5F, -8.5F, 1.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 6, 16, -6.5F, -7.5F, 3.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 18, 18, -6.5F, -5.5F, 2.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 6, 16, -6.5F, -3.5F, 1.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 18, 16, 4.5F, -6.5F, 1.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 6, 18, 4.5F, -3.5F, 1.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 18, 16, 4.5F, -4.5F, 3.5F, 2, 1, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, -1.5F, -3.5F, 4.5F, 1, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 16, -4.5F, -4.5F, 4.5F, 1, 1, 2, 0.0F, false));
		// These 1 by 2 by 1 boxes span y -10.5 to -8.5, so they stand on the inflated head top.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 13, 19, -4.5F, -10.5F, 2.5F, 1, 2, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 19, -0.5F, -10.5F, 3.5F, 1, 2, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 19, -2.5F, -10.5F, 1.5F, 1, 2, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 13, 19, 1.5F, -10.5F, 1.5F, 1, 2, 1, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 19, 3.5F, -10.5F, 2.5F, 1, 2, 1, 0.0F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.RightArmUpper);
		// The 4 by 5 by 4 box reads u 0 to 16, v 28 to 37, and the left arm's area at v 37 starts
		// where this one ends.
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// Starting at x -3, this 5-wide box reaches one unit further toward negative x than the
		// arm box; the left copy starts at -2 and reaches toward positive x instead.
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		this.RightArmLower = new ModelRenderer(this);
		this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.RightArmUpper.func_78792_a(this.RightArmLower);
		this.RightArmLower.field_78804_l.add(new ModelBox(this.RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		this.RightHand = new ModelRenderer(this);
		this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightArmLower.func_78792_a(this.RightHand);
		this.RightHand.field_78804_l.add(new ModelBox(this.RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		this.LeftArmUpper = new ModelRenderer(this);
		this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.LeftArmUpper);
		this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 48, 39, -2.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		this.LeftArmLower = new ModelRenderer(this);
		this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.LeftArmUpper.func_78792_a(this.LeftArmLower);
		this.LeftArmLower.field_78804_l.add(new ModelBox(this.LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftHand = new ModelRenderer(this);
		this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftArmLower.func_78792_a(this.LeftHand);
		this.LeftHand.field_78804_l.add(new ModelBox(this.LeftHand, 32, 40, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		// Leg areas repeat the arm layout 9 rows apart, v 46 and 55 for the leg boxes and 49 and
		// 58 for the feet. The left foot's 6 rows end at v 64, the second number passed to the
		// superclass.
		this.RightLegUpper = new ModelRenderer(this);
		this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.RightLegUpper);
		this.RightLegUpper.field_78804_l.add(new ModelBox(this.RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.RightLegLower = new ModelRenderer(this);
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightLegUpper.func_78792_a(this.RightLegLower);
		setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);
		this.RightLegLower.field_78804_l.add(new ModelBox(this.RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		this.RightFoot = new ModelRenderer(this);
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.RightLegLower.func_78792_a(this.RightFoot);
		this.RightFoot.field_78804_l.add(new ModelBox(this.RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.LeftLegUpper);
		this.LeftLegUpper.field_78804_l.add(new ModelBox(this.LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftLegUpper.func_78792_a(this.LeftLegLower);
		this.LeftLegLower.field_78804_l.add(new ModelBox(this.LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.LeftLegLower.func_78792_a(this.LeftFoot);
		this.LeftFoot.field_78804_l.add(new ModelBox(this.LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
