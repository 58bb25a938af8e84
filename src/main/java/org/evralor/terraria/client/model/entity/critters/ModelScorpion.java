/*
 * Draws the scorpion critter by picking one of two shared part trees from the entity's scorpion
 * type, resetting it to its built pose, adding angle offsets driven by ageInTicks and
 * limbSwingAmount, and handing its root part to the lit renderer. Both variants build the same
 * named parts in their constructors, link them all under Body_1 with func_78792_a and finish with
 * a ModelState capture. func_78088_a reaches the parts only through the IScorpionModel getters.
 * The variant instances sit in one static array, so every ModelScorpion shares them. Because all
 * offsets are applied with +=, each call must restore the variant before adding to it.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityScorpion;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;

/**
 * Holds no parts of its own; all geometry comes from the IScorpionModel instances in models, and
 * this class only animates and draws the one chosen for each call.
 */
public class ModelScorpion
		extends ModelBase
{
	/**
	 * Indexed by EnumScorpion.modelPointer: slot 0 holds the plain Scorpion and slot 1 the
	 * BlackScorpion. Both are built once in the static initializer and reused for every entity, so
	 * their part angles are scratch values that each call rewrites.
	 */
	public static final IScorpionModel[] models = {
			new Scorpion(),
			new BlackScorpion()
	};

	/**
	 * Picks a variant, resets it, adds idle offsets weighted by f and walk offsets weighted by
	 * walk, then draws. Every step changes the same shared part objects, so the steps must stay in
	 * this order within one call.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		ItemScorpionCritter.EnumScorpion type;

		// Any entity that is not an EntityScorpion is drawn as NORMAL.
		if(entityIn instanceof EntityScorpion)
			type = ((EntityScorpion) entityIn).getType();
		else
			type = ItemScorpionCritter.EnumScorpion.NORMAL;

		// modelPointer must be 0 or 1 to index into models; any other value throws
		// ArrayIndexOutOfBoundsException here.
		IScorpionModel model = models[type.modelPointer];
		// Must run before any += below. The offsets add onto whatever angles the shared parts
		// already hold, so without this reset each frame would build on the one before it.
		model.restore();

		// walk is limbSwingAmount times 10, capped at 1, and the next two lines turn f into 1 -
		// walk. For example, 0.05 gives walk 0.5 and f 0.5, 0 gives walk 0 and f 1 (pure idle),
		// and any value from 0.1 up gives walk 1 and f 0. Only the upper end is capped.
		float f = Math.min(limbSwingAmount * 10, 1F);
		float walk = f;
		f -= 1;
		f = -f;

		ModelRenderer Body_1 = model.Body_1();
		ModelRenderer Body_2 = model.Body_2();

		ModelRenderer Tail_1 = model.Tail_1();
		ModelRenderer Tail_2 = model.Tail_2();
		ModelRenderer Tail_3 = model.Tail_3();
		ModelRenderer Tail_4 = model.Tail_4();
		ModelRenderer Tail_5 = model.Tail_5();
		ModelRenderer Tail_6 = model.Tail_6();

		ModelRenderer LeftClaw_1 = model.LeftClaw_1();
		ModelRenderer LeftClaw_2 = model.LeftClaw_2();

		ModelRenderer RightClaw_1 = model.RightClaw_1();
		ModelRenderer RightClaw_2 = model.RightClaw_2();

		{
			float mulmul = 2.5F;

			// _sin swings between -1/32 and 1/32, and cos between -1/64 and 1/64. Both have a
			// period of 2π·16/2.5, about 40 ticks. At ageInTicks 0, _sin is 0 and cos is 1/64 =
			// 0.015625.
			double _sin = Math.sin(ageInTicks * mulmul / 16F) / 32F;
			double cos = Math.cos(ageInTicks * mulmul / 16F) / 64F;

			// idle
			Body_1.field_78795_f += cos * f;

			// Body_2 and all six tail links get the same offset, 0.5 plus half of _sin. At f = 1
			// each link gains between 0.484375 and 0.515625 on the field that setRotationAngle
			// fills from x.
			Body_2.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_1.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_2.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_3.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_4.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_5.field_78795_f += (0.5 + _sin / 2F) * f;
			Tail_6.field_78795_f += (0.5 + _sin / 2F) * f;

			LeftClaw_1.field_78795_f += _sin * f;
			// Claw offsets are mirrored: the left side subtracts on field_78796_g what the right
			// side adds. At _sin 0 and f 1, LeftClaw_1 gets -0.3 and RightClaw_1 gets +0.3.
			LeftClaw_1.field_78796_g += -(0.3 + _sin) * f;
			// The second claw joints sway by twice cos, at most 1/32 either way, with opposite
			// signs on the two sides.
			LeftClaw_2.field_78796_g += -(cos * 2F) * f;

			RightClaw_1.field_78795_f += _sin * f;
			RightClaw_1.field_78796_g += (0.3 + _sin) * f;
			RightClaw_2.field_78796_g += (cos * 2F) * f;
		}


		{
			float mulmul = 2.5F;

			double cos = Math.cos(ageInTicks * mulmul / 16F) / 64F;

			// Body_1 gets the same cos wave a second time, weighted by walk instead of f. Since
			// walk + f is 1 whenever limbSwingAmount is not negative, its total offset is plain
			// cos at any speed.
			model.Body_1().field_78795_f += cos * walk;
		}

		ModelRenderer LeftLeg_1 = model.LeftLeg_1();
		ModelRenderer LeftLeg_2 = model.LeftLeg_2();
		ModelRenderer LeftLeg_3 = model.LeftLeg_3();
		ModelRenderer RightLeg_1 = model.RightLeg_1();
		ModelRenderer RightLeg_2 = model.RightLeg_2();
		ModelRenderer RightLeg_3 = model.RightLeg_3();

		{
			// The leg waves run at twice the idle frequency, a period of about 20 ticks, with
			// amplitude 1/8 before weighting.
			float mulmul = 2.5F;

			// Legs
			double legs1_3_cos = Math.cos(ageInTicks * mulmul / 8F) / 8F;
			double legs2_sin = Math.sin(ageInTicks * mulmul / 8F) / 8F;

			// Weighting by walk alone keeps the legs still when standing: at limbSwingAmount 0
			// both values become 0.
			legs1_3_cos *= walk;
			legs2_sin *= walk;

			// The legs form two groups of three, following waves a quarter cycle apart. LeftLeg_1,
			// LeftLeg_3 and RightLeg_2 follow the cosine and the other three the sine, with left
			// legs subtracting where right legs add. At ageInTicks 0 and walk 1, LeftLeg_1 and
			// LeftLeg_3 get -0.125, RightLeg_2 gets +0.125, and the sine group gets 0.
			LeftLeg_1.field_78796_g -= legs1_3_cos;
			LeftLeg_2.field_78796_g -= legs2_sin;
			LeftLeg_3.field_78796_g -= legs1_3_cos;

			// These offsets land on the leg pivots returned by the getters, not on the cube_r
			// children that carry each leg's fixed tilt.
			RightLeg_1.field_78796_g += legs2_sin;
			RightLeg_2.field_78796_g += legs1_3_cos;
			RightLeg_3.field_78796_g += legs2_sin;
		}

		{
			// Repeats the idle formulas with walk as the weight. Since f + walk is 1 for
			// non-negative limbSwingAmount, each of these parts ends with exactly one unweighted
			// copy of its wave at any speed, so of all the parts only the legs respond to walking.
			float mulmul = 2.5F;

			double _sin = Math.sin(ageInTicks * mulmul / 16F) / 32F;
			double cos = Math.cos(ageInTicks * mulmul / 16F) / 64F;

			// Walking
			Body_2.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_1.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_2.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_3.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_4.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_5.field_78795_f += (0.5 + _sin / 2F) * walk;
			Tail_6.field_78795_f += (0.5 + _sin / 2F) * walk;

			LeftClaw_1.field_78795_f += _sin * walk;
			LeftClaw_1.field_78796_g += -(0.3 + _sin) * walk;
			LeftClaw_2.field_78796_g += -(cos * 2F) * walk;

			RightClaw_1.field_78795_f += _sin * walk;
			RightClaw_1.field_78796_g += (0.3 + _sin) * walk;
			RightClaw_2.field_78796_g += (cos * 2F) * walk;
		}

		// Only the chosen variant's root path and the type's texture go to the draw; scale is
		// passed through unchanged.
		model.render(scale, type.texture);
	}

	/**
	 * Common shape of both variants, letting func_78088_a animate either one through the same
	 * getters. Implementers must return the same part objects on every call, since offsets are
	 * added through these references and the draw then starts again from Body_1().
	 */
	interface IScorpionModel
	{
		/**
		 * Both variants forward this to the restore of the ModelState captured at the end of their
		 * constructors; func_78088_a calls it first on each frame.
		 */
		void restore();

		ModelRenderer Body_1();

		ModelRenderer Body_2();

		ModelRenderer Tail_1();

		ModelRenderer Tail_2();

		ModelRenderer Tail_3();

		ModelRenderer Tail_4();

		ModelRenderer Tail_5();

		ModelRenderer Tail_6();

		ModelRenderer RightClaw_1();

		ModelRenderer RightClaw_2();

		ModelRenderer LeftClaw_1();

		ModelRenderer LeftClaw_2();

		ModelRenderer RightLeg_1();

		ModelRenderer RightLeg_2();

		ModelRenderer RightLeg_3();

		ModelRenderer LeftLeg_1();

		ModelRenderer LeftLeg_2();

		ModelRenderer LeftLeg_3();

		/**
		 * Hands only Body_1 to renderWithLit. Every other part is linked under it, directly or
		 * through a chain, by the constructors' func_78792_a calls.
		 */
		default void render(float scale, MaterialTexture tex)
		{
			RenderHelperTC.renderWithLit(tex, scale, Body_1());
		}

		/**
		 * Overwrites all three angle fields rather than adding to them. The constructors use it
		 * only to give the cube_r parts their fixed tilt before capture.
		 */
		default void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

	/**
	 * Plain variant, slot 0 of models. Its tree starts at Body_1, with Body_2 and six tail links
	 * chained behind it, two claws of two joints each in front, and three legs on each side.
	 */
	static class Scorpion
			extends ModelBase
			implements IScorpionModel
	{
		/**
		 * Each named part doubles as a getter target and an animation handle. The cube_r fields
		 * are only the tilted children of the legs and have no getter, so func_78088_a never moves
		 * them.
		 */
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Tail_1;
		private final ModelRenderer Tail_2;
		private final ModelRenderer Tail_3;
		private final ModelRenderer Tail_4;
		private final ModelRenderer Tail_5;
		private final ModelRenderer Tail_6;
		private final ModelRenderer RightClaw_1;
		private final ModelRenderer RightClaw_2;
		private final ModelRenderer LeftClaw_1;
		private final ModelRenderer LeftClaw_2;
		private final ModelRenderer RightLeg_1;
		private final ModelRenderer cube_r1;
		private final ModelRenderer RightLeg_2;
		private final ModelRenderer cube_r2;
		private final ModelRenderer RightLeg_3;
		private final ModelRenderer cube_r3;
		private final ModelRenderer LeftLeg_1;
		private final ModelRenderer cube_r4;
		private final ModelRenderer LeftLeg_2;
		private final ModelRenderer cube_r5;
		private final ModelRenderer LeftLeg_3;
		private final ModelRenderer cube_r6;

		/**
		 * Filled by addAll(this).capture() at the end of the constructor and used by restore().
		 */
		public final ModelState idle = new ModelState();

		/**
		 * Order matters here. Each part must exist before it is passed to func_78792_a on its
		 * parent, and every angle, including the cube_r tilts, is set before the final capture.
		 */
		public Scorpion()
		{
			field_78090_t = 16;
			field_78089_u = 16;

			// Body_1's func_78793_a y of 23 is the base of the whole tree. Its box spans z -2 to 2
			// and grows by 0.1 on each side.
			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 23.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 11, -1.5F, -1.0F, -2.0F, 3, 1, 4, 0.1F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -0.5F, 2.0F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 8, -1.0F, -0.5F, 0.0F, 2, 1, 2, 0.0F, false));

			// Body_2's z of 2 matches Body_1's back edge. Each tail link's z matches the depth of
			// the box before it: 2 after Body_2 and Tail_5, whose boxes are 2 deep, and 1 after
			// the 1-deep links. Keep these in step if a box is resized.
			Tail_1 = new ModelRenderer(this);
			Tail_1.func_78793_a(0.0F, 0.0F, 2.0F);
			Body_2.func_78792_a(Tail_1);
			Tail_1.field_78804_l.add(new ModelBox(Tail_1, 0, 13, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_2 = new ModelRenderer(this);
			Tail_2.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_1.func_78792_a(Tail_2);
			Tail_2.field_78804_l.add(new ModelBox(Tail_2, 0, 6, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_3 = new ModelRenderer(this);
			Tail_3.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_2.func_78792_a(Tail_3);
			Tail_3.field_78804_l.add(new ModelBox(Tail_3, 0, 13, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_4 = new ModelRenderer(this);
			Tail_4.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_3.func_78792_a(Tail_4);
			Tail_4.field_78804_l.add(new ModelBox(Tail_4, 0, 6, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_5 = new ModelRenderer(this);
			Tail_5.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_4.func_78792_a(Tail_5);
			Tail_5.field_78804_l.add(new ModelBox(Tail_5, 10, 12, -0.5F, -0.5F, 0.0F, 1, 1, 2, 0.0F, false));

			Tail_6 = new ModelRenderer(this);
			Tail_6.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail_5.func_78792_a(Tail_6);
			Tail_6.field_78804_l.add(new ModelBox(Tail_6, 0, 11, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			// The claws hang off Body_1 at x -1.5 and 1.5 and z -2.25, and each second joint sits
			// 2 units out along x from its first. The right box spans x -2.5 to 0.5 and the left
			// one -0.5 to 2.5, with the mirror flag set on the left.
			RightClaw_1 = new ModelRenderer(this);
			RightClaw_1.func_78793_a(-1.5F, -0.25F, -2.25F);
			Body_1.func_78792_a(RightClaw_1);
			RightClaw_1.field_78804_l.add(new ModelBox(RightClaw_1, 8, 0, -2.5F, -0.5F, -0.5F, 3, 1, 1, -0.2F, false));

			RightClaw_2 = new ModelRenderer(this);
			RightClaw_2.func_78793_a(-2.0F, 0.0F, 0.0F);
			RightClaw_1.func_78792_a(RightClaw_2);
			// The four boxes of this joint step forward in z and shrink by negative grow values.
			// The last two sit slightly apart in x (-0.15 and -0.9 here, -0.85 and -0.1 on the
			// left), so a change on one side needs the matching change on the other.
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 10, 2, -0.5F, -0.5F, -1.5F, 1, 1, 2, -0.1F, false));
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 12, 5, -0.5F, -0.5F, -2.4F, 1, 1, 1, 0.0F, false));
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 0, 3, -0.15F, -0.5F, -3.4F, 1, 1, 2, -0.25F, false));
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 0, 0, -0.9F, -0.5F, -3.65F, 1, 1, 2, -0.25F, false));

			LeftClaw_1 = new ModelRenderer(this);
			LeftClaw_1.func_78793_a(1.5F, -0.25F, -2.25F);
			Body_1.func_78792_a(LeftClaw_1);
			LeftClaw_1.field_78804_l.add(new ModelBox(LeftClaw_1, 8, 0, -0.5F, -0.5F, -0.5F, 3, 1, 1, -0.2F, true));

			LeftClaw_2 = new ModelRenderer(this);
			LeftClaw_2.func_78793_a(2.0F, 0.0F, 0.0F);
			LeftClaw_1.func_78792_a(LeftClaw_2);
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 10, 2, -0.5F, -0.5F, -1.5F, 1, 1, 2, -0.1F, true));
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 12, 5, -0.5F, -0.5F, -2.4F, 1, 1, 1, 0.0F, true));
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 0, 3, -0.85F, -0.5F, -3.4F, 1, 1, 2, -0.25F, true));
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 0, 0, -0.1F, -0.5F, -3.65F, 1, 1, 2, -0.25F, true));

			// Each leg is a pivot with no box of its own, at x ±1.5 and z -1.25, 0 or 1.25. Its
			// cube_r child carries the box and a fixed tilt, so animating the pivot leaves the
			// tilt set here untouched.
			RightLeg_1 = new ModelRenderer(this);
			RightLeg_1.func_78793_a(-1.5F, 0.0F, -1.25F);
			Body_1.func_78792_a(RightLeg_1);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_1.func_78792_a(cube_r1);
			// Right legs get a negative z tilt and boxes reaching from x -3 to 0. Left legs use
			// the opposite z sign, boxes from 0 to 3, and the mirror flag.
			setRotationAngle(cube_r1, -0.5236F, 0.0F, -0.3491F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			RightLeg_2 = new ModelRenderer(this);
			RightLeg_2.func_78793_a(-1.5F, 0.0F, 0.0F);
			Body_1.func_78792_a(RightLeg_2);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_2.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.5236F, 0.0F, -0.3491F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			RightLeg_3 = new ModelRenderer(this);
			RightLeg_3.func_78793_a(-1.5F, 0.0F, 1.25F);
			Body_1.func_78792_a(RightLeg_3);

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_3.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.5236F, 0.0F, -0.3491F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			LeftLeg_1 = new ModelRenderer(this);
			LeftLeg_1.func_78793_a(1.5F, 0.0F, -1.25F);
			Body_1.func_78792_a(LeftLeg_1);

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_1.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.5236F, 0.0F, 0.3491F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			LeftLeg_2 = new ModelRenderer(this);
			LeftLeg_2.func_78793_a(1.5F, 0.0F, 0.0F);
			Body_1.func_78792_a(LeftLeg_2);

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_2.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, -0.5236F, 0.0F, 0.3491F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			LeftLeg_3 = new ModelRenderer(this);
			LeftLeg_3.func_78793_a(1.5F, 0.0F, 1.25F);
			Body_1.func_78792_a(LeftLeg_3);

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_3.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, -0.5236F, 0.0F, 0.3491F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			// Kept last, so capture sees every part and every cube_r tilt set above.
			idle.addAll(this)
					.capture();
		}

		/**
		 * Called by func_78088_a before any offset is added; it only forwards to idle.
		 */
		@Override
		public void restore()
		{
			idle.restore();
		}

		/**
		 * Returns the single root built in the constructor. func_78088_a and render both fetch it,
		 * so it must stay the same object across those calls.
		 */
		@Override
		public ModelRenderer Body_1()
		{
			return Body_1;
		}

		@Override
		public ModelRenderer Body_2()
		{
			return Body_2;
		}

		@Override
		public ModelRenderer Tail_1()
		{
			return Tail_1;
		}

		@Override
		public ModelRenderer Tail_2()
		{
			return Tail_2;
		}

		@Override
		public ModelRenderer Tail_3()
		{
			return Tail_3;
		}

		@Override
		public ModelRenderer Tail_4()
		{
			return Tail_4;
		}

		@Override
		public ModelRenderer Tail_5()
		{
			return Tail_5;
		}

		@Override
		public ModelRenderer Tail_6()
		{
			return Tail_6;
		}

		@Override
		public ModelRenderer RightClaw_1()
		{
			return RightClaw_1;
		}

		@Override
		public ModelRenderer RightClaw_2()
		{
			return RightClaw_2;
		}

		@Override
		public ModelRenderer LeftClaw_1()
		{
			return LeftClaw_1;
		}

		@Override
		public ModelRenderer LeftClaw_2()
		{
			return LeftClaw_2;
		}

		@Override
		public ModelRenderer RightLeg_1()
		{
			return RightLeg_1;
		}

		@Override
		public ModelRenderer RightLeg_2()
		{
			return RightLeg_2;
		}

		@Override
		public ModelRenderer RightLeg_3()
		{
			return RightLeg_3;
		}

		@Override
		public ModelRenderer LeftLeg_1()
		{
			return LeftLeg_1;
		}

		@Override
		public ModelRenderer LeftLeg_2()
		{
			return LeftLeg_2;
		}

		@Override
		public ModelRenderer LeftLeg_3()
		{
			return LeftLeg_3;
		}
	}

	/**
	 * Second variant, slot 1 of models. It repeats the plain variant's tree, pivots, leg tilts and
	 * animation handles, and differs only in box data: a second Body_1 box, a larger last tail
	 * box, different claw grow values and longer pincer boxes.
	 */
	static class BlackScorpion
			extends ModelBase
			implements IScorpionModel
	{
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Tail_1;
		private final ModelRenderer Tail_2;
		private final ModelRenderer Tail_3;
		private final ModelRenderer Tail_4;
		private final ModelRenderer Tail_5;
		private final ModelRenderer Tail_6;
		private final ModelRenderer RightClaw_1;
		private final ModelRenderer RightClaw_2;
		private final ModelRenderer LeftClaw_1;
		private final ModelRenderer LeftClaw_2;
		private final ModelRenderer RightLeg_1;
		private final ModelRenderer cube_r1;
		private final ModelRenderer RightLeg_2;
		private final ModelRenderer cube_r2;
		private final ModelRenderer RightLeg_3;
		private final ModelRenderer cube_r3;
		private final ModelRenderer LeftLeg_1;
		private final ModelRenderer cube_r4;
		private final ModelRenderer LeftLeg_2;
		private final ModelRenderer cube_r5;
		private final ModelRenderer LeftLeg_3;
		private final ModelRenderer cube_r6;

		/**
		 * Each variant owns its own ModelState instance, filled from its own parts.
		 */
		public final ModelState idle = new ModelState();

		public BlackScorpion()
		{
			// Set to 32 here, where the plain variant uses 16.
			field_78090_t = 32;
			field_78089_u = 16;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 23.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 11, -1.5F, -1.0F, -2.0F, 3, 1, 4, 0.1F, false));
			// Extra box on top of the plain body: 2 wide, 3 deep, starting one unit higher at y
			// -1.5, taken from texture offset 16, 0.
			Body_1.field_78804_l.add(new ModelBox(Body_1, 16, 0, -1.0F, -1.5F, -0.5F, 2, 1, 3, 0.1F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -0.5F, 2.0F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 8, -1.0F, -0.5F, 0.0F, 2, 1, 2, 0.0F, false));

			Tail_1 = new ModelRenderer(this);
			Tail_1.func_78793_a(0.0F, 0.0F, 2.0F);
			Body_2.func_78792_a(Tail_1);
			Tail_1.field_78804_l.add(new ModelBox(Tail_1, 0, 13, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_2 = new ModelRenderer(this);
			Tail_2.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_1.func_78792_a(Tail_2);
			Tail_2.field_78804_l.add(new ModelBox(Tail_2, 0, 6, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_3 = new ModelRenderer(this);
			Tail_3.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_2.func_78792_a(Tail_3);
			Tail_3.field_78804_l.add(new ModelBox(Tail_3, 0, 13, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_4 = new ModelRenderer(this);
			Tail_4.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_3.func_78792_a(Tail_4);
			Tail_4.field_78804_l.add(new ModelBox(Tail_4, 0, 6, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.0F, false));

			Tail_5 = new ModelRenderer(this);
			Tail_5.func_78793_a(0.0F, 0.0F, 1.0F);
			Tail_4.func_78792_a(Tail_5);
			Tail_5.field_78804_l.add(new ModelBox(Tail_5, 10, 12, -0.5F, -0.5F, 0.0F, 1, 1, 2, 0.0F, false));

			Tail_6 = new ModelRenderer(this);
			Tail_6.func_78793_a(0.0F, 0.0F, 2.0F);
			Tail_5.func_78792_a(Tail_6);
			// A grow value of 0.2 here makes the last tail box larger than in the plain variant,
			// where it is 0.
			Tail_6.field_78804_l.add(new ModelBox(Tail_6, 0, 11, -0.5F, -0.5F, 0.0F, 1, 1, 1, 0.2F, false));

			RightClaw_1 = new ModelRenderer(this);
			RightClaw_1.func_78793_a(-1.5F, -0.25F, -2.25F);
			Body_1.func_78792_a(RightClaw_1);
			// The claw first joints grow by -0.1 here, against -0.2 in the plain variant.
			RightClaw_1.field_78804_l.add(new ModelBox(RightClaw_1, 8, 0, -2.5F, -0.5F, -0.5F, 3, 1, 1, -0.1F, false));

			RightClaw_2 = new ModelRenderer(this);
			RightClaw_2.func_78793_a(-2.0F, 0.0F, 0.0F);
			RightClaw_1.func_78792_a(RightClaw_2);
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 10, 2, -0.5F, -0.5F, -1.5F, 1, 1, 2, 0.0F, false));
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 12, 5, -0.5F, -0.5F, -2.4F, 1, 1, 1, 0.1F, false));
			// The pincer boxes reach further forward than in the plain variant. The last box is 3
			// deep starting at z -4.65, and the inner one starts at -3.7 with texture offset 4, 5.
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 4, 5, -0.05F, -0.5F, -3.7F, 1, 1, 2, -0.25F, false));
			RightClaw_2.field_78804_l.add(new ModelBox(RightClaw_2, 0, 0, -1.0F, -0.5F, -4.65F, 1, 1, 3, -0.25F, false));

			LeftClaw_1 = new ModelRenderer(this);
			LeftClaw_1.func_78793_a(1.5F, -0.25F, -2.25F);
			Body_1.func_78792_a(LeftClaw_1);
			LeftClaw_1.field_78804_l.add(new ModelBox(LeftClaw_1, 8, 0, -0.5F, -0.5F, -0.5F, 3, 1, 1, -0.1F, true));

			LeftClaw_2 = new ModelRenderer(this);
			LeftClaw_2.func_78793_a(2.0F, 0.0F, 0.0F);
			LeftClaw_1.func_78792_a(LeftClaw_2);
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 10, 2, -0.5F, -0.5F, -1.5F, 1, 1, 2, 0.0F, true));
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 12, 5, -0.5F, -0.5F, -2.4F, 1, 1, 1, 0.1F, true));
			// The left pincer x values mirror the right ones about x 0: -0.95 against -0.05, and 0
			// against -1.0.
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 4, 5, -0.95F, -0.5F, -3.7F, 1, 1, 2, -0.25F, true));
			LeftClaw_2.field_78804_l.add(new ModelBox(LeftClaw_2, 0, 0, 0.0F, -0.5F, -4.65F, 1, 1, 3, -0.25F, true));

			RightLeg_1 = new ModelRenderer(this);
			RightLeg_1.func_78793_a(-1.5F, 0.0F, -1.25F);
			Body_1.func_78792_a(RightLeg_1);

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_1.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.5236F, 0.0F, -0.3491F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			RightLeg_2 = new ModelRenderer(this);
			RightLeg_2.func_78793_a(-1.5F, 0.0F, 0.0F);
			Body_1.func_78792_a(RightLeg_2);

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_2.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.5236F, 0.0F, -0.3491F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			RightLeg_3 = new ModelRenderer(this);
			RightLeg_3.func_78793_a(-1.5F, 0.0F, 1.25F);
			Body_1.func_78792_a(RightLeg_3);

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 0.0F, 0.0F);
			RightLeg_3.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.5236F, 0.0F, -0.3491F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 8, 8, -3.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, false));

			LeftLeg_1 = new ModelRenderer(this);
			LeftLeg_1.func_78793_a(1.5F, 0.0F, -1.25F);
			Body_1.func_78792_a(LeftLeg_1);

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_1.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.5236F, 0.0F, 0.3491F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			LeftLeg_2 = new ModelRenderer(this);
			LeftLeg_2.func_78793_a(1.5F, 0.0F, 0.0F);
			Body_1.func_78792_a(LeftLeg_2);

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_2.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, -0.5236F, 0.0F, 0.3491F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			LeftLeg_3 = new ModelRenderer(this);
			LeftLeg_3.func_78793_a(1.5F, 0.0F, 1.25F);
			Body_1.func_78792_a(LeftLeg_3);

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.0F, 0.0F, 0.0F);
			LeftLeg_3.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, -0.5236F, 0.0F, 0.3491F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 8, 8, 0.0F, -1.0F, -0.5F, 3, 2, 1, -0.1F, true));

			// Same final capture as the plain variant, after all boxes and cube_r tilts are set.
			idle.addAll(this)
					.capture();
		}

		/**
		 * Resets this variant's parts through its own idle state.
		 */
		@Override
		public void restore()
		{
			idle.restore();
		}

		@Override
		public ModelRenderer Body_1()
		{
			return Body_1;
		}

		@Override
		public ModelRenderer Body_2()
		{
			return Body_2;
		}

		@Override
		public ModelRenderer Tail_1()
		{
			return Tail_1;
		}

		@Override
		public ModelRenderer Tail_2()
		{
			return Tail_2;
		}

		@Override
		public ModelRenderer Tail_3()
		{
			return Tail_3;
		}

		@Override
		public ModelRenderer Tail_4()
		{
			return Tail_4;
		}

		@Override
		public ModelRenderer Tail_5()
		{
			return Tail_5;
		}

		@Override
		public ModelRenderer Tail_6()
		{
			return Tail_6;
		}

		@Override
		public ModelRenderer RightClaw_1()
		{
			return RightClaw_1;
		}

		@Override
		public ModelRenderer RightClaw_2()
		{
			return RightClaw_2;
		}

		@Override
		public ModelRenderer LeftClaw_1()
		{
			return LeftClaw_1;
		}

		@Override
		public ModelRenderer LeftClaw_2()
		{
			return LeftClaw_2;
		}

		@Override
		public ModelRenderer RightLeg_1()
		{
			return RightLeg_1;
		}

		@Override
		public ModelRenderer RightLeg_2()
		{
			return RightLeg_2;
		}

		@Override
		public ModelRenderer RightLeg_3()
		{
			return RightLeg_3;
		}

		@Override
		public ModelRenderer LeftLeg_1()
		{
			return LeftLeg_1;
		}

		@Override
		public ModelRenderer LeftLeg_2()
		{
			return LeftLeg_2;
		}

		/**
		 * Returns the pivot rather than cube_r6, so the walking offset from func_78088_a lands on
		 * the pivot and the fixed tilt stays as built.
		 */
		@Override
		public ModelRenderer LeftLeg_3()
		{
			return LeftLeg_3;
		}
	}
}
