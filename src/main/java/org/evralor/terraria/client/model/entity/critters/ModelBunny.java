/*
 * Builds a small bunny from nested boxes on a 32×32 texture and animates it by adding rotation
 * offsets to a pose captured once at construction. Body carries the tail, arms and head, and the
 * head carries two-part ears. The two legs are separate roots, so each frame must render Body and
 * both legs. Each frame blends an idle sway against a walk cycle driven by limbSwingAmount. For an
 * EntityBunny it then adds three timed moves read from its idle1, idle2 and idle3 values and
 * renders with the texture of the bunny's type.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.items.consumables.critters.ItemBunnyCritter;

public class ModelBunny
		extends ModelBase
{
	private final ModelRenderer Body;
	/**
	 * The cube_r parts are tilted holders: each sits at its parent's origin with a fixed built
	 * angle and carries the box, so animating the parent moves the tilted box without changing
	 * that angle.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer Tail;
	private final ModelRenderer RightArm;
	private final ModelRenderer cube_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r4;
	private final ModelRenderer RightEar_1;
	private final ModelRenderer RightEar_2;
	private final ModelRenderer LeftEar_1;
	private final ModelRenderer LeftEar_2;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r6;

	/**
	 * Captured in the constructor and restored at the start of each render call; inside render a
	 * local float of the same name hides this field after the restore.
	 */
	public final ModelState idle = new ModelState();

	public ModelBunny()
	{
		field_78090_t = 32;
		field_78089_u = 32;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 23.0F, 2.0F);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.3491F, 0.0F, 0.0F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 21, -2.0F, -4.0F, -7.0F, 4, 4, 7, 0.0F, false));

		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, -3.0F, 1.0F);
		Body.func_78792_a(Tail);
		Tail.field_78804_l.add(new ModelBox(Tail, 24, 28, -1.0F, -2.0F, 0.0F, 2, 2, 2, 0.0F, false));

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-2.5F, -3.5F, -5.5F);
		Body.func_78792_a(RightArm);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		RightArm.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.1745F, 0.0F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 28, 0, -0.5F, -0.5F, -0.5F, 1, 5, 1, 0.1F, false));

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(2.5F, -3.5F, -5.5F);
		Body.func_78792_a(LeftArm);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftArm.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.1745F, 0.0F, 0.0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 24, 0, -0.5F, -0.5F, -0.5F, 1, 5, 1, 0.1F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -5.0F, -5.75F);
		Body.func_78792_a(Head);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.8727F, 0.0F, 0.0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 28, 23, -0.5F, -2.75F, -3.25F, 1, 1, 1, 0.0F, false));
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 16, 21, -2.0F, -2.5F, -3.0F, 4, 3, 4, -0.1F, false));

		RightEar_1 = new ModelRenderer(this);
		RightEar_1.func_78793_a(-1.0F, -1.25F, -0.75F);
		Head.func_78792_a(RightEar_1);
		setRotationAngle(RightEar_1, 0.0F, 0.0F, -0.2618F);
		RightEar_1.field_78804_l.add(new ModelBox(RightEar_1, 0, 22, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

		RightEar_2 = new ModelRenderer(this);
		RightEar_2.func_78793_a(0.0F, -2.0F, 0.5F);
		RightEar_1.func_78792_a(RightEar_2);
		RightEar_2.field_78804_l.add(new ModelBox(RightEar_2, 0, 25, -1.0F, -2.0F, -1.0F, 2, 2, 1, 0.0F, false));

		LeftEar_1 = new ModelRenderer(this);
		LeftEar_1.func_78793_a(1.0F, -1.25F, -0.75F);
		Head.func_78792_a(LeftEar_1);
		setRotationAngle(LeftEar_1, 0.0F, 0.0F, 0.2618F);
		LeftEar_1.field_78804_l.add(new ModelBox(LeftEar_1, 0, 19, -1.0F, -2.0F, -0.5F, 2, 2, 1, 0.0F, false));

		LeftEar_2 = new ModelRenderer(this);
		LeftEar_2.func_78793_a(0.0F, -2.0F, 0.5F);
		LeftEar_1.func_78792_a(LeftEar_2);
		LeftEar_2.field_78804_l.add(new ModelBox(LeftEar_2, 0, 16, -1.0F, -2.0F, -1.0F, 2, 2, 1, 0.0F, false));

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-2.0F, 21.5F, 0.5F);
		RightLeg.field_78804_l.add(new ModelBox(RightLeg, 20, 15, -0.5F, 1.5F, -3.25F, 1, 1, 5, 0.0F, false));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.5F, 1.5F, 1.5F);
		RightLeg.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.3491F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 0, 7, -1.0F, -2.5F, -3.5F, 1, 3, 4, 0.05F, false));

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(2.0F, 21.5F, 0.5F);
		LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 20, 9, -0.5F, 1.5F, -3.25F, 1, 1, 5, 0.0F, false));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.5F, 1.5F, 1.5F);
		LeftLeg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.3491F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 0, -1.0F, -2.5F, -3.5F, 1, 3, 4, 0.05F, false));

		// Runs after every part is built and tilted, so the captured state includes the built
		// angles that restore() brings back each frame.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every change below is added with +=, so restoring the captured pose first keeps the
		// offsets from piling up from one frame to the next.
		idle.restore();

		// 0.017453292 is π/180, which turns the yaw from degrees into radians.
		Head.field_78796_g += netHeadYaw * 0.017453292F;

		// limbSwingAmount 0.2 gives walk 0.5 and idle 0.5; at 0.4 or more walk reaches 1 and the
		// idle sway below drops to zero.
		float walk = Math.min(limbSwingAmount * 2.5F, 1F);
		float idle = 1F - walk;

		// The idle phase runs at 1.5 times tick speed, so sin(idleT/8) repeats every 2π·8/1.5 ≈
		// 33.5 ticks.
		float idleT = ageInTicks * 1.5F;
		double idleX = Math.sin(idleT / 8F);
		double idleY = Math.cos(idleT / 8F);

		Body.field_78795_f += (idleX / 128.0 * idle);
		Tail.field_78795_f += (-idleY / 64.0 * idle);
		Head.field_78795_f += (-idleY / 128.0 * idle);
		// Ear bases get a constant +0.1 and tips +0.05 on top of the sway; the tips are children,
		// so their tilt adds to their base's.
		LeftEar_1.field_78795_f += ((-idleX / 32.0 + 0.1D) * idle);
		LeftEar_2.field_78795_f += ((idleY / 32.0 + 0.05D) * idle);
		RightEar_1.field_78795_f += ((-idleX / 32.0 + 0.1D) * idle);
		RightEar_2.field_78795_f += ((idleY / 32.0 + 0.05D) * idle);
		LeftArm.field_78795_f += (-idleX / 128.0 * idle);
		RightArm.field_78795_f += (-idleX / 128.0 * idle);

		// Legs and the timed moves are animated only for an EntityBunny; any other entity gets
		// just head yaw and idle sway and is drawn with the plain render calls.
		if(entity instanceof EntityBunny)
		{
			EntityBunny bun = (EntityBunny) entity;
			// This is the fraction of the current tick, used to smooth the whole-tick timers
			// below.
			float partTicks = ageInTicks % 1F;

			// The walk cycle repeats every 2π·8/2.5 ≈ 20 ticks.
			float walkT = ageInTicks * 2.5F;
			double walkX = Math.sin(walkT / 8F);
			double walkY = Math.cos(walkT / 8F);

			// Both legs get the same angle, so they swing together; at full walk they move 0.4 ±
			// 0.5, from -0.1 to 0.9 rad off the built pose.
			LeftLeg.field_78795_f += (0.4D + walkY / 2.0D) * walk;
			RightLeg.field_78795_f += (0.4D + walkY / 2.0D) * walk;

			Tail.field_78795_f += (-walkY / 32.0D) * walk;
			Body.field_78795_f += (walkX / 64.0D) * walk;
			Head.field_78795_f += (-walkY / 64.0D) * walk;
			LeftArm.field_78795_f += (-walkY / 4.0D) * walk;
			RightArm.field_78795_f += (-walkY / 4.0D) * walk;
			LeftEar_1.field_78795_f += (walkX / 8.0D) * walk;
			LeftEar_2.field_78795_f += (0.15D - walkY / 8.0D) * walk;
			RightEar_1.field_78795_f += (walkX / 8.0D) * walk;
			RightEar_2.field_78795_f += (0.15D - walkY / 8.0D) * walk;
			// These add to the -walkY/4 terms above, so the arms swing by 5/16 of walkY in total.
			LeftArm.field_78795_f += (-walkY / 16.0D) * walk;
			RightArm.field_78795_f += (-walkY / 16.0D) * walk;

			{
				// The cast drops the fraction of idle1, and partTicks adds progress within the
				// tick back in; the three timed blocks are not exclusive, and overlapping timers
				// add their offsets.
				int ti = (int) bun.idle1;
				// i1 rises from 0 to 1 as ti falls from 60 to 0; for example, ti 30 with partTicks
				// 0 gives 30/60 = 0.5, and ti 0 or less clamps to 1.
				float i1 = Math.min(60F, Math.max(0F, 60F - ti + partTicks)) / 60F;
				// blend weight: ramps in over the first 5 ticks of the 60-tick timer and out over the last 5
				float i2 = 0F;
				// With ti 58 and partTicks 0 this gives 0.4, and ti 3 with partTicks 0.5 gives
				// 0.5. At ti 0 or below i2 stays 0, so every term in this block vanishes. The
				// weight stays within 0..1 only while ti is at most 60.
				if(ti > 55) i2 = (60F - ti + partTicks) / 5F;
				else if(ti > 5) i2 = 1F;
				else if(ti > 0) i2 = (ti - partTicks) / 5F;

				// tt sweeps 0..75 rad over the timer, so sin(tt) runs about 12 cycles and
				// sin(tt/8) about 1.5.
				float tt = i1 * 75F;

				double lEar1 = (-Math.sin(tt / 8F) / 32.0D + 0.7D) * i2;
				double lEar2 = (Math.cos(tt / 4) / 16.0D + 0.65D) * i2;
				// At full weight the arms drop about 1.2 rad on x with a small flutter.
				double arms = (-Math.sin(tt) / 64.0D - 1.2D) * i2;

				Body.field_78795_f += (Math.sin(tt / 2) / 64.0D + 0.1D) * i2;
				Tail.field_78795_f += (-Math.cos(tt / 4) / 32.0D) * i2;
				Head.field_78795_f += (-Math.cos(tt / 2) / 64.0D - 0.2D) * i2;

				// These values already carry i2, so no further factor is applied here.
				LeftEar_1.field_78795_f += lEar1;
				LeftEar_2.field_78795_f += lEar2;
				RightEar_1.field_78795_f += lEar1;
				RightEar_2.field_78795_f += lEar2;

				LeftArm.field_78795_f += arms;
				RightArm.field_78795_f += arms;

				// The opposite signs turn the two arms 20° apart in opposite directions about y.
				LeftArm.field_78796_g += Math.toRadians(20D) * i2;
				RightArm.field_78796_g += Math.toRadians(-20D) * i2;
			}

			{
				// This block uses the same timer and blend as idle1, but tt spans 0..125, so tt/8
				// covers about 2.5 cycles.
				int ti = (int) bun.idle2;
				float i1 = Math.min(60F, Math.max(0F, 60F - ti + partTicks)) / 60F;
				float i2 = 0F;
				if(ti > 55) i2 = (60F - ti + partTicks) / 5F;
				else if(ti > 5) i2 = 1F;
				else if(ti > 0) i2 = (ti - partTicks) / 5F;

				float tt = i1 * 125F;

				Body.field_78795_f += Math.sin(tt / 8F) / 128D * i2;
				LeftArm.field_78795_f += -Math.sin(tt / 8F) / 128D * i2;
				// Only the right arm gets the -2.6 rad offset; the left arm only sways slightly.
				RightArm.field_78795_f += (-Math.sin(tt / 8F) / 4D - 2.6D) * i2;
				Head.field_78795_f += -Math.cos(tt / 8F) / 128D * i2;

				// At full weight the head turns and tilts 20° about y and z.
				Head.field_78796_g += Math.toRadians(-20F) * i2;
				Head.field_78808_h += Math.toRadians(-20F) * i2;

				LeftEar_1.field_78795_f += (-Math.sin(tt / 8F) / 32D + 0.4D) * i2;
				LeftEar_2.field_78795_f += (Math.cos(tt / 8F) / 32D + 0.05D) * i2;
				// The right ear's sway terms are larger than the left's (1/2 and 1/4 against
				// 1/32), so the ears move unevenly in this move.
				RightEar_1.field_78795_f += (-Math.sin(tt / 8F) / 2D + 0.1D) * i2;
				RightEar_2.field_78795_f += (Math.cos(tt / 8F) / 4D + 0.3D) * i2;
			}

			{
				// The third timer only swings the tail about y, by up to 1/8 rad, over about three
				// cycles (75/4 ≈ 18.75 rad) per run.
				int ti = (int) bun.idle3;
				float i1 = Math.min(60F, Math.max(0F, 60F - ti + partTicks)) / 60F;
				float i2 = 0F;
				if(ti > 55) i2 = (60F - ti + partTicks) / 5F;
				else if(ti > 5) i2 = 1F;
				else if(ti > 0) i2 = (ti - partTicks) / 5F;

				float tt = i1 * 75F;

				Tail.field_78796_g += (-Math.cos(tt / 4) / 8F) * i2;
			}

			ItemBunnyCritter.EnumBunny type = bun.getType();
			// Body and both legs are passed because the legs are not children of Body.
			RenderHelperTC.renderWithLit(type.texture, scale, Body, RightLeg, LeftLeg);
		} else
		{
			// All three roots must be drawn, or the legs would be missing.
			Body.func_78785_a(scale);
			RightLeg.func_78785_a(scale);
			LeftLeg.func_78785_a(scale);
		}
	}

	/**
	 * Overwrites all three angles rather than adding to them; it is called only while building the
	 * rest pose, before the capture.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
