/*
 * Builds the lead armor model from the same part tree and the same body, arm and leg boxes as the
 * jungle model, but with a different head decoration and the lead texture. initModel creates each
 * part, passes its coordinates to func_78793_a, links it under its parent and adds ModelBox
 * cuboids to its field_78804_l list, parent before child. The head carries three flat bands and a
 * separately angled piece, cube_r1, which is kept in a field of this class rather than an
 * inherited one.
 */
package org.evralor.terraria.client.model.armor.impl;

import net.minecraft.client.model.ModelBox;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.armor.ModelTCArmor;

public class ModelLeadArmor
		extends ModelTCArmor
{
	public ModelLeadArmor()
	{
		super(128, 64, InfoTC.tx("armor/lead.png"));
	}
	
	/**
	 * The same model on another texture.
	 */
	protected ModelLeadArmor(ResourceLocation texture)
	{
		// Lets a subclass reuse this geometry with its own texture while keeping the same two size
		// numbers.
		super(128, 64, texture);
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
		this.Body.field_78804_l.add(new ModelBox(this.Body, 32, 0, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.5F, false));
		
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, -12.0F, 0.0F);
		this.Body.func_78792_a(this.Head);
		this.Head.field_78804_l.add(new ModelBox(this.Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.5F, false));
		// The three 9 by 1 by 3 bands use 0.25F inflation and read stacked 24 by 4 areas from u
		// 56, at v 0 to 4, 4 to 8 and 8 to 12, right of the body area that ends at u 56. The first
		// band sits at z 2.5, one unit forward of the other two at 3.5.
		this.Head.field_78804_l.add(new ModelBox(this.Head, 56, 0, -4.5F, -8.5F, 2.5F, 9, 1, 3, 0.25F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 56, 4, -4.5F, -5.5F, 3.5F, 9, 1, 3, 0.25F, false));
		this.Head.field_78804_l.add(new ModelBox(this.Head, 56, 8, -4.5F, -2.5F, 3.5F, 9, 1, 3, 0.25F, false));
		
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.0F, -7.5F, -3.75F);
		// Unlike every other part, cube_r1 is linked through addChild2 rather than func_78792_a.
		// It is also the only part given a nonzero angle, 0.8727 on the first axis.
		this.Head.addChild2(this.cube_r1);
		setRotationAngle(this.cube_r1, 0.8727F, 0.0F, 0.0F);
		// This 2 by 2 by 4 box reads a 12 by 6 area at u 0, v 16.
		this.cube_r1.field_78804_l.add(new ModelBox(this.cube_r1, 0, 16, -1.0F, -1.0F, -4.0F, 2, 2, 4, 0.25F, false));
		
		this.RightArmUpper = new ModelRenderer(this);
		this.RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		this.Body.func_78792_a(this.RightArmUpper);
		this.RightArmUpper.field_78804_l.add(new ModelBox(this.RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.5F, false));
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
	
	/**
	 * Assigned only in initModel.
	 */
	private ModelRenderer cube_r1;
}
