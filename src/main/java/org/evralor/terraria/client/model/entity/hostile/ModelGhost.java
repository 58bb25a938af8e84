/*
 * Builds and animates a floating hostile mob model from boxes arranged in a part tree rooted at
 * Root. The constructor creates every part, links each one under its parent with func_78792_a and
 * has idle record the finished pose. Each render call restores that pose and turns Root by the
 * head yaw. When the entity is an EntityGhost, it also tilts the model by the entity's horizontal
 * speed. It then sets query.anim_time from ageInTicks, lets ghostHover add time-driven offsets and
 * renders from Root, so each part inherits its parents' rotations.
 */
package org.evralor.terraria.client.model.entity.hostile;

import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.hostile.EntityGhost;

public class ModelGhost
		extends ModelBase
{
	/**
	 * Holds the animation clock; render rewrites anim_time from ageInTicks on every call, so the
	 * clock carries nothing between frames.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();
	/**
	 * Snapshot of the pose built in the constructor. Render restores it first, so the += offsets
	 * in ghostHover start from the same base every frame.
	 */
	protected final ModelState idle = new ModelState();
	/**
	 * Part tree: Body and Leg_1 hang off Root. Hair_1 to Hair_3, and each upper and lower arm,
	 * form chains under Body. Leg_2 and Leg_3 chain below Leg_1. A rotation on any part carries
	 * every part below it.
	 */
	private final ModelRenderer Root;
	private final ModelRenderer Body;
	private final ModelRenderer Hair_1;
	private final ModelRenderer Hair_2;
	private final ModelRenderer Hair_3;
	private final ModelRenderer RightArmUpper;
	private final ModelRenderer RightArmLower;
	private final ModelRenderer LeftArmUpper;
	private final ModelRenderer LeftArmLower;
	private final ModelRenderer Leg_1;
	private final ModelRenderer Leg_2;
	private final ModelRenderer Leg_3;
	
	public ModelGhost()
	{
		field_78090_t = 64;
		field_78089_u = 64;
		
		Root = new ModelRenderer(this);
		Root.func_78793_a(0.0F, 24.0F, 0.0F);
		
		
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -12.0F, 0.0F);
		Root.func_78792_a(Body);
		// Each ModelBox takes a texture offset, a box origin, a box size, an inflation and a
		// mirror flag. The last box, 8 by 8 by 8 starting at height -20, sits on top of the torso
		// boxes.
		Body.field_78804_l.add(new ModelBox(Body, 0, 16, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 7, -2.0F, -8.0F, -3.0F, 4, 2, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 16, 13, -1.0F, -6.0F, -3.0F, 2, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 33, 0, -3.0F, -10.0F, -3.0F, 6, 2, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 14, 11, -2.0F, -10.0F, -4.0F, 4, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 11, -3.0F, -12.0F, -4.0F, 6, 2, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 34, 8, -2.0F, -11.0F, 2.0F, 4, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 24, 10, -3.0F, -12.0F, 2.0F, 6, 1, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 32, -4.0F, -20.0F, -4.0F, 8, 8, 8, 0.0F, false));
		
		Hair_1 = new ModelRenderer(this);
		Hair_1.func_78793_a(0.0F, -20.0F, 0.0F);
		Body.func_78792_a(Hair_1);
		Hair_1.field_78804_l.add(new ModelBox(Hair_1, 0, 0, -3.0F, -4.0F, 0.0F, 6, 5, 6, 0.0F, false));
		
		Hair_2 = new ModelRenderer(this);
		Hair_2.func_78793_a(0.0F, -4.0F, 3.0F);
		Hair_1.func_78792_a(Hair_2);
		Hair_2.field_78804_l.add(new ModelBox(Hair_2, 24, 13, -2.5F, -5.0F, -2.5F, 5, 5, 5, 0.0F, false));
		
		Hair_3 = new ModelRenderer(this);
		Hair_3.func_78793_a(0.0F, -5.0F, 0.0F);
		Hair_2.func_78792_a(Hair_3);
		Hair_3.field_78804_l.add(new ModelBox(Hair_3, 24, 0, -1.5F, -4.0F, -1.5F, 3, 4, 3, 0.0F, false));
		Hair_3.field_78804_l.add(new ModelBox(Hair_3, 0, 0, -0.5F, -6.0F, -0.5F, 1, 2, 1, 0.0F, false));
		
		RightArmUpper = new ModelRenderer(this);
		RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
		Body.func_78792_a(RightArmUpper);
		RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 24, 23, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
		
		RightArmLower = new ModelRenderer(this);
		RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		RightArmUpper.func_78792_a(RightArmLower);
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 48, 15, -2.0F, 0.0F, -4.0F, 4, 6, 4, 0.25F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 40, 25, -2.0F, 6.0F, -3.0F, 4, 2, 4, 0.0F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 52, 25, -1.0F, 5.0F, 0.0F, 2, 2, 2, 0.0F, false));
		RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 58, 25, -0.5F, 5.5F, 2.0F, 1, 1, 1, 0.0F, false));
		
		LeftArmUpper = new ModelRenderer(this);
		LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
		Body.func_78792_a(LeftArmUpper);
		// The left arm boxes reuse the right arm's texture offsets with the mirror flag set, so
		// both arms draw from one texture area.
		LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 24, 23, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, true));
		
		LeftArmLower = new ModelRenderer(this);
		LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
		LeftArmUpper.func_78792_a(LeftArmLower);
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 48, 15, -2.0F, 0.0F, -4.0F, 4, 6, 4, 0.25F, true));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 58, 25, -0.5F, 5.5F, 2.0F, 1, 1, 1, 0.0F, true));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 52, 25, -1.0F, 5.0F, 0.0F, 2, 2, 2, 0.0F, true));
		LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 40, 25, -2.0F, 6.0F, -3.0F, 4, 2, 4, 0.0F, true));
		
		Leg_1 = new ModelRenderer(this);
		Leg_1.func_78793_a(0.0F, -12.0F, 0.0F);
		Root.func_78792_a(Leg_1);
		Leg_1.field_78804_l.add(new ModelBox(Leg_1, 44, 0, -3.0F, 0.0F, -2.0F, 6, 4, 4, 0.0F, false));
		
		Leg_2 = new ModelRenderer(this);
		Leg_2.func_78793_a(0.0F, 4.0F, 0.0F);
		Leg_1.func_78792_a(Leg_2);
		Leg_2.field_78804_l.add(new ModelBox(Leg_2, 50, 8, -2.0F, 0.0F, -1.5F, 4, 4, 3, 0.0F, false));
		
		Leg_3 = new ModelRenderer(this);
		Leg_3.func_78793_a(0.0F, 4.0F, 0.0F);
		Leg_2.func_78792_a(Leg_3);
		Leg_3.field_78804_l.add(new ModelBox(Leg_3, 42, 8, -1.0F, 0.0F, -1.0F, 2, 4, 2, 0.0F, false));
		
		// This must run after every part exists, so that the captured pose includes all of them.
		idle.addAll(this).capture();
	}
	
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Without this restore, every += in ghostHover would pile up frame after frame.
		idle.restore();
		
		GlStateManager.func_179147_l();
		GlStateManager.func_179094_E();
		
		// netHeadYaw is in degrees and 0.017453292 is pi/180, so a yaw of 90 becomes about 1.571
		// radians. It turns the whole model, not only one part.
		this.Root.field_78796_g += netHeadYaw * 0.017453292F;
		
		if(entityIn instanceof EntityGhost)
		{
			EntityGhost ghost = (EntityGhost) entityIn;
			Vec3d vel = ghost.getVel();
			
			// The tilt grows with horizontal speed only: a velocity of (0.3, 5, 0.4) gives a
			// length of 0.5, so the model tilts by 5 around the x axis. Vertical speed is ignored.
			GlStateManager.func_179114_b((float) (new Vec2D(vel.field_72450_a, vel.field_72449_c).lengthVector() * 10.0), 1F, 0F, 0F);
		}
		
		// With 20 ticks per unit, the phase anim_time * 360 used in ghostHover grows by 360 every
		// 20 ticks.
		this.query.anim_time = ageInTicks / 20F;
		
		ghostHover(1);
		
		// This runs only after ghostHover has used this frame's anim_time.
		this.query.reset();
		
		this.Root.func_78785_a(scale);
		
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Adds hover offsets on top of the restored pose; mult scales every amplitude, and render
	 * passes 1. Each line is a base value plus an amplitude times the sin or cos of one shared
	 * phase, so all parts move in step. At anim_time 0, sin is 0 and cos is 1, so Hair_2 gets -60,
	 * Hair_1 -50, Hair_3 20 and Root 12, all in degrees before the pi/180 factor.
	 */
	public void ghostHover(float mult)
	{
		// Converting mult once turns every degree amount below into radians; the -50 on Hair_1,
		// for example, becomes about -0.873.
		mult *= 0.017453292F;
		
		Hair_2.field_78795_f += (-50 - DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		Hair_1.field_78795_f += (-50 + DegreeMath.sin(query.anim_time * 180 * 2) * 5) * mult;
		Hair_3.field_78795_f += (20 - DegreeMath.sin(query.anim_time * 180 * 2) * 10) * mult;
		
		// This offset also goes through the converted mult, so with mult 1 it moves Root only
		// between about -0.017 and 0.017.
		Root.field_82908_p += -DegreeMath.sin(query.anim_time * 180 * 2) * 1 * mult;
		Root.field_78795_f += (10 + DegreeMath.cos(query.anim_time * 180 * 2) * 2) * mult;
		
		RightArmUpper.field_78795_f += (-30 - DegreeMath.cos(query.anim_time * 180 * 2) * 5) * mult;
		RightArmUpper.field_78796_g += -20 * mult;
		RightArmUpper.field_78808_h += 15 * mult;
		RightArmLower.field_78795_f += (-45 + DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		
		// The leg chain uses cos, -sin and cos with amplitudes 10, 20 and 30 from the top link
		// down. The phase shifts between links make the lower parts trail in a wave.
		Leg_3.field_78795_f += DegreeMath.cos(query.anim_time * 180 * 2) * 30 * mult;
		Body.field_78795_f += (-10 + DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		Leg_1.field_78795_f += (10 - DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		
		LeftArmUpper.field_78795_f += (-30 - DegreeMath.cos(query.anim_time * 180 * 2) * 5) * mult;
		// This mirrors the right arm: the y and z offsets have opposite signs, while the x offsets
		// are identical.
		LeftArmUpper.field_78796_g += 20 * mult;
		LeftArmUpper.field_78808_h += -15 * mult;
		
		LeftArmLower.field_78795_f += (-45 + DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		
		Leg_2.field_78795_f += -DegreeMath.sin(query.anim_time * 180 * 2) * 20 * mult;
	}
	
	/**
	 * This overwrites all three angles outright, unlike the += offsets in ghostHover, so any angle
	 * set before is lost.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
