/*
 * Builds the platinum armor's tree of cubes. A Root pivot at y 24 carries Pelvis, which carries
 * Body and both legs, and Body carries Head and both arms. Each limb chains an upper, a lower and
 * an end piece. Head also holds fourteen angled cube_r pieces in seven left/right mirror pairs,
 * attached with addChild2 rather than func_78792_a. All geometry is set in initModel, so the two
 * constructors differ only in the texture they hand up.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelPlatinumArmor
		extends ModelTCArmor
{
	/**
	 * Each angled head piece gets its own renderer because rotation applies to a whole renderer,
	 * so every tilted cube needs a separate pivot and angle; these fields are assigned only in
	 * initModel.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	private ModelRenderer cube_r5;
	private ModelRenderer cube_r6;
	private ModelRenderer cube_r7;
	private ModelRenderer cube_r8;
	private ModelRenderer cube_r9;
	private ModelRenderer cube_r10;
	private ModelRenderer cube_r11;
	private ModelRenderer cube_r12;
	private ModelRenderer cube_r13;
	private ModelRenderer cube_r14;
	
	public ModelPlatinumArmor()
	{
		// The UVs below fill the 128 by 64 sheet exactly in height: LeftFoot starts at V 58, and
		// its 4x2x4 box uses 4 + 2 = 6 rows, ending at 64.
		super(128, 64, InfoTC.tx("armor/platinum.png"));
	}
	
	/**
	 * The same model on another texture.
	 */
	protected ModelPlatinumArmor(ResourceLocation texture)
	{
		// Subclasses reuse this exact geometry, so a replacement texture must follow the same UV
		// layout or pieces will sample the wrong regions.
		super(128, 64, texture);
	}
	
	/**
	 * Parents are built before children: each renderer gets its pivot through func_78793_a, is
	 * attached to an existing parent, then gets its boxes. Pivots are relative to the parent, so
	 * Root y 24, Body -12 and Head -12 put the Head pivot at y 0.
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
		// ModelBox takes the owner, texture U and V, the box corner relative to the pivot, size,
		// inflation and mirror flag. The body spans x -4..4, y -12..0 and z -2..2, grown 0.5 per
		// side, and its net takes 2*(8+4) = 24 columns and 4+12 = 16 rows from (32, 0).
		this.Body.field_78804_l.add(new ModelBox(Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Body.func_78792_a(this.Head);
		this.Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		
		// Each pair mirrors across x. The +x piece negates its partner's pivot x and its Y and Z
		// angles, flips the box's x range, and reads texture row V 5 with mirror true, while the
		// -x piece reads V 0 without mirror. Here cube_r1 sits at x 4 with box x -1..0, and
		// cube_r2 sits at x -4 with box x 0..1.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(4.0F, -7.25F, 6.0F);
		this.Head.addChild2(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.2618F, 0.2618F, 0.0F);
		this.cube_r1.field_78804_l.add(new ModelBox(cube_r1, 99, 5, -1.0F, -3.0F, 0.0F, 1, 4, 1, 0.1F, true));
		
		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-4.0F, -7.25F, 6.0F);
		this.Head.addChild2(this.cube_r2);
		this.setRotationAngle(this.cube_r2, -0.2618F, -0.2618F, 0.0F);
		this.cube_r2.field_78804_l.add(new ModelBox(cube_r2, 99, 0, 0.0F, -3.0F, 0.0F, 1, 4, 1, 0.1F, false));
		
		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(3.0F, -6.0F, 4.0F);
		this.Head.addChild2(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.2618F, 0.2618F, 0.0F);
		this.cube_r3.field_78804_l.add(new ModelBox(cube_r3, 89, 5, -1.0F, -1.0F, 0.0F, 2, 2, 3, 0.0F, true));
		
		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(2.5F, -1.0F, 5.0F);
		this.Head.addChild2(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.2618F, 0.4363F, 0.0F);
		this.cube_r4.field_78804_l.add(new ModelBox(cube_r4, 109, 5, -1.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
		
		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-2.5F, -1.0F, 5.0F);
		this.Head.addChild2(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.2618F, -0.4363F, 0.0F);
		this.cube_r5.field_78804_l.add(new ModelBox(cube_r5, 109, 0, 0.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));
		
		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(2.0F, -2.0F, 4.0F);
		this.Head.addChild2(this.cube_r6);
		this.setRotationAngle(this.cube_r6, -0.3491F, 0.4363F, 0.0F);
		this.cube_r6.field_78804_l.add(new ModelBox(cube_r6, 103, 5, -1.0F, 0.0F, 0.0F, 1, 1, 2, 0.25F, true));
		
		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(-2.0F, -2.0F, 4.0F);
		this.Head.addChild2(this.cube_r7);
		this.setRotationAngle(this.cube_r7, -0.3491F, -0.4363F, 0.0F);
		this.cube_r7.field_78804_l.add(new ModelBox(cube_r7, 103, 0, 0.0F, 0.0F, 0.0F, 1, 1, 2, 0.25F, false));
		
		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(-3.0F, -6.0F, 4.0F);
		this.Head.addChild2(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.2618F, -0.2618F, 0.0F);
		this.cube_r8.field_78804_l.add(new ModelBox(cube_r8, 89, 0, -1.0F, -1.0F, 0.0F, 2, 2, 3, 0.0F, false));
		
		this.cube_r9 = new ModelRenderer(this);
		// Pivots 6.5 out at y -8.75 place this pair beyond the inflated head box, whose edges are
		// at x 4.5 and y -8.5.
		this.cube_r9.func_78793_a(6.5F, -8.75F, 2.75F);
		this.Head.addChild2(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -0.2182F, -0.5672F, 0.3491F);
		this.cube_r9.field_78804_l.add(new ModelBox(cube_r9, 72, 5, 0.0F, -3.0F, 0.0F, 1, 3, 1, 0.1F, true));
		
		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(-6.5F, -8.75F, 2.75F);
		this.Head.addChild2(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.2182F, 0.5672F, -0.3491F);
		this.cube_r10.field_78804_l.add(new ModelBox(cube_r10, 72, 0, -1.0F, -3.0F, 0.0F, 1, 3, 1, 0.1F, false));
		
		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(4.0F, -4.5F, 0.0F);
		this.Head.addChild2(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.3491F, -0.5236F, -0.6981F);
		this.cube_r11.field_78804_l.add(new ModelBox(cube_r11, 56, 5, 0.0F, -2.0F, 0.0F, 6, 2, 2, 0.0F, true));
		
		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-4.0F, -4.5F, 0.0F);
		this.Head.addChild2(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.3491F, 0.5236F, 0.6981F);
		this.cube_r12.field_78804_l.add(new ModelBox(cube_r12, 56, 0, -6.0F, -2.0F, 0.0F, 6, 2, 2, 0.0F, false));
		
		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(4.0F, -3.0F, 0.0F);
		this.Head.addChild2(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.0F, -0.5236F, 0.0F);
		// Both boxes share cube_r13's pivot and angles, so the 2x1x1 tip at x 4..6, set one unit
		// back in z, turns together with the 4-long bar at x 0..4.
		this.cube_r13.field_78804_l.add(new ModelBox(cube_r13, 86, 5, 4.0F, -2.0F, 1.0F, 2, 1, 1, 0.0F, true));
		this.cube_r13.field_78804_l.add(new ModelBox(cube_r13, 76, 5, 0.0F, -2.0F, 0.0F, 4, 2, 2, 0.0F, true));
		
		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-4.0F, -3.0F, 0.0F);
		this.Head.addChild2(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.0F, 0.5236F, 0.0F);
		this.cube_r14.field_78804_l.add(new ModelBox(cube_r14, 86, 0, -6.0F, -2.0F, 1.0F, 2, 1, 1, 0.0F, false));
		this.cube_r14.field_78804_l.add(new ModelBox(cube_r14, 76, 0, -4.0F, -2.0F, 0.0F, 4, 2, 2, 0.0F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.RightArmUpper);
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
		// The shoulder pad is 5 wide at y -3..-1, shifted toward the arm's outer side (x -3..2);
		// the left pad uses -2..3 instead.
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 48, 30, -3.0F, -3.0F, -2.5F, 5, 2, 5, 0.5F, false));
		
		this.RightArmLower = new ModelRenderer(this);
		// The y of 3 matches the bottom of the upper box (-2 + 5). The pivot's z of 2 combines
		// with the box's z -4..0 to cover -2..2 in upper-arm space, flush with the upper box, and
		// the hand pivot's z of -2 brings it back to 0.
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
		
		this.RightLegUpper = new ModelRenderer(this);
		// Legs pivot 12 above Pelvis, level with Body's pivot, so they hang from the body's bottom
		// edge. The z offsets run opposite to the arm's: the lower pivot at -2 with box z 0..4,
		// then the foot pivot at +2 with box -2..2, which keeps every piece on z -2..2.
		this.RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.RightLegUpper);
		this.RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.RightLegLower = new ModelRenderer(this);
		this.RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.RightLegUpper.func_78792_a(this.RightLegLower);
		this.setRotationAngle(this.RightLegLower, 0.0F, 0.0F, 0.0F);
		this.RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		this.RightFoot = new ModelRenderer(this);
		this.RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.RightLegLower.func_78792_a(this.RightFoot);
		this.RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
		
		this.LeftLegUpper = new ModelRenderer(this);
		this.LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		this.Pelvis.func_78792_a(this.LeftLegUpper);
		this.LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftLegLower = new ModelRenderer(this);
		this.LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		this.LeftLegUpper.func_78792_a(this.LeftLegLower);
		this.LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.5F, false));
		
		this.LeftFoot = new ModelRenderer(this);
		this.LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		this.LeftLegLower.func_78792_a(this.LeftFoot);
		this.LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 58, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.5F, false));
	}
}
