/*
 * Registers tag types, one per object class, and indexes them by class for iteration and by id for
 * lookups such as packet decoding. Future-registry types call their registry supplier on each
 * lookup, so they can be created before that registry exists. create reuses the TagType already
 * held for a class.
 */
package org.evralor.terraria.api.tags;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.WeatherEffect;

/**
 * Registry for the tag types. Some built-in types included too,
 * however custom types can be easily registered.
 * <p>
 * See the built-in registries for create example of the types.
 */
public class TagTypeRegistry
{
	/**
	 * Both maps must be declared before the constants below, since static fields initialise in
	 * source order and create would otherwise see null maps.
	 */
	private static final Map<ResourceLocation, TagType<?>> TYPE_LOOKUP = new HashMap<>();
	private static final Map<Class<?>, TagType<?>> TYPES = new HashMap<>();
	
	public static final TagType<Item> ITEMS = forRegistry(InfoTC.id("items"), ForgeRegistries.ITEMS);
	public static final TagType<Block> BLOCKS = forRegistry(InfoTC.id("blocks"), ForgeRegistries.BLOCKS);
	public static final TagType<EntityEntry> ENTITIES = forRegistry(InfoTC.id("entities"), ForgeRegistries.ENTITIES);
	public static final TagType<SoundEvent> SOUND_EVENTS = forRegistry(InfoTC.id("soundevents"), ForgeRegistries.SOUND_EVENTS);
	public static final TagType<BuffBase> BUFFS = forFutureRegistry(InfoTC.id("buffs"), BuffBase.class, RegistriesTC::BUFFS);
	public static final TagType<TerrariaBiome> BIOMES = forFutureRegistry(InfoTC.id("biomes"), TerrariaBiome.class, RegistriesTC::BIOMES);
	public static final TagType<WeatherEffect> WEATHER_EFFECTS = forFutureRegistry(InfoTC.id("weathereffects"), WeatherEffect.class, RegistriesTC::WEATHER_EFFECTS);
	public static final TagType<NPCType> NPC_TYPES = forFutureRegistry(InfoTC.id("npc_types"), NPCType.class, RegistriesTC::NPCS);
	
	private TagTypeRegistry()
	{
	}
	
	/**
	 * Returns null for an id never registered.
	 */
	public static TagType<?> byId(ResourceLocation id)
	{
		return TYPE_LOOKUP.get(id);
	}
	
	private static <T extends IForgeRegistryEntry<T>> TagType<T> forRegistry(ResourceLocation id, IForgeRegistry<T> registry)
	{
		// Uses the registry given now, with its super type as the object class.
		return create(id, registry.getRegistrySuperType(), registry::getKey, registry::getValue);
	}
	
	public static <T extends IForgeRegistryEntry<T>> TagType<T> forFutureRegistry(ResourceLocation id, Class<T> base, Supplier<IForgeRegistry<T>> registry)
	{
		return create(id, base, obj -> registry.get().getKey(obj), key -> registry.get().getValue(key));
	}
	
	/**
	 * Creates new tag type of the specified class and id.
	 *
	 * @param type
	 * 		Type of the object to store tags of
	 */
	public static <T> TagType<T> create(ResourceLocation id, Class<T> type, Function<T, ResourceLocation> toKey, Function<ResourceLocation, T> byKey)
	{
		// Example: a second create with Item.class and id "x:other" returns the ITEMS instance
		// with its functions unchanged and its id set to "x:other". The old id still maps to it,
		// and putIfAbsent keeps the first type for a reused id.
		TagType<T> t = Cast.cast(TYPES.computeIfAbsent(type, k -> new TagType<>(type, toKey, byKey)));
		t.id = id;
		TYPE_LOOKUP.putIfAbsent(id, t);
		return t;
	}
	
	public static Stream<TagType<?>> stream()
	{
		// TYPES holds one entry per class, so each TagType appears once.
		return TYPES.values().stream();
	}
}
