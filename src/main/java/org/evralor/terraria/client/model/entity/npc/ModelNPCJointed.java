package org.evralor.terraria.client.model.entity.npc;

import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.client.model.api.ModelRenderer;

/**
 * NPC model on a 64x64 texture with the usual jointed body: Body carries the head and arms, and
 * each leg is its own root. Subclasses add their own boxes (hair, beard, hats) to the head.
 */
public abstract class ModelNPCJointed
		extends ModelNPC
{
	public ModelNPCJointed(ResourceLocation texture)
	{
		super(64, 64, texture);
		
		// The body's pivot is at hip height and its box extends 12 px upward.
		Body = part(null, 0F, 12F, 0F, 32, 12, -4F, -12F, -2F, 8, 12, 4);
		// The head pivots at the top of the body, 12 px above the body pivot.
		Head = part(Body, 0F, -12F, 0F, 0, 12, -4F, -8F, -4F, 8, 8, 8);
		
		// Each arm hangs from a shoulder 6 px to the side of the body pivot.
		RightArmUpper = part(Body, -6F, -10F, 0F, 0, 28, -2F, -2F, -2F, 4, 5, 4);
		RightArmLower = part(RightArmUpper, 0F, 3F, 2F, 16, 28, -2F, 0F, -4F, 4, 5, 4);
		RightHand = part(RightArmLower, 0F, 5F, -2F, 32, 31, -2F, 0F, -2F, 4, 2, 4);
		LeftArmUpper = part(Body, 6F, -10F, 0F, 0, 37, -2F, -2F, -2F, 4, 5, 4);
		LeftArmLower = part(LeftArmUpper, 0F, 3F, 2F, 16, 37, -2F, 0F, -4F, 4, 5, 4);
		LeftHand = part(LeftArmLower, 0F, 5F, -2F, 32, 40, -2F, 0F, -2F, 4, 2, 4);
		
		// The legs are roots of their own, so the render method must draw each of them.
		RightLegUpper = part(null, -2F, 12F, 0F, 0, 46, -2F, 0F, -2F, 4, 5, 4);
		RightLegLower = part(RightLegUpper, 0F, 5F, -2F, 16, 46, -2F, 0F, 0F, 4, 5, 4);
		RightFoot = part(RightLegLower, 0F, 5F, 2F, 32, 47, -2F, 0F, -4F, 4, 2, 6);
		LeftLegUpper = part(null, 2F, 12F, 0F, 0, 55, -2F, 0F, -2F, 4, 5, 4);
		LeftLegLower = part(LeftLegUpper, 0F, 5F, -2F, 16, 55, -2F, 0F, 0F, 4, 5, 4);
		LeftFoot = part(LeftLegLower, 0F, 5F, 2F, 32, 56, -2F, 0F, -4F, 4, 2, 6);
	}
	
	/**
	 * A part at the pivot (px, py, pz) under parent (or a root for null) with one box.
	 */
	protected ModelRenderer part(ModelRenderer parent, float px, float py, float pz, int u, int v, float x, float y, float z, int w, int h, int d)
	{
		ModelRenderer r = new ModelRenderer(this);
		r.func_78793_a(px, py, pz);
		// With a null parent the part is a root, and nothing draws it unless func_78088_a renders
		// it itself.
		if(parent != null) parent.func_78792_a(r);
		r.field_78804_l.add(new ModelBox(r, u, v, x, y, z, w, h, d, 0F, false));
		return r;
	}
	
	/**
	 * One more box on the head.
	 */
	protected void headBox(int u, int v, float x, float y, float z, int w, int h, int d)
	{
		// Head must already be set, so subclasses call this only after the super constructor.
		Head.field_78804_l.add(new ModelBox(Head, u, v, x, y, z, w, h, d, 0F, false));
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only the roots are drawn here; children are drawn by their parents.
		Body.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}
}
