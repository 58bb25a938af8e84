/*
 * Builds and draws a block model of a large cubic eye with thirteen strands trailing from its
 * back, and animates it each frame. The constructor builds a tree of parts under Eye, poses it,
 * and records that pose in idle. The render override restores that pose, sets Eye's angles from
 * the head pitch and, for an EyeOfCthulhu entity, from its interpolated rotation. It then adds
 * time-based sway to the strands through eyeOfCthulhuFly and draws the tree. The sway is added
 * with +=, so the restore must come first each frame and the capture must stay the constructor's
 * last step.
 */
package org.evralor.terraria.client.model.entity.hostile.bosses;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.bosses.EyeOfCthulhu;

public class ModelEyeOfCthulhu
		extends ModelBase
{
	/**
	 * Root part: the only part rendered directly. Every other part is reached through it, so its
	 * angles carry the whole model.
	 */
	private final ModelRenderer Eye;
	/**
	 * Pivot on Eye's back face (z 35) that holds all thirteen strands, so one tilt about z turns
	 * the whole bundle.
	 */
	private final ModelRenderer Nerve;
	/**
	 * Each numbered strand holds a flat box and one cube_r child with the same box turned 90
	 * degrees about z, so the two planes form a cross that shows from any side. Strands 1 to 5 are
	 * 36 long and strands 6 to 13 are 22 long.
	 */
	private final ModelRenderer Nerve_1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Nerve_2;
	private final ModelRenderer cube_r2;
	private final ModelRenderer Nerve_3;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Nerve_4;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Nerve_5;
	private final ModelRenderer cube_r5;
	private final ModelRenderer Nerve_6;
	private final ModelRenderer cube_r6;
	private final ModelRenderer Nerve_7;
	private final ModelRenderer cube_r7;
	private final ModelRenderer Nerve_8;
	private final ModelRenderer cube_r8;
	private final ModelRenderer Nerve_9;
	private final ModelRenderer cube_r9;
	private final ModelRenderer Nerve_10;
	private final ModelRenderer cube_r10;
	private final ModelRenderer Nerve_11;
	private final ModelRenderer cube_r11;
	private final ModelRenderer Nerve_12;
	private final ModelRenderer cube_r12;
	private final ModelRenderer Nerve_13;
	private final ModelRenderer cube_r13;
	
	/**
	 * Snapshot of every part's pose as left by the constructor; render restores it so per-frame
	 * offsets start from the built pose.
	 */
	final ModelState idle;
	
	/**
	 * Order matters: parts must exist, be attached to their parents and be posed before idle
	 * captures them on the final line.
	 */
	public ModelEyeOfCthulhu()
	{
		this.idle = new ModelState();
		
		// Texture sheet of 512 by 256; the UV offsets given to each ModelBox refer to this size.
		this.field_78090_t = 512;
		this.field_78089_u = 256;
		
		Eye = new ModelRenderer(this);
		// Eye's pivot sits at y 24, and its boxes are placed around that point.
		Eye.func_78793_a(0.0F, 24.0F, 0.0F);
		// Main body: a 54-unit cube centred on the pivot, spanning -27 to 27 on each axis. The
		// boxes after it add stepped plates on each face, so the outline narrows outward.
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 148, -27.0F, -27.0F, -27.0F, 54, 54, 54, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 208, 162, -35.0F, -10.0F, -10.0F, 3, 20, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 162, 162, 32.0F, -10.0F, -10.0F, 3, 20, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 50, 68, -14.0F, -14.0F, -35.0F, 28, 28, 3, 0.0F, false));
		// A second, smaller plate on the -z face reaches out to -38, past the 35 reached on every
		// other face.
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 68, -8.0F, -8.0F, -38.0F, 16, 16, 3, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 148, -10.0F, -10.0F, 32.0F, 20, 20, 3, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 0, -10.0F, -35.0F, -10.0F, 20, 3, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 80, 0, -10.0F, 32.0F, -10.0F, 20, 3, 20, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 68, -32.0F, -20.0F, -20.0F, 5, 40, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 90, 68, 27.0F, -20.0F, -20.0F, 5, 40, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 23, -20.0F, -20.0F, -32.0F, 40, 40, 5, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 90, 23, -20.0F, -20.0F, 27.0F, 40, 40, 5, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 216, 211, -20.0F, -32.0F, -20.0F, 40, 5, 40, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 216, 166, -20.0F, 27.0F, -20.0F, 40, 5, 40, 0.0F, false));
		
		Nerve = new ModelRenderer(this);
		// Pivot at z 35, the outer edge of the +z plate, so the strands start at the back surface.
		Nerve.func_78793_a(0.0F, 0.0F, 35.0F);
		Eye.func_78792_a(Nerve);
		// -0.3054 rad is about -17.5 degrees about z, tilting the whole strand bundle.
		setRotationAngle(Nerve, 0.0F, 0.0F, -0.3054F);
		
		
		Nerve_1 = new ModelRenderer(this);
		// Each strand's pivot has z -8 relative to Nerve, which puts it at z 27, the surface of
		// the main body, with x and y scattered over the back face.
		Nerve_1.func_78793_a(4.0F, -20.0F, -8.0F);
		Nerve.func_78792_a(Nerve_1);
		setRotationAngle(Nerve_1, 0.0F, 0.0F, 0.7418F);
		// Zero width in x makes this a flat plane 8 tall running 36 along +z from the pivot.
		Nerve_1.field_78804_l.add(new ModelBox(Nerve_1, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_1.func_78792_a(cube_r1);
		// 1.5708 rad is 90 degrees, turning the copied plane upright against its parent's plane.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 1.5708F);
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_2 = new ModelRenderer(this);
		Nerve_2.func_78793_a(-22.0F, -7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_2);
		setRotationAngle(Nerve_2, 0.0F, 0.0F, -0.9599F);
		Nerve_2.field_78804_l.add(new ModelBox(Nerve_2, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 1.5708F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_3 = new ModelRenderer(this);
		Nerve_3.func_78793_a(23.0F, -1.0F, -8.0F);
		Nerve.func_78792_a(Nerve_3);
		setRotationAngle(Nerve_3, 0.0F, 0.0F, 0.829F);
		Nerve_3.field_78804_l.add(new ModelBox(Nerve_3, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_3.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, 1.5708F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_4 = new ModelRenderer(this);
		Nerve_4.func_78793_a(9.0F, 21.0F, -8.0F);
		Nerve.func_78792_a(Nerve_4);
		// No setRotationAngle call here, so this strand's base z angle is whatever a new
		// ModelRenderer starts with.
		Nerve_4.field_78804_l.add(new ModelBox(Nerve_4, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_4.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 1.5708F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_5 = new ModelRenderer(this);
		Nerve_5.func_78793_a(-15.0F, 17.0F, -8.0F);
		Nerve.func_78792_a(Nerve_5);
		setRotationAngle(Nerve_5, 0.0F, 0.0F, 0.6545F);
		Nerve_5.field_78804_l.add(new ModelBox(Nerve_5, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_5.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, 1.5708F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 140, -36, 0.0F, -4.0F, -4.0F, 0, 8, 36, 0.0F, false));
		
		Nerve_6 = new ModelRenderer(this);
		Nerve_6.func_78793_a(11.0F, -7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_6);
		setRotationAngle(Nerve_6, 0.0F, 0.0F, 0.6109F);
		// Strands from here on use a 22-long plane instead of 36.
		Nerve_6.field_78804_l.add(new ModelBox(Nerve_6, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_6.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, 1.5708F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_7 = new ModelRenderer(this);
		Nerve_7.func_78793_a(-9.0F, -10.0F, -8.0F);
		Nerve.func_78792_a(Nerve_7);
		setRotationAngle(Nerve_7, 0.0F, 0.0F, -0.48F);
		Nerve_7.field_78804_l.add(new ModelBox(Nerve_7, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_7.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, 1.5708F);
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_8 = new ModelRenderer(this);
		Nerve_8.func_78793_a(-2.0F, 7.0F, -8.0F);
		Nerve.func_78792_a(Nerve_8);
		setRotationAngle(Nerve_8, 0.0F, 0.0F, 0.0436F);
		Nerve_8.field_78804_l.add(new ModelBox(Nerve_8, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_8.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 1.5708F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_9 = new ModelRenderer(this);
		Nerve_9.func_78793_a(19.0F, 13.0F, -8.0F);
		Nerve.func_78792_a(Nerve_9);
		setRotationAngle(Nerve_9, 0.0F, 0.0F, 0.9599F);
		Nerve_9.field_78804_l.add(new ModelBox(Nerve_9, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_9.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, 1.5708F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_10 = new ModelRenderer(this);
		Nerve_10.func_78793_a(22.0F, -16.0F, -8.0F);
		Nerve.func_78792_a(Nerve_10);
		setRotationAngle(Nerve_10, 0.0F, 0.0F, 0.2618F);
		Nerve_10.field_78804_l.add(new ModelBox(Nerve_10, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_10.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, 1.5708F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_11 = new ModelRenderer(this);
		Nerve_11.func_78793_a(-13.0F, -23.0F, -8.0F);
		Nerve.func_78792_a(Nerve_11);
		setRotationAngle(Nerve_11, 0.0F, 0.0F, 1.1345F);
		Nerve_11.field_78804_l.add(new ModelBox(Nerve_11, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_11.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, 1.5708F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_12 = new ModelRenderer(this);
		Nerve_12.func_78793_a(-24.0F, 8.0F, -8.0F);
		Nerve.func_78792_a(Nerve_12);
		setRotationAngle(Nerve_12, 0.0F, 0.0F, 1.1345F);
		Nerve_12.field_78804_l.add(new ModelBox(Nerve_12, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_12.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 1.5708F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		Nerve_13 = new ModelRenderer(this);
		Nerve_13.func_78793_a(-5.0F, 22.0F, -8.0F);
		Nerve.func_78792_a(Nerve_13);
		setRotationAngle(Nerve_13, 0.0F, 0.0F, 1.9635F);
		Nerve_13.field_78804_l.add(new ModelBox(Nerve_13, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, 0.0F, 0.0F);
		Nerve_13.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 1.5708F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 140, -10, 0.0F, -4.0F, -4.0F, 0, 8, 22, 0.0F, false));
		
		// Must remain last: any pose set after this call is not part of the restored state.
		idle.addAll(this).capture();
	}
	
	/**
	 * Per-frame draw. Steps run in order: reset the pose, set Eye's angles, add the strand sway,
	 * then render inside a pushed matrix.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Restores the captured pose before any += below, so offsets replace last frame's offsets
		// instead of piling up frame after frame.
		idle.restore();
		
		// Assigned, not added: headPitch arrives in degrees and becomes Eye's x angle in radians.
		Eye.field_78795_f = (float) Math.toRadians(headPitch);
		// Any other entity skips the spin and draws with only the pitch and sway.
		if(entityIn instanceof EyeOfCthulhu)
		{
			// The rotation is read with the client's partial tick, so it is smoothed between game
			// ticks. Adding it to y and subtracting it from z turns the eye about two axes at
			// once.
			float rot = ((EyeOfCthulhu) entityIn).getRotation(Minecraft.func_71410_x().func_184121_ak());
			Eye.field_78796_g += rot;
			Eye.field_78808_h -= rot;
		}
		
		// Converts ticks to seconds at 20 ticks per second; ageInTicks 10 gives anim_time 0.5.
		query.anim_time = ageInTicks / 20F;
		// Strength 1 makes each amplitude constant in eyeOfCthulhuFly a value in degrees.
		eyeOfCthulhuFly(1F);
		
		// Push and pop wrap the translate so the -1.725 shift on y applies only while Eye and its
		// children render.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(0, -1.725D, 0);
		Eye.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Sets the x, y and z angles in radians by replacing them; the constructor uses it before
	 * capture, so these values become the base pose.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	
	/**
	 * Holds the animation clock; render writes anim_time in seconds before eyeOfCthulhuFly reads
	 * it.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();
	
	/**
	 * Adds a sine and cosine pair to each strand's x and y angles, so its tip traces a small
	 * ellipse. Signs and amplitudes differ per strand, so the strands sway out of step. At
	 * anim_time 0.5 the argument is 0.5 * 360 = 180 degrees, so cos is -1 and sin is 0. Nerve_2
	 * then gains x += 5 * 0.01745 ≈ 0.087 rad and y += 0.
	 */
	public void eyeOfCthulhuFly(float strength)
	{
		// degrees to radians
		strength *= 0.017453292F;
		// The argument anim_time * 360 assumes DegreeMath takes degrees, giving one full cycle per
		// second.
		Nerve_2.field_78795_f += -DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_2.field_78796_g += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		
		Nerve_1.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 7D * strength;
		Nerve_1.field_78796_g += DegreeMath.cos(query.anim_time * 180F * 2F) * 7D * strength;
		
		Nerve_4.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_4.field_78796_g += DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		
		Nerve_3.field_78795_f += DegreeMath.cos(query.anim_time * 180F * 2F) * 7D * strength;
		Nerve_3.field_78796_g += -DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		
		Nerve_13.field_78795_f += -DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_13.field_78796_g += -DegreeMath.sin(query.anim_time * 180F * 2F) * 7D * strength;
		
		Nerve_12.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_12.field_78796_g += -DegreeMath.cos(query.anim_time * 180F * 2F) * 7D * strength;
		
		Nerve_11.field_78795_f += -DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_11.field_78796_g += DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		
		Nerve_10.field_78795_f += -DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		// Nerve_10 swings furthest on y: 10 degrees, about 0.175 rad at strength 1.
		Nerve_10.field_78796_g += -DegreeMath.sin(query.anim_time * 180F * 2F) * 10D * strength;
		
		Nerve_9.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_9.field_78796_g += -DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		
		Nerve_6.field_78795_f += DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_6.field_78796_g += DegreeMath.sin(query.anim_time * 180F * 2F) * 7D * strength;
		
		Nerve_5.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		// This term alone uses 180 instead of 360 degrees per second, so Nerve_5's y sway takes
		// two seconds per cycle while its x sway takes one.
		Nerve_5.field_78796_g += -DegreeMath.cos(query.anim_time * 180F * 1F) * 5D * strength;
		
		Nerve_8.field_78795_f += -DegreeMath.cos(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_8.field_78796_g += -DegreeMath.sin(query.anim_time * 180F * 2F) * 7D * strength;
		
		Nerve_7.field_78795_f += DegreeMath.sin(query.anim_time * 180F * 2F) * 5D * strength;
		Nerve_7.field_78796_g += -DegreeMath.cos(query.anim_time * 180F * 2F) * 7D * strength;
	}
	
}
