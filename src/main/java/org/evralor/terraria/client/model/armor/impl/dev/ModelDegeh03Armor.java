/*
 * Builds an armor mesh on the same Root, Pelvis, Body, arm and leg tree, with extra detail boxes
 * and four angled sub-parts, cube_r1 to cube_r4, on Body and the upper arms. setArmorVisibility
 * first defers to the parent class, then shows the angled parts only while the body piece of a
 * worn chestplate is drawn. hideBodyParts hides the skeleton's sleeve and pants parts according to
 * the inherited chestplate and leggings flags.
 */
package org.evralor.terraria.client.model.armor.impl.dev;

import net.minecraft.client.model.ModelBox;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.animators.skeleton.IPlayerSkeleton;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelDegeh03Armor
		extends ModelTCArmor
{
	public ModelDegeh03Armor()
	{
		super(128, 64, InfoTC.tx("armor/dev/degeh03.png"));
		enableLit();
	}
	
	@Override
	public void setArmorVisibility(IPlayerSkeleton skeleton, EnumArmor part, boolean helmet, boolean chestplate, boolean leggings)
	{
		super.setArmorVisibility(skeleton, part, helmet, chestplate, leggings);
		// hv is true only for BODY with a chestplate. Drawing LEGS with a chestplate on, or BODY
		// without one, gives false and hides all four parts.
		boolean hv = chestplate && part == EnumArmor.BODY;
		// This runs after super, so it is the last write to these flags in the call. The
		// arm-mounted cube_r3 and cube_r4 follow the body rule too.
		cube_r4.field_78807_k = cube_r3.field_78807_k = cube_r2.field_78807_k = cube_r1.field_78807_k = !hv;
	}
	
	@Override
	public void hideBodyParts(IPlayerSkeleton skeleton)
	{
		// This only ever sets hidden flags to true; nothing here sets them back to false. With
		// neither flag set, the skeleton is left as it is.
		if(leggings)
		{
			skeleton.LeftPantsUpper().field_78807_k = true;
			skeleton.LeftPantsLower().field_78807_k = true;
			skeleton.LeftPantsFoot().field_78807_k = true;
			skeleton.RightPantsUpper().field_78807_k = true;
			skeleton.RightPantsLower().field_78807_k = true;
			skeleton.RightPantsFoot().field_78807_k = true;
		}
		if(chestplate)
		{
			skeleton.RightSleeveLower().field_78807_k = true;
			skeleton.RightSleeveUpper().field_78807_k = true;
			skeleton.LeftSleeveLower().field_78807_k = true;
			skeleton.LeftSleeveUpper().field_78807_k = true;
		}
	}
	
	/**
	 * These are null until initModel runs, and setArmorVisibility writes their hidden flags
	 * without a null check.
	 */
	private ModelRenderer cube_r1;
	private ModelRenderer cube_r2;
	private ModelRenderer cube_r3;
	private ModelRenderer cube_r4;
	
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
		// Each box after this one lies either above the torso top at y -12 or behind its back face
		// at z 2.
		Body.field_78804_l.add(new ModelBox(Body, 0, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.35F, false));
		Body.field_78804_l.add(new ModelBox(Body, 40, 4, 4.0F, -13.0F, -2.0F, 1, 1, 7, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 10, 19, -4.0F, -13.0F, 4.0F, 8, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 21, -4.0F, -13.0F, 5.0F, 8, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 19, -2.0F, -12.0F, 4.0F, 4, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 0, -5.0F, -16.0F, 5.0F, 10, 3, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -12.0F, 2.0F, 8, 1, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 4, -5.0F, -13.0F, -2.0F, 1, 1, 7, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 49, 0, -6.0F, -16.0F, -3.0F, 1, 3, 8, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 67, 0, 5.0F, -16.0F, -3.0F, 1, 3, 8, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 12, 5.5F, -15.5F, -3.0F, 1, 1, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 32, 12, 5.5F, -13.0F, 1.5F, 1, 1, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 44, 12, 1.5F, -11.75F, 2.5F, 3, 2, 1, 0.1F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 7, 5.0F, -16.0F, -4.0F, 1, 2, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 4, -6.0F, -16.0F, -4.0F, 1, 2, 1, 0.0F, false));
		// A -0.25 growth shrinks a 1-unit cube to 0.5 per side. These four sit at the front ends
		// (z -4.5) of the side pieces at x -6 and 5.
		Body.field_78804_l.add(new ModelBox(Body, 33, 6, -6.0F, -15.0F, -4.5F, 1, 1, 1, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 37, 6, 5.0F, -15.0F, -4.5F, 1, 1, 1, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 33, 4, -6.0F, -15.75F, -4.5F, 1, 1, 1, -0.25F, false));
		Body.field_78804_l.add(new ModelBox(Body, 37, 4, 5.0F, -15.75F, -4.5F, 1, 1, 1, -0.25F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(5.5F, -13.75F, 0.25F);
		Body.func_78792_a(cube_r1);
		// Angles are in radians. -0.6981 tilts this bar about X by roughly 40 degrees, and cube_r2
		// turns -0.7854, a quarter of pi, about Z.
		setRotationAngle(cube_r1, -0.6981F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 26, 12, 0.0F, -0.5F, -2.0F, 1, 1, 4, 0.0F, false));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(4.75F, -12.25F, 2.5F);
		Body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.7854F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 36, 12, -2.0F, 0.5F, 0.0F, 3, 1, 1, 0.0F, false));
		
		// Head gets a pivot but no boxes or children, so this model draws nothing at the head.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -12.0F, 0.0F);
		Body.func_78792_a(Head);
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.3F, false));
		// These studs span x -2.75 to -1.75 and reach past the 0.3-grown arm face at -2.3. The
		// left arm mirrors them at 1.75 to 2.75.
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 50, 28, -2.75F, -1.75F, -1.5F, 1, 1, 1, 0.1F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 50, 30, -2.75F, 0.25F, -1.5F, 1, 1, 1, 0.1F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 46, 28, -2.75F, -1.75F, 0.5F, 1, 1, 1, 0.1F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 46, 30, -2.75F, 0.25F, 0.5F, 1, 1, 1, 0.1F, false));
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 38, 28, -3.0F, 2.5F, -1.5F, 1, 1, 3, -0.25F, false));
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-2.25F, 3.25F, 0.0F);
		RightArmUpper.func_78792_a(cube_r3);
		// cube_r3 and cube_r4 mirror each other. Their pivots sit at x -2.25 and 2.25, they turn
		// +0.2618 and -0.2618 (15 degrees) about Z, and their boxes span -0.75 to 0.25 and -0.25
		// to 0.75.
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.2618F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 32, 28, -0.75F, -0.25F, -2.0F, 1, 3, 4, -0.25F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		// This shell is only 2 tall, covering the top of the forearm segment. RightHand gets no
		// boxes.
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 2, 4, 0.1F, false));
		
		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
		RightArmLower.func_78792_a(RightHand);
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.3F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 46, 37, 1.75F, -1.75F, -1.5F, 1, 1, 1, 0.1F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 46, 39, 1.75F, 0.25F, -1.5F, 1, 1, 1, 0.1F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 50, 37, 1.75F, -1.75F, 0.5F, 1, 1, 1, 0.1F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 50, 39, 1.75F, 0.25F, 0.5F, 1, 1, 1, 0.1F, false));
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 38, 37, 2.0F, 2.5F, -1.5F, 1, 1, 3, -0.25F, false));
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(2.25F, 3.25F, 0.0F);
		LeftArmUpper.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.2618F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 32, 37, -0.25F, -0.25F, -2.0F, 1, 3, 4, -0.25F, false));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 2, 4, 0.1F, false));
		
		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftArmLower.func_78792_a(LeftHand);
		
		RightLegUpper = new ModelRenderer(this);
		RightLegUpper.func_78793_a(-2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(RightLegUpper);
		RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));
		
		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		setRotationAngle(RightLegLower, 0.0F, 0.0F, 0.0F);
		// The 3-tall box grown 0.2 ends at 3.2, and the band at 3.5 grown 0.3 starts at 3.2, so
		// the two meet exactly.
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 48, -2.0F, 0.0F, 0.0F, 4, 3, 4, 0.2F, false));
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 50, 51, -2.0F, 3.5F, 0.0F, 4, 1, 4, 0.3F, false));
		
		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		RightLegLower.func_78792_a(RightFoot);
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 49, -2.0F, 0.0F, -3.0F, 4, 2, 5, 0.3F, false));
		// Each strip's 1-unit thickness grown by -0.35 renders 1 - 0.7 = 0.3 wide. A 1 by 1 by 5
		// strip at U 116 takes 2 × (5 + 1) = 12 columns, ending at the sheet's right edge, 128.
		// Both side strips share that UV.
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 116, 58, -2.75F, 1.5F, -2.25F, 1, 1, 5, -0.35F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 116, 62, -2.5F, 1.5F, 1.75F, 5, 1, 1, -0.35F, false));
		RightFoot.field_78804_l.add(new ModelBox(RightFoot, 116, 58, 1.75F, 1.5F, -2.25F, 1, 1, 5, -0.35F, false));
		
		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.0F, -12.0F, 0.0F);
		Pelvis.func_78792_a(LeftLegUpper);
		LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.1F, false));
		
		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 57, -2.0F, 0.0F, 0.0F, 4, 3, 4, 0.2F, false));
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 50, 59, -2.0F, 3.5F, 0.0F, 4, 1, 4, 0.3F, false));
		
		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
		LeftLegLower.func_78792_a(LeftFoot);
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 57, -2.0F, 0.0F, -3.0F, 4, 2, 5, 0.3F, false));
		// These are the same three strips as RightFoot, added in a different order.
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 116, 62, -2.5F, 1.5F, 1.75F, 5, 1, 1, -0.35F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 116, 58, 1.75F, 1.5F, -2.25F, 1, 1, 5, -0.35F, false));
		LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 116, 58, -2.75F, 1.5F, -2.25F, 1, 1, 5, -0.35F, false));
	}
}
