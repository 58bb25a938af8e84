/*
 * Draws a hornet-type entity as one of six box models, posing it each frame with a hovering cycle
 * blended against a stinging cycle. The render entry point picks a variant (from the entity's
 * type, or from its UUID when the entity is another class). It restores that variant's parts to
 * the snapshot taken at construction, then adds idle and sting angles whose weights sum to one,
 * and draws the part tree under a uniform scale. The six variant instances live in one static
 * array, so every entity of a variant shares the same parts and they must be reset before each
 * pose. The pose code reaches the parts only through a common interface.
 */
package org.evralor.terraria.client.model.entity.hostile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.hostile.EntityHornet;
import org.evralor.terraria.common.content.entity.hostile.EntityHornet.EnumHornet;

/**
 * Renders any entity with hornet geometry; it holds no parts of its own and delegates all geometry
 * to the shared variant instances below.
 */
public class ModelHornet
		extends ModelBase
{
	/**
	 * One shared instance per variant, indexed by EnumHornet.modelPointer, so each pointer value
	 * must be 0 to 5 and match this order. Because the instances are shared across all entities,
	 * their pose fields hold whatever the last render left in them until restore() runs.
	 */
	public static final IHornet[] models = new IHornet[] {
			new Hornet(),
			new Fatty(),
			new Honey(),
			new Leafy(),
			new Spiky(),
			new Stingy()
	};

	/**
	 * Shared time source read by hornetIdle and hornetSting through anim_time; render sets it
	 * again before each of those calls, and the pose methods read whichever value was set last.
	 */
	protected final AnimationQuery<Entity> query = new AnimationQuery<>();

	/**
	 * Order per frame: pick variant and weights, restore the baseline, lower the root, add the
	 * idle pose, add the sting pose, then draw inside a pushed scale.
	 */
	@Override
	public void func_78088_a(Entity ent, float limbSwing, float limbSwingAmount, float partialTick, float yaw, float pitch, float scale)
	{
		EnumHornet type;
		float stingProgress = 0, stingMult = 0;
		float flyMult = 1F;
		float escale = 1F;

		IHornet model;
		// Only an EntityHornet supplies variant, scale and sting timing; any other entity is drawn
		// hovering, at scale 1, with a variant chosen from its UUID.
		if(ent instanceof EntityHornet)
		{
			EntityHornet horny = (EntityHornet) ent;
			type = horny.getType();
			model = models[type.modelPointer];
			escale = horny.getScale();

			// partialTick % 1 keeps only the fractional part, e.g. 1.25 becomes 0.25, so the
			// hornet's getters receive a value below 1 for non-negative input.
			stingMult = horny.getStingMult(partialTick % 1);
			stingProgress = horny.getStingProgress(partialTick % 1);
			// Idle and sting weights add to one, so the pose cross-fades: at stingMult 0.25 the
			// idle offsets apply at 75% and the sting offsets at 25%.
			flyMult = 1F - stingMult;
		} else
		{
			// Pick a stable variant from the entity's UUID
			type = EnumHornet.VALUES[(int) Math.abs(ent.func_110124_au().getLeastSignificantBits() * ent.func_110124_au().getMostSignificantBits() % EnumHornet.VALUES.length)];
			// The index above is (least * most) % length, then Math.abs, so it lands in
			// 0..length-1; e.g. a product of -7 with 6 values gives -7 % 6 = -1, abs 1. A given
			// UUID always yields the same variant, while escale, stingMult and flyMult keep their
			// defaults of 1, 0 and 1.
			model = models[type.modelPointer];
		}

		// Must run before the pose methods: they use += on shared parts, so without this each
		// frame's angles would stack on the previous frame's.
		model.restore();
		// Fixed lowering of the root, applied before hornetIdle and hornetSting add their own
		// weighted terms to the same offset field.
		model.Body_1().field_82908_p -= 0.55F;

		// The idle cycle runs on partialTick / 10, the sting cycle below on twice the sting
		// progress.
		query.set(partialTick / 10F, ent);
		hornetIdle(model, flyMult);
		query.set(stingProgress * 2F, ent);
		hornetSting(model, stingMult);

		// The entity scale is pushed and popped around the draw so it does not carry into later
		// rendering; with escale 1 it changes nothing.
		GlStateManager.func_179094_E();
		GlStateManager.func_179152_a(escale, escale, escale);
		// Skin comes from the type's texture, geometry from models[modelPointer], so the two are
		// chosen separately.
		model.render(scale, type.texture);
		GlStateManager.func_179121_F();
	}

	/**
	 * Adds the hovering pose to each named part, scaled by mult: 1 gives the full pose, 0 adds
	 * nothing. Offsets are written in degrees; most are a fixed lean plus a small wave with
	 * argument anim_time * 180, and the wings use ten times that argument.
	 */
	public void hornetIdle(IHornet model, float mult)
	{
		// 0.017453292 is pi/180, turning the degree figures below into radians; the same factor
		// also scales the Body_1 offset term, which is not an angle.
		mult *= 0.017453292F;

		ModelRenderer body;

		body = model.Head();
		// Head nods ±2.5° about X; the antenna, a child of Head in every variant, adds its own ±5°
		// cos swing on top.
		body.field_78795_f += -DegreeMath.sin(query.anim_time * 180.0F) * 2.5D * mult;

		body = model.Body_5();
		// Tail tip leans a fixed -30° with a ±2.5° wobble; Body_2 to Body_4 add -30°, -45° and
		// -50° leans, and because the segments are chained the leans accumulate toward the tip.
		body.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 2.5D - 30) * mult;

		body = model.LeftWing();
		// Flap sweeps 40 ± 45, so -5° to 85° about Z; the right wing uses the negated expression
		// so both wings mirror each other.
		body.field_78808_h += (40.0D + DegreeMath.sin(query.anim_time * 180.0F * 10.0F) * 45) * mult;

		body = model.RightWing();
		body.field_78808_h += (-40.0D + -(DegreeMath.sin(query.anim_time * 180.0F * 10.0F) * 45D)) * mult;

		body = model.Body_4();
		body.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F) * 2.5D - 50) * mult;

		body = model.Body_3();
		body.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F) * 2.5D - 45) * mult;

		body = model.Body_2();
		body.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F) * 2.5D - 30) * mult;

		body = model.Body_1();
		// Worked number: at full weight and cos = 1, (10 + 0.25) * 0.017453 ≈ 0.179, so with
		// render's -0.55 the root ends near -0.371. hornetSting adds the same constant 10 term and
		// the weights sum to one, so that part contributes about 0.1745 whatever the blend.
		body.field_82908_p += (10 + DegreeMath.cos(query.anim_time * 180.0F) * 0.25D) * mult;

		body = model.Body_1();
		body.field_78795_f += (-20.0D + DegreeMath.sin(query.anim_time * 180.0F) * 2.5D) * mult;

		body = model.Antenna();
		body.field_78795_f += -DegreeMath.cos(query.anim_time * 180.0F) * 5.0D * mult;
	}

	/**
	 * Stinging pose laid out like hornetIdle and applied after it with the sting weight. Body_2 to
	 * Body_5 use anim_time * 360 instead of * 180, and Body_5, Body_3 and Body_2 swing ±5° instead
	 * of ±2.5°, so the rear segments curl faster and wider.
	 */
	public void hornetSting(IHornet model, float mult)
	{
		mult *= 0.017453292F;

		ModelRenderer body;

		body = model.Head();
		body.field_78795_f += -DegreeMath.sin(query.anim_time * 180.0F) * 2.5D * mult;

		body = model.Body_5();
		body.field_78795_f += (-30 + -DegreeMath.sin(query.anim_time * 180.0F * 2.0F) * 5.0D) * mult;

		body = model.LeftWing();
		body.field_78808_h += (40.0D + DegreeMath.sin(query.anim_time * 180.0F * 10.0F) * 45) * mult;

		body = model.RightWing();
		body.field_78808_h += (-40.0D + -(DegreeMath.sin(query.anim_time * 180.0F * 10.0F) * 45D)) * mult;

		body = model.Body_4();
		body.field_78795_f += (DegreeMath.sin(query.anim_time * 180.0F * 2.0F) * 2.5D - 50) * mult;

		body = model.Body_3();
		body.field_78795_f += (-DegreeMath.cos(query.anim_time * 180.0F * 2.0F) * 5.0D - 45) * mult;

		body = model.Body_2();
		body.field_78795_f += (-30 + DegreeMath.sin(query.anim_time * 180.0F * 2.0F) * 5.0D) * mult;

		body = model.Body_1();
		body.field_82908_p += (10 + DegreeMath.cos(query.anim_time * 180.0F) * 0.25D) * mult;

		body = model.Body_1();
		// Body_1's tilt and offset, the head and the antenna use the same terms as in hornetIdle
		// but read the sting time, so the front keeps its gentle motion while the rear segments
		// curl.
		body.field_78795_f += (-20.0D + DegreeMath.sin(query.anim_time * 180.0F) * 2.5D) * mult;

		body = model.Antenna();
		body.field_78795_f += -DegreeMath.cos(query.anim_time * 180.0F) * 5.0D * mult;
	}

	/**
	 * Common view of a variant's parts for the pose code; each implementation returns its own
	 * final fields, and restore() resets them to that variant's snapshot.
	 */
	interface IHornet
	{
		void restore();

		ModelRenderer Body_1();

		ModelRenderer Body_2();

		ModelRenderer Body_3();

		ModelRenderer Body_4();

		ModelRenderer Body_5();

		ModelRenderer RightWing();

		ModelRenderer LeftWing();

		ModelRenderer Head();

		ModelRenderer Antenna();

		ModelRenderer Arms();

		/**
		 * Draws only the root with the given texture; every other part in each variant hangs under
		 * Body_1, directly or through Head, Arms or a body segment, so the rest is drawn as its
		 * children.
		 */
		default void render(float scale, MaterialTexture tex)
		{
			RenderHelperTC.renderWithLit(tex, scale, Body_1());
		}

		/**
		 * Assigns absolute angles rather than adding; constructors use it for fixed tilts set
		 * before the snapshot is taken.
		 */
		default void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}

	/**
	 * Base variant: a root box with four chained segments behind it, two flat wings, a head with
	 * antennae, and two short arms with lower pieces.
	 */
	static class Hornet
			extends ModelBase
			implements IHornet
	{
		/**
		 * Parts the interface exposes; cube_r1 is internal and holds the tilted lower arm boxes.
		 */
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Body_3;
		private final ModelRenderer Body_4;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r1;

		/**
		 * Snapshot of this model's parts taken at the end of the constructor; restore() returns to
		 * it every frame.
		 */
		public final ModelState idle = new ModelState();

		public Hornet()
		{
			// 64x64 texture; every UV offset below must fall inside this sheet.
			field_78090_t = 64;
			field_78089_u = 64;

			// Root pivot sits at y 21 and its 6x6x6 box spans -3..3 around it; ModelBox arguments
			// are UV, box origin, size, inflation and mirror flag.
			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			// Each segment pivots at the back face of the box before it: Body_2 at z 2.5, which is
			// -3.5 + 6 on Body_1; Body_3 and Body_4 at z 5, the depth of their parent's box.
			// Angles added to them therefore bend the chain at each joint.
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 10, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 48, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			// Tail tip: a 2x2x2 base and a 1x1x1 point starting at z 2, right where the base ends.
			Body_5.field_78804_l.add(new ModelBox(Body_5, 48, 25, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 43, 21, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			// Zero width makes a flat 16x10 plane rising from the pivot (y -16..0), which the Z
			// angle in the pose methods swings sideways.
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			// Same plane and UV as the right wing with the mirror flag set, so the texture is
			// flipped for the other side.
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));

			Antenna = new ModelRenderer(this);
			// Two flat 2x5 planes at x ±2.5 extending forward over z -5..0, one mirrored.
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, -2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, 2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			// Lower arm pieces: with the pivot at x 1.75, the box at -0.5 spans 1.25..2.25 inside
			// the +x arm (0.75..2.75), and the box at -4.0 spans -2.25..-1.25 inside the -x arm
			// (-2.75..-0.75).
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r1);
			// 0.5236 rad is 30°, tilting both lower pieces together about X.
			setRotationAngle(cube_r1, 0.5236F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			// Runs last, so the snapshot includes everything set above, including cube_r1's fixed
			// tilt.
			idle.addAll(this)
					.capture();
		}

		@Override
		public void restore()
		{
			// Called by render before every pose, since the single shared instance still carries
			// the last frame's additions.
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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}

	/**
	 * Same layout, pivots, head and wings as Hornet but with a bulkier rear: larger Body_3 and
	 * Body_4 boxes, a three-box tail tip and longer antennae.
	 */
	static class Fatty
			extends ModelBase
			implements IHornet
	{
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Body_3;
		private final ModelRenderer Body_4;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r1;

		public final ModelState idle = new ModelState();

		public Fatty()
		{
			field_78090_t = 64;
			field_78089_u = 64;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			// Body_3 is 9x9x6 here, one unit deeper than in Hornet, so Body_4's pivot moves to z 6
			// to stay at its back face.
			Body_3.field_78804_l.add(new ModelBox(Body_3, 34, 49, -4.5F, -3.5F, 0.0F, 9, 9, 6, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 6.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 40, 37, -3.5F, -3.5F, 0.0F, 7, 7, 5, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			// Tail tip of three boxes: a 4x4x3 base, a 2x2x2 middle at z 3 and a 1x1x1 point at z
			// 5, each starting where the previous one ends.
			Body_5.field_78804_l.add(new ModelBox(Body_5, 30, 55, -0.5F, -0.5F, 5.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 20, 57, -2.0F, -2.0F, 0.0F, 4, 4, 3, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 20, 53, -1.0F, -1.0F, 3.0F, 2, 2, 2, 0.0F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));

			Antenna = new ModelRenderer(this);
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			// Antennae are 3x7 planes reaching to z -7, against 2x5 in Hornet.
			Antenna.field_78804_l.add(new ModelBox(Antenna, 0, 10, -2.5F, -2.0F, -7.0F, 0, 3, 7, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 0, 10, 2.5F, -2.0F, -7.0F, 0, 3, 7, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.5236F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			// Same capture step as in Hornet; the pose methods act only on the shared part names,
			// so the larger boxes follow those parts' angles.
			idle.addAll(this)
					.capture();
		}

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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}

	/**
	 * Matches Hornet box for box except the antennae, which use their own UV and size.
	 */
	static class Honey
			extends ModelBase
			implements IHornet
	{
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Body_3;
		private final ModelRenderer Body_4;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r1;

		public final ModelState idle = new ModelState();

		public Honey()
		{
			field_78090_t = 64;
			field_78089_u = 64;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 10, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 48, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			Body_5.field_78804_l.add(new ModelBox(Body_5, 48, 25, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 43, 21, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));

			Antenna = new ModelRenderer(this);
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			// The only geometry that differs from Hornet: antenna planes 3 tall and 6 deep at UV
			// 20,10.
			Antenna.field_78804_l.add(new ModelBox(Antenna, 20, 10, -2.5F, -2.0F, -6.0F, 0, 3, 6, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 20, 10, 2.5F, -2.0F, -6.0F, 0, 3, 6, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r1);
			setRotationAngle(cube_r1, 0.5236F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			idle.addAll(this)
					.capture();
		}

		@Override
		public void restore()
		{
			// Restores only this variant's snapshot; the other shared instances are untouched.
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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}

	/**
	 * Hornet geometry with a second, slightly inflated copy of each body and head box as an outer
	 * layer, plus a flat 4x6 plane fixed at an angle on Body_1, Body_2, Body_3, Body_4 and Head.
	 */
	static class Leafy
			extends ModelBase
			implements IHornet
	{
		/**
		 * cube_r1 to cube_r5 hold the fixed-angle planes; cube_r6 plays the lower arm role that
		 * cube_r1 has in Hornet.
		 */
		private final ModelRenderer Body_1;
		private final ModelRenderer cube_r1;
		private final ModelRenderer Body_2;
		private final ModelRenderer cube_r2;
		private final ModelRenderer Body_3;
		private final ModelRenderer cube_r3;
		private final ModelRenderer Body_4;
		private final ModelRenderer cube_r4;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer cube_r5;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r6;

		public final ModelState idle = new ModelState();

		public Leafy()
		{
			field_78090_t = 64;
			field_78089_u = 64;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));
			// Same box as the one above, inflated by 0.25 with a separate UV, drawing an outer
			// layer over it; each segment and the head repeat this pairing.
			Body_1.field_78804_l.add(new ModelBox(Body_1, 40, 38, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.25F, false));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(3.25F, 0.0F, 0.0F);
			Body_1.func_78792_a(cube_r1);
			// All five planes share UV 56,14 and the 0x6x4 shape; only pivot and angles differ,
			// e.g. 2.3562 rad is 135° about Z here.
			setRotationAngle(cube_r1, -0.4363F, 0.0F, 2.3562F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 14, 0.0F, -6.0F, -2.0F, 0, 6, 4, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));
			Body_2.field_78804_l.add(new ModelBox(Body_2, 0, 36, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.25F, false));

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(-2.75F, -1.5F, 2.5F);
			Body_2.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -0.6981F, 0.6545F, -0.8727F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 14, 0.0F, -6.0F, -2.0F, 0, 6, 4, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 10, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.0F, false));
			Body_3.field_78804_l.add(new ModelBox(Body_3, 20, 46, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.25F, false));

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(2.75F, 1.0F, 2.5F);
			Body_3.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, -0.2618F, 0.2182F, 0.7854F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 14, 0.0F, -6.0F, -2.0F, 0, 6, 4, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 48, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));
			Body_4.field_78804_l.add(new ModelBox(Body_4, 20, 56, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.25F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-1.0F, -1.0F, 2.5F);
			Body_4.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.9163F, 1.4835F, -1.309F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 56, 14, 0.0F, -6.0F, -2.0F, 0, 6, 4, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			Body_5.field_78804_l.add(new ModelBox(Body_5, 48, 25, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 32, 44, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.25F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 43, 21, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 24, 42, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.25F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 36, 50, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.25F, false));

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(-2.25F, 5.0F, -2.25F);
			Head.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 1.789F, -2.0944F, 1.5708F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 56, 14, 0.0F, -6.0F, -2.0F, 0, 6, 4, 0.0F, false));

			Antenna = new ModelRenderer(this);
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, -2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, 2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 0.5236F, 0.0F, 0.0F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			// Taken after every setRotationAngle call, so the planes' fixed angles are part of the
			// baseline restore() returns to.
			idle.addAll(this)
					.capture();
		}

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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}

	/**
	 * Hornet geometry with spikes, each a 2x2x2 base topped by a 1x2x1 tip, placed on Body_2,
	 * Body_3 and Body_4 either directly or through tilted holder parts, plus a 2x4x2 box under the
	 * front of the head.
	 */
	static class Spiky
			extends ModelBase
			implements IHornet
	{
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer Body_3;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;
		private final ModelRenderer cube_r5;
		private final ModelRenderer cube_r6;
		private final ModelRenderer Body_4;
		private final ModelRenderer cube_r7;
		private final ModelRenderer cube_r8;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer cube_r9;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r10;

		public final ModelState idle = new ModelState();

		public Spiky()
		{
			field_78090_t = 64;
			field_78089_u = 64;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));
			// Upright spike on Body_2: base over y -3.5..-1.5 and tip directly above over
			// -5.5..-3.5, with no gap.
			Body_2.field_78804_l.add(new ModelBox(Body_2, 56, 3, -1.0F, -3.5F, 1.0F, 2, 2, 2, 0.0F, false));
			Body_2.field_78804_l.add(new ModelBox(Body_2, 60, 0, -0.5F, -5.5F, 1.5F, 1, 2, 1, 0.0F, false));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(-2.75F, -0.75F, 2.0F);
			Body_2.func_78792_a(cube_r1);
			// ±0.7854 rad (45°) about Z leans the two side spikes in opposite directions; holder
			// boxes all use the same local offsets, so only each holder's pivot and angles place
			// its spike.
			setRotationAngle(cube_r1, 0.0F, 0.0F, -0.7854F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(2.75F, -0.75F, 2.0F);
			Body_2.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.0F, 0.0F, 0.7854F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 10, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.0F, false));

			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(-1.25F, -1.0F, 3.0F);
			Body_3.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 0.0F, 0.0F, -0.2618F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-1.5F, -1.0F, 0.0F);
			Body_3.func_78792_a(cube_r4);
			// Rear spikes on Body_3 come in pairs at x ±1.25 and ±1.5 whose Y and Z angles flip
			// sign between sides, mirroring them.
			setRotationAngle(cube_r4, 0.2618F, 0.0873F, -0.6109F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(1.25F, -1.0F, 3.0F);
			Body_3.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 0.0F, 0.0F, 0.2618F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(1.5F, -1.0F, 0.0F);
			Body_3.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 0.2618F, -0.0873F, 0.6109F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 48, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));

			cube_r7 = new ModelRenderer(this);
			cube_r7.func_78793_a(0.0F, -1.25F, 4.0F);
			Body_4.func_78792_a(cube_r7);
			setRotationAngle(cube_r7, -0.3491F, 0.0F, 0.0F);
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r7.field_78804_l.add(new ModelBox(cube_r7, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			cube_r8 = new ModelRenderer(this);
			cube_r8.func_78793_a(0.0F, -1.25F, 1.0F);
			Body_4.func_78792_a(cube_r8);
			setRotationAngle(cube_r8, 0.2618F, 0.0F, 0.0F);
			cube_r8.field_78804_l.add(new ModelBox(cube_r8, 60, 0, -0.5F, -4.0F, -0.5F, 1, 2, 1, 0.0F, false));
			cube_r8.field_78804_l.add(new ModelBox(cube_r8, 56, 3, -1.0F, -2.0F, -1.0F, 2, 2, 2, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			Body_5.field_78804_l.add(new ModelBox(Body_5, 48, 25, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 43, 21, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));

			cube_r9 = new ModelRenderer(this);
			cube_r9.func_78793_a(0.0F, 1.0F, -6.0F);
			Head.func_78792_a(cube_r9);
			setRotationAngle(cube_r9, -0.5236F, 0.0F, 0.0F);
			// Box at the head's front face (z -6), tilted -0.5236 rad (-30°) about X.
			cube_r9.field_78804_l.add(new ModelBox(cube_r9, 13, 0, -1.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F, false));

			Antenna = new ModelRenderer(this);
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, -2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, 2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			cube_r10 = new ModelRenderer(this);
			cube_r10.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r10);
			setRotationAngle(cube_r10, 0.5236F, 0.0F, 0.0F);
			cube_r10.field_78804_l.add(new ModelBox(cube_r10, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r10.field_78804_l.add(new ModelBox(cube_r10, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			// The ten holder parts here all receive their fixed angles before this capture, so
			// restore() keeps them.
			idle.addAll(this)
					.capture();
		}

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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}

	/**
	 * Hornet geometry with extra boxes under and behind the tail tip, and a 2x2x4 box projecting
	 * forward from the front of the head at a fixed tilt.
	 */
	static class Stingy
			extends ModelBase
			implements IHornet
	{
		private final ModelRenderer Body_1;
		private final ModelRenderer Body_2;
		private final ModelRenderer Body_3;
		private final ModelRenderer Body_4;
		private final ModelRenderer Body_5;
		private final ModelRenderer RightWing;
		private final ModelRenderer LeftWing;
		private final ModelRenderer Head;
		private final ModelRenderer cube_r1;
		private final ModelRenderer Antenna;
		private final ModelRenderer Arms;
		private final ModelRenderer cube_r2;

		public final ModelState idle = new ModelState();

		public Stingy()
		{
			field_78090_t = 64;
			field_78089_u = 64;

			Body_1 = new ModelRenderer(this);
			Body_1.func_78793_a(0.0F, 21.0F, 0.0F);
			Body_1.field_78804_l.add(new ModelBox(Body_1, 0, 20, -3.0F, -3.0F, -3.5F, 6, 6, 6, 0.0F, false));

			Body_2 = new ModelRenderer(this);
			Body_2.func_78793_a(0.0F, -2.0F, 2.5F);
			Body_1.func_78792_a(Body_2);
			Body_2.field_78804_l.add(new ModelBox(Body_2, 24, 20, -3.5F, -1.5F, 0.0F, 7, 7, 5, 0.0F, false));

			Body_3 = new ModelRenderer(this);
			Body_3.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_2.func_78792_a(Body_3);
			Body_3.field_78804_l.add(new ModelBox(Body_3, 0, 10, -2.5F, -1.5F, 0.0F, 5, 5, 5, 0.0F, false));

			Body_4 = new ModelRenderer(this);
			Body_4.func_78793_a(0.0F, 1.0F, 5.0F);
			Body_3.func_78792_a(Body_4);
			Body_4.field_78804_l.add(new ModelBox(Body_4, 48, 24, -1.5F, -1.5F, 0.0F, 3, 3, 5, 0.0F, false));

			Body_5 = new ModelRenderer(this);
			Body_5.func_78793_a(0.0F, 0.0F, 5.0F);
			Body_4.func_78792_a(Body_5);
			Body_5.field_78804_l.add(new ModelBox(Body_5, 48, 25, -0.5F, -0.5F, 2.0F, 1, 1, 1, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 43, 21, -1.0F, -1.0F, 0.0F, 2, 2, 2, 0.0F, false));
			// Extra tail boxes: a 2x2x4 block over z -2..2, a 1x2x3 piece over z 2..5 and a 1x1x3
			// piece over z 5..8, so this tip reaches five units past Hornet's, which ends at z 3.
			Body_5.field_78804_l.add(new ModelBox(Body_5, 52, 6, -1.0F, 1.0F, -2.0F, 2, 2, 4, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 56, 12, -0.5F, 0.5F, 2.0F, 1, 2, 3, 0.0F, false));
			Body_5.field_78804_l.add(new ModelBox(Body_5, 56, 17, -0.5F, 1.25F, 5.0F, 1, 1, 3, 0.0F, false));

			RightWing = new ModelRenderer(this);
			RightWing.func_78793_a(-1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(RightWing);
			RightWing.field_78804_l.add(new ModelBox(RightWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, false));

			LeftWing = new ModelRenderer(this);
			LeftWing.func_78793_a(1.0F, -3.0F, -0.5F);
			Body_1.func_78792_a(LeftWing);
			LeftWing.field_78804_l.add(new ModelBox(LeftWing, 0, 38, 0.0F, -16.0F, -6.0F, 0, 16, 10, 0.0F, true));

			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -1.0F, -2.5F);
			Body_1.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 15, 0, -4.0F, -3.0F, -6.0F, 8, 8, 6, 0.0F, false));

			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, 0.0F, -6.0F);
			Head.func_78792_a(cube_r1);
			// 0.3491 rad is 20° about X; the box spans z -4..0 from a pivot at the head's front
			// face, z -6.
			setRotationAngle(cube_r1, 0.3491F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 52, 0, -1.0F, 0.0F, -4.0F, 2, 2, 4, 0.0F, false));

			Antenna = new ModelRenderer(this);
			Antenna.func_78793_a(0.0F, -3.0F, -5.0F);
			Head.func_78792_a(Antenna);
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, -2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, false));
			Antenna.field_78804_l.add(new ModelBox(Antenna, 18, 18, 2.5F, -2.0F, -5.0F, 0, 2, 5, 0.0F, true));

			Arms = new ModelRenderer(this);
			Arms.func_78793_a(0.0F, 3.0F, 0.0F);
			Body_1.func_78792_a(Arms);
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, -2.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, false));
			Arms.field_78804_l.add(new ModelBox(Arms, 0, 0, 0.75F, 0.0F, -1.0F, 2, 3, 2, 0.0F, true));

			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(1.75F, 3.0F, -0.5F);
			Arms.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 0.5236F, 0.0F, 0.0F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 5, -0.5F, 0.0F, 0.0F, 1, 2, 1, 0.0F, true));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 0, 5, -4.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F, false));

			// Capture follows both fixed tilts, the head box and the lower arms, so restore()
			// keeps them in place.
			idle.addAll(this)
					.capture();
		}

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
		public ModelRenderer Body_3()
		{
			return Body_3;
		}

		@Override
		public ModelRenderer Body_4()
		{
			return Body_4;
		}

		@Override
		public ModelRenderer Body_5()
		{
			return Body_5;
		}

		@Override
		public ModelRenderer RightWing()
		{
			return RightWing;
		}

		@Override
		public ModelRenderer LeftWing()
		{
			return LeftWing;
		}

		@Override
		public ModelRenderer Head()
		{
			return Head;
		}

		@Override
		public ModelRenderer Antenna()
		{
			return Antenna;
		}

		@Override
		public ModelRenderer Arms()
		{
			return Arms;
		}
	}
}
