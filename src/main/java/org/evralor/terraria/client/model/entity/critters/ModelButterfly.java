/*
 * Builds a butterfly on a 16×16 texture as one tree rooted at Body: a head with two antennae, plus
 * two wings that are flat boxes of zero width. Each frame restores the pose captured at
 * construction. It then adds a slow sway to the body, head and antennae and a fast mirrored wing
 * flap, both driven by ageInTicks. An EntityButterfly is drawn with the texture of its type, and
 * anything else with Body's plain render. Drawing only Body is enough because every other part is
 * its child.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityButterfly;
import org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter;

public class ModelButterfly
		extends ModelBase
{
	/**
	 * These parts use the ModelRenderer from the project's model api package, not the vanilla
	 * class.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer RightAntenna;
	private final ModelRenderer LeftAntenna;
	private final ModelRenderer RightWing;
	private final ModelRenderer LeftWing;

	public final ModelState idle = new ModelState();

	public ModelButterfly()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 24.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 2, -0.5F, -6.0F, -0.5F, 1, 6, 1, 0.0F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -6.0F, 0.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -1.0F, -0.5F, 1, 1, 1, 0.1F, false));

		RightAntenna = new ModelRenderer(this);
		RightAntenna.func_78793_a(-0.3F, -1.1F, 0.25F);
		Head.func_78792_a(RightAntenna);
		RightAntenna.field_78804_l.add(new ModelBox(RightAntenna, 0, 9, -0.5F, -1.7F, -0.75F, 1, 2, 1, -0.25F, false));

		LeftAntenna = new ModelRenderer(this);
		LeftAntenna.func_78793_a(0.3F, -1.1F, 0.25F);
		Head.func_78792_a(LeftAntenna);
		LeftAntenna.field_78804_l.add(new ModelBox(LeftAntenna, 0, 9, -0.5F, -1.7F, -0.75F, 1, 2, 1, -0.25F, false));

		RightWing = new ModelRenderer(this);
		RightWing.func_78793_a(-0.1F, -5.5F, 0.5F);
		Body.func_78792_a(RightWing);
		// A zero x size makes the wing a flat plane 10 by 5.
		RightWing.field_78804_l.add(new ModelBox(RightWing, 6, 1, 0.0F, -3.5F, 0.0F, 0, 10, 5, 0.0F, false));

		LeftWing = new ModelRenderer(this);
		LeftWing.func_78793_a(0.1F, -5.5F, 0.5F);
		Body.func_78792_a(LeftWing);
		LeftWing.field_78804_l.add(new ModelBox(LeftWing, 6, 1, 0.0F, -3.5F, 0.0F, 0, 10, 5, 0.0F, false));

		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Offsets below are added with +=, so the captured pose must be restored first or they
		// would pile up across frames.
		idle.restore();

		// Tripling time speeds both cycles: sin(t16) repeats every 2π·16/3 ≈ 33.5 ticks and
		// cos(t2) every 2π·2/3 ≈ 4.2 ticks.
		ageInTicks *= 3F;

		float t16 = ageInTicks / 16F;
		float t2 = ageInTicks / 2F;

		double sin16 = Math.sin(t16);
		double cos2 = Math.cos(t2);

		// Body leans a constant 0.6 rad on x with a ±1/32 sway, and the head, antennae and wings
		// inherit this lean as its children.
		Body.field_78795_f += (sin16 / 32D + 0.6D);
		Head.field_78795_f += (Math.cos(t16) / 32D - 0.2D);

		LeftAntenna.field_78795_f += -sin16 / 16D;
		RightAntenna.field_78795_f += -sin16 / 16D;

		// Left wing yaw ranges over -2..0 and right over 0..2. At cos2 = 1 both sit at their built
		// angle, and at cos2 = -1 they are 2 rad out in opposite directions.
		LeftWing.field_78796_g += (cos2 - 1D);
		RightWing.field_78796_g += (-cos2 + 1D);

		if(entityIn instanceof EntityButterfly)
		{
			EntityButterfly butterfly = (EntityButterfly) entityIn;
			ItemButterflyCritter.EnumButterfly type = butterfly.getType();
			RenderHelperTC.renderWithLit(
					type.texture, scale,
					Body
			);
		} else
		{
			Body.func_78785_a(scale);
		}
	}
}
