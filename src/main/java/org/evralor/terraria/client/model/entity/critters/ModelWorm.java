/*
 * Draws a small worm whose five pieces slide apart and flatten as it crawls, using offsets driven
 * by limb swing. It spins the whole model while off the ground. All pieces are children of bone,
 * so rotating and rendering bone moves and draws the entire worm.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ModelWorm
		extends ModelBase
{
	public final ModelRenderer bone;
	public final ModelRenderer struct_0_1;
	public final ModelRenderer struct_0_2;
	public final ModelRenderer struct_1_1;
	public final ModelRenderer struct_1_2;
	public final ModelRenderer struct_2;

	public ModelWorm()
	{
		// The texture is 16 by 16. Every piece shares one pivot one unit below bone, so only their
		// box positions and render offsets tell them apart.
		this.field_78090_t = 16;
		this.field_78089_u = 16;
		this.bone = new ModelRenderer(this);
		this.bone.func_78793_a(0.0F, 23.0F, 0.0F);

		this.struct_0_1 = new ModelRenderer(this);
		this.struct_0_1.func_78793_a(0.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.struct_0_1);
		this.struct_0_1.field_78804_l.add(new ModelBox(struct_0_1, 0, 3, -0.5F, -1.0F, -4.0F, 1, 1, 2, 0.0F, false));

		this.struct_0_2 = new ModelRenderer(this);
		this.struct_0_2.func_78793_a(0.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.struct_0_2);
		this.struct_0_2.field_78804_l.add(new ModelBox(struct_0_2, 0, 0, -0.5F, -1.0F, 2.0F, 1, 1, 2, 0.0F, false));

		this.struct_1_1 = new ModelRenderer(this);
		this.struct_1_1.func_78793_a(0.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.struct_1_1);
		this.struct_1_1.field_78804_l.add(new ModelBox(struct_1_1, 4, 0, -0.5F, -2.0F, -2.0F, 1, 1, 1, 0.0F, false));

		this.struct_1_2 = new ModelRenderer(this);
		this.struct_1_2.func_78793_a(0.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.struct_1_2);
		this.struct_1_2.field_78804_l.add(new ModelBox(struct_1_2, 5, 2, -0.5F, -2.0F, 1.0F, 1, 1, 1, 0.0F, false));

		this.struct_2 = new ModelRenderer(this);
		this.struct_2.func_78793_a(0.0F, 1.0F, 0.0F);
		this.bone.func_78792_a(this.struct_2);
		this.struct_2.field_78804_l.add(new ModelBox(struct_2, 4, 4, -0.5F, -3.0F, -1.0F, 1, 1, 2, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Stays 0 when no entity is given, which draws the worm fully raised and not spinning.
		float progress = 0F;

		// The else pairs with the inner check: null gives 0, grounded gives a crawl phase and
		// airborne gives a fixed 0.5.
		if(entityIn != null)
			if(entityIn.field_70122_E)
				progress = (float) (Math.sin(limbSwing * 6F) + 1) / 2F;
			else progress = 0.5F;

		// At progress 1 the end pieces spread 1/32 each way and the Y offsets reach 0, a stretched
		// flat worm. At 0 the ends close up, and the top piece is offset 2/16 in Y, twice as far
		// as the middle pieces.
		this.struct_0_1.field_82907_q = 1 / 32F * progress;
		this.struct_0_2.field_82907_q = -1 / 32F * progress;
		this.struct_1_1.field_82907_q = 1 / 64F * progress;
		this.struct_1_1.field_82908_p = 1 * (1 - progress) / 16F;
		this.struct_1_2.field_82907_q = 0 - 1 / 64F * progress;
		this.struct_1_2.field_82908_p = 1 * (1 - progress) / 16F;
		this.struct_2.field_82908_p = 2 * (1 - progress) / 16F;

		// Spin while airborne
		if(entityIn != null && !entityIn.field_70122_E)
			bone.field_78795_f = (float) Math.toRadians((ageInTicks * 50F % 720F) / 2);
		else this.bone.field_78795_f = 0;

		// Rendering bone also draws all five children with their offsets.
		this.bone.func_78785_a(scale);
	}
}
