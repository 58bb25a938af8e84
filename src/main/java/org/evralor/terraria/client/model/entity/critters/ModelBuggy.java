/*
 * Builds a small six-legged critter from boxes on a 32 by 16 texture and animates it on each
 * render call. The constructor attaches the head and six legs to the body, the mouth parts and
 * first antenna segments to the head, and each second antenna segment to its first. It sets rest
 * angles, then hands the whole tree to the idle state and captures it. Rendering restores that
 * state, adds wave offsets to chosen angles and draws the body, which draws its children with it.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelState;

public class ModelBuggy
		extends ModelBase
{
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer LeftMouth;
	private final ModelRenderer RightMouth;
	private final ModelRenderer LeftAntenna_1;
	private final ModelRenderer LeftAntenna_2;
	private final ModelRenderer RightAntenna_1;
	private final ModelRenderer RightAntenna_2;
	private final ModelRenderer LeftLeg_1;
	private final ModelRenderer LeftLeg_2;
	private final ModelRenderer LeftLeg_3;
	private final ModelRenderer RightLeg_1;
	private final ModelRenderer RightLeg_2;
	private final ModelRenderer RightLeg_3;
	/**
	 * Pose taken after the rest angles are set; render restores it before the += offsets, so they
	 * start from the rest pose on each frame instead of piling up.
	 */
	public final ModelState idle = new ModelState();

	public ModelBuggy()
	{
		field_78090_t = 32;
		field_78089_u = 16;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 23.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 0, 11, -2.0F, -2.0F, -1.0F, 4, 2, 3, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 14, 13, -1.0F, -2.0F, 2.0F, 2, 2, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 20, 12, -1.5F, -3.0F, -1.0F, 3, 1, 3, 0.0F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -1.0F, -1.0F);
		Body.func_78792_a(Head);
		setRotationAngle(Head, 0.1745F, 0.0F, 0.0F);
		// A negative last box argument shrinks the box on each side, so this 2-unit head draws
		// slightly smaller.
		Head.field_78804_l.add(new ModelBox(Head, 24, 0, -1.0F, -1.25F, -1.75F, 2, 2, 2, -0.1F, false));

		LeftMouth = new ModelRenderer(this);
		LeftMouth.func_78793_a(1.0F, 0.0F, -1.25F);
		Head.func_78792_a(LeftMouth);
		// The mouth parts mirror each other, with the same X tilt and opposite turns of about 20
		// degrees, so render can swing them in opposite directions.
		setRotationAngle(LeftMouth, 0.1745F, 0.3491F, 0.0F);
		LeftMouth.field_78804_l.add(new ModelBox(LeftMouth, 26, 7, -0.25F, 0.0F, -1.75F, 1, 1, 2, -0.15F, false));

		RightMouth = new ModelRenderer(this);
		RightMouth.func_78793_a(-1.0F, 0.0F, -1.25F);
		Head.func_78792_a(RightMouth);
		setRotationAngle(RightMouth, 0.1745F, -0.3491F, 0.0F);
		RightMouth.field_78804_l.add(new ModelBox(RightMouth, 26, 4, -0.75F, 0.0F, -1.75F, 1, 1, 2, -0.15F, false));

		LeftAntenna_1 = new ModelRenderer(this);
		LeftAntenna_1.func_78793_a(0.5F, -1.25F, -1.0F);
		Head.func_78792_a(LeftAntenna_1);
		setRotationAngle(LeftAntenna_1, 0.3491F, 0.0F, 0.1745F);
		LeftAntenna_1.field_78804_l.add(new ModelBox(LeftAntenna_1, 20, 3, -0.5F, -1.25F, -0.75F, 1, 2, 1, -0.25F, false));

		LeftAntenna_2 = new ModelRenderer(this);
		LeftAntenna_2.func_78793_a(0.0F, -1.0F, 0.0F);
		// As a child of the first segment, this segment inherits its angles and swings on top of
		// them.
		LeftAntenna_1.func_78792_a(LeftAntenna_2);
		setRotationAngle(LeftAntenna_2, 0.2618F, 0.0F, 0.0F);
		LeftAntenna_2.field_78804_l.add(new ModelBox(LeftAntenna_2, 16, 2, -0.5F, -0.75F, -0.75F, 1, 1, 1, -0.25F, false));

		RightAntenna_1 = new ModelRenderer(this);
		RightAntenna_1.func_78793_a(-0.5F, -1.25F, -1.0F);
		Head.func_78792_a(RightAntenna_1);
		setRotationAngle(RightAntenna_1, 0.3491F, 0.0F, -0.1745F);
		RightAntenna_1.field_78804_l.add(new ModelBox(RightAntenna_1, 20, 0, -0.5F, -1.25F, -0.75F, 1, 2, 1, -0.25F, false));

		RightAntenna_2 = new ModelRenderer(this);
		RightAntenna_2.func_78793_a(0.0F, -1.0F, 0.0F);
		RightAntenna_1.func_78792_a(RightAntenna_2);
		setRotationAngle(RightAntenna_2, 0.2618F, 0.0F, 0.0F);
		RightAntenna_2.field_78804_l.add(new ModelBox(RightAntenna_2, 16, 0, -0.5F, -0.75F, -0.75F, 1, 1, 1, -0.25F, false));

		LeftLeg_1 = new ModelRenderer(this);
		LeftLeg_1.func_78793_a(0.75F, 0.0F, -0.5F);
		Body.func_78792_a(LeftLeg_1);
		// Front and back legs splay by plus or minus 0.6109 rad, about 35 degrees, while the
		// middle legs stay straight. Left boxes span 0 to 2 in X and right boxes span -2 to 0, so
		// each leg points outward.
		setRotationAngle(LeftLeg_1, 0.0F, 0.6109F, 0.0F);
		LeftLeg_1.field_78804_l.add(new ModelBox(LeftLeg_1, 0, 2, 0.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		LeftLeg_2 = new ModelRenderer(this);
		LeftLeg_2.func_78793_a(1.0F, 0.0F, 0.5F);
		Body.func_78792_a(LeftLeg_2);
		LeftLeg_2.field_78804_l.add(new ModelBox(LeftLeg_2, 0, 2, 0.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		LeftLeg_3 = new ModelRenderer(this);
		LeftLeg_3.func_78793_a(0.75F, 0.0F, 1.5F);
		Body.func_78792_a(LeftLeg_3);
		setRotationAngle(LeftLeg_3, 0.0F, -0.6109F, 0.0F);
		LeftLeg_3.field_78804_l.add(new ModelBox(LeftLeg_3, 0, 2, 0.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		RightLeg_1 = new ModelRenderer(this);
		RightLeg_1.func_78793_a(-0.75F, 0.0F, -0.5F);
		Body.func_78792_a(RightLeg_1);
		setRotationAngle(RightLeg_1, 0.0F, -0.6109F, 0.0F);
		RightLeg_1.field_78804_l.add(new ModelBox(RightLeg_1, 0, 0, -2.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		RightLeg_2 = new ModelRenderer(this);
		RightLeg_2.func_78793_a(-1.0F, 0.0F, 0.5F);
		Body.func_78792_a(RightLeg_2);
		RightLeg_2.field_78804_l.add(new ModelBox(RightLeg_2, 0, 0, -2.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		RightLeg_3 = new ModelRenderer(this);
		RightLeg_3.func_78793_a(-0.75F, 0.0F, 1.5F);
		Body.func_78792_a(RightLeg_3);
		setRotationAngle(RightLeg_3, 0.0F, 0.6109F, 0.0F);
		RightLeg_3.field_78804_l.add(new ModelBox(RightLeg_3, 0, 0, -2.0F, 0.0F, -0.5F, 2, 1, 1, 0.0F, false));

		// Runs after every rest angle is set, so the captured state holds the full rest pose.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entity, float frame, float wat, float tick, float rotYaw, float rotPitch, float scale)
	{
		// For example, 0.5 becomes 30, so LeftLeg_1 gains sin(3.75) / 8, about -0.072 rad.
		frame *= 60;
		idle.restore();

		Head.field_78795_f += Math.sin(frame / 4) / 32.0;

		// Leg swing is at most 1/8 rad. Left front and back legs use sine while the right ones use
		// negated cosine, and the middle legs are the reverse, which puts the two sides a quarter
		// cycle apart.
		LeftLeg_1.field_78796_g += Math.sin(frame / 8) / 8.0;
		LeftLeg_2.field_78796_g += Math.cos(frame / 8) / 8.0;
		LeftLeg_3.field_78796_g += Math.sin(frame / 8) / 8.0;

		RightLeg_1.field_78796_g += -Math.cos(frame / 8) / 8.0;
		RightLeg_2.field_78796_g += -Math.sin(frame / 8) / 8.0;
		RightLeg_3.field_78796_g += -Math.cos(frame / 8) / 8.0;

		// cos/16 spans plus or minus 0.0625, and the 0.1 bias turns both parts toward zero. At cos
		// = 1 the left yaw is 0.3491 + 0.0625 - 0.1 = 0.3116 and the right yaw is -0.3116.
		LeftMouth.field_78796_g += Math.cos(frame / 4) / 16.0 - 0.1;
		RightMouth.field_78796_g += -Math.cos(frame / 4) / 16.0 + 0.1;

		// The antennae move at twice the leg rate. Both first segments share cosine, so they tilt
		// together.
		LeftAntenna_1.field_78795_f += Math.cos(frame / 4) / 16.0;
		LeftAntenna_2.field_78795_f += Math.sin(frame / 4) / 16.0;
		RightAntenna_1.field_78795_f += Math.cos(frame / 4) / 16.0;
		RightAntenna_2.field_78795_f += Math.sin(frame / 4) / 16.0;

		Body.func_78785_a(scale);
	}

	/**
	 * Overwrites all three angles rather than adding to them.
	 */
	public void setRotationAngle(ModelRenderer ren, float x, float y, float z)
	{
		ren.field_78795_f = x;
		ren.field_78796_g = y;
		ren.field_78808_h = z;
	}
}
