/*
 * Builds a humanoid armor model whose body, arms and legs match ModelRichMahoganyArmor box for box
 * on a 128x64 sheet, but whose head carries five tilted spikes. initModel fills the inherited part
 * fields, then hangs the spike groups cube_r1 to cube_r5 from Head through addChild2. Each spike
 * is a 2x2x2 base with a 1x2x1 tip above it, so rotating its pivot tilts the whole spike. Pivots
 * are relative to the parent, so head movement carries the spikes. A protected constructor keeps
 * the geometry and UV layout but swaps the texture.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelShadewoodArmor
		extends ModelTCArmor
{
	/**
	 * Each field holds one spike group so that its pivot can carry its own rotation apart from
	 * Head.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	private ModelRenderer cube_r5;
	
	public ModelShadewoodArmor()
	{
		super(128, 64, InfoTC.tx("armor/wood_shade.png"));
	}
	
	/**
	 * The same model on another texture.
	 */
	protected ModelShadewoodArmor(ResourceLocation texture)
	{
		// Both constructors fix the sheet at 128x64, so any replacement texture must use this UV
		// layout.
		super(128, 64, texture);
	}
	
	@Override
	protected void initModel()
	{
		Root = new ModelRenderer(this);
		// Root sits at y 24, and Body is raised 12 above Pelvis, so Body's box covers y 0..12 and
		// Head's pivot lands at y 0.
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		Pelvis = new ModelRenderer(this);
		Pelvis.func_78793_a(0.0F, 0.0F, 0.0F);
		Root.func_78792_a(Pelvis);
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(Body);
		Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5f, false));
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5f, false));
		
		cube_r1 = new ModelRenderer(this);
		// The pivot is near the front positive-x corner of the head top (y -7.75, just under -8).
		// The angles 0.6981, 0.5236 and 1.0472 are about 40°, 30° and 60° in radians.
		cube_r1.func_78793_a(3.25F, -7.75F, -3.0F);
		Head.addChild2(cube_r1);
		setRotationAngle(cube_r1, 0.6981F, 0.5236F, 1.0472F);
		// The tip spans y -4..-2 and the base spans -2..0, both centred on the pivot, so before
		// rotation the spike points straight up.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 64, 9, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, true));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 12, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, true));
		
		cube_r2 = new ModelRenderer(this);
		// This mirrors cube_r1 across x. Negating the last two angles tilts it the opposite way
		// sideways, and mirror is false to keep the texture unflipped.
		cube_r2.func_78793_a(-3.25F, -7.75F, -3.0F);
		Head.addChild2(cube_r2);
		setRotationAngle(cube_r2, 0.6981F, -0.5236F, -1.0472F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 64, 3, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 4, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));
		
		cube_r3 = new ModelRenderer(this);
		// The side spikes sit at x ±4, on the head's side faces, and lean outward by 0.6981 about
		// z with opposite signs.
		cube_r3.func_78793_a(4.0F, -7.75F, 0.0F);
		Head.addChild2(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.6981F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 64, 12, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, true));
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 16, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, true));
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-4.0F, -7.75F, 0.0F);
		Head.addChild2(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.6981F);
		// Spike tips are stacked 3 rows apart at u 64 (v 0, 3, 6, 9, 12), one 1x2x1 footprint of
		// 1+2 rows each. Bases are stacked 4 apart at u 56, one 2x2x2 footprint each.
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 64, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 56, 0, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));
		
		cube_r5 = new ModelRenderer(this);
		// The front spike sits at z -4, the head's front face, and tilts only about x.
		cube_r5.func_78793_a(0.0F, -7.75F, -4.0F);
		Head.addChild2(cube_r5);
		setRotationAngle(cube_r5, 0.6981F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 64, 6, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 56, 8, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));
		
		// From here down, every part repeats ModelRichMahoganyArmor's pivots, boxes and UVs. A
		// change to one file's limbs must be copied to the other to keep them matching.
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5f, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5f, false));
		
		RightArmLower = new ModelRenderer(this);
		// The back-edge pivot (z +2) and box at z -4..0 keep the elbow hinge behind the arm, as in
		// the other model.
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.5f, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		RightHand.field_78804_l.add(new ModelBox(RightHand, 32, 31, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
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
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5f, false));
		
		RightLegLower = new ModelRenderer(this);
		// The front-edge pivot (z -2) and box at z 0..4 keep the knee hinge in front of the leg.
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5f, false));
		
		RightFoot = new ModelRenderer(this);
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
		// The foot's z +2 cancels the lower leg's -2. Its UV ends at v 64, the bottom of the
		// sheet.
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5f, false));
	}
}
