/*
 * Builds the wood armor mesh as a tree of renderers. Pelvis hangs from Root, Body and both legs
 * hang from Pelvis, and Head and both arms hang from Body. Each arm and leg has three segments.
 * Each segment is a pivot offset from its parent plus boxes grown 0.5 on every side. The second
 * constructor keeps this geometry and only swaps the texture.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelWoodArmor
		extends ModelTCArmor
{
	public ModelWoodArmor()
	{
		// The UV offsets below fit a 128 by 64 sheet. LeftFoot starts at row 58, and a 4 by 2 by 4
		// box uses depth plus height, 4 + 2 = 6 rows, ending at row 64.
		super(128, 64, InfoTC.tx("armor/wood.png"));
	}
	
	/**
	 * The same model on another texture.
	 */
	protected ModelWoodArmor(ResourceLocation texture)
	{
		super(128, 64, texture);
	}
	
	/**
	 * Pivots add up down the tree. Root sits at y 24, Body at 24 - 12 = 12 and Head at 12 - 12 =
	 * 0.
	 */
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
		// Four 9 by 1 by 1 bars cross the top of the head two units apart in z. Each spans y -9.5
		// to -8.5 and rests on the grown head box, whose top is -8 - 0.5 = -8.5. Each bar's
		// texture strip is depth plus height = 2 rows tall, hence the V steps of 2.
		Head.field_78804_l.add(new ModelBox(Head, 56, 0, -4.5F, -9.5F, -4.5F, 9, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 2, -4.5F, -9.5F, -2.5F, 9, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 4, -4.5F, -9.5F, -0.5F, 9, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 56, 6, -4.5F, -9.5F, 1.5F, 9, 1, 1, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		// The elbow pivot sits at the bottom (y 3) and back face (z +2) of the upper arm. The box
		// is shifted by z -4, so it still spans -2 to 2 in the upper arm's frame. The hand pivot's
		// z -2 moves the frame back to centre.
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
		// The knee pivot mirrors the elbow's on the front face (z -2), and the lower box runs z 0
		// to 4 to line up again. Segments are 5 + 5 + 2 = 12 tall.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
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
