/*
 * Creates the mod's custom Forge registries when Forge posts RegistryEvent.NewRegistry, and hands
 * them out through static getter methods. The fields stay null until that handler has run, so a
 * getter called earlier returns null. The first four registries are built with disableSaving, so
 * their entries are not written to world saves. The other six keep the builder's default saving.
 * @Mod.EventBusSubscriber has Forge register the static @SubscribeEvent method on its event bus.
 */
package org.evralor.terraria.api;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.client.fx.ParticleConfigFactory;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.api.crafting.types.RecipeType;
import org.evralor.terraria.api.entity.pets.PlayerOwnSlot;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.api.resource.ITcDataSectionBase;
import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.WeatherEffect;

@Mod.EventBusSubscriber
public class RegistriesTC
{
	/**
	 * Each create() builds and registers a registry under its InfoTC.id name, so the ten names
	 * must stay distinct from one another.
	 */
	@SubscribeEvent
	public static void registryEvent(RegistryEvent.NewRegistry e)
	{
		TerrariaCraft.LOG.info("Creating new Forge Registries.");
		
		// Particle configs, data sections, crafting predicates and recipe types use disableSaving,
		// so their entries are not stored with the world.
		PARTICLE_CONFIGS = new RegistryBuilder<ParticleConfigFactory>().setType(ParticleConfigFactory.class).setName(InfoTC.id("particle_configs")).disableSaving().create();
		DATA_SECTIONS = new RegistryBuilder<ITcDataSectionBase>().setType(ITcDataSectionBase.class).setName(InfoTC.id("data_sections")).disableSaving().create();
		CRAFTING_PREDICATES = new RegistryBuilder<CraftingPredicateType>().setType(CraftingPredicateType.class).setName(InfoTC.id("crafting_predicates")).disableSaving().create();
		RECIPE_TYPES = new RegistryBuilder<RecipeType>().setType(RecipeType.class).setName(InfoTC.id("recipe_types")).disableSaving().create();
		// From here on saving is left on, so entries of these six registries are recorded with the
		// world.
		BIG_STRUCTURES = new RegistryBuilder<BigStructureDefinition>().setType(BigStructureDefinition.class).setName(InfoTC.id("big_structures")).create();
		WEATHER_EFFECTS = new RegistryBuilder<WeatherEffect>().setType(WeatherEffect.class).setName(InfoTC.id("weather_effects")).create();
		BIOMES = new RegistryBuilder<TerrariaBiome>().setType(TerrariaBiome.class).setName(InfoTC.id("biomes")).create();
		BUFFS = new RegistryBuilder<BuffBase>().setType(BuffBase.class).setName(InfoTC.id("buffs")).create();
		NPCS = new RegistryBuilder<NPCType>().setType(NPCType.class).setName(InfoTC.id("npcs")).create();
		// The registry is named pet_own_slots while the field and getter say OWN_SLOTS; a lookup
		// by registry name must use pet_own_slots.
		OWN_SLOTS = new RegistryBuilder<PlayerOwnSlot>().setType(PlayerOwnSlot.class).setName(InfoTC.id("pet_own_slots")).create();
	}
	
	/**
	 * Each field is assigned only in registryEvent and is null before it runs.
	 */
	private static IForgeRegistry<ParticleConfigFactory> PARTICLE_CONFIGS;
	private static IForgeRegistry<ITcDataSectionBase> DATA_SECTIONS;
	private static IForgeRegistry<CraftingPredicateType> CRAFTING_PREDICATES;
	private static IForgeRegistry<RecipeType> RECIPE_TYPES;
	private static IForgeRegistry<BigStructureDefinition> BIG_STRUCTURES;
	private static IForgeRegistry<TerrariaBiome> BIOMES;
	private static IForgeRegistry<WeatherEffect> WEATHER_EFFECTS;
	private static IForgeRegistry<BuffBase> BUFFS;
	private static IForgeRegistry<NPCType> NPCS;
	private static IForgeRegistry<PlayerOwnSlot> OWN_SLOTS;
	
	/**
	 * Each getter reads its field at call time, so a caller that keeps the result from before
	 * registryEvent keeps null rather than the registry.
	 */
	public static IForgeRegistry<ParticleConfigFactory> PARTICLE_CONFIGS()
	{
		return PARTICLE_CONFIGS;
	}
	
	public static IForgeRegistry<ITcDataSectionBase> DATA_SECTIONS()
	{
		return DATA_SECTIONS;
	}
	
	public static IForgeRegistry<CraftingPredicateType> CRAFTING_PREDICATES()
	{
		return CRAFTING_PREDICATES;
	}
	
	public static IForgeRegistry<RecipeType> RECIPE_TYPES()
	{
		return RECIPE_TYPES;
	}
	
	public static IForgeRegistry<BigStructureDefinition> BIG_STRUCTURES()
	{
		return BIG_STRUCTURES;
	}
	
	public static IForgeRegistry<TerrariaBiome> BIOMES()
	{
		return BIOMES;
	}
	
	public static IForgeRegistry<WeatherEffect> WEATHER_EFFECTS()
	{
		return WEATHER_EFFECTS;
	}
	
	public static IForgeRegistry<BuffBase> BUFFS()
	{
		return BUFFS;
	}
	
	public static IForgeRegistry<NPCType> NPCS()
	{
		return NPCS;
	}
	
	public static IForgeRegistry<PlayerOwnSlot> OWN_SLOTS()
	{
		return OWN_SLOTS;
	}
}
