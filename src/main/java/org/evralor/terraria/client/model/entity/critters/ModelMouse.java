/*
 * Builds a small creature model as a tree of textured boxes and poses it on every render call by
 * blending three animations. The constructor hangs the head, arms and tail under a two-part body,
 * keeps the two legs as separate roots, and snapshots the finished rest pose into idle. Each
 * render call restores that snapshot and then adds weighted rotations: a timed special pose driven
 * by the EntityMouse countdown, a walk cycle weighted by limb swing, and a default idle weighted
 * by what remains. Only the three roots are drawn; every other part follows its parent.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityMouse;

public class ModelMouse
		extends ModelBase
{
	private final ModelRenderer Body_1;
	private final ModelRenderer Body_2;
	private final ModelRenderer Head;
	/**
	 * Pivot children that each carry one box at a fixed tilt; render never changes them, so their
	 * angles come only from the constructor.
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
	 * Rest-pose snapshot filled at the end of the constructor and restored at the start of each
	 * render call.
	 */
	public final ModelState idle = new ModelState();

	public ModelMouse()
	{
		// The texture is 32 by 16 pixels, and each box's texture offset must keep its unwrapped
		// faces inside it: the 1x1x1 box at (28, 14) uses columns 28 to 32 and rows 14 to 16,
		// exactly reaching the edge.
		field_78090_t = 32;
		field_78089_u = 16;

		Body_1 = new ModelRenderer(this);
		// Body_1 is a root, so its rotation point is absolute; every later point is relative to
		// the parent the part is added to.
		Body_1.func_78793_a(0.0F, 23.0F, 2.0F);
		Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 10, -1.5F, -2.0F, -2.5F, 3, 3, 3, 0.0F, false));

		Body_2 = new ModelRenderer(this);
		Body_2.func_78793_a(0.0F, -1.75F, -2.5F);
		Body_1.func_78792_a(Body_2);


		Body_2.field_78804_l.add(new ModelBox(Body_2, 12, 12, -1.0F, 0.25F, -2.25F, 2, 2, 2, 0.25F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 1.25F, -2.5F);
		Body_2.func_78792_a(Head);


		Head.field_78804_l.add(new ModelBox(Head, 20, 12, -1.0F, -1.0F, -2.0F, 2, 2, 2, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 28, 14, -0.5F, -0.25F, -3.0F, 1, 1, 1, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 20, 9, -2.0F, -2.0F, -1.0F, 2, 2, 1, -0.25F, false));
		Head.field_78804_l.add(new ModelBox(Head, 26, 9, 0.0F, -2.0F, -1.0F, 2, 2, 1, -0.25F, false));
		// A negative last argument shrinks the box on every side, so -0.4 turns this 2x1x1 box
		// into 1.2x0.2x0.2; the next box reuses offset (0, 0) with mirroring on, flipping the same
		// texture for the other side.
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, 0.0F, -0.25F, -3.0F, 2, 1, 1, -0.4F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.0F, -0.25F, -3.0F, 2, 1, 1, -0.4F, true));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.5F, 0.5F, -2.5F);
		Head.func_78792_a(cube_r1);
		// 0.5236 rad is 30 degrees; cube_r1 and cube_r4 tilt one way and cube_r2 and cube_r3 the
		// other, all set before the snapshot so the tilt is part of the rest pose.
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.5236F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 0, -1.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, true));

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.5F, 0.5F, -2.5F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.5236F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 0, -0.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-0.5F, 0.0F, -2.5F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 0.5236F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 0, 0, -1.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, true));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5F, 0.0F, -2.5F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -0.5236F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 0, -0.5F, -0.5F, -0.5F, 2, 1, 1, -0.4F, false));

		Nose = new ModelRenderer(this);
		Nose.func_78793_a(0.0F, 0.1F, -3.0F);
		Head.func_78792_a(Nose);


		Nose.field_78804_l.add(new ModelBox(Nose, 28, 12, -0.5F, -0.5F, -0.75F, 1, 1, 1, -0.25F, false));

		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-1.65F, 1.25F, -1.75F);
		Body_2.func_78792_a(RightArmUpper);


		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 12, 9, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.1F, false));

		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 1.4F, 0.25F);
		RightArmUpper.func_78792_a(RightArmLower);


		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 20, 6, -0.5F, -0.65F, -1.8F, 1, 1, 2, -0.2F, false));

		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(1.65F, 1.25F, -1.75F);
		Body_2.func_78792_a(LeftArmUpper);


		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 16, 9, -0.5F, -0.5F, -0.5F, 1, 2, 1, -0.1F, false));

		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 1.4F, 0.25F);
		LeftArmUpper.func_78792_a(LeftArmLower);


		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 26, 6, -0.5F, -0.65F, -1.8F, 1, 1, 2, -0.2F, false));

		Tail_1 = new ModelRenderer(this);
		Tail_1.func_78793_a(0.0F, -1.5F, 0.5F);
		Body_1.func_78792_a(Tail_1);


		Tail_1.field_78804_l.add(new ModelBox(Tail_1, 12, 0, -0.5F, -0.5F, -0.1F, 1, 1, 3, -0.1F, false));

		Tail_2 = new ModelRenderer(this);
		Tail_2.func_78793_a(0.0F, 0.0F, 2.8F);
		Tail_1.func_78792_a(Tail_2);


		Tail_2.field_78804_l.add(new ModelBox(Tail_2, 4, 0, -0.5F, -0.5F, -0.2F, 1, 1, 3, -0.2F, false));

		Tail_3 = new ModelRenderer(this);
		Tail_3.func_78793_a(0.0F, 0.0F, 2.6F);
		Tail_2.func_78792_a(Tail_3);


		Tail_3.field_78804_l.add(new ModelBox(Tail_3, 0, 5, -0.5F, -0.5F, -0.3F, 1, 1, 3, -0.3F, false));

		RightLegUpper = new ModelRenderer(this);
		// The right leg is not added to Body_1 but kept as its own root, so it does not follow
		// body rotation and must be offset and rendered separately.
		RightLegUpper.func_78793_a(-1.5F, 22.5F, 2.0F);


		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.5F, 0.0F, 0.0F);
		RightLegUpper.func_78792_a(cube_r5);
		// -0.7854 rad is -45 degrees about X, applied to the thigh box only; RightLegLower is a
		// sibling, so it hangs from the unrotated RightLegUpper.
		setRotationAngle(cube_r5, -0.7854F, 0.0F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 20, 0, -1.0F, -1.0F, -1.0F, 1, 2, 2, 0.0F, false));

		RightLegLower = new ModelRenderer(this);
		RightLegLower.func_78793_a(0.0F, 1.0F, 0.0F);
		RightLegUpper.func_78792_a(RightLegLower);


		RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 8, 6, -0.5F, -0.25F, -1.75F, 1, 1, 2, -0.2F, false));

		LeftLegUpper = new ModelRenderer(this);
		LeftLegUpper.func_78793_a(1.5F, 22.5F, 2.0F);


		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.5F, 0.0F, 0.0F);
		LeftLegUpper.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.7854F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 26, 0, -1.0F, -1.0F, -1.0F, 1, 2, 2, 0.0F, false));

		LeftLegLower = new ModelRenderer(this);
		LeftLegLower.func_78793_a(0.0F, 1.0F, 0.0F);
		LeftLegUpper.func_78792_a(LeftLegLower);


		LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 14, 6, -0.5F, -0.25F, -1.75F, 1, 1, 2, -0.2F, false));

		// Must stay last: anything built or rotated after this call would be missing from the pose
		// that render restores.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Every change below is added with +=, so this restore must come first or the offsets
		// would build up from frame to frame.
		idle.restore();

		// netHeadYaw is in degrees and 0.017453292 is pi / 180, so 90 degrees becomes about 1.571
		// rad.
		Head.field_78796_g += netHeadYaw * 0.017453292F;
		// Walk weight grows with limb swing and caps at 1: 0.5 gives 0.6, and anything from about
		// 0.834 up gives 1; the default idle gets the remainder, 0.4 in that example.
		float walkMult = Math.min(limbSwingAmount * 1.2F, 1);
		float idleMult = 1F - walkMult;
		if(entityIn instanceof EntityMouse)
		{
			// Fractional part of ageInTicks, used to smooth the whole-tick countdown between
			// ticks.
			float partialTick = ageInTicks % 1F;
			int idle1 = (int) ((EntityMouse) entityIn).idle1;
			// Progress through the 60-tick pose, from 0 to 1: idle1 = 30 at partialTick 0.5 gives
			// 30.5 / 60, about 0.508; the clamp pins counts below 0 to 1 and counts above 60 to 0.
			float v = Math.min(60, Math.max(0, (60 - idle1) + partialTick)) / 60F;
			// Fade the special idle pose in over its first 5 ticks and out over its last 5
			float mult = 0F;
			// For example idle1 = 58 at partialTick 0.5 gives 2.5 / 5 = 0.5, idle1 = 30 gives 1,
			// idle1 = 3 gives 0.5, and 0 or below leaves 0.
			if(idle1 > 55) mult = (60 - idle1 + partialTick) / 5F;
			else if(idle1 > 5) mult = 1F;
			else if(idle1 > 0) mult = (idle1 - partialTick) / 5F;


			// The default idle fades out as the special pose fades in, so at mult = 1 only the
			// special pose and the walk act; the special pose itself is not scaled by walkMult.
			idleMult *= 1F - mult;

			// frame runs from 0 to 100 over the pose, so frame / 16 sweeps about 6.25 rad, nearly
			// one full period for the tail yaw, while frame alone gives about 16 quick cycles for
			// the head and nose.
			float frame = v * 100F;
			Tail_1.field_78795_f += ((Math.sin(frame / 8F) / 16F) + 0.5) * mult;
			Tail_1.field_78796_g += (Math.sin(frame / 16F) / 2F) * mult;

			Tail_2.field_78795_f += ((Math.sin(frame / 8F) / 16F) + 1.2) * mult;
			Tail_2.field_78796_g += (-Math.cos(frame / 16F) / 2F) * mult;

			Tail_3.field_78795_f += ((Math.sin(frame / 8F) / 16F) + 1.2) * mult;
			Tail_3.field_78796_g += (-Math.cos(frame / 16F) / 2F) * mult;

			Body_1.field_78795_f += ((Math.sin(frame / 2F) / 64F) - 0.2) * mult;
			Body_2.field_78795_f += ((Math.cos(frame / 2F) / 64F) + 0.1) * mult;

			Head.field_78795_f += ((-Math.sin(frame) / 64F) + 0.2) * mult;

			Nose.field_78795_f += (-Math.cos(frame) / 8F) * mult;

			RightArmUpper.field_78795_f += ((Math.cos(frame / 2F) / 64F) - 1D) * mult;
			// 7 pi / 36 is 35 degrees; the two arms take opposite signs in Y and Z so they mirror
			// each other.
			RightArmUpper.field_78796_g += (-Math.PI * 7D / 36D) * mult;
			RightArmUpper.field_78808_h += (Math.PI * 7D / 36D) * mult;

			RightArmLower.field_78795_f += ((Math.sin(frame) / 16F) + 0.85) * mult;
			LeftArmUpper.field_78795_f += ((Math.cos(frame / 2F) / 64F) - 1D) * mult;
			LeftArmUpper.field_78796_g += (Math.PI * 7D / 36D) * mult;
			LeftArmUpper.field_78808_h += (-Math.PI * 7D / 36D) * mult;
			LeftArmLower.field_78795_f += ((Math.sin(frame) / 16F) + 0.85) * mult;
		}

		// walkFrame / 2 equals ageInTicks * 0.75, one cycle about every 8.4 ticks; both legs share
		// this phase, so they swing together rather than alternately.
		float walkFrame = ageInTicks * 1.5F;
		RightLegUpper.field_78795_f += (-Math.cos(walkFrame / 2F) / 2F) * walkMult;
		RightLegLower.field_78795_f += ((Math.sin(walkFrame / 2F) / 2F) + 0.5) * walkMult;

		LeftLegUpper.field_78795_f += (-Math.cos(walkFrame / 2F) / 2F) * walkMult;
		LeftLegLower.field_78795_f += ((Math.sin(walkFrame / 2F) / 2F) + 0.5) * walkMult;

		Tail_1.field_78795_f += ((Math.sin(walkFrame / 2F) / 4F) + 0.2) * walkMult;
		Tail_2.field_78795_f += (-Math.cos(walkFrame / 2F) / 4F) * walkMult;
		Tail_3.field_78795_f += (-Math.sin(walkFrame / 2F) / 4F) * walkMult;

		Body_1.field_78795_f += ((Math.sin(walkFrame / 2F) / 64F) - 0.2) * walkMult;
		Body_2.field_78795_f += ((Math.cos(walkFrame / 2F) / 64F) + 0.2) * walkMult;

		Head.field_78795_f += ((-Math.sin(walkFrame / 2F) / 64F) + 0.1) * walkMult;

		Nose.field_78795_f += (-Math.cos(walkFrame) / 8F) * walkMult;

		RightArmUpper.field_78795_f += (Math.cos(walkFrame / 2F) / 2D) * walkMult;
		// pi / 6 is 30 degrees and pi / 18 is 10 degrees, again with opposite signs for the left
		// arm.
		RightArmUpper.field_78796_g += (-Math.PI / 6D) * walkMult;
		RightArmUpper.field_78808_h += (-Math.PI / 18D) * walkMult;

		RightArmLower.field_78795_f += ((-Math.sin(walkFrame / 2F) / 2F) + 0.5) * walkMult;
		LeftArmUpper.field_78795_f += (Math.cos(walkFrame / 2F) / 2D) * walkMult;
		LeftArmUpper.field_78796_g += (Math.PI / 6D) * walkMult;
		LeftArmUpper.field_78808_h += (Math.PI / 18D) * walkMult;

		LeftArmLower.field_78795_f += ((-Math.sin(walkFrame / 2F) / 2F) + 0.5) * walkMult;

		// The body and both legs are separate roots, so each gets the same offset; shifting only
		// the body while walking would split it from the legs.
		Body_1.field_82908_p -= 0.03 * walkMult;
		RightLegUpper.field_82908_p -= 0.03 * walkMult;
		LeftLegUpper.field_82908_p -= 0.03 * walkMult;

		// idleFrame / 8 gives a sway with a period of about 33.5 ticks, and idleFrame / 16 one of
		// about 67 ticks.
		float idleFrame = ageInTicks * 1.5F;
		Tail_1.field_78795_f += ((Math.sin(idleFrame / 8F) / 16F) + 1.2) * idleMult;
		Tail_1.field_78796_g += (Math.sin(idleFrame / 16F) / 2F) * idleMult;

		Tail_2.field_78795_f += ((Math.sin(idleFrame / 8F) / 16F) + 1.2) * idleMult;
		Tail_2.field_78796_g += (-Math.cos(idleFrame / 16F) / 2F) * idleMult;

		Tail_3.field_78795_f += ((Math.sin(idleFrame / 8F) / 16F) + 1.2) * idleMult;
		Tail_3.field_78796_g += (-Math.cos(idleFrame / 16F) / 2F) * idleMult;

		// At full weight the body pitches by about -1.25 rad, while Body_2 adds 0.1 and the head
		// adds 1; the head inherits both parents' rotation, so its net pitch is about -0.15 rad.
		Body_1.field_78795_f += ((Math.sin(idleFrame / 2F) / 64F) - 1.25) * idleMult;
		Body_2.field_78795_f += ((Math.cos(idleFrame / 2F) / 64F) + 0.1) * idleMult;

		Head.field_78795_f += ((-Math.sin(idleFrame / 2F) / 64F) + 1) * idleMult;
		// Head roll combines a slow sway from idleFrame / 8 with a faster opposing term from
		// idleFrame / 2.
		Head.field_78808_h += ((-Math.sin(idleFrame / 8F) / 2F) - (-Math.sin(idleFrame / 2F) / 8F)) * idleMult;

		Nose.field_78795_f += (-Math.cos(idleFrame) / 8F) * idleMult;

		RightArmUpper.field_78795_f += ((Math.cos(idleFrame / 2F) / 64F) + 0.5) * idleMult;
		RightArmUpper.field_78796_g += (-Math.PI / 6D) * idleMult;
		// 5 pi / 36 is 25 degrees.
		RightArmUpper.field_78808_h += (-Math.PI * 5D / 36D) * idleMult;

		RightArmLower.field_78795_f += ((Math.cos(idleFrame / 2F) / 64F) + 1F) * idleMult;
		LeftArmUpper.field_78795_f += ((Math.cos(idleFrame / 2F) / 64F) + 0.5) * idleMult;
		LeftArmUpper.field_78796_g += (Math.PI / 6D) * idleMult;
		LeftArmUpper.field_78808_h += (Math.PI * 5D / 36D) * idleMult;
		LeftArmLower.field_78795_f += ((Math.cos(idleFrame / 2F) / 64F) + 1F) * idleMult;

		// Only the roots are drawn here; each draws its own children, and the same scale applies
		// to every part.
		Body_1.func_78785_a(scale);
		RightLegUpper.func_78785_a(scale);
		LeftLegUpper.func_78785_a(scale);
	}

	/**
	 * Overwrites the three angles instead of adding to them; the constructor calls it before the
	 * snapshot to give the fixed child boxes their tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
