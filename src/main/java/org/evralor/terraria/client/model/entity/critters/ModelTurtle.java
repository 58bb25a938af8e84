/*
 * Builds a turtle model from boxes attached under one Body part, and animates it each frame by
 * adding angle offsets onto a saved rest pose. The constructor builds the part tree and captures
 * it into idle. The render call restores that pose and adds head yaw. It then mixes an idle cycle
 * and a walk cycle by movement speed and draws Body with the texture of the entity's turtle type.
 * Both animation methods read their phase from the shared query, so the render call must set the
 * query before calling them.
 */
package org.evralor.terraria.client.model.entity.critters;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityTurtle;

public class ModelTurtle
		extends ModelBase
{
	/**
	 * Root part. Every other part is attached to it as a child, so transforms on Body carry the
	 * head, legs and tail with it, and Body is the only part passed to the renderer.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer RightFrontLeg;
	private final ModelRenderer LeftFrontLeg;
	private final ModelRenderer RightRearLeg;
	private final ModelRenderer LeftRearLeg;
	private final ModelRenderer Tail;

	/**
	 * Rest pose of the parts, captured once at the end of the constructor and restored at the
	 * start of every render.
	 */
	protected final ModelState idle = new ModelState();
	/**
	 * Shared animation input whose anim_time is the phase read by the idle and walk methods.
	 */
	protected final AnimationQuery<EntityTurtle> query = new AnimationQuery<>();

	public ModelTurtle()
	{
		field_78090_t = 64;
		field_78089_u = 32;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 21.0F, 0.0F);
		Body.field_78804_l.add(new ModelBox(Body, 8, 28, -4.0F, -3.0F, -6.0F, 8, 2, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 8, 24, -4.0F, -3.0F, 4.0F, 8, 2, 2, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 28, 20, -5.0F, -4.0F, -4.0F, 10, 4, 8, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 8, 15, -3.0F, 0.0F, -4.0F, 6, 1, 8, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 32, 11, -4.0F, -5.0F, -4.0F, 8, 1, 8, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 44, 4, -2.0F, -6.0F, -3.0F, 4, 1, 6, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 40, 5, 2.0F, -6.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 40, 0, -3.0F, -6.0F, -2.0F, 1, 1, 4, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 50, 2, -3.0F, -4.0F, -5.0F, 6, 1, 1, 0.0F, false));
		Body.field_78804_l.add(new ModelBox(Body, 50, 0, -3.0F, -4.0F, 4.0F, 6, 1, 1, 0.0F, false));

		// Each limb gets its own pivot relative to Body, so its rotations turn it about its joint
		// rather than about the body centre.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -1.0F, -4.0F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 16, 0, -1.5F, -1.0F, -3.0F, 3, 2, 3, 0.0F, false));
		Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.0F, -2.5F, -6.5F, 4, 4, 4, 0.0F, false));

		RightFrontLeg = new ModelRenderer(this);
		RightFrontLeg.func_78793_a(-3.0F, 1.0F, -4.0F);
		Body.func_78792_a(RightFrontLeg);
		RightFrontLeg.field_78804_l.add(new ModelBox(RightFrontLeg, 0, 8, -2.0F, -1.0F, -2.0F, 3, 2, 3, 0.0F, false));
		RightFrontLeg.field_78804_l.add(new ModelBox(RightFrontLeg, 0, 13, -2.0F, 1.0F, -3.0F, 3, 1, 3, 0.0F, false));

		LeftFrontLeg = new ModelRenderer(this);
		LeftFrontLeg.func_78793_a(3.0F, 1.0F, -4.0F);
		Body.func_78792_a(LeftFrontLeg);
		// The left legs reuse the right legs' texture regions with mirroring on.
		LeftFrontLeg.field_78804_l.add(new ModelBox(LeftFrontLeg, 0, 8, -1.0F, -1.0F, -2.0F, 3, 2, 3, 0.0F, true));
		LeftFrontLeg.field_78804_l.add(new ModelBox(LeftFrontLeg, 0, 13, -1.0F, 1.0F, -3.0F, 3, 1, 3, 0.0F, true));

		RightRearLeg = new ModelRenderer(this);
		RightRearLeg.func_78793_a(-3.0F, 1.0F, 3.5F);
		Body.func_78792_a(RightRearLeg);
		RightRearLeg.field_78804_l.add(new ModelBox(RightRearLeg, 16, 5, -2.0F, -1.0F, -2.0F, 3, 2, 3, 0.0F, false));
		RightRearLeg.field_78804_l.add(new ModelBox(RightRearLeg, 16, 10, -2.0F, 1.0F, -3.0F, 3, 1, 3, 0.0F, false));

		LeftRearLeg = new ModelRenderer(this);
		LeftRearLeg.func_78793_a(3.0F, 1.0F, 3.5F);
		Body.func_78792_a(LeftRearLeg);
		LeftRearLeg.field_78804_l.add(new ModelBox(LeftRearLeg, 16, 5, -1.0F, -1.0F, -2.0F, 3, 2, 3, 0.0F, true));
		LeftRearLeg.field_78804_l.add(new ModelBox(LeftRearLeg, 16, 10, -1.0F, 1.0F, -3.0F, 3, 1, 3, 0.0F, true));

		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, -1.0F, 4.0F);
		Body.func_78792_a(Tail);
		Tail.field_78804_l.add(new ModelBox(Tail, 28, 0, -2.0F, 0.0F, 0.0F, 4, 1, 2, 0.0F, false));
		Tail.field_78804_l.add(new ModelBox(Tail, 28, 6, -1.0F, 1.0F, 0.0F, 2, 1, 2, 0.0F, false));
		Tail.field_78804_l.add(new ModelBox(Tail, 28, 3, -1.5F, 0.0F, 2.0F, 3, 1, 2, 0.0F, false));
		Tail.field_78804_l.add(new ModelBox(Tail, 28, 9, -0.5F, 0.0F, 4.0F, 1, 1, 1, 0.0F, false));
		Tail.field_78804_l.add(new ModelBox(Tail, 28, 11, -0.5F, 1.0F, 2.0F, 1, 1, 1, 0.0F, false));

		// Runs after every part is built and attached, so the captured pose covers all of them.
		idle.addAll(this).capture();
	}

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Entities that are not turtles fall back to the NORMAL type, so a texture is always
		// chosen.
		EntityTurtle.EnumTurtle type = null;

		if(entityIn instanceof EntityTurtle)
			type = ((EntityTurtle) entityIn).getType();
		else type = EntityTurtle.EnumTurtle.NORMAL;

		// The animation methods only add to angles and offsets. Returning to the captured pose
		// first keeps those additions from building up from one frame to the next.
		idle.restore();

		// netHeadYaw is in degrees, and the factor is pi/180, giving radians.
		Head.field_78796_g += netHeadYaw * 0.017453292F;

		// Blend between idle and walk animations based on movement speed
		float walkMult = Math.min(limbSwingAmount * 4, 1);
		// walkMult reaches 1 once limbSwingAmount is 0.25. At 0.1 it is 0.4, leaving idleMult at
		// 0.6, so the two weights always sum to 1.
		float idleMult = 1 - walkMult;

		// The idle phase grows by 1 every 40 ticks, so the angle passed to DegreeMath grows by 180
		// over that time.
		query.set(ageInTicks / 40F, Cast.cast(entityIn, EntityTurtle.class));

		turtleIdle(idleMult);

		// The walk phase runs four times faster, at one unit per 10 ticks. It is set only after
		// turtleIdle has read the slower phase.
		query.anim_time = ageInTicks / 10F;
		turtleWalk(walkMult);
		query.reset();

		// Only Body is drawn here, and its children are drawn through the part tree.
		RenderHelperTC.renderWithLit(type.texture, scale, Body);
	}

	/**
	 * The head and tail nod on a sine while all four legs and the body pitch together on a cosine,
	 * with a small vertical bob of the body.
	 */
	public void turtleIdle(float mult)
	{
		// Amplitudes below are written in degrees, so scaling the weight by pi/180 turns each
		// added angle into radians. A weight of 0 adds nothing.
		mult *= 0.017453292F;
		Head.field_78795_f += DegreeMath.sin(query.anim_time * 180.0F * 1.0F) * 1.0 * mult;
		RightRearLeg.field_78795_f += -(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.5) * mult;
		RightFrontLeg.field_78795_f += -(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.5) * mult;
		Tail.field_78795_f += DegreeMath.sin(query.anim_time * 180.0F * 1.0F) * 1.0 * mult;
		LeftRearLeg.field_78795_f += -(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.5) * mult;
		Body.field_82908_p += -(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.01) * mult;
		Body.field_78795_f += DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.5 * mult;
		LeftFrontLeg.field_78795_f += -(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 0.5) * mult;
	}

	public void turtleSwim(float mult)
	{
		mult *= 0.017453292F;
		Head.field_78795_f += DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 2.0 * mult;
		RightRearLeg.field_78795_f += (-(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 30.0) + 40.0) * mult;
		RightRearLeg.field_78808_h += 60.0F * mult;
		RightFrontLeg.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F * 1.0F) * 30.0 + 40.0) * mult;
		RightFrontLeg.field_78808_h += 60.0F * mult;
		Tail.field_78795_f += DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 2.0 * mult;
		LeftRearLeg.field_78795_f += (-(DegreeMath.cos(query.anim_time * 180.0F * 1.0F) * 30.0) + 40.0) * mult;
		LeftRearLeg.field_78808_h += -60.0F * mult;
		Body.field_78795_f += DegreeMath.sin(query.anim_time * 180.0F * 1.0F) * 1.0 * mult;
		LeftFrontLeg.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F * 1.0F) * 30.0 + 40.0) * mult;
		LeftFrontLeg.field_78808_h += -60.0F * mult;
	}

	/**
	 * Legs swing in diagonal pairs, while the head, tail and body move at twice the leg frequency.
	 */
	public void turtleWalk(float mult)
	{
		mult *= 0.017453292F;
		Head.field_78795_f += -DegreeMath.cos(query.anim_time * 180.0F * 2F) * 1.0 * mult;
		// Right rear and left front get sin*20+10, while right front and left rear get 10-sin*20.
		// At sin=1 the first pair sits at 30 degrees and the second at -10, and both pairs swing
		// around 10.
		RightRearLeg.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F * 1F) * 20.0 + 10.0) * mult;
		RightFrontLeg.field_78795_f += -(DegreeMath.sin(query.anim_time * 180.0F * 1F) * 20.0 - 10) * mult;
		Tail.field_78795_f += -DegreeMath.cos(query.anim_time * 180.0F * 2F) * 4.0 * mult;
		LeftRearLeg.field_78795_f += -(DegreeMath.sin(query.anim_time * 180.0F * 1F) * 20.0 - 10) * mult;
		// The body offset swings by 0.25 around a centre of 0.75 before weighting, so walking adds
		// a constant shift as well as the bob.
		Body.field_82908_p += (-DegreeMath.cos(query.anim_time * 180.0F * 2F) * 0.25 + 0.75) * mult;
		Body.field_78795_f += -DegreeMath.sin(query.anim_time * 180.0F * 2F) * 0.5 * mult;
		LeftFrontLeg.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F * 1F) * 20.0 + 10.0) * mult;
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
