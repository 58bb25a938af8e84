/*
 * Draws a seven-segment grub that crawls in place. Each render restores the idle pose captured in
 * the constructor, then shifts the segments along z and y with one shared sine wave. No part is
 * parented to another, so each segment gets its own func_78785_a call. Body_4, the middle piece,
 * is never shifted along z.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;

public class ModelGrubby
		extends ModelBase
{
	private final ModelRenderer Body_1;
	private final ModelRenderer Body_2;
	private final ModelRenderer Body_3;
	private final ModelRenderer Body_4;
	private final ModelRenderer Body_5;
	private final ModelRenderer Body_6;
	private final ModelRenderer Body_7;

	public final ModelState idle = new ModelState();

	public ModelGrubby()
	{
		field_78090_t = 32;
		field_78089_u = 16;

		// Pivots run from z = -3 to 3 in steps of 1. Boxes grow from 2x2 at the ends through 3x3
		// to 4x4 for the middle three, giving a tapered body.
		Body_1 = new ModelRenderer(this);
		Body_1.func_78793_a(0.0F, 24.0F, -3.0F);
		Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 4, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

		Body_2 = new ModelRenderer(this);
		Body_2.func_78793_a(-0.5F, 24.0F, -2.0F);
		Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 7, -1.0F, -3.0F, -0.5F, 3, 3, 1, 0.0F, false));

		Body_3 = new ModelRenderer(this);
		Body_3.func_78793_a(0.0F, 24.0F, -1.0F);
		Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 11, -2.0F, -4.0F, -0.5F, 4, 4, 1, 0.0F, false));

		Body_4 = new ModelRenderer(this);
		Body_4.func_78793_a(0.0F, 24.0F, 0.0F);
		Body_4.field_78804_l.add(new ModelBox(Body_4, 10, 11, -2.0F, -4.0F, -0.5F, 4, 4, 1, 0.0F, false));

		Body_5 = new ModelRenderer(this);
		Body_5.func_78793_a(0.0F, 24.0F, 1.0F);
		Body_5.field_78804_l.add(new ModelBox(Body_5, 20, 11, -2.0F, -4.0F, -0.5F, 4, 4, 1, 0.0F, false));

		Body_6 = new ModelRenderer(this);
		Body_6.func_78793_a(-0.5F, 24.0F, 2.0F);
		Body_6.field_78804_l.add(new ModelBox(Body_6, 8, 7, -1.0F, -3.0F, -0.5F, 3, 3, 1, 0.0F, false));

		Body_7 = new ModelRenderer(this);
		Body_7.func_78793_a(0.0F, 24.0F, 3.0F);
		Body_7.field_78804_l.add(new ModelBox(Body_7, 6, 4, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float frame, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Here frame comes from the first parameter. Multiplying by 60 means one cycle of
		// sin(frame/16) takes about 1.68 units of that parameter (2π·16/60).
		frame *= 60;

		idle.restore();

		// The end pieces move by equal amounts in opposite directions about Body_4, toward its z.
		// Body_1 gains between 0.4375/16 ≈ 0.027 (sin = 1) and 0.9375/16 ≈ 0.059 (sin = -1), and
		// Body_7 loses the same, so the body stretches and contracts.
		Body_1.field_82907_q -= (Math.sin(frame / 16F) / 4F - 0.6875) / 16D;
		Body_2.field_82907_q -= (Math.sin(frame / 16F) / 4F - 0.4375) / 16D;
		Body_3.field_82907_q -= (Math.sin(frame / 16F) / 8F - 0.21875) / 16D;

		Body_5.field_82907_q -= (-Math.sin(frame / 16F) / 8F + 0.21875) / 16D;
		Body_6.field_82907_q -= (-Math.sin(frame / 16F) / 4F + 0.4375) / 16D;
		Body_7.field_82907_q -= (-Math.sin(frame / 16F) / 4F + 0.6875) / 16D;

		// The subtracted y amounts range from 0 to 1/64 for v2, 0 to 1/32 for v3 and about 0 to
		// 0.042 for Body_4. Body_1 and Body_7 get none, so the shift is largest in the middle and
		// absent at the ends.
		var v2 = (Math.sin(frame / 16F) / 8F + 0.125) / 16D;
		var v3 = (Math.sin(frame / 16F) / 4F + 0.250) / 16D;
		Body_2.field_82908_p -= v2;
		Body_3.field_82908_p -= v3;
		Body_4.field_82908_p -= (Math.sin(frame / 16F) / 3F + 0.333) / 16D;
		Body_5.field_82908_p -= v3;
		Body_6.field_82908_p -= v2;

		Body_1.func_78785_a(scale);
		Body_2.func_78785_a(scale);
		Body_3.func_78785_a(scale);
		Body_4.func_78785_a(scale);
		Body_5.func_78785_a(scale);
		Body_6.func_78785_a(scale);
		Body_7.func_78785_a(scale);
	}
}
