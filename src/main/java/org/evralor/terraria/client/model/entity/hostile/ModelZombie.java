/*
 * Draws eight zombie variants from part trees that are built once and shared. The render entry
 * point picks a variant from the entity's type and resets its tree to the pose captured when it
 * was built. It then adds the head yaw and layers four weighted pose functions on top: two attacks
 * driven by the entity's attackCombo counters, an idle sway, and a walk cycle driven by limb
 * swing. Every pose function reads the shared query's anim_time, so the caller sets that value
 * right before each call. The nested variant classes only build geometry and expose their parts
 * through IZombie, whose default render draws the three root parts.
 */
package org.evralor.terraria.client.model.entity.hostile;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.client.model.api.ModelRenderer;
import org.evralor.terraria.client.model.api.ModelState;
import org.evralor.terraria.client.model.api.bedrock.AnimationQuery;
import org.evralor.terraria.client.model.api.bedrock.DegreeMath;
import org.evralor.terraria.client.render.RenderHelperTC;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;

/**
 * Client-only model that creates no parts of its own. All geometry lives in the nested variants,
 * and this class only chooses, poses and draws one of them per call.
 */
@SideOnly(Side.CLIENT)
public class ModelZombie
		extends ModelBase
{
	/**
	 * Holds one instance per variant, built once when the class loads and shared by every zombie
	 * drawn with it. EnumZombieType.modelPointer indexes this array, so reordering the entries
	 * changes which variant each type gets. Render wraps the pointer with % models.length, so with
	 * these eight entries a pointer of 9 lands on index 1, BaldZombie.
	 */
	public static final IZombie[] models = {
			new NormalZombie(),
			new BaldZombie(),
			new PincushionZombie(),
			new SlimedZombie(),
			new SwampZombie(),
			new TwiggyZombie(),
			new FemaleZombie(),
			new TorchZombie()
	};
	
	/**
	 * Shared animation clock that all four pose methods read through query.anim_time. It holds no
	 * per-entity state. Render overwrites anim_time before each pose call, so the value only means
	 * something for the call that follows it.
	 */
	protected final AnimationQuery<?> query = new AnimationQuery<>();

	/**
	 * Poses and draws one entity in a fixed order: pick the variant, restore its rest pose, add
	 * head yaw, blend attack 1, attack 2, idle and walk, then draw under a pushed matrix. walkMult
	 * comes from limb swing and each attack weight from its combo counter. Idle gets what is left
	 * of 1 - walkMult after each attack weight has scaled it down.
	 */
	@Override
	public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Defaults to 1, so entities that are not EntityZombie draw at normal size; only the
		// EntityZombie branch reads a scale from the entity.
		float escale = 1;
		// The type is kept as well as the model because the draw at the end needs the type's own
		// texture, not just the model index.
		EntityZombie.EnumZombieType type;
		IZombie model;
		
		if(entityIn instanceof EntityZombie)
		{
			EntityZombie zomb = (EntityZombie) entityIn;
			type = zomb.getType();
			// Variant comes from the type's pointer, wrapped into the array's range, so several
			// types may share one geometry and differ only by texture.
			model = models[type.modelPointer % models.length];
			escale = zomb.getScale();
		} else
		{
			// Other entities get a stable pseudo-random type from their UUID. The two halves are
			// multiplied (wrapping on overflow), made absolute, narrowed to int, then folded into
			// the enum range. Math.abs on a long can still leave a negative value, and the int
			// cast can flip the sign, so floorMod rather than % keeps the index in range: with
			// eight values, a narrowed -3 gives 5. The same UUID hashes to the same type on every
			// frame.
			type = EntityZombie.EnumZombieType.VALUES[Math.floorMod((int) Math.abs(entityIn.func_110124_au().getLeastSignificantBits() * entityIn.func_110124_au().getMostSignificantBits()), EntityZombie.EnumZombieType.VALUES.length)];
			model = models[type.modelPointer % models.length];
		}
		// Must run before any pose is added. The pose methods only add to the current angles, so
		// without this reset the additions from earlier frames, or from another zombie sharing
		// this static instance, would pile up.
		model.restore();
		
		// netHeadYaw arrives in degrees and part angles are radians, so it is scaled by pi / 180:
		// a yaw of 90 adds about 1.5708 to the head's Y angle. The pose methods also add to that
		// angle, so the look direction and the head sway combine.
		model.Head().field_78796_g += netHeadYaw * 0.017453292F;
		// Limb swing is boosted by 1.2 and capped at 1. A limbSwingAmount of 0.5 gives 0.6, and
		// anything from about 0.833 up gives the full walk weight.
		float walkMult = Math.min(limbSwingAmount * 1.2F, 1F);
		// Idle takes the remainder, so with no attack running idle and walk add up to exactly 1; a
		// walkMult of 0.6 leaves 0.4 for idle.
		float idleMult = 1F - walkMult;
		
		// Fractional part of the age, used to interpolate between ticks: an ageInTicks of 105.25
		// gives 0.25.
		float partialTick = ageInTicks % 1;
		// Entities that are not EntityZombie read a counter of 0, which gives an attack weight of
		// 0 below and so no attack pose.
		int combo1 = entityIn instanceof EntityZombie ? ((EntityZombie) entityIn).attackCombo[0] : 0;
		// Progress through attack 1, clamped to 0..1. A counter of 12 with partialTick 0.5 gives
		// (20 - 12 + 0.5) / 20 = 0.425. A counter of 20 gives partialTick / 20, and a counter of 0
		// clamps to 20 / 20 = 1.
		float attack1Progress = Math.min(20F, Math.max(0F, 20 - combo1 + partialTick)) / 20F;
		float attack1Mult = 0;
		// The weight ramps at both ends of the counter and holds at 1 in the middle. From 16 to 19
		// it is (20 - counter + partialTick) / 5, so 18 with partialTick 0.5 gives 0.5. From 6 to
		// 15 it is 1. From 1 to 5 it is (counter - partialTick) / 5, so 3 with partialTick 0.5
		// gives 0.5. At 0 or below it stays 0. The ramps let the pose ease in and out instead of
		// snapping.
		if(combo1 > 15) attack1Mult = (20 - combo1 + partialTick) / 5F;
		else if(combo1 > 5) attack1Mult = 1;
		else if(combo1 > 0) attack1Mult = (combo1 - partialTick) / 5F;
		// The attack weight is taken out of idle only. walkMult is not scaled, so a walking zombie
		// plays the walk and the attack together. A full attack weight of 1 drops idle to 0.
		idleMult *= 1F - attack1Mult;
		// Set immediately before the call because zombieAttack1 reads the shared field, and the
		// next block overwrites it.
		query.anim_time = attack1Progress;
		// Called even when attack1Mult is 0. Every addition is then multiplied by 0 and leaves the
		// parts unchanged.
		zombieAttack1(model, attack1Mult);
		
		partialTick = ageInTicks % 1;
		// The second attack reads attackCombo[1] and uses the same progress and weight rules as
		// the first.
		int combo2 = entityIn instanceof EntityZombie ? ((EntityZombie) entityIn).attackCombo[1] : 0;
		float attack2Progress = Math.min(20F, Math.max(0F, 20 - combo2 + partialTick)) / 20F;
		float attack2Mult = 0;
		if(combo2 > 15) attack2Mult = (20 - combo2 + partialTick) / 5F;
		else if(combo2 > 5) attack2Mult = 1;
		else if(combo2 > 0) attack2Mult = (combo2 - partialTick) / 5F;
		// Idle is scaled by both attack weights in turn: two attacks at 0.5 each leave idle at a
		// quarter of its earlier value.
		idleMult *= 1F - attack2Mult;
		query.anim_time = attack2Progress;
		zombieAttack2(model, attack2Mult);
		
		// Idle and walk share one clock that advances one unit every 13.333333 ticks, which is 1.5
		// units per 20 ticks. A term written as anim_time * 180 * 2 therefore moves through 360
		// per unit, one full swing every 13.333333 ticks.
		query.anim_time = ageInTicks / 13.333333F;
		// Idle and walk both only add to the current values, so their order relative to each other
		// does not change the sum.
		zombieIdle(model, idleMult);
		zombieWalk(model, walkMult);
		
		// The push and pop bracket the translate and scale below, so these transforms reach only
		// this draw and not whatever is drawn after it.
		GlStateManager.func_179094_E();
		{
			GlStateManager.func_179147_l();
			// The three calls map a point v to (0, e + 0.0625, 0) + e * (v - (0, e, 0)). With
			// escale 1 this only lifts the model by 0.0625 (one sixteenth of a block). Larger
			// values also grow the model about that offset point.
			GlStateManager.func_179109_b(0.0F, escale + 0.0625F, 0.0F);
			GlStateManager.func_179152_a(escale, escale, escale);
			GlStateManager.func_179109_b(0.0F, -escale, 0.0F);
			// Draws through IZombie.render with the resolved type's texture. For entities that are
			// not EntityZombie, the texture therefore matches the hashed type and the variant
			// chosen from it.
			model.render(scale, type.getTexture());
		}
		GlStateManager.func_179121_F();
	}
	
	/**
	 * Adds the walk cycle to the current pose. Each term has the form base + amplitude * cos or
	 * sin(anim_time * 180 * k): the base holds a lean and the waves give the swing. Every term is
	 * multiplied by mult after mult has been turned into a radian factor, so a weight of 1 turns
	 * 10 into about 0.1745. The method never assigns, so it relies on restore having run first and
	 * stacks with the other pose methods.
	 */
	public void zombieWalk(IZombie zombie, float mult)
	{
		mult *= 0.017453292F;
		// At anim_time 0 the head's X term is -17.5 + 10 * cos(0) + 5 * sin(0) = -7.5, so a full
		// walk weight tilts the head by about -0.131 radians on top of its rest angle.
		zombie.Head().field_78795_f += (-17.5 + DegreeMath.cos(query.anim_time * 180 * 2) * 10 + DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		zombie.Head().field_78796_g += (10 - DegreeMath.sin(query.anim_time * 180 * 2) * 5 + DegreeMath.cos(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Head().field_78808_h += -20 * mult;
		zombie.RightArmUpper().field_78795_f += (-40 - DegreeMath.cos(query.anim_time * 180 * 1) * 5 + DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		zombie.RightArmUpper().field_78796_g += (-12.5 + DegreeMath.cos(query.anim_time * 180 * 0.5) * 2 + DegreeMath.sin(query.anim_time * 180 * 2) * 1) * mult;
		zombie.RightArmUpper().field_78808_h += 10 * mult;
		// The feet swing against each other. The left foot uses -5 - 10 * cos and the right foot
		// -7.5 + 10 * cos with the same k, so one is at its largest angle when the other is at its
		// smallest. At anim_time 0 they get -15 and 2.5.
		zombie.LeftFoot().field_78795_f += (-5 - DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		zombie.LeftFoot().field_78808_h += 10 * mult;
		zombie.RightLegUpper().field_82908_p += (0.25 - DegreeMath.cos(query.anim_time * 180 * 2) * 0.25) * mult;
		// The upper legs move in antiphase: the right adds 20 * sin and the left subtracts 20 *
		// sin after a -5 base. At anim_time 0 both sines are 0, so the legs sit at 0 and -5.
		zombie.RightLegUpper().field_78795_f += (0 + DegreeMath.sin(query.anim_time * 180 * 2) * 20) * mult;
		zombie.RightLegUpper().field_78796_g += 15 * mult;
		zombie.RightLegUpper().field_78808_h += 5 * mult;
		zombie.RightArmLower().field_78795_f += (-17.5 - DegreeMath.cos(query.anim_time * 180 * 1) * 5 - DegreeMath.sin(query.anim_time * 180 * 2) * 2.5) * mult;
		// The knees also bend in opposite phase: the left gets 15 + 10 * cos and the right 15 - 10
		// * cos, which gives 25 and 5 at anim_time 0.
		zombie.LeftLegLower().field_78795_f += (15 + DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		zombie.RightLegLower().field_78795_f += (15 - DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		zombie.LeftLegUpper().field_82908_p += (0.2 + DegreeMath.cos(query.anim_time * 180 * 2) * 0.1) * mult;
		zombie.LeftLegUpper().field_78795_f += (-5 - DegreeMath.sin(query.anim_time * 180 * 2) * 20) * mult;
		zombie.LeftLegUpper().field_78796_g += -10 * mult;
		zombie.LeftLegUpper().field_78808_h += -10 * mult;
		zombie.Body().field_82908_p += (0.25 - DegreeMath.sin(query.anim_time * 180 * 4) * 0.25) * mult;
		// The body's X lean is 15 plus a k = 2 sway and a k = 4 ripple, twice the legs' frequency.
		// At anim_time 0 that gives 15 + 0 + 2 = 17.
		zombie.Body().field_78795_f += (15 + DegreeMath.sin(query.anim_time * 180 * 2) * 5 + DegreeMath.cos(query.anim_time * 180 * 4) * 2) * mult;
		zombie.Body().field_78796_g += (-5 + DegreeMath.sin(query.anim_time * 180 * 1) * 2 + DegreeMath.cos(query.anim_time * 180 * 2) * 5) * mult;
		zombie.Body().field_78808_h += (-2.5 - DegreeMath.sin(query.anim_time * 180 * 2) * 5) * mult;
		zombie.RightFoot().field_78795_f += (-7.5 + DegreeMath.cos(query.anim_time * 180 * 2) * 10) * mult;
		zombie.RightFoot().field_78808_h += -5 * mult;
		// The arms reach out with a -40 X base and small waves. The slowest terms use k = 0.5 and
		// take two units of anim_time, about 26.7 ticks, per cycle.
		zombie.LeftArmUpper().field_78795_f += (-40 - DegreeMath.cos(query.anim_time * 180 * 1) * 2 + DegreeMath.sin(query.anim_time * 180 * 2) * 5) * mult;
		zombie.LeftArmUpper().field_78796_g += (30 - DegreeMath.sin(query.anim_time * 180 * 0.5) * 2 - DegreeMath.cos(query.anim_time * 180 * 2) * 1) * mult;
		zombie.LeftArmUpper().field_78808_h += -15 * mult;
		zombie.LeftArmLower().field_78795_f += (-15 - DegreeMath.cos(query.anim_time * 180 * 1) * 10 - DegreeMath.sin(query.anim_time * 180 * 2) * 2.5) * mult;
	}
	
	/**
	 * Adds the standing pose. It uses the same scheme as the walk, but the legs and feet get
	 * constants only, so just the head, arms and body angles sway. Most of the waves are slow k =
	 * 0.5 and k = 1 terms, with a small k = 4 ripple on the head's Y angle.
	 */
	public void zombieIdle(IZombie zombie, float mult)
	{
		mult *= 0.017453292F;
		// At anim_time 0 the head's X term is -17.5 + 5 * 1 + 0 = -12.5, about -0.218 radians at
		// full idle weight.
		zombie.Head().field_78795_f += (-17.5 + DegreeMath.cos(query.anim_time * 180 * 1) * 5 + DegreeMath.sin(query.anim_time * 180 * 2) * 1) * mult;
		zombie.Head().field_78796_g += (10 + DegreeMath.cos(query.anim_time * 180 * 2) * 2 + DegreeMath.sin(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Head().field_78808_h += -20 * mult;
		zombie.RightArmUpper().field_78795_f += (-10 - DegreeMath.cos(query.anim_time * 180 * 0.5) * 4 + DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		zombie.RightArmUpper().field_78796_g += (-12.5 + DegreeMath.cos(query.anim_time * 180 * 0.5) * 2 + DegreeMath.sin(query.anim_time * 180 * 2) * 1) * mult;
		zombie.RightArmUpper().field_78808_h += 10 * mult;
		// The legs and feet hold the same constants that both attacks use: lower legs at 15, feet
		// at -5 and -12.5. With no walk, idle and attack weights sum to 1. An attack weight of 0.4
		// gives the lower leg 0.6 * 15 + 0.4 * 15 = 15, so the legs stay put while an attack
		// blends in.
		zombie.LeftFoot().field_78795_f += -5 * mult;
		zombie.LeftFoot().field_78808_h += 10 * mult;
		zombie.RightLegUpper().field_82908_p += -0.75 * mult;
		zombie.RightLegUpper().field_78796_g += 15 * mult;
		zombie.RightLegUpper().field_78808_h += 5 * mult;
		zombie.RightArmLower().field_78795_f += (-17.5 - DegreeMath.cos(query.anim_time * 180 * 0.5) * 1 - DegreeMath.sin(query.anim_time * 180 * 2) * 0.5) * mult;
		zombie.LeftLegLower().field_78795_f += 15 * mult;
		zombie.RightLegLower().field_78795_f += 15 * mult;
		zombie.LeftLegUpper().field_82908_p += -0.75 * mult;
		zombie.LeftLegUpper().field_78795_f += -5 * mult;
		zombie.LeftLegUpper().field_78796_g += -10 * mult;
		zombie.LeftLegUpper().field_78808_h += -10 * mult;
		zombie.Body().field_82908_p += -0.75 * mult;
		// The body sways on X with a slow k = 0.5 wave; at anim_time 0 its term is 15 + 0 + 1 =
		// 16.
		zombie.Body().field_78795_f += (15 + DegreeMath.sin(query.anim_time * 180 * 0.5) * 5 + DegreeMath.cos(query.anim_time * 180 * 2) * 1) * mult;
		zombie.Body().field_78796_g += (-5 + DegreeMath.sin(query.anim_time * 180 * 1) * 2 + DegreeMath.cos(query.anim_time * 180 * 2) * 1) * mult;
		zombie.Body().field_78808_h += -2.5 * mult;
		zombie.RightFoot().field_78795_f += -12.5 * mult;
		zombie.RightFoot().field_78808_h += -5 * mult;
		// The left upper arm hangs lower than in the walk (-15 against -40). Its X term at
		// anim_time 0 is -15 + 4 - 0 = -11.
		zombie.LeftArmUpper().field_78795_f += (-15 + DegreeMath.cos(query.anim_time * 180 * 0.5) * 4 - DegreeMath.sin(query.anim_time * 180 * 2) * 2) * mult;
		zombie.LeftArmUpper().field_78796_g += (30 - DegreeMath.sin(query.anim_time * 180 * 0.5) * 2 - DegreeMath.cos(query.anim_time * 180 * 2) * 1) * mult;
		zombie.LeftArmUpper().field_78808_h += -15 * mult;
		zombie.LeftArmLower().field_78795_f += (-10 - DegreeMath.cos(query.anim_time * 180 * 0.5) * 1 - DegreeMath.sin(query.anim_time * 180 * 2) * 0.5) * mult;
	}
	
	/**
	 * Adds the first attack's pose. Here anim_time is the attack progress from 0 to 1, so the k =
	 * 2 angles run from 0 to 360 over the attack and the k = 4 angles from 0 to 720. The right
	 * upper arm carries the large motion: a 40 amplitude on X, 20 on Y and a fixed 55 on Z. The
	 * legs and feet keep the idle constants.
	 */
	public void zombieAttack1(IZombie zombie, float mult)
	{
		mult *= 0.017453292F;
		zombie.Head().field_78795_f += (-17.5 + DegreeMath.cos(query.anim_time * 180 * 2) * 15 + DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		zombie.Head().field_78796_g += (10 + DegreeMath.sin(query.anim_time * 180 * 2) * 10 + DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		zombie.Head().field_78808_h += -20 * mult;
		// At progress 0 the right upper arm's X term is -40 - 40 * 1 + 0 = -80. The -40 * cos term
		// then carries it through the attack.
		zombie.RightArmUpper().field_78795_f += (-40 - DegreeMath.cos(query.anim_time * 180 * 2) * 40 + DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		zombie.RightArmUpper().field_78796_g += (-12.5 - DegreeMath.sin(query.anim_time * 180 * 2) * 20 + DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		// While the attack weight is 1, the right arm's Z angle sits at 55 instead of the 10 used
		// by idle and walk.
		zombie.RightArmUpper().field_78808_h += 55 * mult;
		zombie.LeftFoot().field_78795_f += -5 * mult;
		zombie.LeftFoot().field_78808_h += 10 * mult;
		zombie.RightLegUpper().field_82908_p += -0.75 * mult;
		zombie.RightLegUpper().field_78796_g += 15 * mult;
		zombie.RightLegUpper().field_78808_h += 5 * mult;
		// The right lower arm swings with sin rather than cos, so at progress 0 it sits at -17.5 -
		// 0 - 2.5 = -20 while the upper arm is at -80.
		zombie.RightArmLower().field_78795_f += (-17.5 - DegreeMath.sin(query.anim_time * 180 * 2) * 15 - DegreeMath.cos(query.anim_time * 180 * 4) * 2.5) * mult;
		zombie.LeftLegLower().field_78795_f += 15 * mult;
		zombie.RightLegLower().field_78795_f += 15 * mult;
		zombie.LeftLegUpper().field_82908_p += -0.75 * mult;
		zombie.LeftLegUpper().field_78795_f += -5 * mult;
		zombie.LeftLegUpper().field_78796_g += -10 * mult;
		zombie.LeftLegUpper().field_78808_h += -10 * mult;
		zombie.Body().field_82908_p += -0.75 * mult;
		// The body's X and Y use 25-degree waves, larger than in idle or walk. Attack 2 negates
		// the Y wave, so the two attacks twist the body opposite ways.
		zombie.Body().field_78795_f += (15 + DegreeMath.cos(query.anim_time * 180 * 2) * 25 + DegreeMath.sin(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Body().field_78796_g += (-5 + DegreeMath.sin(query.anim_time * 180 * 2) * 25 + DegreeMath.cos(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Body().field_78808_h += -2.5 * mult;
		zombie.RightFoot().field_78795_f += -12.5 * mult;
		zombie.RightFoot().field_78808_h += -5 * mult;
		// The left upper arm stays mostly out of this swing: X is 0 + 15 * 1 - 0 = 15 at progress
		// 0, next to the right arm's -80.
		zombie.LeftArmUpper().field_78795_f += (0 + DegreeMath.cos(query.anim_time * 180 * 2) * 15 - DegreeMath.sin(query.anim_time * 180 * 4) * 2) * mult;
		zombie.LeftArmUpper().field_78796_g += (30 + DegreeMath.sin(query.anim_time * 180 * 2) * 5 - DegreeMath.cos(query.anim_time * 180 * 4) * 2) * mult;
		zombie.LeftArmUpper().field_78808_h += -25 * mult;
		zombie.LeftArmLower().field_78795_f += (-15 - DegreeMath.sin(query.anim_time * 180 * 2) * 10 - DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
	}
	
	/**
	 * Mirror of the first attack with the arms' roles swapped. The left upper arm carries a -45 -
	 * 40 * cos X swing and a -40 Z angle, while the right arm gets a smaller 10 + 10 * cos swing.
	 * The head and body Y waves change sign. The legs and feet hold the same constants as in
	 * attack 1 and idle.
	 */
	public void zombieAttack2(IZombie zombie, float mult)
	{
		mult *= 0.017453292F;
		zombie.Head().field_78795_f += (-17.5 + DegreeMath.cos(query.anim_time * 180 * 2) * 15 + DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		// The head's Y wave is negated from attack 1: at progress 0 it gives 10 - 0 - 5 = 5 here
		// against 15 there.
		zombie.Head().field_78796_g += (10 - DegreeMath.sin(query.anim_time * 180 * 2) * 10 - DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		zombie.Head().field_78808_h += -20 * mult;
		// At progress 0 the right upper arm's X is 10 + 10 - 0 = 20, which pulls it back while the
		// left arm leads.
		zombie.RightArmUpper().field_78795_f += (10 + DegreeMath.cos(query.anim_time * 180 * 2) * 10 - DegreeMath.sin(query.anim_time * 180 * 4) * 5) * mult;
		zombie.RightArmUpper().field_78796_g += (-12.5 + DegreeMath.sin(query.anim_time * 180 * 2) * 20 - DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
		zombie.RightArmUpper().field_78808_h += 10 * mult;
		zombie.LeftFoot().field_78795_f += -5 * mult;
		zombie.LeftFoot().field_78808_h += 10 * mult;
		zombie.RightLegUpper().field_82908_p += -0.75 * mult;
		zombie.RightLegUpper().field_78796_g += 15 * mult;
		zombie.RightLegUpper().field_78808_h += 5 * mult;
		zombie.RightArmLower().field_78795_f += (-17.5 - DegreeMath.sin(query.anim_time * 180 * 2) * 5 - DegreeMath.cos(query.anim_time * 180 * 4) * 2.5) * mult;
		zombie.LeftLegLower().field_78795_f += 15 * mult;
		zombie.RightLegLower().field_78795_f += 15 * mult;
		zombie.LeftLegUpper().field_82908_p += -0.75 * mult;
		zombie.LeftLegUpper().field_78795_f += -5 * mult;
		zombie.LeftLegUpper().field_78796_g += -10 * mult;
		zombie.LeftLegUpper().field_78808_h += -10 * mult;
		zombie.Body().field_82908_p += -0.75 * mult;
		zombie.Body().field_78795_f += (15 + DegreeMath.cos(query.anim_time * 180 * 2) * 25 + DegreeMath.sin(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Body().field_78796_g += (-5 - DegreeMath.sin(query.anim_time * 180 * 2) * 25 - DegreeMath.cos(query.anim_time * 180 * 4) * 1) * mult;
		zombie.Body().field_78808_h += -2.5 * mult;
		zombie.RightFoot().field_78795_f += -12.5 * mult;
		zombie.RightFoot().field_78808_h += -5 * mult;
		// At progress 0 the left upper arm's X is -45 - 40 + 0 = -85, the counterpart of attack
		// 1's -80 on the right.
		zombie.LeftArmUpper().field_78795_f += (-45 - DegreeMath.cos(query.anim_time * 180 * 2) * 40 + DegreeMath.sin(query.anim_time * 180 * 4) * 2) * mult;
		zombie.LeftArmUpper().field_78796_g += (10 - DegreeMath.sin(query.anim_time * 180 * 2) * 5 + DegreeMath.cos(query.anim_time * 180 * 4) * 2) * mult;
		zombie.LeftArmUpper().field_78808_h += -40 * mult;
		zombie.LeftArmLower().field_78795_f += (-15 - DegreeMath.sin(query.anim_time * 180 * 2) * 10 - DegreeMath.cos(query.anim_time * 180 * 4) * 5) * mult;
	}
	
	/**
	 * Common view over the eight variants: restore the rest pose, hand out the fourteen named
	 * parts that the pose code works on, and draw. Variants may hold extra parts, such as Hair or
	 * the cube_r pieces, that are reached only as children of these.
	 */
	@SideOnly(Side.CLIENT)
	interface IZombie
	{
		/**
		 * Called at the start of every render, before any angle is added; each variant hands it to
		 * its own ModelState.
		 */
		void restore();
		
		/**
		 * Root of the upper half. The head and both arms hang from it in every variant, so posing
		 * it moves all of them.
		 */
		ModelRenderer Body();
		
		ModelRenderer Head();
		
		ModelRenderer RightArmUpper();
		
		ModelRenderer RightArmLower();
		
		ModelRenderer RightHand();
		
		ModelRenderer LeftArmUpper();
		
		ModelRenderer LeftArmLower();
		
		ModelRenderer LeftHand();
		
		/**
		 * Root of its leg chain. It is not attached to Body, so body poses do not move the legs.
		 */
		ModelRenderer RightLegUpper();
		
		ModelRenderer RightLegLower();
		
		ModelRenderer RightFoot();
		
		ModelRenderer LeftLegUpper();
		
		ModelRenderer LeftLegLower();
		
		ModelRenderer LeftFoot();
		
		/**
		 * Draws only the three roots, Body and the two upper legs, and relies on each to draw its
		 * children. A new part that is not attached somewhere under these three would not be
		 * drawn. The scale and texture go to RenderHelperTC.renderWithLit unchanged.
		 */
		default void render(float scale, MaterialTexture tex)
		{
			RenderHelperTC.renderWithLit(tex, scale, Body(), RightLegUpper(), LeftLegUpper());
		}
		
		/**
		 * Sets all three angles in radians rather than adding to them. The constructors call it
		 * for the fixed tilt of decorative pieces before capture, so the tilt becomes part of the
		 * rest pose that restore brings back.
		 */
		default void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
		{
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
	
	/**
	 * Base variant: a torso with small extra boxes, a head with a Hair cluster, two-segment arms
	 * ending in hands, and two-segment legs ending in feet. Most other variants reuse this limb
	 * layout, so its pivot chain is traced here.
	 */
	@SideOnly(Side.CLIENT)
	static class NormalZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Hair;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		/**
		 * Rest pose of this tree. The constructor's last statement fills it, and restore reads it
		 * back; nothing else in this file touches it.
		 */
		public final ModelState idle = new ModelState();
		
		public NormalZombie()
		{
			// Texture size is set before any part is created, because each part takes the model's
			// size when it is built and each ModelBox maps its UVs against that size.
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			// Body pivots at y 12, and its torso box spans -12 to 0 from there, so the torso fills
			// y 0 to 12 in model space, with y growing downward.
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			// The ModelBox arguments are texture u and v, the box corner x, y, z relative to the
			// part's pivot, the size in pixels, the inflation and the mirror flag.
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			// The head pivot sits at the torso's top edge (12 - 12 = 0 in model space). As a child
			// of Body, the head turns with the torso and rotates about the neck.
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			// A 1 by 1 by 1 box at z -4.5 pokes half a pixel out of the head's -z face, which
			// marks that face as the front the limbs point toward.
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			Hair = new ModelRenderer(this);
			// Hair pivots exactly on the head's pivot, so it adds no offset and follows every head
			// rotation.
			Hair.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Hair);
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, 2.0F, -9.0F, -1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 5, -2.0F, -10.0F, 1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 5, -5.0F, -7.0F, 1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 3, -6.0F, -9.0F, -2.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 2, -3.0F, -11.0F, -2.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 5, -2.0F, -10.0F, -5.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -2.5F, -11.0F, -6.5F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -3.0F, -11.5F, -7.5F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 8, -2.0F, -13.0F, -2.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -2.0F, -11.0F, 4.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 10, -5.0F, -10.0F, 3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 4, 3.0F, -9.0F, -5.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 4, 4.0F, -9.5F, -6.0F, 2, 1, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 7, -7.0F, -10.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 55, 2, -7.0F, -6.0F, 2.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 5, -5.0F, -4.0F, 4.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -5.0F, -6.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 6, 4.0F, -10.0F, 1.0F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 49, 8, 3.0F, -5.0F, 1.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, 3.0F, -6.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 55, 4, 3.0F, -4.0F, 3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 49, 7, 2.0F, -5.0F, 5.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 8, -1.0F, -7.0F, 6.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 7, -1.0F, -8.0F, 2.0F, 4, 4, 4, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			// A pivot of x -6, y -10 relative to Body puts the shoulder at model (-6, 2, 0). The
			// 4-wide box then spans x -8 to -4, flush with the torso's side at -4.
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			// The elbow pivot moves z by +2 to the back face of the upper arm, and the lower box
			// spans z -4 to 0 from there, lining back up at -2 to 2. The elbow therefore hinges on
			// that back edge rather than the centre.
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			// The hand pivot goes 5 down and z -2 back, to the bottom of the lower arm on its
			// centre line.
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			// The legs are roots, not Body children. The pivot at y 12 is the hip, and the
			// segments stack 5 + 5 + 2 pixels below it, so the feet reach y 24.
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			// The knee pivot at z -2 is the front face of the upper leg, and the lower box spans 0
			// to 4 from there. The knee hinges on the front edge, opposite to the elbow's back
			// edge.
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			// The ankle pivot at z +2 in the lower leg's frame is z 0 in the upper leg's frame.
			// The foot box spans z -4 to 2 from there, so it sticks 2 pixels past the leg's -z
			// face.
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			// Capture runs last, once every part exists and is attached, so the rest pose it
			// records covers the whole finished tree.
			idle.addAll(this).capture();
		}
		
		/**
		 * Every variant's restore delegates the same way to its own ModelState.
		 */
		@Override
		public void restore()
		{
			idle.restore();
		}
		
		/**
		 * The accessors return the same final part objects on every call, so pose changes made
		 * through them land on the tree that render draws.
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Same body and limbs as the base variant but without a Hair part. The head carries three
	 * extra boxes instead, one of which is a flat sheet.
	 */
	@SideOnly(Side.CLIENT)
	static class BaldZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public BaldZombie()
		{
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			// A height of 0 makes this a single flat sheet, 8 by 4, rather than a box.
			Head.field_78804_l.add(new ModelBox(Head, 40, 23, -4.0F, -3.0F, 0.0F, 8, 0, 4, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 40, 27, -4.0F, -4.0F, -4.0F, 8, 1, 4, 0.0F, false));
			// A 7 by 5 by 7 box spanning -3.5 to 3.5, inset half a pixel from the head's 8-wide
			// sides.
			Head.field_78804_l.add(new ModelBox(Head, 16, 16, -3.5F, -7.5F, -3.5F, 7, 5, 7, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			// As in every variant, capture comes after the last part is attached.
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Base body and limbs plus six cube_r pieces, two on the body and one each on the head, right
	 * upper arm, left hand and right upper leg. Each piece is a pair of crossed 3 by 11 planes set
	 * at a fixed tilt. The head also gets a denser Hair cluster.
	 */
	@SideOnly(Side.CLIENT)
	static class PincushionZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer Head;
		private final ModelRenderer cube_r3;
		private final ModelRenderer Hair;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer cube_r4;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer cube_r5;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer cube_r6;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public PincushionZombie()
		{
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(2.0F, -7.0F, -0.25F);
			Body.func_78792_a(cube_r1);
			// Fixed tilt in radians, set before capture so it is part of the rest pose. As a child
			// of Body, the piece is carried along by body poses.
			setRotationAngle(cube_r1, 1.3526F, 0.0F, 0.48F);
			// Two zero-thickness planes, one lying along x and one along z, cross on the same
			// 11-pixel column, so the piece shows a face from any side.
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(-0.5F, -2.5F, 0.25F);
			Body.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, 1.7017F, -0.0873F, 1.0472F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(-1.75F, -3.5F, -1.5F);
			Head.func_78792_a(cube_r3);
			setRotationAngle(cube_r3, 1.6581F, -0.0436F, 2.0071F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			
			Hair = new ModelRenderer(this);
			Hair.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Hair);
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 7, 1.0F, -10.0F, -6.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 4, 3.0F, -11.0F, -7.0F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 55, 9, 4.25F, -11.75F, -7.75F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 56, 0, -3.25F, -11.75F, -7.75F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 4, -6.75F, -10.5F, -6.5F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 8, -6.75F, -8.5F, -1.25F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 8, -3.0F, -12.5F, -2.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 54, 8, 1.75F, -11.5F, 0.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 56, 9, 4.75F, -11.25F, 4.75F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 4, -1.0F, -11.5F, 4.75F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 49, 8, -6.25F, -11.0F, 4.75F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 8, -4.5F, -3.5F, 3.5F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 56, 10, 3.25F, -3.5F, 3.25F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 56, 3, 3.25F, -7.25F, -1.25F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 8, -4.0F, -11.0F, -7.0F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 3, -3.5F, -11.0F, -2.5F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 4, 0.5F, -10.0F, -0.5F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 7, 3.25F, -10.0F, 3.25F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 8, -1.5F, -10.0F, 3.25F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 0, -5.5F, -10.0F, 3.0F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 4, -5.5F, -8.0F, -1.75F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 7, 3.5F, -4.5F, -2.5F, 1, 2, 1, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 52, 7, -4.5F, -4.5F, -2.5F, 1, 2, 1, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, 0.5F, -8.5F, -2.5F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, 3.25F, -5.5F, 0.5F, 1, 2, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, -4.5F, -8.5F, -2.5F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 6, -2.0F, -8.75F, -1.75F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 3, 1.0F, -9.0F, 1.5F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 3, -2.0F, -8.5F, 1.5F, 4, 5, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 6, -4.75F, -9.0F, 1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 7, 0.5F, -4.75F, 1.75F, 4, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 1, -4.25F, -5.25F, 0.75F, 4, 3, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 1, -3.25F, -4.25F, 2.25F, 4, 3, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, -3.0F, -9.0F, -5.5F, 4, 3, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -5.5F, -9.5F, -6.0F, 3, 4, 4, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(0.25F, 0.5F, 0.25F);
			RightArmUpper.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, 1.9635F, 0.3054F, 2.0071F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			cube_r5 = new ModelRenderer(this);
			cube_r5.func_78793_a(0.25F, -0.5F, -0.5F);
			// Attached to LeftHand, the deepest arm part, so it follows the upper arm, the lower
			// arm and the hand in turn.
			LeftHand.func_78792_a(cube_r5);
			setRotationAngle(cube_r5, 2.7053F, 0.48F, 0.0F);
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			cube_r5.field_78804_l.add(new ModelBox(cube_r5, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			cube_r6 = new ModelRenderer(this);
			cube_r6.func_78793_a(0.25F, 4.5F, 0.0F);
			// On the right upper leg, a root, so it moves with leg poses but not with body poses.
			RightLegUpper.func_78792_a(cube_r6);
			setRotationAngle(cube_r6, 1.309F, 0.48F, 0.2182F);
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 42, 1, 0.0F, -11.0F, -1.5F, 0, 11, 3, 0.0F, false));
			cube_r6.field_78804_l.add(new ModelBox(cube_r6, 42, 4, -1.5F, -11.0F, 0.0F, 3, 11, 0, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Base body and limbs with a Slime part wrapped around the head. The texture doubles in width
	 * for it.
	 */
	@SideOnly(Side.CLIENT)
	static class SlimedZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Slime;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public SlimedZombie()
		{
			// The wider 128-pixel texture lets the Slime boxes use u values from 80 to 104, past
			// the 64-pixel base layout.
			field_78090_t = 128;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			Slime = new ModelRenderer(this);
			// The Slime part pivots on the head's own pivot, so the layers move with the head
			// without any offset.
			Slime.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Slime);
			// This 12-wide box spans x and z -6 to 6, a 2-pixel margin around the 8-wide head. The
			// next three layers stack from y -11 down to y 1 around the head's -8 to 0.
			Slime.field_78804_l.add(new ModelBox(Slime, 80, 45, -6.0F, -8.0F, -6.0F, 12, 7, 12, 0.0F, false));
			Slime.field_78804_l.add(new ModelBox(Slime, 88, 33, -5.0F, -1.0F, -5.0F, 10, 2, 10, 0.0F, false));
			Slime.field_78804_l.add(new ModelBox(Slime, 88, 21, -5.0F, -10.0F, -5.0F, 10, 2, 10, 0.0F, false));
			Slime.field_78804_l.add(new ModelBox(Slime, 104, 14, -3.0F, -11.0F, -3.0F, 6, 1, 6, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Geometry matches the base variant without Hair: head, torso and limbs only. Anything else
	 * that sets it apart comes from the texture that render picks by type.
	 */
	@SideOnly(Side.CLIENT)
	static class SwampZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		/**
		 * Texture and pivots match the base layout, so the shared pose values give this variant
		 * the same silhouette.
		 */
		public SwampZombie()
		{
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Base body and limbs, with a Twiggy group on the head that holds four tilted pieces built as
	 * two mirrored pairs.
	 */
	@SideOnly(Side.CLIENT)
	static class TwiggyZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Twiggy;
		private final ModelRenderer cube_r1;
		private final ModelRenderer cube_r2;
		private final ModelRenderer cube_r3;
		private final ModelRenderer cube_r4;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public TwiggyZombie()
		{
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			Twiggy = new ModelRenderer(this);
			// Twiggy has no boxes of its own. It is an anchor on the head pivot, so its four
			// children move as one with the head.
			Twiggy.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Twiggy);
			
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(4.5F, -11.75F, 4.25F);
			Twiggy.func_78792_a(cube_r1);
			// cube_r2 below mirrors this piece: its x pivot is -4.5 against 4.5 and its Y and Z
			// angles are negated. This box sets the mirror flag so the shared texture region is
			// flipped to match.
			setRotationAngle(cube_r1, -1.5272F, 0.2182F, 0.2618F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 32, 0, -2.0F, -7.0F, 0.0F, 4, 7, 0, 0.0F, true));
			
			cube_r2 = new ModelRenderer(this);
			cube_r2.func_78793_a(-4.5F, -11.75F, 4.25F);
			Twiggy.func_78792_a(cube_r2);
			setRotationAngle(cube_r2, -1.5272F, -0.2182F, -0.2618F);
			cube_r2.field_78804_l.add(new ModelBox(cube_r2, 32, 0, -2.0F, -7.0F, 0.0F, 4, 7, 0, 0.0F, false));
			
			cube_r3 = new ModelRenderer(this);
			cube_r3.func_78793_a(2.75F, -6.25F, 2.75F);
			Twiggy.func_78792_a(cube_r3);
			// The Y angle of 0.7854 radians is 45 degrees and cube_r4 uses -45, so the pair turns
			// outward symmetrically about x 0.
			setRotationAngle(cube_r3, -0.4363F, 0.7854F, 0.0F);
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 40, 0, -0.5F, -6.0F, -0.5F, 1, 3, 1, 0.0F, true));
			// A 2 by 3 by 2 base with a 1 by 3 by 1 tip stacked above it, both centred on the
			// pivot, so the piece tapers as it rises.
			cube_r3.field_78804_l.add(new ModelBox(cube_r3, 24, 0, -1.0F, -3.0F, -1.0F, 2, 3, 2, 0.0F, true));
			
			cube_r4 = new ModelRenderer(this);
			cube_r4.func_78793_a(-2.75F, -6.25F, 2.75F);
			Twiggy.func_78792_a(cube_r4);
			setRotationAngle(cube_r4, -0.4363F, -0.7854F, 0.0F);
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 40, 0, -0.5F, -6.0F, -0.5F, 1, 3, 1, 0.0F, false));
			cube_r4.field_78804_l.add(new ModelBox(cube_r4, 24, 0, -1.0F, -3.0F, -1.0F, 2, 3, 2, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * A variant with its own proportions: 3-wide arms at shoulders x ±5.5, a torso built from
	 * several narrower boxes, shaped upper and lower legs, and a Hair part anchored high inside
	 * the head. The parent-child chain matches the base variant's, so the shared pose code
	 * applies.
	 */
	@SideOnly(Side.CLIENT)
	static class FemaleZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer Hair;
		private final ModelRenderer Breast;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public FemaleZombie()
		{
			// Stays at 64 by 64 like the base, but the UV layout differs; the head, for example,
			// starts at v 12 rather than 0.
			field_78090_t = 64;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			// The Body pivot moves to z 0.5. The head pivot's z -0.5 cancels it, so the head still
			// sits on z 0 in model space.
			Body.func_78793_a(0.0F, 12.0F, 0.5F);
			Body.field_78804_l.add(new ModelBox(Body, 36, 37, -4.0F, -2.0F, -2.75F, 8, 2, 5, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -3.0F, -2.5F, 8, 1, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 40, 21, -4.0F, -7.0F, -2.5F, 8, 1, 4, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 42, 5, -4.0F, -12.0F, -1.5F, 8, 5, 3, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 44, 26, -3.5F, -6.0F, -2.0F, 7, 3, 3, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, -0.5F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 12, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 24, 18, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));

			Hair = new ModelRenderer(this);
			// The Hair pivot is 6 up inside the head, so its box coordinates are relative to y -6.
			// A box at y -4 tops out at y -10, 2 pixels above the head's top at -8.
			Hair.func_78793_a(0.0F, -6.0F, 0.0F);
			Head.func_78792_a(Hair);
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -3.25F, -4.0F, -6.0F, 4, 3, 7, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.0F, -3.0F, -7.0F, 5, 3, 7, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.5F, -1.0F, -6.5F, 3, 3, 6, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -6.0F, 1.0F, -6.0F, 2, 2, 6, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.5F, 3.0F, -5.25F, 1, 1, 6, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 1.0F, -3.0F, -5.5F, 4, 2, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, -3.0F, 0.25F, 9, 3, 5, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, -3.5F, -3.75F, 5, 2, 7, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -2.5F, -1.0F, 5.0F, 5, 1, 1, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 4.5F, -1.0F, 1.5F, 1, 1, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.5F, -1.0F, 1.5F, 1, 1, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -5.5F, 0.0F, 1.0F, 11, 4, 5, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.5F, 4.0F, 2.0F, 9, 2, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, -4.0F, 6.0F, 2.0F, 8, 1, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 2.75F, -2.25F, -6.25F, 3, 2, 5, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 3.5F, -0.25F, -6.0F, 2, 2, 5, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 3.5F, 1.75F, -4.75F, 2, 1, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 0, 0, 4.0F, 2.75F, -3.25F, 1, 1, 3, 0.0F, false));
			
			Breast = new ModelRenderer(this);
			Breast.func_78793_a(0.5F, -9.0F, -2.5F);
			Body.func_78792_a(Breast);
			// A fixed -0.5236 radian tilt, about -30 degrees about X, applied before capture so it
			// survives every restore.
			setRotationAngle(Breast, -0.5236F, 0.0F, 0.0F);
			Breast.field_78804_l.add(new ModelBox(Breast, 40, 13, -5.0F, -3.0F, -0.75F, 9, 5, 3, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			// The shoulder sits at x -5.5, so the 3-wide arm box spans -7 to -4 in model space,
			// flush with the torso's edge at -4.
			RightArmUpper.func_78793_a(-5.5F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -1.5F, -2.0F, -1.5F, 3, 5, 3, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			// The elbow pivot at z +1.5 is half the 3-pixel depth, which keeps the base model's
			// back-edge hinge at the narrower size.
			RightArmLower.func_78793_a(0.0F, 3.0F, 1.5F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 12, 28, -1.5F, 0.0F, -3.0F, 3, 5, 3, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -1.5F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 24, 31, -1.5F, 0.0F, -1.5F, 3, 2, 3, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(5.5F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 36, -1.5F, -2.0F, -1.5F, 3, 5, 3, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 1.5F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 12, 36, -1.5F, 0.0F, -3.0F, 3, 5, 3, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -1.5F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 24, 39, -1.5F, 0.0F, -1.5F, 3, 2, 3, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			// The upper leg is a 3-high, 5-deep box with a narrower 2-high piece below it,
			// together still 5 pixels, so the knee pivot at y 5 matches the base layout.
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 48, -2.0F, 0.0F, -2.25F, 4, 3, 5, 0.0F, false));
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 20, 54, -1.5F, 3.0F, -1.5F, 3, 2, 3, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -1.5F);
			RightLegUpper.func_78792_a(RightLegLower);
			// The lower leg is a 3 by 4 by 3 shin plus a wider 4 by 1 by 4 band at its bottom. The
			// left leg lists the same two boxes in the opposite order.
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 18, 45, -2.0F, 4.0F, -0.5F, 4, 1, 4, 0.0F, false));
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 32, 50, -1.5F, 0.0F, 0.0F, 3, 4, 3, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			// A foot pivot at x -0.5 with a box from -1.5 to 2.5 puts the foot at -2 to 2 in the
			// leg's frame, centred under it.
			RightFoot.func_78793_a(-0.5F, 5.0F, 1.5F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 44, 48, -1.5F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 56, -2.0F, 0.0F, -2.25F, 4, 3, 5, 0.0F, false));
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 20, 59, -1.5F, 3.0F, -1.5F, 3, 2, 3, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -1.5F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 32, 57, -1.5F, 0.0F, 0.0F, 3, 4, 3, 0.0F, false));
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 34, 45, -2.0F, 4.0F, -0.5F, 4, 1, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(-0.5F, 5.0F, 1.5F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 44, 56, -1.5F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
	
	/**
	 * Base body and limbs on a 128 by 64 texture. It adds an inflated torso shell, a tilted piece
	 * on top of the head, wider boxes around both lower arms and a row of boxes running from the
	 * right hand along -z.
	 */
	@SideOnly(Side.CLIENT)
	static class TorchZombie
			extends ModelBase
			implements IZombie
	{
		private final ModelRenderer Body;
		private final ModelRenderer Head;
		private final ModelRenderer cube_r1;
		private final ModelRenderer Hair;
		private final ModelRenderer RightArmUpper;
		private final ModelRenderer RightArmLower;
		private final ModelRenderer RightHand;
		private final ModelRenderer LeftArmUpper;
		private final ModelRenderer LeftArmLower;
		private final ModelRenderer LeftHand;
		private final ModelRenderer RightLegUpper;
		private final ModelRenderer RightLegLower;
		private final ModelRenderer RightFoot;
		private final ModelRenderer LeftLegUpper;
		private final ModelRenderer LeftLegLower;
		private final ModelRenderer LeftFoot;
		public final ModelState idle = new ModelState();
		
		public TorchZombie()
		{
			field_78090_t = 128;
			field_78089_u = 64;
			
			Body = new ModelRenderer(this);
			Body.func_78793_a(0.0F, 12.0F, 0.0F);
			Body.field_78804_l.add(new ModelBox(Body, 40, 32, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.0F, false));
			// The same 8 by 12 by 4 box as the torso, inflated by 0.25 on every side, so it draws
			// as an 8.5 by 12.5 by 4.5 shell around it with its own texture region.
			Body.field_78804_l.add(new ModelBox(Body, 40, 16, -4.0F, -12.0F, -2.0F, 8, 12, 4, 0.25F, false));
			Body.field_78804_l.add(new ModelBox(Body, 0, 20, -4.0F, -7.0F, -2.0F, 3, 6, 2, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 24, -3.0F, -6.0F, -1.0F, 2, 1, 1, 0.0F, false));
			Body.field_78804_l.add(new ModelBox(Body, 10, 26, -3.0F, -4.0F, -1.0F, 2, 1, 1, 0.0F, false));
			
			Head = new ModelRenderer(this);
			Head.func_78793_a(0.0F, -12.0F, 0.0F);
			Body.func_78792_a(Head);
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F, false));
			Head.field_78804_l.add(new ModelBox(Head, 0, 0, -0.5F, -3.0F, -4.5F, 1, 1, 1, 0.0F, false));
			
			cube_r1 = new ModelRenderer(this);
			cube_r1.func_78793_a(0.0F, -8.0F, 2.0F);
			Head.func_78792_a(cube_r1);
			// Pivots on the head's top at z 2 and tilts -0.3491 radians, about -20 degrees. The 10
			// by 4 by 9 box overhangs the 8-wide head by one pixel on each side in x.
			setRotationAngle(cube_r1, -0.3491F, 0.0F, 0.0F);
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 100, 44, -4.0F, -4.0F, -4.0F, 8, 1, 6, 0.0F, false));
			cube_r1.field_78804_l.add(new ModelBox(cube_r1, 90, 51, -5.0F, -3.0F, -5.0F, 10, 4, 9, 0.0F, false));
			
			Hair = new ModelRenderer(this);
			Hair.func_78793_a(0.0F, 0.0F, 0.0F);
			Head.func_78792_a(Hair);
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 0, 2.0F, -9.0F, -1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 5, -5.0F, -7.0F, 1.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 3, -6.0F, -9.0F, -2.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 5, -2.0F, -10.0F, -5.0F, 4, 4, 4, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -2.5F, -11.0F, -6.5F, 3, 3, 3, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -3.0F, -11.5F, -7.5F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 4, 3.0F, -9.0F, -5.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 4, 4.0F, -9.5F, -6.0F, 2, 1, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 7, -7.0F, -10.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 55, 2, -7.0F, -6.0F, 2.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 5, -5.0F, -4.0F, 4.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, -5.0F, -6.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 49, 8, 3.0F, -5.0F, 1.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 50, 2, 3.0F, -6.0F, -3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 55, 4, 3.0F, -4.0F, 3.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 49, 7, 2.0F, -5.0F, 5.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 53, 8, -1.0F, -7.0F, 6.0F, 2, 2, 2, 0.0F, false));
			Hair.field_78804_l.add(new ModelBox(Hair, 48, 7, -1.0F, -8.0F, 2.0F, 4, 4, 4, 0.0F, false));
			
			RightArmUpper = new ModelRenderer(this);
			RightArmUpper.func_78793_a(-6.0F, -10.0F, 0.0F);
			Body.func_78792_a(RightArmUpper);
			RightArmUpper.field_78804_l.add(new ModelBox(RightArmUpper, 0, 28, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightArmLower = new ModelRenderer(this);
			RightArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			RightArmUpper.func_78792_a(RightArmLower);
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 16, 28, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			// A 5 by 3 by 5 box wraps the top of the 4 by 5 by 4 lower arm, half a pixel out on
			// each side.
			RightArmLower.field_78804_l.add(new ModelBox(RightArmLower, 64, 0, -2.5F, 0.0F, -4.5F, 5, 3, 5, 0.0F, false));
			
			RightHand = new ModelRenderer(this);
			RightHand.func_78793_a(0.0F, 5.0F, -2.0F);
			RightArmLower.func_78792_a(RightHand);
			RightHand.field_78804_l.add(new ModelBox(RightHand, 48, 48, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			// These boxes run along the hand's z axis from -9 to 3, all centred on x and y 0, so
			// they point the way the hand faces and follow every arm rotation.
			RightHand.field_78804_l.add(new ModelBox(RightHand, 114, 0, -0.5F, -0.5F, -3.0F, 1, 1, 6, 0.0F, false));
			RightHand.field_78804_l.add(new ModelBox(RightHand, 124, 0, -0.5F, -0.5F, -9.0F, 1, 1, 1, 0.0F, false));
			RightHand.field_78804_l.add(new ModelBox(RightHand, 104, 0, -1.0F, -1.0F, -5.0F, 2, 2, 2, 0.0F, false));
			RightHand.field_78804_l.add(new ModelBox(RightHand, 106, 4, -1.0F, -1.0F, -8.0F, 2, 2, 2, 0.0F, false));
			RightHand.field_78804_l.add(new ModelBox(RightHand, 112, 0, -1.5F, -1.5F, -6.0F, 3, 3, 1, 0.0F, false));
			
			LeftArmUpper = new ModelRenderer(this);
			LeftArmUpper.func_78793_a(6.0F, -10.0F, 0.0F);
			Body.func_78792_a(LeftArmUpper);
			LeftArmUpper.field_78804_l.add(new ModelBox(LeftArmUpper, 0, 37, -2.0F, -2.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftArmLower = new ModelRenderer(this);
			LeftArmLower.func_78793_a(0.0F, 3.0F, 2.0F);
			LeftArmUpper.func_78792_a(LeftArmLower);
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 16, 37, -2.0F, 0.0F, -4.0F, 4, 5, 4, 0.0F, false));
			// The left lower arm gets the same 5 by 3 by 5 band as the right, from its own texture
			// region.
			LeftArmLower.field_78804_l.add(new ModelBox(LeftArmLower, 64, 8, -2.5F, 0.0F, -4.5F, 5, 3, 5, 0.0F, false));
			
			LeftHand = new ModelRenderer(this);
			LeftHand.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftArmLower.func_78792_a(LeftHand);
			LeftHand.field_78804_l.add(new ModelBox(LeftHand, 48, 56, -2.0F, 0.0F, -2.0F, 4, 2, 4, 0.0F, false));
			
			RightLegUpper = new ModelRenderer(this);
			RightLegUpper.func_78793_a(-2.0F, 12.0F, 0.0F);
			RightLegUpper.field_78804_l.add(new ModelBox(RightLegUpper, 0, 46, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			RightLegLower = new ModelRenderer(this);
			RightLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			RightLegUpper.func_78792_a(RightLegLower);
			RightLegLower.field_78804_l.add(new ModelBox(RightLegLower, 16, 46, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			RightFoot = new ModelRenderer(this);
			RightFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			RightLegLower.func_78792_a(RightFoot);
			RightFoot.field_78804_l.add(new ModelBox(RightFoot, 32, 48, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			LeftLegUpper = new ModelRenderer(this);
			LeftLegUpper.func_78793_a(2.0F, 12.0F, 0.0F);
			LeftLegUpper.field_78804_l.add(new ModelBox(LeftLegUpper, 0, 55, -2.0F, 0.0F, -2.0F, 4, 5, 4, 0.0F, false));
			
			LeftLegLower = new ModelRenderer(this);
			LeftLegLower.func_78793_a(0.0F, 5.0F, -2.0F);
			LeftLegUpper.func_78792_a(LeftLegLower);
			LeftLegLower.field_78804_l.add(new ModelBox(LeftLegLower, 16, 55, -2.0F, 0.0F, 0.0F, 4, 5, 4, 0.0F, false));
			
			LeftFoot = new ModelRenderer(this);
			LeftFoot.func_78793_a(0.0F, 5.0F, 2.0F);
			LeftLegLower.func_78792_a(LeftFoot);
			LeftFoot.field_78804_l.add(new ModelBox(LeftFoot, 32, 56, -2.0F, 0.0F, -4.0F, 4, 2, 6, 0.0F, false));
			
			// Capture runs after every box and after the head piece's fixed tilt, so restore
			// brings back that tilt along with the rest.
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
		public ModelRenderer RightArmUpper()
		{
			return RightArmUpper;
		}
		
		@Override
		public ModelRenderer RightArmLower()
		{
			return RightArmLower;
		}
		
		@Override
		public ModelRenderer RightHand()
		{
			return RightHand;
		}
		
		@Override
		public ModelRenderer LeftArmUpper()
		{
			return LeftArmUpper;
		}
		
		@Override
		public ModelRenderer LeftArmLower()
		{
			return LeftArmLower;
		}
		
		@Override
		public ModelRenderer LeftHand()
		{
			return LeftHand;
		}
		
		@Override
		public ModelRenderer RightLegUpper()
		{
			return RightLegUpper;
		}
		
		@Override
		public ModelRenderer RightLegLower()
		{
			return RightLegLower;
		}
		
		@Override
		public ModelRenderer RightFoot()
		{
			return RightFoot;
		}
		
		@Override
		public ModelRenderer LeftLegUpper()
		{
			return LeftLegUpper;
		}
		
		@Override
		public ModelRenderer LeftLegLower()
		{
			return LeftLegLower;
		}
		
		@Override
		public ModelRenderer LeftFoot()
		{
			return LeftFoot;
		}
	}
}
