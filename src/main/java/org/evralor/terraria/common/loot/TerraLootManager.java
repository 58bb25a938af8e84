/*
 * Keeps a lazily filled cache of parsed loot tables keyed by id: the first getTableById call for
 * an id parses the table from the stream TerrariaCraft supplies, later calls return the same
 * object, and reload empties the cache so each table is parsed again on its next request.
 */
package org.evralor.terraria.common.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;

public class TerraLootManager
{
	//region Tables
	public static final ResourceLocation WOODEN_CRATE = InfoTC.id("crates/wooden");
	public static final ResourceLocation IRON_CRATE = InfoTC.id("crates/iron");
	public static final ResourceLocation GOLDEN_CRATE = InfoTC.id("crates/golden");
	public static final ResourceLocation JUNGLE_CRATE = InfoTC.id("crates/jungle");
	public static final ResourceLocation SKY_CRATE = InfoTC.id("crates/sky");
	public static final ResourceLocation CORRUPT_CRATE = InfoTC.id("crates/corrupt");
	public static final ResourceLocation CRIMSON_CRATE = InfoTC.id("crates/crimson");
	public static final ResourceLocation HALLOWED_CRATE = InfoTC.id("crates/hallowed");
	public static final ResourceLocation DUNGEON_CRATE = InfoTC.id("crates/dungeon");
	public static final ResourceLocation FROZEN_CRATE = InfoTC.id("crates/frozen");
	public static final ResourceLocation OASIS_CRATE = InfoTC.id("crates/oasis");
	public static final ResourceLocation OBSIDIAN_CRATE = InfoTC.id("crates/obsidian");
	public static final ResourceLocation OCEAN_CRATE = InfoTC.id("crates/ocean");
	public static final ResourceLocation PRESENT = InfoTC.id("crates/present");
	public static final ResourceLocation SILT = InfoTC.id("silt");
	public static final ResourceLocation DESERT_FOSSIL = InfoTC.id("desert_fossil");
	public static final ResourceLocation OYSTER = InfoTC.id("oyster");
	public static final ResourceLocation WORMS_CAN = InfoTC.id("worms_can");
	public static final ResourceLocation SURFACE_CHEST = InfoTC.id("chests/surface");
	public static final ResourceLocation UNDERGROUND_CHEST = InfoTC.id("chests/underground");
	public static final ResourceLocation CAVERN_CHEST = InfoTC.id("chests/cavern");
	public static final ResourceLocation FROZEN_CHEST = InfoTC.id("chests/frozen");
	public static final ResourceLocation LIVING_TREE_CHEST = InfoTC.id("chests/livingwood");
	public static final ResourceLocation JUNGLE_SHRINE_CHEST = InfoTC.id("chests/jungle_shrine");
	//endregion
	
	private static final Map<ResourceLocation, TerraLootTable> TABLE_MAP = new HashMap<>();
	
	public static TerraLootTable getTableById(ResourceLocation id)
	{
		// computeIfAbsent stores nothing when parsing returns null, so such an id is parsed again
		// on every call.
		return TABLE_MAP.computeIfAbsent(id, TerraLootManager::createTableFromId);
	}
	
	/**
	 * Called only from computeIfAbsent, once per id while that id is not cached.
	 */
	private static TerraLootTable createTableFromId(ResourceLocation id)
	{
		return TerraLootTable.parse(TerrariaCraft.getTableStream(id), TerrariaCraft.LOG);
	}
	
	public static void reload()
	{
		// Tables handed out earlier stay usable by their holders; only the lookup cache is
		// emptied.
		TABLE_MAP.clear();
	}
}
