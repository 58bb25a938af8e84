/*
 * Builds the rain armor with the same Root, Pelvis, Body, arm and leg pivots as
 * ModelPlatinumArmor. Only the torso, upper and lower arms, a tilted jacket flap and a stepped hat
 * carry boxes. Hands, leg pieces and feet are still created and linked at their usual pivots, so
 * every limb field is set while drawing nothing.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelRainArmor
		extends ModelTCArmor
{
	public ModelRainArmor()
	{
		super(128, 64, InfoTC.tx("armor/rain.png"));
	}
	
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
		this.Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Body.func_78792_a(this.Head);
		this.Head.field_78804_l.add(new ModelBox(Head, 92, 0, -5.0F, -9.0F, -4.0F, 10, 2, 8, 0.5F, false));
		// The brim slabs have no inflation and step outward and down in rings. The front pieces
		// move from z -7.5 at y -6.5, to -9.5 at y -6, to -10.5 at y -5, so the brim slopes away
		// from the head.
		this.Head.field_78804_l.add(new ModelBox(Head, 80, 56, -8.5F, -7.0F, -3.5F, 17, 1, 7, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 90, 51, -7.5F, -6.5F, -7.5F, 15, 1, 4, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 54, 52, -7.5F, -6.5F, 3.5F, 15, 1, 3, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 98, 48, -6.5F, -6.0F, -9.5F, 13, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 68, 48, -6.5F, -6.0F, 6.5F, 13, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 106, 45, -4.5F, -5.0F, -10.5F, 9, 1, 2, 0.0F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 84, 45, -4.5F, -5.0F, 7.5F, 9, 1, 2, 0.0F, false));
		// The crown crosses this 8x10 slab with the 10x8 one at the same height, y -9..-7, then
		// narrows upward through the 8x8 and 6x6 layers to y -11.
		this.Head.field_78804_l.add(new ModelBox(Head, 92, 10, -4.0F, -9.0F, -5.0F, 8, 2, 10, 0.5F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 96, 22, -4.0F, -10.0F, -4.0F, 8, 1, 8, 0.5F, false));
		this.Head.field_78804_l.add(new ModelBox(Head, 104, 31, -3.0F, -11.0F, -3.0F, 6, 1, 6, 0.5F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.RightArmUpper);
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.RightArmLower = new ModelRenderer(this);
		this.RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.RightArmUpper.func_78792_a(this.RightArmLower);
		this.RightArmLower.field_78804_l.add(new ModelBox(this.RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		this.RightHand = new ModelRenderer(this);
		// The hand gets a pivot but no box, unlike the platinum hand, so it adds only a transform
		// to the arm chain.
		this.RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightArmLower.func_78792_a(this.RightHand);
		
		this.LeftArmUpper = new ModelRenderer(this);
		this.LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.LeftArmUpper);
		this.LeftArmUpper.field_78804_l.add(new ModelBox(this.LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftArmLower = new ModelRenderer(this);
		this.LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		this.LeftArmUpper.func_78792_a(this.LeftArmLower);
		this.LeftArmLower.field_78804_l.add(new ModelBox(this.LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftHand = new ModelRenderer(this);
		this.LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftArmLower.func_78792_a(this.LeftHand);
		
		this.JacketLong = new ModelRenderer(this);
		// The jacket hangs from Body at y -2, z 2, tilted by setRotationAngle's first angle. Its
		// box spans y -1..6 from the pivot, reaching 4 below the body box's bottom at 0. Its 0.6
		// inflation keeps it just outside the body's 0.5.
		this.JacketLong.func_78793_a(0.0F, -2.0F, 2.0F);
		Body.addChild2(this.JacketLong);
		this.setRotationAngle(this.JacketLong, 0.1309F, 0.0F, 0.0F);
		this.JacketLong.field_78804_l.add(new ModelBox(JacketLong, 56, 0, -4.0F, -1.0F, -3.0F, 8, 7, 3, 0.6F, false));
		
		this.RightLegUpper = new ModelRenderer(this);
		// The leg chain keeps the platinum pivots: legs 12 above Pelvis, the lower piece at z -2
		// and the foot back at +2. It adds no boxes here.
		this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.RightLegUpper);
		
		this.RightLegLower = new ModelRenderer(this);
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightLegUpper.func_78792_a(this.RightLegLower);
		this.setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);
		
		this.RightFoot = new ModelRenderer(this);
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.RightLegLower.func_78792_a(this.RightFoot);
		
		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.LeftLegUpper);
		
		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftLegUpper.func_78792_a(this.LeftLegLower);
		
		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.LeftLegLower.func_78792_a(this.LeftFoot);
	}
}
