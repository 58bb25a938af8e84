/*
 * Registers two glowing pet entity types under pets/glowing/, each a 0.25F by 0.25F box drawn
 * through bedrock geometry from GlowingPetGeomTC.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.common.content.entity.minions.pets.PetCrimsonHeart;
import org.evralor.terraria.common.content.entity.minions.pets.PetShadowOrb;
import org.evralor.terraria.init.hammeranims.geometry.GlowingPetGeomTC;

import static org.evralor.terraria.init.EntityTypesTC.*;

@SimplyRegister(prefix = "pets/glowing/")
public interface GlowingPetTypesTC
{
	/**
	 * bedrock is passed 0 here, where the faeling and the queen bee pass a positive float; both
	 * pets use the same value.
	 */
	@RegistryName("shadow_orb")
	EntityType<PetShadowOrb> SHADOW_ORB = $(PetShadowOrb.class, PetShadowOrb::new)
			.size(0.25F, 0.25F)
			.withRenderer(bedrock(GlowingPetGeomTC.SHADOW_ORB, 0));
	
	@RegistryName("crimson_heart")
	EntityType<PetCrimsonHeart> CRIMSON_HEART = $(PetCrimsonHeart.class, PetCrimsonHeart::new)
			.size(0.25F, 0.25F)
			.withRenderer(bedrock(GlowingPetGeomTC.CRIMSON_HEART, 0));
}
