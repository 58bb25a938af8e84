/*
 * Builds and animates a small frog model from nested ModelRenderer parts on a 32x32 texture. The
 * constructor attaches every part beneath Body, sets the fixed tilts, and snapshots the result
 * into idle. Each render call restores that snapshot, adds weighted idle-pose, idle and jump
 * angles, and then draws Body. The blend weights come from the frog entity: its jump animator
 * value, its idle1 countdown and its vertical motion. Any other entity gets only the looping idle
 * at full weight. All three pose methods read the shared query.anim_time, so render sets it right
 * before each call.
 */
package org.evralor.terraria.client.model.entity.critters;

import com.zeitheron.hammercore.utils.math.MathHelper;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityFrog;

/**
 * Part tree: Head, both arms, both legs, Belly and the torso holder hang from Body. Each arm runs
 * upper, then lower, then hand. Each leg runs through three segments and then a foot. Each hand
 * and each foot carries four toe holders.
 */
public class ModelFrog
		extends ModelBase
{
	/**
	 * Root part and the only one rendered directly. Every other part is drawn because it was
	 * attached beneath it.
	 */
	private final ModelRenderer Body;
	/**
	 * Torso box holder. It gets a fixed -0.6109 rad tilt (about -35 degrees) in the constructor,
	 * and no pose method animates it.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer Head;
	private final ModelRenderer RightUpperArm;
	private final ModelRenderer RightLowerArm;
	private final ModelRenderer RightHand;
	/**
	 * Four toe holders under RightHand that differ only in their fixed Y angle (±1.3963 and
	 * ±0.5236 rad, about ±80 and ±30 degrees), which fans the toes out. cube_r6 to cube_r17 repeat
	 * this for the other hand and both feet.
	 */
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer RightLeg_1;
	private final ModelRenderer RightLeg_2;
	private final ModelRenderer RightLeg_3;
	private final ModelRenderer RightFoot;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer LeftLeg_1;
	private final ModelRenderer LeftLeg_2;
	private final ModelRenderer LeftLeg_3;
	private final ModelRenderer LeftFoot;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer LeftUpperArm;
	private final ModelRenderer LeftLowerArm;
	private final ModelRenderer LeftHand;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;

	public ModelFrog()
	{
		// Texture size of 32 by 32 that the box UV offsets below index into.
		field_78090_t = 32;
		field_78089_u = 32;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0F, 23F, 0F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.5F, 0F, 0F);
		Body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.6109F, 0F, 0F);
		// Box arguments are texture U and V, then the corner x, y, z, the size 5x4x7, the
		// inflation 0 and the mirror flag.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 21, -3F, -4F, -5F, 5, 4, 7, 0F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0F, -4F, -2F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -2.5F, -3F, -5F, 5, 4, 5, 0.01F, false));
		Head.field_78804_l.add(new ModelBox(Head, 24, 26, -3F, -3.5F, -4F, 1, 3, 3, 0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 24, 20, 2F, -3.5F, -4F, 1, 3, 3, 0F, false));

		RightUpperArm = new ModelRenderer(this);
		RightUpperArm.func_78793_a(-3F, -3F, -2.5F);
		Body.func_78792_a(RightUpperArm);
		RightUpperArm.field_78804_l.add(new ModelBox(RightUpperArm, 28, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0F, false));

		RightLowerArm = new ModelRenderer(this);
		RightLowerArm.func_78793_a(0F, 2.5F, 0F);
		RightUpperArm.func_78792_a(RightLowerArm);
		RightLowerArm.field_78804_l.add(new ModelBox(RightLowerArm, 28, 4, -0.5F, 0F, -0.5F, 1, 3, 1, 0.15F, false));

		RightHand = new ModelRenderer(this);
		RightHand.func_78793_a(0F, 3F, 0F);
		RightLowerArm.func_78792_a(RightHand);


		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0F, -0.5F, 0F);
		RightHand.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0F, -1.3963F, 0F);
		// The -0.2 inflation shrinks each 1x1x3 toe box. All four toes of a hand share UV 20,0, so
		// they sample the same texture patch.
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0F, -0.5F, 0F);
		RightHand.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0F, -0.5236F, 0F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0F, -0.5F, 0F);
		RightHand.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0F, 1.3963F, 0F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0F, -0.5F, 0F);
		RightHand.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0F, 0.5236F, 0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		RightLeg_1 = new ModelRenderer(this);
		RightLeg_1.func_78793_a(-3F, 0F, 1.5F);
		Body.func_78792_a(RightLeg_1);
		RightLeg_1.field_78804_l.add(new ModelBox(RightLeg_1, 28, 8, -0.5F, -0.5F, -0.5F, 1, 4, 1, 0.05F, false));

		RightLeg_2 = new ModelRenderer(this);
		RightLeg_2.func_78793_a(0F, 3.5F, 0F);
		RightLeg_1.func_78792_a(RightLeg_2);
		RightLeg_2.field_78804_l.add(new ModelBox(RightLeg_2, 28, 13, -0.5F, 0F, -0.5F, 1, 4, 1, 0.2F, false));

		RightLeg_3 = new ModelRenderer(this);
		RightLeg_3.func_78793_a(0F, 4F, 0F);
		RightLeg_2.func_78792_a(RightLeg_3);
		RightLeg_3.field_78804_l.add(new ModelBox(RightLeg_3, 24, 13, -0.5F, 0F, -0.5F, 1, 4, 1, 0F, false));

		RightFoot = new ModelRenderer(this);
		RightFoot.func_78793_a(0F, 4F, 0F);
		RightLeg_3.func_78792_a(RightFoot);


		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0F, -0.5F, 0F);
		RightFoot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0F, -1.3963F, 0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0F, -0.5F, 0F);
		RightFoot.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0F, -0.5236F, 0F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0F, -0.5F, 0F);
		RightFoot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0F, 1.3963F, 0F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0F, -0.5F, 0F);
		RightFoot.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0F, 0.5236F, 0F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, false));

		LeftLeg_1 = new ModelRenderer(this);
		LeftLeg_1.func_78793_a(3F, 0F, 1.5F);
		Body.func_78792_a(LeftLeg_1);
		// Left-side parts reuse the right side's UVs with mirror set to true.
		LeftLeg_1.field_78804_l.add(new ModelBox(LeftLeg_1, 28, 8, -0.5F, -0.5F, -0.5F, 1, 4, 1, 0.05F, true));

		LeftLeg_2 = new ModelRenderer(this);
		LeftLeg_2.func_78793_a(0F, 3.5F, 0F);
		LeftLeg_1.func_78792_a(LeftLeg_2);
		LeftLeg_2.field_78804_l.add(new ModelBox(LeftLeg_2, 28, 13, -0.5F, 0F, -0.5F, 1, 4, 1, 0.2F, true));

		LeftLeg_3 = new ModelRenderer(this);
		LeftLeg_3.func_78793_a(0F, 4F, 0F);
		LeftLeg_2.func_78792_a(LeftLeg_3);
		LeftLeg_3.field_78804_l.add(new ModelBox(LeftLeg_3, 24, 13, -0.5F, 0F, -0.5F, 1, 4, 1, 0F, true));

		LeftFoot = new ModelRenderer(this);
		LeftFoot.func_78793_a(0F, 4F, 0F);
		LeftLeg_3.func_78792_a(LeftFoot);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0F, -0.5F, 0F);
		LeftFoot.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0F, 1.3963F, 0F);
		// Left toes list their Y angles in the opposite order, so cube_r10 is cube_r6 reflected,
		// with +1.3963 instead of -1.3963.
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0F, -0.5F, 0F);
		LeftFoot.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0F, 0.5236F, 0F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0F, -0.5F, 0F);
		LeftFoot.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0F, -1.3963F, 0F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0F, -0.5F, 0F);
		LeftFoot.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0F, -0.5236F, 0F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 20, 4, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		LeftUpperArm = new ModelRenderer(this);
		LeftUpperArm.func_78793_a(3F, -3F, -2.5F);
		Body.func_78792_a(LeftUpperArm);
		LeftUpperArm.field_78804_l.add(new ModelBox(LeftUpperArm, 28, 0, -0.5F, -0.5F, -0.5F, 1, 3, 1, 0F, true));

		LeftLowerArm = new ModelRenderer(this);
		LeftLowerArm.func_78793_a(0F, 2.5F, 0F);
		LeftUpperArm.func_78792_a(LeftLowerArm);
		LeftLowerArm.field_78804_l.add(new ModelBox(LeftLowerArm, 28, 4, -0.5F, 0F, -0.5F, 1, 3, 1, 0.15F, true));

		LeftHand = new ModelRenderer(this);
		LeftHand.func_78793_a(0F, 3F, 0F);
		LeftLowerArm.func_78792_a(LeftHand);


		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0F, -0.5F, 0F);
		LeftHand.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0F, 1.3963F, 0F);
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0F, -0.5F, 0F);
		LeftHand.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0F, 0.5236F, 0F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0F, -0.5F, 0F);
		LeftHand.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0F, -1.3963F, 0F);
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0F, -0.5F, 0F);
		LeftHand.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0F, -0.5236F, 0F);
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 20, 0, -0.5F, 0F, -2.25F, 1, 1, 3, -0.2F, true));

		Belly = new ModelRenderer(this);
		Belly.func_78793_a(0F, -4F, 0F);
		Body.func_78792_a(Belly);
		// Belly gets the same -0.6109 X tilt as cube_r1. Only frogIdlePose changes Belly
		// afterwards.
		setRotationAngle(Belly, -0.6109F, 0F, 0F);
		Belly.field_78804_l.add(new ModelBox(Belly, 0, 0, -2F, 0F, -2F, 4, 3, 4, 0F, false));


		// This runs after every part, including Belly, has been built, so the snapshot is taken
		// from the complete rest pose. render restores from it each frame because the pose methods
		// only add to values.
		idle.addAll(this).capture();
	}

	/**
	 * Declared after the constructor but still assigned in it. Java allows a final field to be set
	 * anywhere in the constructor, whatever its declaration order.
	 */
	private final ModelRenderer Belly;

	/**
	 * Rest-pose snapshot filled at construction. Because it is public, other code can reach it as
	 * well.
	 */
	public final ModelState idle = new ModelState();
	/**
	 * Shared animation clock: render writes anim_time before each pose method, and the pose
	 * methods only read it.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();

	/**
	 * Blends three layers in a fixed order (idle pose, looping idle, jump). Each one adds onto the
	 * restored rest pose with its own weight and its own anim_time.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float frame, float netHeadYaw, float headPitch, float scale)
	{
		// The fractional part of frame serves as the partial tick and is read before the *3 below.
		// For example, frame 10.4 gives 0.4 here but becomes 31.2 afterwards.
		float partialTick = frame % 1F;
		// Speeds up the looping idle: anim_time later becomes frame*3/40, which advances 0.075 per
		// whole unit of frame.
		frame *= 3;

		// This must come first. Every later step adds to the current values, so without restoring
		// the captured rest pose the additions from earlier frames would pile up.
		idle.restore();
		// This fixed shift is applied after restore, so it is reapplied each frame rather than
		// accumulated.
		Body.field_82908_p -= 0.075F;
		// Adds the head yaw to Body's Y angle, converted from degrees to radians (0.017453292 is
		// π/180). For example, 90 degrees adds about 1.5708 rad.
		Body.field_78796_g += netHeadYaw * 0.017453292F;

		EntityFrog frog = null;
		float jumpMult = 0F;

		if(entityIn instanceof EntityFrog)
		{
			frog = (EntityFrog) entityIn;
			// jumpMult is the jump weight at this partial tick. Non-frog entities keep 0, and
			// because frog stays null they skip the idle-pose and jump branches.
			jumpMult = frog.getJumpAnimator(partialTick);
		}

		// Weight left over for the idle layers. For example, a jumpMult of 0.25 leaves 0.75.
		float idleMult = 1F - jumpMult;

		if(frog != null)
		{
			int idle1 = (int) frog.idle1;
			// Fraction of the 60-step idle1 countdown that has elapsed, clamped to 0..1. With
			// partial tick 0, idle1 60 gives 0 and idle1 30 gives 0.5; values above 60 clamp to 0,
			// and 0 or below gives 1.
			float idleProgress = Math.min(60, Math.max(0, 60 - idle1 + partialTick)) / 60F;
			float idlePoseAmount = 0F;

			// Pose weight ramps in over the first five steps, holds at 1, then ramps out over the
			// last five. With partial tick 0: idle1 58 gives 0.4, idle1 30 gives 1, idle1 3 gives
			// 0.6, and 0 or below leaves 0.
			if(idle1 > 55) idlePoseAmount = (60 - idle1 + partialTick) / 5F;
			else if(idle1 > 5) idlePoseAmount = 1F;
			else if(idle1 > 0) idlePoseAmount = (idle1 - partialTick) / 5F;

			// The pose is scaled by the non-jump weight, so a jump suppresses it. The looping idle
			// then keeps only what the pose leaves: with no jump and a pose weight of 1, frogIdle
			// runs at weight 0.
			idlePoseAmount *= idleMult;
			idleMult *= (1 - idlePoseAmount);

			// The pose runs off the countdown rather than frame, so anim_time spans 0..3 over one
			// idle1 cycle.
			query.anim_time = idleProgress * 3F;
			frogIdlePose(idlePoseAmount);
		}

		// Overwrites the pose's anim_time, so frogIdle always runs on the frame-based clock.
		query.anim_time = frame / 40F;
		frogIdle(idleMult);

		if(frog != null)
		{
			// Vertical motion, interpolated between its previous and current value by the partial
			// tick, then tripled and clipped to -1..1.
			double clippedY = MathHelper.clip((frog.prevMotionY + (frog.field_70181_x - frog.prevMotionY) * partialTick) * 3.0D, -1, 1);
			// Maps the motion to a jump phase: rising lands in 0..0.75 and falling or still lands
			// in 0.75..1.49. For example, motion 0.2 gives clippedY 0.6 and anim_time 0.45, while
			// motion -0.5 clips to -1 and gives 1.49.
			if(clippedY > 0) query.anim_time = (float) (0.75 * clippedY);
			else query.anim_time = 0.75f + (float) (0.74F * -clippedY);
			// The jump is scaled by jumpMult, so at 0 this call changes nothing.
			frogJump(jumpMult);
		}

		Body.func_78785_a(scale);
	}

	/**
	 * Adds the jump pose on top of what the idle layers already added. Each term is a base angle
	 * in degrees plus a sine or cosine of query.anim_time*180, so the pose follows the phase
	 * render derived from vertical motion.
	 */
	public void frogJump(float mult)
	{
		// Turns the weight into a degrees-to-radians factor once, so every term below is written
		// in degrees. This also scales Body's field_82908_p change by π/180. For example, at mult
		// 1 the 120 term adds about 2.094 rad.
		mult *= 0.017453292F;
		Head.field_78795_f += ((-10 - 10 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLowerArm.field_78795_f += ((-40 - 50 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightUpperArm.field_78795_f += ((-20 + 60 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_3.field_78795_f += ((-85 - 40 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_2.field_78795_f += ((120 + 30 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_1.field_78795_f += ((-65 - 60 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		// The two upper leg segments share their X terms, but their Y terms have opposite signs,
		// which makes the legs splay symmetrically.
		LeftLeg_1.field_78796_g += ((-25 - 30 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_2.field_78795_f += ((120 + 30 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_1.field_78795_f += ((-65 - 60 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_1.field_78796_g += ((25 + 30 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightHand.field_78795_f += ((30 - 30 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightFoot.field_78795_f += ((90 - 30 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_3.field_78795_f += ((-85 - 40 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftFoot.field_78795_f += ((90 - 30 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftHand.field_78795_f += ((30 - 30 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftUpperArm.field_78795_f += ((-20 + 60 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLowerArm.field_78795_f += ((-40 - 50 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Body.field_82908_p += ((7 - 5 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Body.field_78795_f += ((20 - 20 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
	}

	/**
	 * Looping idle: a fixed crouch made of constant angles plus small sine and cosine sways on the
	 * frame-based anim_time. frogIdlePose repeats the same crouch terms, so the crouch's constant
	 * angles end up weighted by the sum of both weights.
	 */
	public void frogIdle(float mult)
	{
		// Same degrees-to-radians conversion as in frogJump. At mult 1, LeftLeg_2 gets 150
		// degrees, about 2.618 rad.
		mult *= 0.017453292F;
		Head.field_78795_f += ((-2 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLowerArm.field_78795_f += ((-60 - 2 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightUpperArm.field_78795_f += 25 * mult;
		RightUpperArm.field_78796_g += -45 * mult;
		LeftLeg_3.field_78795_f += -110 * mult;
		LeftLeg_2.field_78795_f += 150 * mult;
		LeftLeg_1.field_78795_f += ((-130 - 1 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_1.field_78796_g += -60 * mult;
		RightLeg_2.field_78795_f += 150 * mult;
		RightLeg_1.field_78795_f += ((-130 - 1 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_1.field_78796_g += 60 * mult;
		RightHand.field_78795_f += 45 * mult;
		RightHand.field_78796_g += 35 * mult;
		RightHand.field_78808_h += 30 * mult;
		RightFoot.field_78795_f += 90 * mult;
		RightLeg_3.field_78795_f += -110 * mult;
		LeftFoot.field_78795_f += 90 * mult;
		LeftHand.field_78795_f += 45 * mult;
		LeftHand.field_78796_g += -35 * mult;
		LeftHand.field_78808_h += -30 * mult;
		LeftUpperArm.field_78795_f += 25 * mult;
		LeftUpperArm.field_78796_g += 45 * mult;
		LeftLowerArm.field_78795_f += ((-60 - 2 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		// This value also passes through the π/180 factor, so at full weight it adds about 0.0175,
		// moved slightly by the 0.05 sway.
		Body.field_82908_p += ((1 - 0.05 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Body.field_78795_f += (1 * DegreeMath.sin(query.anim_time * 180 * 1) * 1.0D) * mult;
	}

	/**
	 * Same crouch and sways as frogIdle, except the head nod is doubled (-4 instead of -2) and
	 * Belly moves. It is driven by the countdown-based anim_time, so the motion follows the idle1
	 * cycle.
	 */
	public void frogIdlePose(float mult)
	{
		mult *= 0.017453292F;
		Head.field_78795_f += ((-4 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLowerArm.field_78795_f += ((-60 - 2 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightUpperArm.field_78795_f += 25 * mult;
		RightUpperArm.field_78796_g += -45 * mult;
		// Belly moves through field_82908_p and field_82907_q rather than its rotation angles, and
		// both are scaled by π/180 like everything else here.
		Belly.field_82908_p += ((0.25 - 1 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Belly.field_82907_q += ((-2.5 - 1 * DegreeMath.cos(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_3.field_78795_f += -110 * mult;
		LeftLeg_2.field_78795_f += 150 * mult;
		LeftLeg_1.field_78795_f += ((-130 - 1 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		LeftLeg_1.field_78796_g += -60 * mult;
		RightLeg_2.field_78795_f += 150 * mult;
		RightLeg_1.field_78795_f += ((-130 - 1 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		RightLeg_1.field_78796_g += 60 * mult;
		RightHand.field_78795_f += 45 * mult;
		RightHand.field_78796_g += 35 * mult;
		RightHand.field_78808_h += 30 * mult;
		RightFoot.field_78795_f += 90 * mult;
		RightLeg_3.field_78795_f += -110 * mult;
		LeftFoot.field_78795_f += 90 * mult;
		LeftHand.field_78795_f += 45 * mult;
		LeftHand.field_78796_g += -35 * mult;
		LeftHand.field_78808_h += -30 * mult;
		LeftUpperArm.field_78795_f += 25 * mult;
		LeftUpperArm.field_78796_g += 45 * mult;
		LeftLowerArm.field_78795_f += ((-60 - 2 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Body.field_82908_p += ((1 - 0.05 * DegreeMath.sin(query.anim_time * 180 * 1)) * 1.0D) * mult;
		Body.field_78795_f += (1 * DegreeMath.sin(query.anim_time * 180 * 1) * 1.0D) * mult;
	}

	/**
	 * Sets all three angles outright instead of adding to them. It is called only while the
	 * constructor builds the fixed tilts of cube_r1, Belly and the toe holders.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
