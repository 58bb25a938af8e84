/*
 * Defines a flying hostile mob steered by FlyingAI bound to the jungle biome type, fully immune to
 * the poisoned and confused buffs and dropping no items. Each shared tick advances its own
 * animation system, restarts the BEE animation on the lone "action" layer when atTickRate(10) is
 * true, and turns toward the target's center while a target is set. setupSystem declares the
 * single layer that sharedTick addresses by name.
 */
package org.evralor.terraria.common.content.entity.hostile;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.IAttackHookEntity;
import org.evralor.terraria.api.entity.IBuffImmuneEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.FlyingAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.hammeranims.animations.HostileAnimsTC;

public class EntityBee
		extends EntityGenericTerrariaMob<FlyingAI>
		implements IAttackHookEntity, IAnimatedEntityTc, IBuffImmuneEntity
{
	/**
	 * Built from this entity at field initialization; ticked in sharedTick and handed out by
	 * getAnimationSystem.
	 */
	public final AnimationSystem anims = AnimationSystem.create(this);

	public EntityBee(World worldIn)
	{
		super(worldIn);
	}

	@Override
	public boolean isCompletelyImmuneToBuff(BuffBase buff)
	{
		// Compares by identity with the registered buff instances, so only these two buffs are
		// blocked outright.
		return buff == BuffsTC.POISONED
				|| buff == BuffsTC.CONFUSED;
	}

	@Override
	public void sharedTick()
	{
		super.sharedTick();
		anims.tick();

		// Plays at speed 5, against 8 in EntityBeeSmol; on ticks where atTickRate(10) is false no
		// restart happens.
		if(atTickRate(10))
			anims.startAnimationAt("action", HostileAnimsTC.BEE.configure()
					.speed(5));

		// targetCenter is read only while target is non-null, so a bee with no target keeps its
		// current facing.
		if(target != null)
			aiObj.facePosition(targetCenter, 15, 15);
	}

	@Override
	public void initProps(EntityProps props)
	{
		props.bounceAfterAttack = false;
		props.type = 210;
		props.width = 12F;
		props.height = 12F;
		props.aiStyle = 5;
		props.damage = 20;
		props.defense = 5;
		props.lifeMax = 20;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.knockBackResist = 0.5F;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.noGravity = true;
		props.value = 0;
	}

	public void setupSystem(AnimationSystem.Builder builder)
	{
		// The layer name here must match the "action" string used in sharedTick, or the restart
		// has no layer to land on.
		builder
				.disableSync()
				.addLayers(
						AnimationLayer.builder("action")
				);
	}

	@Override
	public AnimationSystem getAnimationSystem()
	{
		return anims;
	}

	@Override
	protected FlyingAI createAI()
	{
		return new FlyingAI(this, BiomeTypesTC.JUNGLE);
	}

	/**
	 * Leaves the drop list untouched, so no items drop; together with props.value of 0 the kill
	 * yields nothing.
	 */
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Nope
	}

	/**
	 * Constant yaw value of -90, independent of movement or target.
	 */
	@Override
	public float getRotationAngleY()
	{
		return -90;
	}
}
