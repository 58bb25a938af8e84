/*
 * Builds a floating eye model from one body part with six nerve chains attached to it, five of
 * which carry a second segment, and animates the nerves while rendering. The constructor lays out
 * the boxes, pivots and parent links, then hands that pose to idle. Each render call restores that
 * pose, tilts the eye from the head pitch, turns the entity's age into seconds in query, lets
 * demonEyeFly add sine and cosine wobble to every nerve joint, and draws the whole tree from Eye
 * inside a pushed matrix. The separate rotation hook is left empty, so all posing happens in
 * render.
 */
package org.evralor.terraria.client.model.entity.hostile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;

public class ModelDemonEye
        extends ModelBase
{
	/**
	 * Root part that holds the body boxes and is the parent of every first nerve segment, so
	 * rendering it also renders all the nerves.
	 */
	private final ModelRenderer Eye;
	private final ModelRenderer Nerve_1_1;
	private final ModelRenderer Nerve_1_2;
	private final ModelRenderer Nerve_2_1;
	private final ModelRenderer Nerve_2_2;
	private final ModelRenderer Nerve_3;
	private final ModelRenderer Nerve_4_1;
	private final ModelRenderer Nerve_4_2;
	private final ModelRenderer Nerve_5_1;
	private final ModelRenderer Nerve_5_2;
	private final ModelRenderer Nerve_6_1;
	private final ModelRenderer Nerve_6_2;

	/**
	 * Pose holder filled once at the end of the constructor and restored at the start of each
	 * render call.
	 */
	final ModelState idle = new ModelState();

	public ModelDemonEye()
	{
		// {"format_version":"1.12.0","minecraft:geometry":[{"bones":[{"name":"bb_main","pivot":[0,24,0.5],"cubes":[{"origin":[-3.5,-3.5,-3.5],"size":[7,7,7],"uv":[0,0]},{"origin":[-3,-3,-4.5],"size":[6,6,1],"uv":[28,28]},{"origin":[3.3,-3,-3.1],"size":[1,6,6],"uv":[14,25]},{"origin":[-4.3,-3,-3.1],"size":[1,6,6],"uv":[0,21]},{"origin":[-2.9,3.3,-3.1],"size":[6,1,6],"uv":[0,14]},{"origin":[-3.1,-4.4,-3],"size":[6,1,6],"uv":[18,18]},{"origin":[-3,-3,3.5],"size":[6,6,1],"uv":[21,0]},{"origin":[-1.5,-1.5,-5.3],"size":[3,3,1],"uv":[30,35]},{"origin":[-0.5,-0.5,-5.5],"size":[1,1,1],"uv":[0,0]}]},{"name":"Nerve_1_1","parent":"bb_main","pivot":[2,-2,4.5],"cubes":[{"origin":[-0.5,-0.5,0],"size":[1,1,4],"uv":[36,5]}]},{"name":"Nerve_1_2","parent":"Nerve_1_1","pivot":[0.45,-0.15,3.5],"cubes":[{"origin":[-0.15,-0.55,-0.5],"size":[1,1,4],"uv":[35,0]}]},{"name":"Nerve_2_1","parent":"bb_main","pivot":[-0.7,-2.4,4.5],"cubes":[{"origin":[-0.5,-0.5,0],"size":[1,1,4],"uv":[34,35]}]},{"name":"Nerve_2_2","parent":"Nerve_2_1","pivot":[0.15,-0.55,3.25],"cubes":[{"origin":[-0.35,-0.8,-0.5],"size":[1,1,3],"uv":[25,36]}]},{"name":"Nerve_3","parent":"bb_main","pivot":[0.3,-0.25,4.5],"cubes":[{"origin":[-0.5,-0.5,0],"size":[1,1,4],"uv":[6,34]}]},{"name":"Nerve_4_1","parent":"bb_main","pivot":[-2.1,-0.7,4.5],"cubes":[{"origin":[-0.5,-0.5,-1.1],"size":[1,1,4],"uv":[30,12]}]},{"name":"Nerve_4_2","parent":"Nerve_4_1","pivot":[-0.35,-0.25,2.5],"cubes":[{"origin":[-0.8,-0.55,-0.4],"size":[1,1,4],"uv":[30,7]}]},{"name":"Nerve_5_1","parent":"bb_main","pivot":[1.8,1,4.5],"cubes":[{"origin":[-0.5,-0.5,0],"size":[1,1,4],"uv":[6,34]}]},{"name":"Nerve_5_2","parent":"Nerve_5_1","pivot":[0.4,0.25,4],"cubes":[{"origin":[-0.15,-0.1,-0.35],"size":[1,1,4],"uv":[0,33]}]},{"name":"Nerve_6_1","parent":"bb_main","pivot":[-1.1,1.15,4.5],"cubes":[{"origin":[-0.5,-0.45,0],"size":[1,1,4],"uv":[24,10]}]},{"name":"Nerve_6_2","parent":"Nerve_6_1","pivot":[-0.25,0.4,3.5],"cubes":[{"origin":[-0.65,-0.2,-0.2],"size":[1,1,3],"uv":[9,22]}]}]}],"debug":false}

		field_78090_t = 64;
		// Texture sheet size in pixels; the UV offsets given to the boxes below all fall inside
		// this 64 by 64 sheet.
		field_78089_u = 64;

		Eye = new ModelRenderer(this);
		// The pivot sits 24 units down and half a unit back; box corners below are relative to it,
		// so the main cube spans -3.5 to 3.5 on each axis around that point.
		Eye.func_78793_a(0.0F, 24.0F, 0.5F);
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 0, -3.5F, -3.5F, -3.5F, 7, 7, 7, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 28, 28, -3.0F, -3.0F, -4.5F, 6, 6, 1, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 14, 25, 3.3F, -3.0F, -3.1F, 1, 6, 6, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 21, -4.3F, -3.0F, -3.1F, 1, 6, 6, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 14, -2.9F, 3.3F, -3.1F, 6, 1, 6, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 18, 18, -3.1F, -4.4F, -3.0F, 6, 1, 6, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 21, 0, -3.0F, -3.0F, 3.5F, 6, 6, 1, 0.0F, false));
		// The two smallest boxes stack on the front at z -5.3 and -5.5, ahead of the face plate at
		// -4.5.
		Eye.field_78804_l.add(new ModelBox(Eye, 30, 35, -1.5F, -1.5F, -5.3F, 3, 3, 1, 0.0F, false));
		Eye.field_78804_l.add(new ModelBox(Eye, 0, 0, -0.5F, -0.5F, -5.5F, 1, 1, 1, 0.0F, false));

		Nerve_1_1 = new ModelRenderer(this);
		Nerve_1_1.func_78793_a(2.0F, -2.0F, 4.5F);
		// Attaching to Eye makes this pivot relative to Eye's pivot and makes the segment follow
		// Eye's rotation, including the pitch set in render.
		Eye.func_78792_a(Nerve_1_1);
		Nerve_1_1.field_78804_l.add(new ModelBox(Nerve_1_1, 36, 5, -0.5F, -0.5F, 0.0F, 1, 1, 4, 0.0F, false));

		Nerve_1_2 = new ModelRenderer(this);
		Nerve_1_2.func_78793_a(0.45F, -0.15F, 3.5F);
		// The second segment hangs off the first, so it inherits Eye's tilt and Nerve_1_1's wobble
		// before adding its own.
		Nerve_1_1.func_78792_a(Nerve_1_2);
		Nerve_1_2.field_78804_l.add(new ModelBox(Nerve_1_2, 35, 0, -0.15F, -0.55F, -0.5F, 1, 1, 4, 0.0F, false));

		Nerve_2_1 = new ModelRenderer(this);
		Nerve_2_1.func_78793_a(-0.7F, -2.4F, 4.5F);
		Eye.func_78792_a(Nerve_2_1);
		Nerve_2_1.field_78804_l.add(new ModelBox(Nerve_2_1, 34, 35, -0.5F, -0.5F, 0.0F, 1, 1, 4, 0.0F, false));

		Nerve_2_2 = new ModelRenderer(this);
		Nerve_2_2.func_78793_a(0.15F, -0.55F, 3.25F);
		Nerve_2_1.func_78792_a(Nerve_2_2);
		Nerve_2_2.field_78804_l.add(new ModelBox(Nerve_2_2, 25, 36, -0.35F, -0.8F, -0.5F, 1, 1, 3, 0.0F, false));

		Nerve_3 = new ModelRenderer(this);
		Nerve_3.func_78793_a(0.3F, -0.25F, 4.5F);
		Eye.func_78792_a(Nerve_3);
		Nerve_3.field_78804_l.add(new ModelBox(Nerve_3, 6, 34, -0.5F, -0.5F, 0.0F, 1, 1, 4, 0.0F, false));

		Nerve_4_1 = new ModelRenderer(this);
		Nerve_4_1.func_78793_a(-2.1F, -0.7F, 4.5F);
		Eye.func_78792_a(Nerve_4_1);
		// Unlike the other first segments, this box starts at z -1.1, so it reaches 1.1 units back
		// past its pivot.
		Nerve_4_1.field_78804_l.add(new ModelBox(Nerve_4_1, 30, 12, -0.5F, -0.5F, -1.1F, 1, 1, 4, 0.0F, false));

		Nerve_4_2 = new ModelRenderer(this);
		Nerve_4_2.func_78793_a(-0.35F, -0.25F, 2.5F);
		Nerve_4_1.func_78792_a(Nerve_4_2);
		Nerve_4_2.field_78804_l.add(new ModelBox(Nerve_4_2, 30, 7, -0.8F, -0.55F, -0.4F, 1, 1, 4, 0.0F, false));

		Nerve_5_1 = new ModelRenderer(this);
		Nerve_5_1.func_78793_a(1.8F, 1.0F, 4.5F);
		Eye.func_78792_a(Nerve_5_1);
		Nerve_5_1.field_78804_l.add(new ModelBox(Nerve_5_1, 6, 34, -0.5F, -0.5F, 0.0F, 1, 1, 4, 0.0F, false));

		Nerve_5_2 = new ModelRenderer(this);
		Nerve_5_2.func_78793_a(0.4F, 0.25F, 4.0F);
		Nerve_5_1.func_78792_a(Nerve_5_2);
		Nerve_5_2.field_78804_l.add(new ModelBox(Nerve_5_2, 0, 33, -0.15F, -0.1F, -0.35F, 1, 1, 4, 0.0F, false));

		Nerve_6_1 = new ModelRenderer(this);
		Nerve_6_1.func_78793_a(-1.1F, 1.15F, 4.5F);
		Eye.func_78792_a(Nerve_6_1);
		Nerve_6_1.field_78804_l.add(new ModelBox(Nerve_6_1, 24, 10, -0.5F, -0.45F, 0.0F, 1, 1, 4, 0.0F, false));

		Nerve_6_2 = new ModelRenderer(this);
		Nerve_6_2.func_78793_a(-0.25F, 0.4F, 3.5F);
		Nerve_6_1.func_78792_a(Nerve_6_2);
		Nerve_6_2.field_78804_l.add(new ModelBox(Nerve_6_2, 9, 22, -0.65F, -0.2F, -0.2F, 1, 1, 3, 0.0F, false));

		// Runs after every part is built and linked, so the pose handed to idle includes all boxes
		// and parent links.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Restored first because demonEyeFly adds to the angles with += rather than assigning
		// them; the pitch line then assigns Eye's X rotation outright.
		idle.restore();
		// Pitch offset: headPitch 30 gives 0, and headPitch 0 gives -30 / 1.2 = -25 degrees,
		// converted to radians.
		Eye.field_78795_f = (float) Math.toRadians((headPitch - 30F) / 1.2F);
		// Ticks become seconds at 20 per second, so ageInTicks 30 gives anim_time 1.5.
		query.anim_time = ageInTicks / 20F;
		// Full-strength wobble; a smaller mult would scale every nerve amplitude down linearly.
		demonEyeFly(1F);

		// The matrix push and pop keep the -0.4 shift on y local to this draw instead of carrying
		// it into later rendering.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(0, -0.4, 0);
		Eye.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}

	@Override
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entityIn) { }

	/**
	 * Holds anim_time, which render writes and demonEyeFly reads; as a field initializer it exists
	 * before the constructor body runs.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();

	public void demonEyeFly(float mult)
	{
		// Scales mult by pi/180, so the amplitudes below, written in degrees, come out in radians:
		// with mult 1 an amplitude of 5 peaks at about 0.0873.
		mult *= 0.017453292F;
		// Each argument is anim_time × 360 and advances 360 per second; the two axes of a joint
		// pair one sine term with one cosine term of the same argument, so they move out of step.
		this.Nerve_1_2.field_78795_f += (float) (-DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_1_2.field_78796_g += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_2_1.field_78795_f += (float) (DegreeMath.cos(query.anim_time * 180F * 2.0F) * 7.0 * mult);
		this.Nerve_2_1.field_78796_g += (float) (-DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_1_1.field_78795_f += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 7.0 * mult);
		this.Nerve_1_1.field_78796_g += (float) (DegreeMath.cos(query.anim_time * 180F * 2.0F) * 7.0 * mult);
		this.Nerve_3.field_78795_f += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		// This Y term uses factor 1.0, so its argument grows 180 per second, half the rate of
		// every other term.
		this.Nerve_3.field_78796_g += (float) (-DegreeMath.cos(query.anim_time * 180F * 1.0F) * 5.0 * mult);
		this.Nerve_6_2.field_78795_f += (float) (-DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_6_2.field_78796_g += (float) (DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_5_1.field_78795_f += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_5_1.field_78796_g += (float) (-DegreeMath.cos(query.anim_time * 180F * 2.0F) * 7.0 * mult);
		this.Nerve_4_2.field_78795_f += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_4_2.field_78796_g += (float) (-DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_2_2.field_78795_f += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_2_2.field_78796_g += (float) (DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_6_1.field_78795_f += (float) (-DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		this.Nerve_6_1.field_78796_g += (float) (-DegreeMath.sin(query.anim_time * 180F * 2.0F) * 7.0 * mult);
		this.Nerve_5_2.field_78795_f += (float) (-DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		// The largest amplitude in the set is 10 times the converted mult, twice the usual 5.
		this.Nerve_5_2.field_78796_g += (float) (-DegreeMath.sin(query.anim_time * 180F * 2.0F) * 10.0 * mult);
		this.Nerve_4_1.field_78795_f += (float) (DegreeMath.cos(query.anim_time * 180F * 2.0F) * 5.0 * mult);
		// Offsets are added on top of the current angles, so calling this more than once per frame
		// without a restore in between would sum the offsets.
		this.Nerve_4_1.field_78796_g += (float) (DegreeMath.sin(query.anim_time * 180F * 2.0F) * 7.0 * mult);
	}
}
