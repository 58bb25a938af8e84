/*
 * Builds a small grasshopper from boxes arranged in a tree under Body and gives it a slow
 * sine-based sway on each render. The constructor creates every part and attaches the head, the
 * two cube_r pieces, the antennae and the legs beneath Body, with each hind leg in two segments.
 * It sets their rest angles and then hands the whole model to idle, which captures that pose. Each
 * render call restores idle, adds small offsets to rotation fields and draws from Body down.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityGrasshopper;

public class ModelGrasshopper
		extends ModelBase
{
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer RightAntenna;
	private final ModelRenderer LeftAntenna;
	private final ModelRenderer LeftLeg_1;
	private final ModelRenderer RightLeg_1;
	private final ModelRenderer LeftLeg_2;
	private final ModelRenderer RightLeg_2;
	private final ModelRenderer LeftLeg_3_1;
	private final ModelRenderer LeftLeg_3_2;
	private final ModelRenderer RightLeg_3_1;
	private final ModelRenderer RightLeg_3_2;

	/**
	 * Holds the pose captured at the end of the constructor. The += steps in func_78088_a build on
	 * whatever restore() leaves, so they stay bounded only if restore() puts those captured values
	 * back.
	 */
	public final ModelState idle = new ModelState();

	public ModelGrasshopper()
	{
		field_78090_t = 16;
		field_78089_u = 16;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 23.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 12, -0.5F, -1.0F, -2.0F, 1, 1, 3, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 8, 12, -0.5F, -1.0F, 0.75F, 1, 1, 3, -0.1F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -1.0F, -2.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 10, -0.5F, 0.0F, -1.0F, 1, 1, 1, 0.1F, false));
		Head.field_78804_l.add(new ModelBox(Head, 4, 8, -0.95F, -0.25F, -1.25F, 1, 1, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 4, 10, -0.05F, -0.25F, -1.25F, 1, 1, 1, -0.25F, false));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.6F, 1.05F, -0.85F);
		Head.func_78792_a(cube_r1);
		// -0.1745 rad is about -10 degrees around z. cube_r2 gets the opposite angle and x
		// position, so the pair sits symmetric about the centre line.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.1745F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 8, 8, -0.25F, -0.25F, -0.5F, 1, 1, 1, -0.3F, false));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.6F, 1.05F, -0.85F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.1745F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 8, 10, -0.75F, -0.25F, -0.5F, 1, 1, 1, -0.3F, false));

		RightAntenna = new ModelRenderer(this);
		RightAntenna.func_78793_a(-0.3F, -0.1F, -0.75F);
		Head.func_78792_a(RightAntenna);
		setRotationAngle(RightAntenna, 0.3491F, 0.0F, -0.1745F);
		RightAntenna.field_78804_l.add(new ModelBox(RightAntenna, 12, 9, -0.5F, -1.5F, -0.5F, 1, 2, 1, -0.4F, false));

		LeftAntenna = new ModelRenderer(this);
		LeftAntenna.func_78793_a(0.3F, -0.1F, -0.75F);
		Head.func_78792_a(LeftAntenna);
		setRotationAngle(LeftAntenna, 0.3491F, 0.0F, 0.1745F);
		LeftAntenna.field_78804_l.add(new ModelBox(LeftAntenna, 12, 6, -0.5F, -1.5F, -0.5F, 1, 2, 1, -0.4F, false));

		LeftLeg_1 = new ModelRenderer(this);
		LeftLeg_1.func_78793_a(0.25F, 0.0F, -1.5F);
		Body.func_78792_a(LeftLeg_1);
		// The front legs share z = -1.5 and are turned 0.5236 rad (30 degrees) around y, positive
		// on the left and negative on the right, so they splay outward.
		setRotationAngle(LeftLeg_1, 0.0F, 0.5236F, 0.0F);
		LeftLeg_1.field_78804_l.add(new ModelBox(LeftLeg_1, 0, 0, 0.0F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));

		RightLeg_1 = new ModelRenderer(this);
		RightLeg_1.func_78793_a(-0.25F, 0.0F, -1.5F);
		Body.func_78792_a(RightLeg_1);
		setRotationAngle(RightLeg_1, 0.0F, -0.5236F, 0.0F);
		// Right-side boxes pass true as the last ModelBox argument where the left ones pass false.
		// This lets both sides use the same texture offsets (0,0), (0,2), (0,4) and (6,0).
		RightLeg_1.field_78804_l.add(new ModelBox(RightLeg_1, 0, 0, -1.0F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));

		LeftLeg_2 = new ModelRenderer(this);
		LeftLeg_2.func_78793_a(0.0F, 0.0F, -0.5F);
		Body.func_78792_a(LeftLeg_2);
		LeftLeg_2.field_78804_l.add(new ModelBox(LeftLeg_2, 0, 2, 0.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		RightLeg_2 = new ModelRenderer(this);
		RightLeg_2.func_78793_a(0.0F, 0.0F, -0.5F);
		Body.func_78792_a(RightLeg_2);
		RightLeg_2.field_78804_l.add(new ModelBox(RightLeg_2, 0, 2, -2.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, true));

		LeftLeg_3_1 = new ModelRenderer(this);
		LeftLeg_3_1.func_78793_a(0.5F, 0.0F, 0.5F);
		Body.func_78792_a(LeftLeg_3_1);
		setRotationAngle(LeftLeg_3_1, 1.0036F, 0.3491F, 0.0F);
		LeftLeg_3_1.field_78804_l.add(new ModelBox(LeftLeg_3_1, 0, 4, -0.5F, 0.0F, 0.0F, 1, 1, 2, 0.0F, false));

		LeftLeg_3_2 = new ModelRenderer(this);
		// The pivot at z = 2 is the far end of LeftLeg_3_1's 2-deep box (z from 0 to 2), so the
		// lower segment hangs from that joint. Its -0.5236 rad tilt partly undoes the parent's
		// 1.0036 rad (about 57.5 degrees).
		LeftLeg_3_2.func_78793_a(0.0F, 0.0F, 2.0F);
		LeftLeg_3_1.func_78792_a(LeftLeg_3_2);
		setRotationAngle(LeftLeg_3_2, -0.5236F, 0.0F, 0.0F);
		LeftLeg_3_2.field_78804_l.add(new ModelBox(LeftLeg_3_2, 6, 0, -0.5F, 0.0F, 0.0F, 1, 3, 1, 0.0F, false));

		RightLeg_3_1 = new ModelRenderer(this);
		RightLeg_3_1.func_78793_a(-0.5F, 0.0F, 0.5F);
		Body.func_78792_a(RightLeg_3_1);
		setRotationAngle(RightLeg_3_1, 1.0036F, -0.3491F, 0.0F);
		RightLeg_3_1.field_78804_l.add(new ModelBox(RightLeg_3_1, 0, 4, -0.5F, 0.0F, 0.0F, 1, 1, 2, 0.0F, true));

		RightLeg_3_2 = new ModelRenderer(this);
		RightLeg_3_2.func_78793_a(0.0F, 0.0F, 2.0F);
		RightLeg_3_1.func_78792_a(RightLeg_3_2);
		setRotationAngle(RightLeg_3_2, -0.5236F, 0.0F, 0.0F);
		RightLeg_3_2.field_78804_l.add(new ModelBox(RightLeg_3_2, 6, 0, -0.5F, 0.0F, 0.0F, 1, 3, 1, 0.0F, true));

		// Runs last so the captured pose includes every part and rest angle set above.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float frame, float netHeadYaw, float headPitch, float scale)
	{
		// Scaling by 3 makes frame/16 advance 3/16 rad per unit, so the sway repeats about every
		// 33.5 units of frame (2π·16/3).
		frame *= 3;

		idle.restore();

		// One sine term drives most of the motion. Body pitch swings ±1/32 rad, the antennae twice
		// as far (±1/16) and the legs ±1/32 with the opposite sign to the body.
		var sf16 = Math.sin(frame / 16F);
		Body.field_78795_f += sf16 / 32F;
		Head.field_78795_f += Math.cos(frame / 16F) / 64F;
		// Head roll adds a sin(frame/8) term at twice the frequency and half the size to the
		// body's ±1/32 term, so it does not move in step with the body. Its peak is about 1/32 +
		// 1/64 ≈ 0.047 rad.
		Head.field_78808_h += sf16 / 32F + Math.sin(frame / 8F) / 64F;
		RightAntenna.field_78795_f += -sf16 / 16F;
		LeftAntenna.field_78795_f += -sf16 / 16F;
		LeftLeg_1.field_78795_f += -sf16 / 32F;
		LeftLeg_1.field_78796_g += -sf16 / 32F;
		LeftLeg_2.field_78795_f += -sf16 / 32F;
		LeftLeg_3_1.field_78795_f += -sf16 / 32F;
		RightLeg_1.field_78795_f += -sf16 / 32F;
		// The y turn has opposite signs per side. At sf16 = 1 the left leg goes from 0.5236 to
		// 0.4924 and the right from -0.5236 to -0.4924, so both close toward the centre line.
		RightLeg_1.field_78796_g += sf16 / 32F;
		RightLeg_2.field_78795_f += -sf16 / 32F;
		RightLeg_3_1.field_78795_f += -sf16 / 32F;

		if(entityIn instanceof EntityGrasshopper)
		{
			var g = (EntityGrasshopper) entityIn;

			Math.max(0, g.ai.getTicksBeforeJump() - Minecraft.func_71410_x().func_184121_ak());
		}

		// Only Body is passed to func_78785_a; every other part is attached beneath Body or one of
		// its children by func_78792_a.
		Body.func_78785_a(scale);
	}

	/**
	 * Overwrites the three rotation fields rather than adding to them, so it suits rest angles in
	 * the constructor; the render method uses += instead.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
