/*
 * Declares entity types as constants, each built by EntityTypesTC.$ from the entity class and a
 * constructor reference, then adjusted by chained calls. SimplyRegister has no prefix here, so the
 * projectile names carry "projectiles/" themselves. Every projectile type passes 1 to
 * setUpdateFrequency, while the boulder, chair and large item keep whatever $ gives them. Only the
 * boulder and the yoyo attach a renderer.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.client.render.entity.misc.RenderBoulder;
import org.evralor.terraria.client.render.entity.projectile.RenderYoyo;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.content.entity.misc.EntityChair;
import org.evralor.terraria.common.content.entity.projectile.EntityEnchantedSword;
import org.evralor.terraria.common.content.entity.projectile.EntityFallingStar;
import org.evralor.terraria.common.content.entity.projectile.EntityFireFlowerCharge;
import org.evralor.terraria.common.content.entity.projectile.EntityFishingBobber;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.content.entity.projectile.EntityPoisonedDart;
import org.evralor.terraria.common.content.entity.projectile.EntitySpaceGunLaser;
import org.evralor.terraria.common.content.entity.projectile.EntitySpark;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.init.EntityTypesTC;

/**
 * The mod's entities that are neither creatures nor hostiles: thrown and shot things, dropped
 * large items, seats and boulders. None has an egg or a spawn entry.
 */
@SimplyRegister
public interface MiscEntityTypesTC
{
	/**
	 * The renderer is a supplier returning a function from id to a RenderBoulder constructor
	 * reference. RenderBoulder is reached only when that supplier is called and its result
	 * applied, not when this constant is built.
	 */
	@RegistryName("boulder")
	EntityType<EntityBoulder> BOULDER = EntityTypesTC.$(EntityBoulder.class, EntityBoulder::new)
			.withRenderer(() -> id -> RenderBoulder::new);
	
	/**
	 * The chair and the large item use the type exactly as $ returns it, with no update frequency
	 * or renderer set here.
	 */
	@RegistryName("chair")
	EntityType<EntityChair> CHAIR = EntityTypesTC.$(EntityChair.class, EntityChair::new);
	
	@RegistryName("large_item")
	EntityType<EntityLargeItem> LARGE_ITEM = EntityTypesTC.$(EntityLargeItem.class, EntityLargeItem::new);
	
	/**
	 * Each projectile below chains setUpdateFrequency(1) onto its type and stores the result, so
	 * the field holds whatever that call returns.
	 */
	@RegistryName("projectiles/general_ammo")
	EntityType<EntityGeneralAmmo> GENERAL_AMMO = EntityTypesTC.$(EntityGeneralAmmo.class, EntityGeneralAmmo::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/falling_star")
	EntityType<EntityFallingStar> FALLING_STAR = EntityTypesTC.$(EntityFallingStar.class, EntityFallingStar::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/fire_flower_charge")
	EntityType<EntityFireFlowerCharge> FIRE_FLOWER_CHARGE = EntityTypesTC.$(EntityFireFlowerCharge.class, EntityFireFlowerCharge::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/spark")
	EntityType<EntitySpark> SPARK = EntityTypesTC.$(EntitySpark.class, EntitySpark::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/poisoned_dart")
	EntityType<EntityPoisonedDart> POISONED_DART = EntityTypesTC.$(EntityPoisonedDart.class, EntityPoisonedDart::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/space_gun_laser")
	EntityType<EntitySpaceGunLaser> SPACE_GUN_LASER = EntityTypesTC.$(EntitySpaceGunLaser.class, EntitySpaceGunLaser::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/enchanted_sword")
	EntityType<EntityEnchantedSword> ENCHANTED_SWORD = EntityTypesTC.$(EntityEnchantedSword.class, EntityEnchantedSword::new).setUpdateFrequency(1);
	
	@RegistryName("projectiles/fishing_bobber")
	EntityType<EntityFishingBobber> FISHING_BOBBER = EntityTypesTC.$(EntityFishingBobber.class, EntityFishingBobber::new).setUpdateFrequency(1);
	
	/**
	 * The yoyo sets its update frequency first and then its renderer, which is wrapped the same
	 * way as the boulder's.
	 */
	@RegistryName("projectiles/yoyo")
	EntityType<EntityYoyo> YOYO = EntityTypesTC.$(EntityYoyo.class, EntityYoyo::new).setUpdateFrequency(1)
			.withRenderer(() -> id -> RenderYoyo::new);
}
