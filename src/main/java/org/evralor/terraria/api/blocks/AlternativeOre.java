package org.evralor.terraria.api.blocks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * Ores of which each world has only one (copper or tin, iron or lead ...), chosen by the seed.
 */
public class AlternativeOre
{
	/**
	 * Keeps insertion order, so getOreIds lists ores in the order they were created.
	 */
	private static final Map<ResourceLocation, AlternativeOre> REGISTRY = new LinkedHashMap<>();

	public static AlternativeOre COPPER_TIN, IRON_LEAD, SILVER_TUNGSTEN, GOLD_PLATINUM;
	public static GenerableAlternativeOre COBALT_PALLADIUM, MYTHRIL_ORICHALCUM, ADAMANTITE_TITANIUM;

	public final ResourceLocation id;
	public final Block[] ores;

	public AlternativeOre(ResourceLocation id, Block... ores)
	{
		this.id = id;
		this.ores = ores;
		// Registers itself on construction; a later ore with the same id replaces this one in the
		// registry.
		REGISTRY.put(id, this);
	}

	/**
	 * The ore the world with this seed uses.
	 */
	public Block forWorld(long seed)
	{
		// Mixes the seed with the id, so each ore pair picks independently. The same seed and id
		// always give the same ore.
		long h = seed * 31L + id.hashCode();
		// These shift-xor and multiply steps spread every input bit into the low bits that choose
		// the index.
		h ^= h >>> 33;
		h *= 0xff51afd7ed558ccdL;
		h ^= h >>> 33;
		// floorMod keeps the index in range even for a negative h: h = -3 with two ores gives 1.
		// An empty ores array throws here.
		return ores[(int) Math.floorMod(h, (long) ores.length)];
	}

	public static AlternativeOre byId(ResourceLocation id)
	{
		// Returns null for an id that was never registered.
		return REGISTRY.get(id);
	}

	public static Set<ResourceLocation> getOreIds()
	{
		return Collections.unmodifiableSet(REGISTRY.keySet());
	}
}
