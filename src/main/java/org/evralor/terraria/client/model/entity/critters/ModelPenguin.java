/*
 * Draws a penguin using one of four cube-built body variants and animates its head, arms, legs,
 * tail and body every frame. Each variant is built once in the static block and stored in a static
 * array, so every penguin on screen shares the same part objects. The render method first returns
 * the chosen variant to the pose captured when it was built, and only then adds each animation's
 * angles with += or -=. Without that reset, offsets from earlier frames and other penguins would
 * pile up. Three animation layers are added on top of the rest pose: a constant sway, a walk cycle
 * and a timed idle routine. Walk and sway are blended by limb swing, and the idle routine's
 * strength comes from the entity's idle1 value.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityPenguin;

public class ModelPenguin
		extends ModelBase
{
	/**
	 * One prebuilt model per variant, indexed by EnumPenguin.modelPointer, so that value must stay
	 * within 0..3; the slots are shared by every rendered penguin rather than owned by one entity.
	 */
	private static final IPenguinModel[] models = new IPenguinModel[4];

	/**
	 * Runs once when the class loads, so all four variants and their captured rest poses exist
	 * before the first render call.
	 */
	static
	{
		models[0] = new Penguin1();
		models[1] = new Penguin2();
		models[2] = new Penguin3();
		models[3] = new Penguin4();
	}

	/**
	 * The render entry point of ModelBase, called once per entity per frame. It picks a variant,
	 * resets it, layers the animations and draws it with the type's texture.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		EntityPenguin.EnumPenguin type = null;
		IPenguinModel model = null;
		EntityPenguin pen = null;

		// A real penguin supplies its own type. Any other entity gets a type from its UUID: the
		// product of the two UUID halves is made non-negative, cut to an int, and taken modulo the
		// number of types. The outer abs keeps the result in 0..length-1 even when the int cast
		// turns negative; for example, a cast value of -7 with 4 types gives -7 % 4 = -3, and abs
		// gives 3. The same UUID always yields the same type.
		if(entityIn instanceof EntityPenguin)
		{
			pen = ((EntityPenguin) entityIn);
			type = pen.getType();
		} else
		{
			// Derive a stable variant from the entity's UUID
			type = EntityPenguin.EnumPenguin
					.VALUES[Math.abs((int) Math.abs(entityIn.func_110124_au().getLeastSignificantBits() * entityIn.func_110124_au().getMostSignificantBits()) % EntityPenguin.EnumPenguin.VALUES.length)];
		}

		// Look up the shared geometry for this type and clear every angle and offset back to the
		// captured rest pose before anything is added below.
		model = models[type.modelPointer];
		model.restore();

		// Walk weight rises linearly with limbSwingAmount and saturates: 0.2 gives 0.5, and 0.4 or
		// more gives 1. The idle weight is its complement, so the two sway layers always add up to
		// full strength.
		float walkMult = Math.min(limbSwingAmount * 2.5F, 1F);
		float idleMult = 1F - walkMult;

		// Local handles to the shared parts. Every change below alters the static model, which is
		// why restore() runs first.
		ModelRenderer Body = model.Body();
		ModelRenderer Head = model.Head();
		ModelRenderer LeftArm = model.LeftArm();
		ModelRenderer RightArm = model.RightArm();
		ModelRenderer Tail = model.Tail();

		// Degrees to radians, since netHeadYaw is given in degrees while part angles are in
		// radians.
		Head.field_78796_g += netHeadYaw * 0.017453292F;

		// Sway clock. At 2.5 units per tick, cos(frame / 16) repeats about every 40 ticks.
		float frame = ageInTicks * 2.5F;

		// One cosine drives the tail, head and arms together, so they move in phase. The tail
		// swings around a 0.05 rad bias by ±1/64 rad.
		double cosFrame = Math.cos(frame / 16F);
		Tail.field_78795_f += (-cosFrame / 64D + 0.05D) * idleMult;
		Body.field_78795_f += (Math.sin(frame / 16F) / (128D)) * idleMult;
		Head.field_78795_f += (-cosFrame / (128D)) * idleMult;

		// The arms get equal and opposite roll offsets, so they flare out and back in together
		// rather than both tipping one way.
		LeftArm.field_78808_h += (cosFrame / 64D - 0.05D) * idleMult;
		RightArm.field_78808_h += (-cosFrame / 64D + 0.05D) * idleMult;

		// Leg swing, body bob and the timed idle routine run only for real penguins, because idle1
		// is read from the entity. Other entities get just the sway and head yaw.
		if(pen != null)
		{
			ModelRenderer LeftLeg = model.LeftLeg();
			ModelRenderer RightLeg = model.RightLeg();

			// The fraction of a tick between game ticks, used below to smooth the integer idle
			// counter.
			float partialTick = ageInTicks % 1F;
			// sin(walkFrame / 8) repeats about every 20 ticks. Terms divided by 4 run at twice
			// that rate and terms divided by 16 at half.
			float walkFrame = ageInTicks * 2.5F;
			// The two legs use opposite sine signs, so one swings forward while the other swings
			// back, each by up to 0.5 rad around a 0.1 rad bias.
			LeftLeg.field_78795_f += (Math.sin(walkFrame / 8F) / 2D + 0.1D) * walkMult;
			RightLeg.field_78795_f += (-Math.sin(walkFrame / 8F) / 2D + 0.1D) * walkMult;
			// Vertical bob at twice the leg frequency, so the body dips once per step of each
			// foot.
			Body.field_82908_p += (-Math.sin(walkFrame / 4F) / 64D) * walkMult;
			// These tail, body-pitch and head-pitch terms match the sway terms above but are
			// weighted by walkMult. Since walkMult + idleMult = 1, those motions keep full
			// strength through the whole blend.
			Tail.field_78795_f += (-Math.cos(walkFrame / 16F) / 64D + 0.05D) * walkMult;
			Body.field_78795_f += (Math.sin(walkFrame / 16F) / (128D)) * walkMult;
			// Yaw and roll share one sine with opposite signs, which gives the side-to-side waddle
			// in step with the legs.
			Body.field_78796_g += (Math.sin(walkFrame / 8F) / (16D)) * walkMult;
			Body.field_78808_h -= (Math.sin(walkFrame / 8F) / (16D)) * walkMult;
			Head.field_78795_f += (-Math.cos(walkFrame / 16F) / (128D)) * walkMult;
			Head.field_78808_h -= (Math.cos(walkFrame / 8F) / (32D)) * walkMult;
			// While walking, the arms are held out by 0.4 rad in mirrored directions and flap at
			// the bob frequency.
			LeftArm.field_78808_h += (Math.cos(walkFrame / 4F) / (16D) - 0.4D) * walkMult;
			RightArm.field_78808_h += (-Math.cos(walkFrame / 4F) / (16D) + 0.4D) * walkMult;

			float idleProgress;

			// The idle counter is truncated to a whole tick and read as a countdown. A value of 60
			// maps to progress 0 and 0 maps to 1, and the partial tick moves it smoothly between
			// ticks. For example, idle1 = 30 with partialTick 0.5 gives 30.5 / 60 ≈ 0.51.
			int idle1 = (int) pen.idle1;
			idleProgress = Math.min(60, (Math.max(0, (60 - idle1 + partialTick)))) / 60F;

			// At 0, which covers idle1 <= 0, the idle routine adds nothing. In the ramps, idle1 =
			// 58 with partialTick 0.5 gives (60 - 58 + 0.5) / 5 = 0.5, and idle1 = 3 with
			// partialTick 0.5 gives 2.5 / 5 = 0.5.
			float mult = 0;

			// Fade the idle animation in over its first 5 ticks and out over its last 5
			if(idle1 > 55) mult = (60 - idle1 + partialTick) / 5F;
			else if(idle1 > 5) mult = 1f;
			else if(idle1 > 0) mult = (idle1 - partialTick) / 5F;

			// Progress 0..1 is stretched to a 0..125 phase. Over one routine, cos(idleFrame / 2)
			// turns through 62.5 rad, about ten tail wags, and the / 4 terms through about five
			// cycles.
			float idleFrame = idleProgress * 125;

			// Every idle term is scaled by mult, so all of them ramp together and vanish once the
			// counter reaches 0.
			Body.field_78795_f += (Math.sin(idleFrame / 8F) / 64D) * mult;
			Tail.field_78795_f += (-Math.cos(idleFrame / 16F) / 64D + 0.05D) * mult;
			// The largest idle motion: a tail yaw of up to 0.5 rad.
			Tail.field_78796_g += Math.cos(idleFrame / 2F) / 2D * mult;

			// The head is biased by -0.5 rad of pitch for the whole routine and wobbles in yaw and
			// roll on the same cosine.
			Head.field_78795_f += (-Math.cos(idleFrame / 8F) / 64D - 0.5D) * mult;
			Head.field_78796_g += (-Math.cos(idleFrame / 4F) / (8D)) * mult;
			Head.field_78808_h += (-Math.cos(idleFrame / 4F) / (8D)) * mult;

			// The arms are held out by 0.5 rad in mirrored directions and oscillate in opposite
			// senses.
			LeftArm.field_78808_h += (Math.cos(idleFrame / 4F) / (8D) - 0.5D) * mult;
			RightArm.field_78808_h += (-Math.cos(idleFrame / 4F) / (8D) + 0.5D) * mult;
		}

		// Draw the variant with the texture that belongs to the chosen type rather than to the
		// variant, so a variant can appear with different textures.
		model.render(scale, type.texture);
	}

	/**
	 * The common view of the four variants, which lets the single render method animate any of
	 * them through the same part accessors.
	 */
	interface IPenguinModel
	{
		void restore();

		ModelRenderer Body();

		ModelRenderer Head();

		ModelRenderer RightArm();

		ModelRenderer LeftArm();

		ModelRenderer RightLeg();

		ModelRenderer LeftLeg();

		ModelRenderer Tail();

		/**
		 * Only Body is passed to the helper. Each constructor attaches every other part under Body
		 * with func_78792_a, so Body is the root of the whole part tree.
		 */
		default void render(float scale, MaterialTexture tex)
		{
			RenderHelperTC.renderWithLit(tex, scale, Body());
		}

		/**
		 * Overwrites all three angles instead of adding to them. It is used only while building,
		 * to give fixed tilts to helper cubes before the rest pose is captured.
		 */
		default void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

	/**
	 * The first variant: a 64x32 textured penguin whose head box is 4 units tall, with a 6x12x5
	 * trunk standing on a pivot at y 22 and every other part hung from the trunk. Each leg has two
	 * extra cubes yawed ±0.7854 rad (about 45 degrees). Once all parts and fixed rotations are
	 * set, the pose is stored in idle so restore() can return to it each frame.
	 */
	static class Penguin1
			extends ModelBase
			implements IPenguinModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer Tail;

		/**
		 * Holds this variant's rest pose. It is filled once at the end of the constructor and
		 * replayed by restore().
		 */
		public final ModelState idle = new ModelState();

		public Penguin1()
		{
			field_78090_t = 64;
			field_78089_u = 32;

			Body = new ModelRenderer(this);
			// The trunk box spans y -12..0 from this pivot, so its base sits on the pivot and
			// rotations of the whole penguin turn around its feet.
			Body.func_78793_a(0.0F, 22.0F, 0.0F);
			// ModelBox arguments are texture u, v, then x, y, z corner, width, height, depth,
			// inflation and mirror. This is the main trunk; the other boxes are plates and details
			// on its front and back.
			Body.field_78804_l.add(new ModelBox(Body, 0, 15, -3.0F, -12.0F, -2.5F, 6, 12, 5, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 14, -2.0F, -7.0F, 2.5F, 4, 7, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 2, 2.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 2, -3.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 22, -2.0F, -10.0F, -3.5F, 4, 9, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 20, 0, -1.0F, -11.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 26, 0, -1.0F, -8.0F, 2.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 7, -3.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 7, 2.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));

			Head = new ModelRenderer(this);
			// The head pivot sits at the trunk top (y -12), so head yaw and pitch turn around the
			// neck.
			Head.func_78793_a(0.0F, -12.0F, -1.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -4.0F, -2.5F, 5, 4, 5, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -2.0F, -5.0F, -2.0F, 4, 1, 4, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 18, 3, -1.0F, -2.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -0.5F, -2.0F, -5.5F, 1, 1, 2, 0.0F, false));

			RightArm = new ModelRenderer(this);
			// Shoulder pivot at x -3.5, just outside the trunk's ±3 width. The left arm uses +3.5.
			RightArm.func_78793_a(-3.5F, -10.0F, 0.0F);
			Body.func_78792_a(RightArm);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 13, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 10, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.5F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArm);
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 24, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 21, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			// Leg pivots sit at the trunk base (y 0), 1.75 to either side of centre.
			RightLeg.func_78793_a(-1.75F, 0.0F, 0.5F);
			Body.func_78792_a(RightLeg);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, false));

			// A child of the leg at foot height, yawed 45 degrees one way. Its partner below is
			// yawed the other way, which splays the toes. These angles are set before capture, so
			// restore() keeps them.
			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, -0.7854F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.75F, 0.0F, 0.5F);
			Body.func_78792_a(LeftLeg);
			// The left leg reuses the right leg's texture offsets with mirror set to true, so one
			// texture region serves both feet.
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, true));

			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, 0.7854F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			Tail = new ModelRenderer(this);
			// The tail pivot at z 3.5 lies on the back face of the rear plate, which spans z
			// 2.5..3.5.
			Tail.func_78793_a(0.0F, 0.0F, 3.5F);
			Body.func_78792_a(Tail);
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 0, -1.5F, -2.0F, 0.0F, 3, 2, 1, 0.0F, false));
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 3, -1.0F, -1.0F, 1.0F, 2, 1, 1, 0.0F, false));

			// Must stay the last step. The stored pose then includes every part and the fixed toe
			// rotations, and later restore() calls return to exactly this state.
			idle.addAll(this).capture();
		}

		@Override
		public void restore()
		{
			// Called at the start of every render of any penguin using this variant.
			idle.restore();
		}

		/**
		 * The accessors return the same final part objects on every call. The render method edits
		 * them in place.
		 */
		@Override
		public ModelRenderer Body()
		{
			return Body;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer RightArm()
		{
			return RightArm;
		}

		@Override
		public ModelRenderer LeftArm()
		{
			return LeftArm;
		}

		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}

		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}

		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}

	/**
	 * The second variant, identical to the first except for a shorter head: a 3-unit head box with
	 * the cap and face details shifted half a unit lower. Like the others, it stores its finished
	 * pose in idle for restore().
	 */
	static class Penguin2
			extends ModelBase
			implements IPenguinModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer Tail;

		public final ModelState idle = new ModelState();

		public Penguin2()
		{
			field_78090_t = 64;
			field_78089_u = 32;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 22.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 15, -3.0F, -12.0F, -2.5F, 6, 12, 5, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 14, -2.0F, -7.0F, 2.5F, 4, 7, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 2, 2.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 2, -3.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 22, -2.0F, -10.0F, -3.5F, 4, 9, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 20, 0, -1.0F, -11.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 26, 0, -1.0F, -8.0F, 2.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 7, -3.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 7, 2.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, -1.0F);
			Body.func_78792_a(Head);
			// The head is 3 units tall here instead of 4, so the cap box starts at y -4 instead of
			// -5.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -3.0F, -2.5F, 5, 3, 5, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -2.0F, -4.0F, -2.0F, 4, 1, 4, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 18, 3, -1.0F, -1.5F, -3.5F, 2, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -0.5F, -1.5F, -5.5F, 1, 1, 2, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-3.5F, -10.0F, 0.0F);
			Body.func_78792_a(RightArm);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 13, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 10, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.5F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArm);
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 24, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 21, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.75F, 0.0F, 0.5F);
			Body.func_78792_a(RightLeg);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, false));

			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r1);
			// The same fixed 45-degree toe splay as in the first variant, captured into the rest
			// pose.
			setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, -0.7854F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.75F, 0.0F, 0.5F);
			Body.func_78792_a(LeftLeg);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, true));

			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, 0.7854F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 0.0F, 3.5F);
			Body.func_78792_a(Tail);
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 0, -1.5F, -2.0F, 0.0F, 3, 2, 1, 0.0F, false));
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 3, -1.0F, -1.0F, 1.0F, 2, 1, 1, 0.0F, false));

			// Captured last, after all parts and toe rotations exist.
			idle.addAll(this).capture();
		}

		@Override
		public void restore()
		{
			idle.restore();
		}

		@Override
		public ModelRenderer Body()
		{
			return Body;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer RightArm()
		{
			return RightArm;
		}

		@Override
		public ModelRenderer LeftArm()
		{
			return LeftArm;
		}

		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}

		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}

		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}

	/**
	 * The third variant, which has the second variant's short head plus an extra pair of boxes on
	 * the back of the head, tilted by a fixed -0.8727 rad (about -50 degrees) pitch. Because that
	 * helper cube takes the name cube_r1, the leg helpers here run cube_r2 to cube_r5. Its
	 * finished pose is stored in idle for restore().
	 */
	static class Penguin3
			extends ModelBase
			implements IPenguinModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer Tail;

		public final ModelState idle = new ModelState();

		public Penguin3()
		{
			field_78090_t = 64;
			field_78089_u = 32;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 22.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 15, -3.0F, -12.0F, -2.5F, 6, 12, 5, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 14, -2.0F, -7.0F, 2.5F, 4, 7, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 2, 2.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 2, -3.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 22, -2.0F, -10.0F, -3.5F, 4, 9, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 20, 0, -1.0F, -11.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 26, 0, -1.0F, -8.0F, 2.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 7, -3.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 7, 2.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, -1.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -3.0F, -2.5F, 5, 3, 5, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -2.0F, -4.0F, -2.0F, 4, 1, 4, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 18, 3, -1.0F, -1.5F, -3.5F, 2, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -0.5F, -1.5F, -5.5F, 1, 1, 2, 0.0F, false));

			ModelRenderer cube_r1 = new ModelRenderer(this);
			// The head crest child sits at the top rear of the head. Its fixed pitch is set before
			// capture, so every restore() brings back the tilt.
			cube_r1.func_78793_a(0.0F, -3.5F, 1.5F);
			Head.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, -0.8727F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 40, 2, -1.0F, -2.0F, 0.0F, 2, 1, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 40, 0, -1.5F, -1.0F, 0.0F, 3, 1, 1, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-3.5F, -10.0F, 0.0F);
			Body.func_78792_a(RightArm);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 13, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 10, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.5F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArm);
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 24, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 21, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.75F, 0.0F, 0.5F);
			Body.func_78792_a(RightLeg);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, false));

			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, 0.7854F, 0.0F);
			// This is the right leg's toe cube, yawed +45 degrees. The numbering is shifted by the
			// crest helper, but the geometry matches the other variants.
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, -0.7854F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.75F, 0.0F, 0.5F);
			Body.func_78792_a(LeftLeg);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, true));

			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, 0.7854F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			ModelRenderer cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 0.0F, -0.7854F, 0.0F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 0.0F, 3.5F);
			Body.func_78792_a(Tail);
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 0, -1.5F, -2.0F, 0.0F, 3, 2, 1, 0.0F, false));
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 3, -1.0F, -1.0F, 1.0F, 2, 1, 1, 0.0F, false));

			// Captured after the crest and toe rotations, so restore() returns all of them.
			idle.addAll(this).capture();
		}

		@Override
		public void restore()
		{
			idle.restore();
		}

		@Override
		public ModelRenderer Body()
		{
			return Body;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer RightArm()
		{
			return RightArm;
		}

		@Override
		public ModelRenderer LeftArm()
		{
			return LeftArm;
		}

		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}

		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}

		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}

	/**
	 * The fourth variant, which has the first variant's 4-unit head with four 1x1x1 cubes added at
	 * the upper sides of the head. All of those cubes reuse the cap's texture offset. Its finished
	 * pose is stored in idle for restore().
	 */
	static class Penguin4
			extends ModelBase
			implements IPenguinModel
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArm;
		private final ModelRenderer LeftArm;
		private final ModelRenderer RightLeg;
		private final ModelRenderer LeftLeg;
		private final ModelRenderer Tail;

		public final ModelState idle = new ModelState();

		public Penguin4()
		{
			field_78090_t = 64;
			field_78089_u = 32;

			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 22.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 0, 15, -3.0F, -12.0F, -2.5F, 6, 12, 5, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 14, -2.0F, -7.0F, 2.5F, 4, 7, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 2, 2.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 2, -3.0F, -5.0F, 2.5F, 1, 4, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 22, 22, -2.0F, -10.0F, -3.5F, 4, 9, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 20, 0, -1.0F, -11.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 26, 0, -1.0F, -8.0F, 2.5F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 24, 7, -3.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 28, 7, 2.0F, -7.0F, -3.5F, 1, 5, 1, 0.0F, false));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, -1.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -2.5F, -4.0F, -2.5F, 5, 4, 5, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -2.0F, -5.0F, -2.0F, 4, 1, 4, 0.0F, false));
			// Two side cubes per side, at x 2 and 1.75 on the right and x -3 and -2.75 on the
			// left. They use the same texture offset as the cap box, so they take its colour.
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, 2.0F, -5.0F, -0.5F, 1, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, 1.75F, -4.5F, -1.5F, 1, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -2.75F, -4.5F, -1.5F, 1, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 9, -3.0F, -5.0F, -0.5F, 1, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 18, 3, -1.0F, -2.0F, -3.5F, 2, 1, 1, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -0.5F, -2.0F, -5.5F, 1, 1, 2, 0.0F, false));

			RightArm = new ModelRenderer(this);
			RightArm.func_78793_a(-3.5F, -10.0F, 0.0F);
			Body.func_78792_a(RightArm);
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 13, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			RightArm.field_78804_l.add(new ModelBox(RightArm, 32, 10, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			LeftArm = new ModelRenderer(this);
			LeftArm.func_78793_a(3.5F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArm);
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 24, -0.5F, -0.5F, -1.0F, 1, 6, 2, 0.0F, false));
			LeftArm.field_78804_l.add(new ModelBox(LeftArm, 32, 21, -0.5F, 5.5F, 0.0F, 1, 2, 1, 0.0F, false));

			RightLeg = new ModelRenderer(this);
			RightLeg.func_78793_a(-1.75F, 0.0F, 0.5F);
			Body.func_78792_a(RightLeg);
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, false));
			RightLeg.field_78804_l.add(new ModelBox(RightLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, false));

			ModelRenderer cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r1);
			// The same fixed 45-degree toe splay as in the other variants.
			setRotationAngle(cube_r1, 0.0F, 0.7854F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			ModelRenderer cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(0.0F, 1.0F, 0.0F);
			RightLeg.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, -0.7854F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, false));

			LeftLeg = new ModelRenderer(this);
			LeftLeg.func_78793_a(1.75F, 0.0F, 0.5F);
			Body.func_78792_a(LeftLeg);
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 60, 30, -0.5F, 0.0F, -0.5F, 1, 1, 1, 0.0F, true));
			LeftLeg.field_78804_l.add(new ModelBox(LeftLeg, 46, 28, -0.5F, 1.0F, -2.0F, 1, 1, 3, 0.0F, true));

			ModelRenderer cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, 0.7854F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 40, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			ModelRenderer cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.0F, 1.0F, 0.0F);
			LeftLeg.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 0.0F, -0.7854F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 54, 29, -0.5F, 0.0F, -2.0F, 1, 1, 2, 0.0F, true));

			Tail = new ModelRenderer(this);
			Tail.func_78793_a(0.0F, 0.0F, 3.5F);
			Body.func_78792_a(Tail);
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 0, -1.5F, -2.0F, 0.0F, 3, 2, 1, 0.0F, false));
			Tail.field_78804_l.add(new ModelBox(Tail, 32, 3, -1.0F, -1.0F, 1.0F, 2, 1, 1, 0.0F, false));

			// Captured last, so the rest pose covers the added head cubes and the toe rotations.
			idle.addAll(this).capture();
		}

		@Override
		public void restore()
		{
			idle.restore();
		}

		@Override
		public ModelRenderer Body()
		{
			return Body;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer RightArm()
		{
			return RightArm;
		}

		@Override
		public ModelRenderer LeftArm()
		{
			return LeftArm;
		}

		@Override
		public ModelRenderer RightLeg()
		{
			return RightLeg;
		}

		@Override
		public ModelRenderer LeftLeg()
		{
			return LeftLeg;
		}

		@Override
		public ModelRenderer Tail()
		{
			return Tail;
		}
	}
}
