/*
 * Builds a small rat model out of boxes and re-poses it on every render call by blending three
 * weighted sets of angle offsets: walking, a sitting idle, and a timed special pose driven by
 * EntityRat.idle1. The constructor builds every part and sets its fixed angles, then records that
 * pose in the shared idle ModelState. Each call to func_78088_a restores that pose before adding
 * its offsets. It ends by passing scale to func_78785_a on the three parts that are not linked
 * under another part.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityRat;

public class ModelRat
		extends ModelBase
{
	private final ModelRenderer Body_1;
	private final ModelRenderer Body_2;

	private final ModelRenderer Head;
	/**
	 * cube_r1 to cube_r6 get a fixed angle from setRotationAngle in the constructor, and
	 * func_78088_a never touches them, so their tilt stays the same in every frame.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Nose;
	private final ModelRenderer RightArmUpper;
	private final ModelRenderer RightArmLower;
	private final ModelRenderer LeftArmUpper;
	private final ModelRenderer LeftArmLower;
	private final ModelRenderer Tail_1;
	private final ModelRenderer Tail_2;
	private final ModelRenderer Tail_3;
	private final ModelRenderer RightLegUpper;
	private final ModelRenderer cube_r5;
	private final ModelRenderer RightLegLower;
	private final ModelRenderer LeftLegUpper;
	private final ModelRenderer cube_r6;
	private final ModelRenderer LeftLegLower;

	/**
	 * Shared by the constructor and func_78088_a: capture() runs once at build time, and restore()
	 * runs at the top of every render call.
	 */
	public final ModelState idle = new ModelState();

	public ModelRat()
	{
		field_78090_t = 32;
		field_78089_u = 32;

		// Body_1, RightLegUpper and LeftLegUpper are the only parts passed to func_78785_a. Every
		// other part is linked through func_78792_a to one of them, in chains such as Body_1,
		// Body_2, Head, Nose.
		Body_1 = new ModelRenderer(this);
		Body_1.func_78793_a(0.0F, 23.0F, 2.0F);
		Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 22, -2.5F, -4.0F, -4.5F, 5, 5, 5, 0.0F, false));

		Body_2 = new ModelRenderer(this);
		Body_2.func_78793_a(0.0F, -3.5F, -4.5F);
		Body_1.func_78792_a(Body_2);
		Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 14, -2.0F, 0.0F, -4.0F, 4, 4, 4, 0.0F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 2.0F, -4.0F);
		Body_2.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 8, -1.5F, -1.5F, -3.0F, 3, 3, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 4, -1.0F, -0.75F, -5.0F, 2, 2, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 26, 6, -1.0F, 0.25F, -4.75F, 2, 2, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 10, 4, -2.5F, -2.5F, -1.5F, 2, 2, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 10, 7, 0.5F, -2.5F, -1.5F, 2, 2, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, 0.5F, -0.25F, -5.0F, 2, 1, 1, -0.4F, false));
		// Uses the same texture spot and size as the box above, but at the opposite x and with the
		// mirror flag set, which makes the two a symmetric pair.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -0.25F, -5.0F, 2, 1, 1, -0.4F, true));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-1.0F, 0.5F, -4.5F);
		Head.func_78792_a(cube_r1);
		// 0.5236 rad is about 30 degrees. cube_r1/cube_r2 and cube_r3/cube_r4 use opposite signs
		// and mirror flags so that each pair is symmetric about x = 0.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.5236F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, -1.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, true));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.0F, 0.5F, -4.5F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.5236F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 0, -0.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.0F, 0.0F, -4.5F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.5236F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 0, -1.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, true));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.0F, 0.0F, -4.5F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.5236F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, false));

		Nose = new ModelRenderer(this);
		Nose.func_78793_a(0.0F, 0.1F, -5.0F);
		Head.func_78792_a(Nose);
		Nose.field_78804_l.add(new ModelBox(Nose, 0, 16, -0.5F, -0.5F, -1.0F, 1, 1, 1, 0.0F, false));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-2.4F, 2.0F, -3.0F);
		Body_2.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 8, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0.0F, false));

		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 2.4F, 0.25F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 13, -0.5F, -0.65F, -2.8F, 1, 1, 3, -0.1F, false));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(2.4F, 2.0F, -3.0F);
		Body_2.func_78792_a(LeftArmUpper);
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 12, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0.0F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 2.4F, 0.25F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 24, 13, -0.5F, -0.65F, -2.8F, 1, 1, 3, -0.1F, false));

		Tail_1 = new ModelRenderer(this);
		Tail_1.func_78793_a(0.0F, -3.0F, 0.5F);
		Body_1.func_78792_a(Tail_1);
		Tail_1.field_78804_l.add(new ModelBox(Tail_1, 22, 27, -0.5F, -0.5F, 0.2F, 1, 1, 4, 0.2F, false));

		Tail_2 = new ModelRenderer(this);
		Tail_2.func_78793_a(0.0F, 0.0F, 4.4F);
		Tail_1.func_78792_a(Tail_2);
		Tail_2.field_78804_l.add(new ModelBox(Tail_2, 22, 22, -0.5F, -0.5F, 0.0F, 1, 1, 4, 0.0F, false));

		Tail_3 = new ModelRenderer(this);
		Tail_3.func_78793_a(0.0F, 0.0F, 4.0F);
		Tail_2.func_78792_a(Tail_3);
		Tail_3.field_78804_l.add(new ModelBox(Tail_3, 22, 17, -0.5F, -0.5F, -0.1F, 1, 1, 4, -0.1F, false));

		RightLegUpper = new ModelRenderer(this);
		// The legs are not linked to Body_1, so they keep their own pivot (y 22.5) and are
		// rendered on their own at the end of func_78088_a.
		RightLegUpper.func_78793_a(-2.5F, 22.5F, 2.0F);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.5F, 0.0F, 0.0F);
		RightLegUpper.func_78792_a(cube_r5);
		// -0.7854 rad is about -45 degrees. It is a fixed tilt of the upper-leg box only, so the
		// swing added to RightLegUpper each frame still acts on the pivot above it.
		setRotationAngle(cube_r5, -0.7854F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 16, 0, -1.0F, -2.0F, -2.0F, 1, 3, 3, 0.0F, false));

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 1.0F, 0.0F);
		RightLegUpper.func_78792_a(RightLegLower);
		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 18, 17, -0.5F, -0.25F, -2.75F, 1, 1, 3, -0.1F, false));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(2.5F, 22.5F, 2.0F);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.5F, 0.0F, 0.0F);
		LeftLegUpper.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.7854F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 24, 0, -1.0F, -2.0F, -2.0F, 1, 3, 3, 0.0F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);
		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 18, 22, -0.5F, -0.25F, -2.75F, 1, 1, 3, -0.1F, false));

		// remember the default pose so each frame starts from it
		idle.addAll(this).capture();
	}

	/**
	 * Builds the frame's pose additively: it restores the captured pose, then adds head yaw, then
	 * adds the special, walk and idle offsets, each scaled by its own weight, and finally renders.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every change below uses += or -=. Without returning to the captured pose first, the
		// offsets would pile up from one frame to the next.
		idle.restore();
		// netHeadYaw is in degrees; 0.017453292 is pi/180, which turns it into radians.
		Head.field_78796_g += netHeadYaw * 0.017453292F;

		// blend weights between the walking and the sitting idle poses
		float walkMultiplier = Math.min(limbSwingAmount * 1.2F, 1F);
		// For example, limbSwingAmount 0.5 gives walk 0.6 and idle 0.4. From about 0.834 upward,
		// walk is capped at 1 and idle drops to 0.
		float idleMultiplier = 1F - walkMultiplier;

		if(entityIn instanceof EntityRat)
		{
			// This is the fractional part of ageInTicks. It is taken before ageInTicks is scaled
			// by 1.5 further down.
			float partialTicks = ageInTicks % 1F;

			int idle1 = (int) ((EntityRat) entityIn).idle1;
			// The phase rises as idle1 falls. At idle1 60 with partialTicks 0 it is 0; at idle1 30
			// with partialTicks 0.5 it is 30.5 / 60, about 0.508; at idle1 0 or below it is
			// clamped to 1.
			float idlePhase = Math.min(60, Math.max(0, 60 - idle1 + partialTicks)) / 60F;

			float mul = 0.0F;

			// fade in over the first 5 ticks and out over the last 5 ticks of the animation
			if(idle1 > 55) mul = (60 - idle1 + partialTicks) / 5.0f;
			else if(idle1 > 5) mul = 1.0f;
			else if(idle1 > 0) mul = (idle1 - partialTicks) / 5.0f;

			// The special pose takes weight away from the sitting idle but not from walking. With
			// mul 1 and walk 0, idle becomes 0. With mul 0.4 (idle1 58), idle becomes 0.6.
			idleMultiplier *= 1.0F - mul;

			// tt runs from 0 to 100 over the animation and drives the sine and cosine terms below.
			// It depends only on idle1 and partialTicks, not on the rat's age.
			float tt = idlePhase * 100;

			this.Tail_1.field_78795_f += (Math.sin(tt / 8F) / 16D + 0.5) * mul;
			this.Tail_1.field_78796_g += Math.sin(tt / 16F) / 2D * mul;
			this.Tail_2.field_78795_f += (Math.sin(tt / 8F) / 16D + 1.2) * mul;
			this.Tail_2.field_78796_g += -Math.cos(tt / 16F) / 2D * mul;
			this.Tail_3.field_78795_f += (Math.sin(tt / 8F) / 16D + 1.2) * mul;
			this.Tail_3.field_78796_g += -Math.cos(tt / 16F) / 2D * mul;

			this.Body_1.field_78795_f += (Math.sin(tt / 2F) / 64D - 0.2) * mul;
			this.Body_2.field_78795_f += (Math.cos(tt / 2F) / 64D + 0.1) * mul;

			this.Head.field_78795_f += (-Math.sin(tt) / 64D + 0.2) * mul;

			this.Nose.field_78795_f += -Math.cos(tt) / 8D * mul;

			this.RightArmUpper.field_78795_f += (Math.cos(tt / 2F) / 64D - 1) * mul;
			// 0.610865238198005 rad is 35 degrees. The left arm below uses the opposite signs, so
			// the two arms mirror each other.
			this.RightArmUpper.field_78796_g += -0.610865238198005 * mul;
			this.RightArmUpper.field_78808_h += 0.610865238198005 * mul;
			this.RightArmLower.field_78795_f += (Math.sin(tt) / 16D + 0.85) * mul;

			this.LeftArmUpper.field_78795_f += (Math.cos(tt / 2F) / 64D - 1) * mul;
			this.LeftArmUpper.field_78796_g += 0.610865238198005 * mul;
			this.LeftArmUpper.field_78808_h += -0.610865238198005 * mul;
			this.LeftArmLower.field_78795_f += (Math.sin(tt) / 16D + 0.85) * mul;
		}

		// Speeds up the walk and idle cycles below. A term such as sin(ageInTicks / 2) now repeats
		// every 4π / 1.5 ticks, about 8.4 ticks.
		ageInTicks = ageInTicks * 1.5F;

		// Both legs get exactly the same expressions, so they swing together rather than
		// alternating.
		this.RightLegUpper.field_78795_f += -Math.cos(ageInTicks / 2F) / 2D * walkMultiplier;
		this.RightLegLower.field_78795_f += (Math.sin(ageInTicks / 2F) / 2D + 0.5) * walkMultiplier;
		this.LeftLegUpper.field_78795_f += -Math.cos(ageInTicks / 2F) / 2D * walkMultiplier;
		this.LeftLegLower.field_78795_f += (Math.sin(ageInTicks / 2F) / 2D + 0.5) * walkMultiplier;

		this.Tail_1.field_78795_f += (Math.sin(ageInTicks / 2F) / 4D + 0.2) * walkMultiplier;
		this.Tail_2.field_78795_f += -Math.cos(ageInTicks / 2F) / 4D * walkMultiplier;
		this.Tail_3.field_78795_f += -Math.sin(ageInTicks / 2F) / 4D * walkMultiplier;

		this.Body_1.field_78795_f += (Math.sin(ageInTicks / 2F) / 64D - 0.2) * walkMultiplier;
		this.Body_2.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 0.2) * walkMultiplier;

		this.Head.field_78795_f += (-Math.sin(ageInTicks / 2F) / 64D + 0.1) * walkMultiplier;

		this.Nose.field_78795_f += -Math.cos(ageInTicks) / 8D * walkMultiplier;

		this.RightArmUpper.field_78795_f += Math.cos(ageInTicks / 2F) / 2D * walkMultiplier;
		// 0.52359877559829 rad is 30 degrees and 0.17453292519943 rad is 10 degrees. They are
		// fixed offsets scaled only by walkMultiplier.
		this.RightArmUpper.field_78796_g += -0.52359877559829 * walkMultiplier;
		this.RightArmUpper.field_78808_h += -0.17453292519943 * walkMultiplier;
		this.RightArmLower.field_78795_f += (-Math.sin(ageInTicks / 2F) / 2D + 0.5) * walkMultiplier;

		this.LeftArmUpper.field_78795_f += Math.cos(ageInTicks / 2F) / 2D * walkMultiplier;
		this.LeftArmUpper.field_78796_g += 0.52359877559829 * walkMultiplier;
		this.LeftArmUpper.field_78808_h += 0.17453292519943 * walkMultiplier;
		this.LeftArmLower.field_78795_f += (-Math.sin(ageInTicks / 2F) / 2D + 0.5) * walkMultiplier;

		// The same 0.03 is subtracted from field_82908_p on all three rendered parts, so the body
		// and both legs stay aligned with each other while walking.
		this.Body_1.field_82908_p -= 0.03 * walkMultiplier;
		this.RightLegUpper.field_82908_p -= 0.03 * walkMultiplier;
		this.LeftLegUpper.field_82908_p -= 0.03 * walkMultiplier;

		// The sitting idle sway uses the scaled ageInTicks, so it runs continuously. Its weight,
		// idleMultiplier, has already been reduced by both walking and the special pose.
		this.Tail_1.field_78795_f += (Math.sin(ageInTicks / 8F) / 16D + 1.2) * idleMultiplier;
		this.Tail_1.field_78796_g += Math.sin(ageInTicks / 16F) / 2D * idleMultiplier;
		this.Tail_2.field_78795_f += (Math.sin(ageInTicks / 8F) / 16D + 1.2) * idleMultiplier;
		this.Tail_2.field_78796_g += -Math.cos(ageInTicks / 16F) / 2D * idleMultiplier;
		this.Tail_3.field_78795_f += (Math.sin(ageInTicks / 8F) / 16D + 1.2) * idleMultiplier;
		this.Tail_3.field_78796_g += -Math.cos(ageInTicks / 16F) / 2D * idleMultiplier;

		// A base of -1.25 rad on Body_1, set against +1.0 on Head below, gives the idle pose a
		// strong body tilt with the head pitched the other way.
		this.Body_1.field_78795_f += (Math.sin(ageInTicks / 2F) / 64D - 1.25) * idleMultiplier;
		this.Body_2.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 0.1) * idleMultiplier;

		this.Head.field_78795_f += (-Math.sin(ageInTicks / 2F) / 64D + 1.0) * idleMultiplier;
		// "- -Math.sin" is a subtraction of a negated term, so it adds sin(ageInTicks / 2) / 8 to
		// the slower roll of sin(ageInTicks / 8) / 2.
		this.Head.field_78808_h += (-Math.sin(ageInTicks / 8F) / 2D - -Math.sin(ageInTicks / 2F) / 8D) * idleMultiplier;

		this.Nose.field_78795_f += -Math.cos(ageInTicks) / 8D * idleMultiplier;

		this.RightArmUpper.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 0.5) * idleMultiplier;
		this.RightArmUpper.field_78796_g += -0.52359877559829 * idleMultiplier;
		// 0.436332312998575 rad is 25 degrees.
		this.RightArmUpper.field_78808_h += -0.436332312998575 * idleMultiplier;
		this.RightArmLower.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 1.0) * idleMultiplier;

		this.LeftArmUpper.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 0.5) * idleMultiplier;
		this.LeftArmUpper.field_78796_g += 0.52359877559829 * idleMultiplier;
		this.LeftArmUpper.field_78808_h += 0.436332312998575 * idleMultiplier;
		this.LeftArmLower.field_78795_f += (Math.cos(ageInTicks / 2F) / 64D + 1.0) * idleMultiplier;

		// The legs are rendered separately from Body_1 because they are not linked under it.
		Body_1.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}

	/**
	 * Assigns the angles rather than adding to them. In this file it is only called in the
	 * constructor, before the pose is captured.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
