/*
 * Builds a sixteen-part jointed model and animates it by blending three additive passes on each
 * frame. The constructor creates every part with its boxes and a position. It hands every part
 * other than Body to func_78792_a of Body or of another part, then records the whole layout in
 * idle. Each func_78088_a call restores that layout and derives fly, walk and idle weights from
 * the entity and the limb swing. It sets the shared query.anim_time before each pass, where each
 * pass only adds angles and an offset, and then renders starting from Body.
 */
package org.evralor.terraria.client.model.entity.critters;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.entity.Entity;

import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityLadybug;

public class ModelLadybug
		extends ModelBase
{
	/**
	 * Body is the only part passed to func_78785_a, and every other field below is reached through
	 * a chain of func_78792_a calls that starts at Body.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer Head;
	private final ModelRenderer RightAntenna;
	private final ModelRenderer LeftAntenna;
	private final ModelRenderer RightShell;
	private final ModelRenderer LeftShell;
	private final ModelRenderer RightElytra_1;
	private final ModelRenderer RightElytra_2;
	private final ModelRenderer LeftElytra_1;
	private final ModelRenderer LeftElytra_2;
	private final ModelRenderer RightLeg_1;
	private final ModelRenderer RightLeg_2;
	private final ModelRenderer RightLeg_3;
	private final ModelRenderer LeftLeg_1;
	private final ModelRenderer LeftLeg_2;
	private final ModelRenderer LeftLeg_3;

	public ModelLadybug()
	{
		field_78090_t = 32;
		field_78089_u = 16;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 23.0F, 0.0F);
		// Body gets two boxes: a 3 by 2 by 4 block shrunk by a delta of -0.2, and a 3 by 2 by 1
		// block just in front of it.
		Body.field_78804_l.add(new ModelBox(Body, 0, 10, -1.5F, -2.0F, -1.2F, 3, 2, 4, -0.2F, false));
		Body.field_78804_l.add(new ModelBox(Body, 0, 7, -1.5F, -2.0F, -2.0F, 3, 2, 1, 0.0F, false));

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -0.75F, -1.5F);
		Body.func_78792_a(Head);
		Head.field_78804_l.add(new ModelBox(Head, 0, 12, -0.5F, -0.6F, -1.1F, 1, 1, 1, 0.1F, false));

		RightAntenna = new ModelRenderer(this);
		RightAntenna.func_78793_a(-0.75F, 0.0F, -0.75F);
		Head.func_78792_a(RightAntenna);
		RightAntenna.field_78804_l.add(new ModelBox(RightAntenna, 8, 7, -0.6F, -0.5F, -1.75F, 1, 1, 2, -0.25F, false));

		LeftAntenna = new ModelRenderer(this);
		LeftAntenna.func_78793_a(0.75F, 0.0F, -0.75F);
		Head.func_78792_a(LeftAntenna);
		LeftAntenna.field_78804_l.add(new ModelBox(LeftAntenna, 8, 7, -0.4F, -0.5F, -1.75F, 1, 1, 2, -0.25F, true));

		RightShell = new ModelRenderer(this);
		RightShell.func_78793_a(0.0F, -2.0F, -1.0F);
		Body.func_78792_a(RightShell);
		RightShell.field_78804_l.add(new ModelBox(RightShell, 20, 9, -2.0F, -1.0F, 0.0F, 2, 3, 4, 0.0F, false));

		LeftShell = new ModelRenderer(this);
		LeftShell.func_78793_a(0.0F, -2.0F, -1.0F);
		Body.func_78792_a(LeftShell);
		LeftShell.field_78804_l.add(new ModelBox(LeftShell, 20, 2, 0.0F, -1.0F, 0.0F, 2, 3, 4, 0.0F, true));

		RightElytra_1 = new ModelRenderer(this);
		RightElytra_1.func_78793_a(-1.25F, -1.9F, -0.75F);
		Body.func_78792_a(RightElytra_1);
		// The elytra boxes have zero height, so each is a flat sheet, and the _2 sheets sit 3
		// units along z from their _1 parts, where the 2 by 3 sheet ends.
		RightElytra_1.field_78804_l.add(new ModelBox(RightElytra_1, 17, 0, 0.0F, 0.0F, 0.0F, 2, 0, 3, 0.0F, false));

		RightElytra_2 = new ModelRenderer(this);
		RightElytra_2.func_78793_a(0.0F, 0.0F, 3.0F);
		RightElytra_1.func_78792_a(RightElytra_2);
		RightElytra_2.field_78804_l.add(new ModelBox(RightElytra_2, 19, 3, 0.0F, 0.0F, -1.0F, 2, 0, 1, 0.0F, false));

		LeftElytra_1 = new ModelRenderer(this);
		LeftElytra_1.func_78793_a(1.25F, -1.9F, -0.75F);
		Body.func_78792_a(LeftElytra_1);
		LeftElytra_1.field_78804_l.add(new ModelBox(LeftElytra_1, 17, 0, -2.0F, 0.0F, 0.0F, 2, 0, 3, 0.0F, true));

		LeftElytra_2 = new ModelRenderer(this);
		LeftElytra_2.func_78793_a(0.0F, 0.0F, 3.0F);
		LeftElytra_1.func_78792_a(LeftElytra_2);
		LeftElytra_2.field_78804_l.add(new ModelBox(LeftElytra_2, 19, 3, -2.0F, 0.0F, -1.0F, 2, 0, 1, 0.0F, true));

		RightLeg_1 = new ModelRenderer(this);
		RightLeg_1.func_78793_a(-1.0F, -0.5F, -1.5F);
		Body.func_78792_a(RightLeg_1);
		// Right leg boxes run from -2.5 to 0.5 in x from their pivot, while the left legs below
		// run from -0.5 to 2.5 with the mirror flag set, so each pair reflects across x.
		RightLeg_1.field_78804_l.add(new ModelBox(RightLeg_1, 0, 0, -2.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, false));

		RightLeg_2 = new ModelRenderer(this);
		RightLeg_2.func_78793_a(-1.0F, -0.5F, 0.0F);
		Body.func_78792_a(RightLeg_2);
		RightLeg_2.field_78804_l.add(new ModelBox(RightLeg_2, 0, 0, -2.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, false));

		RightLeg_3 = new ModelRenderer(this);
		RightLeg_3.func_78793_a(-1.0F, -0.5F, 2.0F);
		Body.func_78792_a(RightLeg_3);
		RightLeg_3.field_78804_l.add(new ModelBox(RightLeg_3, 0, 0, -2.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, false));

		LeftLeg_1 = new ModelRenderer(this);
		LeftLeg_1.func_78793_a(1.0F, -0.5F, -1.5F);
		Body.func_78792_a(LeftLeg_1);
		LeftLeg_1.field_78804_l.add(new ModelBox(LeftLeg_1, 0, 0, -0.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, true));

		LeftLeg_2 = new ModelRenderer(this);
		LeftLeg_2.func_78793_a(1.0F, -0.5F, 0.0F);
		Body.func_78792_a(LeftLeg_2);
		LeftLeg_2.field_78804_l.add(new ModelBox(LeftLeg_2, 0, 0, -0.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, true));

		LeftLeg_3 = new ModelRenderer(this);
		LeftLeg_3.func_78793_a(1.0F, -0.5F, 2.0F);
		Body.func_78792_a(LeftLeg_3);
		LeftLeg_3.field_78804_l.add(new ModelBox(LeftLeg_3, 0, 0, -0.5F, -0.25F, -0.5F, 3, 2, 1, -0.25F, true));

		// idle and query are field initializers, and Java runs those before the constructor body
		// wherever they are declared, so idle already exists here.
		idle.addAll(this).capture();
	}

	public final ModelState idle = new ModelState();
	/**
	 * All three passes share this one query and read only anim_time, so each pass depends on the
	 * value set just before it.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();

	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// The passes only use +=, and the part fields persist between frames, so they need this
		// baseline before any pass runs or the angles would build up from frame to frame.
		idle.restore();
		// Any entity that is not an EntityLadybug gets a fly weight of 0, leaving only walk and
		// idle; only the fractional part of ageInTicks is passed on.
		float flyMult = entityIn instanceof EntityLadybug ? ((EntityLadybug) entityIn).ai.getFlyMultiplier(ageInTicks % 1F) : 0F;
		// With flyMult 0 and limbSwingAmount 0.5, walk is min(1, 0.6) = 0.6 and idle is min(1,
		// 0.4) = 0.4, so standing still gives full idle.
		float walkMult = Math.min(1F - flyMult, Math.min(limbSwingAmount * 1.2F, 1F));
		float idleMult = Math.min(1F - flyMult, 1F - walkMult);

		query.anim_time = ageInTicks / 13.333333F;
		ladybugWalk(walkMult);

		// Flying divides by 3 instead of 13.333333, so its sine terms run about 4.44 times faster
		// than walking.
		query.anim_time = ageInTicks / 3.0F;
		ladybugFly(flyMult);

		// The fly pass just changed anim_time, so it must be reset here, or the idle pass would
		// run at flying speed.
		query.anim_time = ageInTicks / 13.333333F;
		ladybugIdle(idleMult);

		Body.func_78785_a(scale);
	}

	public void ladybugIdle(float mult)
	{
		// animation values are in degrees; convert the weight to radians
		mult *= 0.017453292F;
		// Each pass adds its degree constant times mult, so a 10 degree term at full weight adds
		// about 0.1745.
		Head.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 2F + 10F) * mult;
		RightAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		RightAntenna.field_78796_g += (DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		// In idle the outer legs keep fixed yaws of -30, 20, 30 and -20, and the middle legs get
		// no yaw; only the roll terms sway with the cosine.
		LeftLeg_3.field_78796_g += (-30F) * mult;
		LeftLeg_3.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		LeftLeg_2.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		LeftLeg_1.field_78796_g += (20F) * mult;
		LeftLeg_1.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		LeftAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		LeftAntenna.field_78796_g += (-DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		RightLeg_2.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		// Because mult already carries the radian factor, this offset is scaled too: at weight 1
		// and a cosine of 1 it adds 0.5 × 0.017453 ≈ 0.0087.
		Body.field_82908_p += (0.6 - DegreeMath.cos(query.anim_time * 180 * 1) * 0.1) * mult;
		RightLeg_1.field_78796_g += (-20F) * mult;
		RightLeg_1.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		RightLeg_3.field_78796_g += (30F) * mult;
		RightLeg_3.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
	}

	public void ladybugFly(float mult)
	{
		// This applies the same degree-to-radian scaling as the idle pass, so a weight of 0 leaves
		// every part at the restored layout.
		mult *= 0.017453292F;
		Head.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 2F + 10F) * mult;
		LeftLeg_3.field_78796_g += (-30F) * mult;
		LeftLeg_3.field_78808_h += (45F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		LeftLeg_2.field_78808_h += (45F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		LeftLeg_1.field_78796_g += (20F) * mult;
		LeftLeg_1.field_78808_h += (45F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		RightElytra_1.field_78796_g += (-70F) * mult;
		// The elytra use a multiplier of 8 on the sine argument, so they flap eight times per body
		// cycle with a 45 degree swing, and the left side is negated to mirror the right.
		RightElytra_1.field_78808_h += (DegreeMath.cos(query.anim_time * 180 * 8) * 45F) * mult;
		// The _2 sheets get a further ±90 yaw on top of the ±70 of the _1 parts they were attached
		// to.
		LeftElytra_2.field_78796_g += (90F) * mult;
		LeftElytra_1.field_78796_g += (70F) * mult;
		LeftElytra_1.field_78808_h += (-DegreeMath.cos(query.anim_time * 180 * 8) * 45F) * mult;
		RightLeg_2.field_78808_h += (-45F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		RightLeg_1.field_78796_g += (-20F) * mult;
		RightLeg_1.field_78808_h += (-45F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		RightLeg_3.field_78796_g += (30F) * mult;
		RightLeg_3.field_78808_h += (-45F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		RightAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		RightAntenna.field_78796_g += (DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		RightElytra_2.field_78796_g += (-90F) * mult;
		// The shells yaw ±70 and roll about ±40 so that they open outward while flying, plus a
		// small 2 degree wobble.
		RightShell.field_78796_g += (-70F) * mult;
		RightShell.field_78808_h += (40F + DegreeMath.sin(query.anim_time * 180 * 1) * 2F) * mult;
		LeftAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		LeftAntenna.field_78796_g += (-DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		Body.field_82908_p += (0.8 - DegreeMath.cos(query.anim_time * 180 * 1) * 0.2) * mult;
		LeftShell.field_78796_g += (70F) * mult;
		LeftShell.field_78808_h += (-40F - DegreeMath.sin(query.anim_time * 180 * 1) * 2F) * mult;
	}

	public void ladybugWalk(float mult)
	{
		mult *= 0.017453292F;
		this.Head.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 2F + 10F) * mult;
		this.RightAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		this.RightAntenna.field_78796_g += (DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		// At anim_time 0 the cosine is 1, so the left legs sit at yaws of 5, 15 and -45 while
		// their base values are 20, 0 and -30; neighbouring left legs swing in opposite
		// directions.
		this.LeftLeg_3.field_78796_g += (-30F - DegreeMath.cos(query.anim_time * 180 * 1) * 15F) * mult;
		this.LeftLeg_3.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		this.LeftLeg_2.field_78796_g += (0F + DegreeMath.cos(query.anim_time * 180 * 1) * 15F) * mult;
		this.LeftLeg_2.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		this.LeftLeg_1.field_78796_g += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 15F) * mult;
		this.LeftLeg_1.field_78808_h += (20F - DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		this.LeftAntenna.field_78795_f += (DegreeMath.sin(query.anim_time * 180 * 1) * 5F) * mult;
		this.LeftAntenna.field_78796_g += (-DegreeMath.cos(query.anim_time * 180 * 1) * 2F) * mult;
		// The right legs use sine where the left use cosine, putting them a quarter cycle apart;
		// at anim_time 0 the right legs rest at -20, 0 and 30.
		this.RightLeg_2.field_78796_g += (0F - DegreeMath.sin(query.anim_time * 180 * 1) * 15F) * mult;
		this.RightLeg_2.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		this.Body.field_82908_p += (0.6 - DegreeMath.cos(query.anim_time * 180 * 1) * 0.1) * mult;
		this.RightLeg_1.field_78796_g += (-20F + DegreeMath.sin(query.anim_time * 180 * 1) * 15F) * mult;
		this.RightLeg_1.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
		this.RightLeg_3.field_78796_g += (30F + DegreeMath.sin(query.anim_time * 180 * 1) * 15F) * mult;
		this.RightLeg_3.field_78808_h += (-20F + DegreeMath.cos(query.anim_time * 180 * 1) * 3F) * mult;
	}
}
