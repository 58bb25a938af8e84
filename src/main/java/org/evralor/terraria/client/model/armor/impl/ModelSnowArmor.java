/*
 * Builds the geometry of a full-body armor model from a 128 by 64 texture, either armor/snow.png
 * or armor/snow_pink.png; both share one shape and differ only in that path. initModel fills the
 * part fields inherited from ModelTCArmor as a tree, from Root to Pelvis, then Body with Head and
 * the arms, and the two legs. Unlike the shadow and silver models it adds no angled head boxes and
 * no shoulder boxes.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelSnowArmor extends ModelTCArmor
{
	/**
	 * create and createPink pick the texture by passing false or true to the public constructor.
	 */
	public static ModelSnowArmor create()
	{
		return new ModelSnowArmor(false);
	}
	
	public static ModelSnowArmor createPink()
	{
		return new ModelSnowArmor(true);
	}
	
	public ModelSnowArmor(boolean pink)
	{
		// pink true yields armor/snow_pink.png, and false yields armor/snow.png.
		super(128, 64, InfoTC.tx("armor/snow" + (pink ? "_pink" : "") + ".png"));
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
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		// The lower arm box is 4 high, one less than in the shadow and silver models, so it covers
		// Y 0 to 4 below its offset.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		// The hand is created and linked but given no ModelBox, so it holds no geometry of its
		// own.
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.5F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		this.setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		// Leg boxes start at Z 0 after the -2 offset, and the foot's +2 offset with a box starting
		// at Z -2 undoes it, so the leg stays on Z -2 to 2.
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
		// These texels, 16 by 6 from (32,58), end at the texture's last row, V 64.
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
