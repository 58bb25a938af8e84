/*
 * Declares the hostile creature types as interface constants, so each is implicitly public, static
 * and final and is built once when the interface is initialised. Each constant comes from one
 * fluent chain that starts at EntityTypesTC.$ with the entity class and its constructor, then adds
 * egg colours, a size, optional natural spawn rules and a client renderer. Spawn rules are given
 * as functions of a factory and yield either a LayeredBiomeEntity tied to an underground or cavern
 * layer, or a SurfaceEventBiomeEntity tied to the blood moon event. Most renderers are nested
 * lambdas, so their renderer classes are reached only when those lambdas run; the bee types and
 * BLOOD_ZOMBIE call EntityTypesTC.bedrock with geometry from HostileGeomTC instead.
 */
package org.evralor.terraria.init.entities;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.client.model.entity.hostile.ModelGnome;
import org.evralor.terraria.client.model.entity.hostile.ModelHornet;
import org.evralor.terraria.client.model.entity.hostile.ModelZombie;
import org.evralor.terraria.client.render.entity.creatures.RenderLivingSimple;
import org.evralor.terraria.client.render.entity.hostile.RenderCrimera;
import org.evralor.terraria.client.render.entity.hostile.RenderDemonEye;
import org.evralor.terraria.client.render.entity.hostile.RenderDrippler;
import org.evralor.terraria.client.render.entity.hostile.RenderEaterOfSouls;
import org.evralor.terraria.client.render.entity.hostile.RenderGhost;
import org.evralor.terraria.client.render.entity.hostile.RenderServantOfCthulhu;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderBlackSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderBlueSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderGreenSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderIceSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderIceSlimeSpiked;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderJungleSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderJungleSlimeSpiked;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderPinkySlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderPurpleSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderRedSlime;
import org.evralor.terraria.client.render.entity.hostile.slimes.RenderYellowSlime;
import org.evralor.terraria.common.content.biome.impl.LayeredBiomeEntity;
import org.evralor.terraria.common.content.biome.impl.SurfaceEventBiomeEntity;
import org.evralor.terraria.common.content.entity.hostile.EntityBee;
import org.evralor.terraria.common.content.entity.hostile.EntityBeeSmol;
import org.evralor.terraria.common.content.entity.hostile.EntityBloodZombie;
import org.evralor.terraria.common.content.entity.hostile.EntityCrimera;
import org.evralor.terraria.common.content.entity.hostile.EntityDemonEye;
import org.evralor.terraria.common.content.entity.hostile.EntityDrippler;
import org.evralor.terraria.common.content.entity.hostile.EntityEaterOfSouls;
import org.evralor.terraria.common.content.entity.hostile.EntityGhost;
import org.evralor.terraria.common.content.entity.hostile.EntityGnome;
import org.evralor.terraria.common.content.entity.hostile.EntityHornet;
import org.evralor.terraria.common.content.entity.hostile.EntityServantOfCthulhu;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlackSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityBlueSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityGreenSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityIceSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityIceSlimeSpiked;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityJungleSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityJungleSlimeSpiked;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityPinkySlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityPurpleSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityRedSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityYellowSlime;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.init.hammeranims.geometry.HostileGeomTC;
import org.evralor.terraria.utils.Holidays;

/**
 * Registration of every constant below goes through this annotation, whose prefix hostile/ is
 * absent from the one on MinionEntityTypesTC.
 */
@SimplyRegister(prefix = "hostile/")
public interface HostileEntityTypesTC
{
	/**
	 * Gets egg colours, the shared 1 by 0.75 slime size and a renderer but no withSpawn call, so
	 * no natural spawn rule is set up for it here. The renderer is a supplier returning a function
	 * from id to the constructor reference, so RenderGreenSlime is reached only once both have
	 * been called.
	 */
	@RegistryName("green_slime")
	EntityType<EntityGreenSlime> GREEN_SLIME = EntityTypesTC.$(EntityGreenSlime.class, EntityGreenSlime::new)
			.withEgg(0x0A711D, 0x66CB8A)
			.size(1, 0.75F)
			.withRenderer(() -> id -> RenderGreenSlime::new);

	/**
	 * Same shape as GREEN_SLIME, with only its own colours and renderer, and no spawn rule.
	 */
	@RegistryName("blue_slime")
	EntityType<EntityBlueSlime> BLUE_SLIME = EntityTypesTC.$(EntityBlueSlime.class, EntityBlueSlime::new)
			.withEgg(0x5E9BFF, 0x9EE6FF)
			.size(1, 0.75F)
			.withRenderer(() -> id -> RenderBlueSlime::new);

	/**
	 * Its one spawn rule is a LayeredBiomeEntity for the UNDERGROUND layer, gated by the shared
	 * SPAWN_ON_SURFACE check and limited to BiomesTC.FOREST through setBiome; the factory comes in
	 * from the builder.
	 */
	@RegistryName("red_slime")
	EntityType<EntityRedSlime> RED_SLIME = EntityTypesTC.$(EntityRedSlime.class, EntityRedSlime::new)
			.withEgg(0xBB483A, 0xCB6457)
			.size(1, 0.75F)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.FOREST))
			.withRenderer(() -> id -> RenderRedSlime::new);

	/**
	 * No spawn rule, like GREEN_SLIME and BLUE_SLIME.
	 */
	@RegistryName("purple_slime")
	EntityType<EntityPurpleSlime> PURPLE_SLIME = EntityTypesTC.$(EntityPurpleSlime.class, EntityPurpleSlime::new)
			.size(1, 0.75F)
			.withEgg(0x9C3ABB, 0xAF57CB)
			.withRenderer(() -> id -> RenderPurpleSlime::new);

	/**
	 * Spawn rule matches RED_SLIME's exactly: underground layer, surface check, forest biome.
	 */
	@RegistryName("yellow_slime")
	EntityType<EntityYellowSlime> YELLOW_SLIME = EntityTypesTC.$(EntityYellowSlime.class, EntityYellowSlime::new)
			.size(1, 0.75F)
			.withEgg(0xBBBB3A, 0xCBCB57)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.FOREST))
			.withRenderer(() -> id -> RenderYellowSlime::new);

	/**
	 * Spawns in the CAVERNS layer of the forest, and the surface check is joined with a random
	 * test: nextFloat gives a value in [0, 1), so the test below 0.1F passes about once in ten
	 * draws, e.g. 0.07 passes and 0.42 fails.
	 */
	@RegistryName("black_slime")
	EntityType<EntityBlackSlime> BLACK_SLIME = EntityTypesTC.$(EntityBlackSlime.class, EntityBlackSlime::new)
			.size(1, 0.75F)
			.withEgg(0x7A7A7A, 0x919191)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE.and((world, pos) -> world.field_73012_v.nextFloat() < 0.1F), factory, true).setBiome(BiomesTC.FOREST))
			.withRenderer(() -> id -> RenderBlackSlime::new);

	/**
	 * No spawn rule here; the spawning jungle slime is the spiked variant below, which uses the
	 * same egg colours.
	 */
	@RegistryName("jungle_slime")
	EntityType<EntityJungleSlime> JUNGLE_SLIME = EntityTypesTC.$(EntityJungleSlime.class, EntityJungleSlime::new)
			.size(1, 0.75F)
			.withEgg(0x72BB3A, 0x89CB57)
			.withRenderer(() -> id -> RenderJungleSlime::new);

	/**
	 * The two withSpawn calls add two rules, one for UNDERGROUND and one for CAVERNS, both limited
	 * to the jungle biome; ICE_SLIME_SPIKED and HORNET repeat this pair with their own biome.
	 */
	@RegistryName("jungle_slime_spiked")
	EntityType<EntityJungleSlimeSpiked> JUNGLE_SLIME_SPIKED = EntityTypesTC.$(EntityJungleSlimeSpiked.class, EntityJungleSlimeSpiked::new)
			.size(1, 0.75F)
			.withEgg(0x72BB3A, 0x89CB57)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.JUNGLE))
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.JUNGLE))
			.withRenderer(() -> id -> RenderJungleSlimeSpiked::new);

	/**
	 * Plain ice slime with no spawn rule; only the spiked variant gets one.
	 */
	@RegistryName("ice_slime")
	EntityType<EntityIceSlime> ICE_SLIME = EntityTypesTC.$(EntityIceSlime.class, EntityIceSlime::new)
			.withEgg(0x62C9E2, 0xE0ECF0)
			.size(1, 0.75F)
			.withRenderer(() -> id -> RenderIceSlime::new);

	/**
	 * Same two-layer pattern as JUNGLE_SLIME_SPIKED, limited to BiomesTC.SNOW; its egg shares the
	 * first colour with ICE_SLIME and differs in the second.
	 */
	@RegistryName("ice_slime_spiked")
	EntityType<EntityIceSlimeSpiked> ICE_SLIME_SPIKED = EntityTypesTC.$(EntityIceSlimeSpiked.class, EntityIceSlimeSpiked::new)
			.size(1, 0.75F)
			.withEgg(0x62C9E2, 0xCEEEF6)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.SNOW))
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.SNOW))
			.withRenderer(() -> id -> RenderIceSlimeSpiked::new);

	/**
	 * Smallest slime in this file at 0.4 in both dimensions, against 1 by 0.75 for the others, and
	 * it has no spawn rule.
	 */
	@RegistryName("pinky_slime")
	EntityType<EntityPinkySlime> PINKY_SLIME = EntityTypesTC.$(EntityPinkySlime.class, EntityPinkySlime::new)
			.size(0.4F, 0.4F)
			.withEgg(0xFF78FF, 0xDB85DB)
			.withRenderer(() -> id -> RenderPinkySlime::new);

	/**
	 * RenderLivingSimple.gen takes a model constructor, a 0.5F value and a texture source. The
	 * cast gives EntityZombie::getEntityTexture a definite target type as a per-entity texture
	 * function, where GNOME passes one fixed texture.
	 */
	@RegistryName("zombie")
	EntityType<EntityZombie> ZOMBIE = EntityTypesTC.$(EntityZombie.class, EntityZombie::new)
			.size(0.75F, 2.25F)
			.withEgg(0xC1C67F, 0x7E443C)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelZombie::new, 0.5F, (Function<EntityZombie, ResourceLocation>) EntityZombie::getEntityTexture));

	/**
	 * Uses the same gen helper but with one texture resolved by InfoTC.tx, so every gnome is drawn
	 * with that single texture.
	 */
	@RegistryName("gnome")
	EntityType<EntityGnome> GNOME = EntityTypesTC.$(EntityGnome.class, EntityGnome::new)
			.size(0.75F, 1.25F)
			.withEgg(0x839EEA, 0xA83C3C)
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelGnome::new, 0.5F, InfoTC.tx("entity/hostile/gnome.png")));

	/**
	 * Cavern spawn with no setBiome call, so no biome limit is set here. The extra test passes
	 * only when Holidays.isHalloween() is true and nextInt(100), which yields 0 to 99, returns 0,
	 * a chance of 1 in 100; the && skips the random draw outside Halloween.
	 */
	@RegistryName("ghost")
	EntityType<EntityGhost> GHOST = EntityTypesTC.$(EntityGhost.class, EntityGhost::new)
			.size(0.75F, 2.25F)
			.withEgg(0xE9E6E9, 0xA8A9A8)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE.and((world, pos) -> Holidays.isHalloween() && world.field_73012_v.nextInt(100) == 0), factory, true))
			.withRenderer(() -> id -> RenderGhost::new);

	/**
	 * Rendered through EntityTypesTC.bedrock with the BEE geometry and a 0.1F value; BEE, BEE_SMOL
	 * and HORNET all share one pair of egg colours.
	 */
	@RegistryName("bee")
	EntityType<EntityBee> BEE = EntityTypesTC.$(EntityBee.class, EntityBee::new)
			.size(0.375F, 0.375F)
			.withEgg(0xBF711D, 0xD1758F)
			.withRenderer(EntityTypesTC.bedrock(HostileGeomTC.BEE, 0.1F));

	/**
	 * Smaller copy of BEE: 0.25 in both dimensions against 0.375, with its own BEE_SMOL geometry.
	 */
	@RegistryName("bee_smol")
	EntityType<EntityBeeSmol> BEE_SMOL = EntityTypesTC.$(EntityBeeSmol.class, EntityBeeSmol::new)
			.size(0.25F, 0.25F)
			.withEgg(0xBF711D, 0xD1758F)
			.withRenderer(EntityTypesTC.bedrock(HostileGeomTC.BEE_SMOL, 0.1F));

	/**
	 * Spawns in both the underground and cavern layers of the jungle, like JUNGLE_SLIME_SPIKED,
	 * and renders through the same gen-with-texture-function form as ZOMBIE, here with a 0.4F
	 * value.
	 */
	@RegistryName("hornet")
	EntityType<EntityHornet> HORNET = EntityTypesTC.$(EntityHornet.class, EntityHornet::new)
			.size(1.0625F, 1)
			.withEgg(0xBF711D, 0xD1758F)
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.UNDERGROUND, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.JUNGLE))
			.withSpawn(factory -> new LayeredBiomeEntity(EnumLayer.CAVERNS, 0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true).setBiome(BiomesTC.JUNGLE))
			.withRenderer(() -> id -> RenderLivingSimple.gen(ModelHornet::new, 0.4F, (Function<EntityHornet, ResourceLocation>) EntityHornet::getEntityTexture));

	/**
	 * Both dimensions work out to 1 - 1/16 = 0.9375; CRIMERA uses the same figure and DRIPPLER
	 * uses it for its second dimension.
	 */
	@RegistryName("eater_of_souls")
	EntityType<EntityEaterOfSouls> EATER_OF_SOULS = EntityTypesTC.$(EntityEaterOfSouls.class, EntityEaterOfSouls::new)
			.size(1.0F - 1F / 16F, 1.0F - 1F / 16F)
			.withEgg(0x927679, 0x759149)
			.withRenderer(() -> id -> RenderEaterOfSouls::new);

	/**
	 * Same 0.9375 size as EATER_OF_SOULS and likewise no spawn rule.
	 */
	@RegistryName("crimera")
	EntityType<EntityCrimera> CRIMERA = EntityTypesTC.$(EntityCrimera.class, EntityCrimera::new)
			.size(1.0F - 1F / 16F, 1.0F - 1F / 16F)
			.withEgg(0x9A4440, 0x420000)
			.withRenderer(() -> id -> RenderCrimera::new);

	/**
	 * Its only spawn rule is a SurfaceEventBiomeEntity keyed to WorldDataTC.EventIDs.BLOOD_MOON;
	 * unlike LayeredBiomeEntity it takes no layer, and no biome is set.
	 */
	@RegistryName("drippler")
	EntityType<EntityDrippler> DRIPPLER = EntityTypesTC.$(EntityDrippler.class, EntityDrippler::new)
			.size(0.875F, 1F - 1F / 16F)
			.withEgg(0x9D2929, 0xC9C9C9)
			.withSpawn(factory -> new SurfaceEventBiomeEntity(0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true, WorldDataTC.EventIDs.BLOOD_MOON))
			.withRenderer(() -> id -> RenderDrippler::new);

	/**
	 * Sets update frequency 1 and tracking range 128, as DEMON_EYE does, and spawns under the same
	 * blood moon rule as DRIPPLER. Its bedrock renderer also receives
	 * EntityBloodZombie::getEntityTexture, so the texture comes from each entity.
	 */
	@RegistryName("blood_zombie")
	EntityType<EntityBloodZombie> BLOOD_ZOMBIE = EntityTypesTC.$(EntityBloodZombie.class, EntityBloodZombie::new)
			.setUpdateFrequency(1)
			.setTrackingRange(128)
			.withEgg(0x641F1F, 0xF96969)
			.size(0.75F, 2.25F)
			.withSpawn(factory -> new SurfaceEventBiomeEntity(0.5F, EntityTypesTC.SPAWN_ON_SURFACE, factory, true, WorldDataTC.EventIDs.BLOOD_MOON))
			.withRenderer(EntityTypesTC.bedrock(HostileGeomTC.BLOOD_ZOMBIE, 0.1F, EntityBloodZombie::getEntityTexture));

	/**
	 * Same update frequency and tracking range as BLOOD_ZOMBIE, but no spawn rule in this file.
	 */
	@RegistryName("demon_eye")
	EntityType<EntityDemonEye> DEMON_EYE = EntityTypesTC.$(EntityDemonEye.class, EntityDemonEye::new)
			.setUpdateFrequency(1)
			.setTrackingRange(128)
			.withEgg(0xFFFFFF, 0xFB4545)
			.size(0.75F, 0.75F)
			.withRenderer(() -> id -> RenderDemonEye::new);

	/**
	 * The only entry in this file without a withEgg call, and it has no spawn rule either.
	 */
	@RegistryName("servant_of_cthulhu")
	EntityType<EntityServantOfCthulhu> SERVANT_OF_CTHULHU = EntityTypesTC.$(EntityServantOfCthulhu.class, EntityServantOfCthulhu::new)
			.size(0.75F, 0.75F)
			.withRenderer(() -> id -> RenderServantOfCthulhu::new);
}
