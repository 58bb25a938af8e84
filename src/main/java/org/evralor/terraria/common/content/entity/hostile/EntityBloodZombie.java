/*
 * Defines a walking FighterAI melee mob whose animations blend idle and walk layers by limb swing
 * and alternate two attack animations on an override "action" layer. A player-collision hit on the
 * server raises a synced combo counter; the change handler sees it, starts attack_1 or attack_2 by
 * parity and sets a 20-tick countdown that func_70636_d runs down before clearing the layer. Speed
 * rises as the target gets closer. A synced, NBT-saved fake flag zeroes value and money and cuts
 * item drop odds unless a player lands the kill.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.hammeranims.api.animation.interp.BlendMode;
import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.core.init.DefaultsHA;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.Main;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.ai.behaviors.FighterAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.hammeranims.animations.HostileAnimsTC;
import org.evralor.terraria.utils.Luck;

public class EntityBloodZombie
		extends EntityGenericTerrariaMob<FighterAI>
		implements IAnimatedEntityTc, IFakeEntity
{
	/**
	 * Must stay declared before the layer fields below, which look layers up in it by name during
	 * field initialization.
	 */
	public final AnimationSystem animations = AnimationSystem.create(this);

	/**
	 * These names must match those built in setupSystem.
	 */
	public final AnimationLayer
			ambientLayer = animations.getLayer("ambient"),
			legsLayer = animations.getLayer("legs"),
			actionLayer = animations.getLayer("action");

	public static final DataParameter<Boolean> DATA_FAKE = EntityDataManager.func_187226_a(EntityBloodZombie.class, DataSerializers.BOOLEAN);
	public static final DataParameter<Integer> DATA_ATTACK_COMBO = EntityDataManager.func_187226_a(EntityBloodZombie.class, DataSerializers.VARINT);

	/**
	 * Ticks left before the action layer is reset; set to 20 on each new hit and lowered in
	 * func_70636_d.
	 */
	public int attackCombo;

	public EntityBloodZombie(World worldIn)
	{
		super(worldIn);
	}

	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder.addLayers(
				AnimationLayer.builder("ambient")
						.blendMode(BlendMode.OVERRIDE)
						.weight(0F),
				AnimationLayer.builder("legs")
						.blendMode(BlendMode.OVERRIDE)
						.weight(0F),
				AnimationLayer.builder("action")
						.blendMode(BlendMode.OVERRIDE)
		);
	}

	@Override
	public void refreshWeights(AnimationSystem anims, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// Example: limbSwingAmount 0.25 gives walk 0.5 and idle 0.5; 0.5 or more gives walk 1 and
		// idle 0. The action layer's weight is left alone.
		float walkMult = Math.min(limbSwingAmount * 2F, 1F);
		float idleMult = Math.max(0F, 1F - walkMult);

		ambientLayer.setWeight(idleMult);
		legsLayer.setWeight(walkMult);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// Defaults of 0 and false; the combo must start at 0 so the handler below ignores it.
		field_70180_af.func_187214_a(DATA_ATTACK_COMBO, 0);
		field_70180_af.func_187214_a(DATA_FAKE, false);
	}

	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		// The greater-than-zero check skips the default 0, so only counts raised by hits start an
		// animation.
		if(key == DATA_ATTACK_COMBO && field_70180_af.func_187225_a(DATA_ATTACK_COMBO) > 0)
		{
			int cur = field_70180_af.func_187225_a(DATA_ATTACK_COMBO);
			attackCombo = 20;

			// Parity alternates the swings: a count of 1 plays attack_2, 2 plays attack_1, 3 plays
			// attack_2.
			actionLayer.startAnimation((cur % 2 == 0 ? animAttack1 : animAttack2)
					.configure().speed(1.5F));
		}

		super.func_184206_a(key);
	}

	public final AnimationHolder
			animIdle = HostileAnimsTC.BLOOD_ZOMBIE.holder("idle"),
			animWalk = HostileAnimsTC.BLOOD_ZOMBIE.holder("walk"),
			animAttack1 = HostileAnimsTC.BLOOD_ZOMBIE.holder("attack_1"),
			animAttack2 = HostileAnimsTC.BLOOD_ZOMBIE.holder("attack_2");

	public float speedMult = 1F;

	@Override
	public void func_70636_d()
	{
		// Reapplied every tick before super so a fake zombie keeps value 0.
		if(isFake())
			props.value = 0;

		super.func_70636_d();
		animations.tick();

		if(target != null)
		{
			double dist = targetCenter.distanceTo(center);
			// Closer targets speed it up: distance 0 gives 1.25, 2 gives 1.15, 5 or more gives 1.
			// With no target the last value is kept.
			speedMult = (float) (1F + Math.max(0, 5F - dist) / 5F * 0.25F);
		}

		if(attackCombo > 0)
		{
			--attackCombo;

			// Once the 20-tick window runs out, NULL_ANIM clears the attack pose.
			if(attackCombo == 0)
				actionLayer.startAnimation(DefaultsHA.NULL_ANIM.configure());
		}

		animations.startAnimationAt("ambient", animIdle);
		animations.startAnimationAt("legs", animWalk.configure().speed(1.5F));

		// Resulting speed ranges from 0.45 up to 0.5625.
		this.aiObj.speed = 0.45 * speedMult;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void FX()
	{
		// Picks a point inside the box inset by 0.15 on each side, using width for both x and z
		// and height for y.
		Vec3d pos = AABBUtils.randomPosWithin(new AxisAlignedBB(
				field_70165_t + .15F, field_70163_u + .15F, field_70161_v + .15F,
				field_70165_t + field_70130_N - .15F, field_70163_u + field_70131_O - .15F, field_70161_v + field_70130_N - .15F
		), func_70681_au());

		// Chooses "blood_1" or "blood_2" by coin flip. Particles live 100 to 129 ticks, drift
		// within ±0.028125 sideways plus 7.5% of the entity's velocity, and scale from just above
		// 1.0 to 1.25.
		FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2))
				.setFrameCount(3)
				.setMaxAge(100 + func_70681_au().nextInt(30))
				.setVelocity(new Vec3d(Main.rand.nextFloat(-1F, 1F) * .028125F, -0.05F, Main.rand.nextFloat(-1F, 1F) * .028125F).add(getVel().scale(.075F)))
				.setGravity(0.4F)
				.setScale(1.25F - func_70681_au().nextFloat() * .25F)
				.setColor(Color.WHITE)
				.noClip(false).setShaded(false).spawn();
	}

	@Override
	protected FighterAI createAI()
	{
		return new FighterAI(this, DATA_DIRECTION, 0.35F);
	}

	@Override
	public void initProps(EntityProps props)
	{
		props.type = 489;
		props.width = 18F;
		props.height = 40F;
		props.aiStyle = 3;
		props.damage = 20;
		props.defense = 8;
		props.lifeMax = 75;
		props.hitSound = SoundsTC.HIT_18.sound;
		props.deathSound = SoundsTC.DEATH_21.sound;
		props.value = Economy.value(50, 1, 0);
		props.knockBackResist = 0.4F;
		props.ambienceSound = SoundsTC.ZOMBIE_21_BLOOD_ZOMBIE.sound;
		props.overrideVel = false;
	}

	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		float factor = 1F;
		// Fake zombies not killed by a player get factor 0.05, so each divisor grows twentyfold:
		// 100 becomes 2000 and 75 becomes 1500.
		if(!(source.getTrueSource() instanceof EntityPlayer) && isFake()) factor = .05F;

		// The first two items also need expert mode or a passed roll of 2. Each item rolls on its
		// own, so several can drop at once.
		if((Main.expertMode || Luck.rollLuckZero(source, 2)) && Luck.rollLuckZero(source, (int) (100 / factor)))
			drops.add(ItemsTC.MONEY_TROUGH.stack());
		if((Main.expertMode || Luck.rollLuckZero(source, 2)) && Luck.rollLuckZero(source, (int) (75 / factor)))
			drops.add(ItemsTC.SHARK_TOOTH_NECKLACE.stack());
		if(Luck.rollLuckZero(source, (int) (100 / factor)))
			drops.add(ItemsTC.BLOODY_TEAR.stack());
	}

	public ResourceLocation texture = InfoTC.tx("entity/hostile/blood_zombie.png");

	public ResourceLocation getEntityTexture()
	{
		return texture;
	}

	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		// Skips a null or dead collider, client worlds and boxes that don't truly overlap, so
		// damage and the combo bump happen only on the server.
		if(entityIn == null || !func_70089_S())
			return;
		if(field_70170_p.field_72995_K)
			return;
		if(!entityIn.getEntityBoundingBox().intersects(getEntityBoundingBox()))
			return;

		// A hit only lands when the cooldown is spent and the attack succeeds; it adds 10 to the
		// cooldown and bumps the synced combo that drives the swing animation.
		if(aiObj.attackCD <= 0 && EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage))
		{
			aiObj.attackCD += 10;
			field_70180_af.func_187227_b(DATA_ATTACK_COMBO, field_70180_af.func_187225_a(DATA_ATTACK_COMBO) + 1);
		}
	}

	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}

	@Override
	public void makeFake()
	{
		// Zeroes value and disables money on death; the flag is what isFake, createDrop and NBT
		// rely on.
		props.value = 0;
		setDropMoneyUponDeath(false);
		field_70180_af.func_187227_b(DATA_FAKE, true);
	}

	@Override
	public boolean isFake()
	{
		return field_70180_af.func_187225_a(DATA_FAKE);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// Saved under "TCFake" and restored in func_70037_a, so fake status survives reloads.
		compound.setBoolean("TCFake", isFake());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		field_70180_af.func_187227_b(DATA_FAKE, compound.getBoolean("TCFake"));
	}
}
