package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tags.TagTypeRegistry;

/**
 * The furnaces: a recipe of a tier is smelted at a furnace of that tier or a higher one.
 */
public enum FurnaceTier
{
	/**
	 * Declaration order is the tier order, because satisfies compares ordinals: HARDMODE serves
	 * all three tiers, and ANY serves only ANY.
	 */
	ANY("any", "jei.terraria.furnace.any"),
	HELLFORGE("hellforge", "jei.terraria.furnace.hellforge"),
	HARDMODE("hardmode", "jei.terraria.furnace.adamantiteortitanium");

	public final TagKey<Block> blockTag;
	public final TagKey<Item> itemTag;
	public final String translationKey;

	FurnaceTier(String path, String translationKey)
	{
		// Both tags share the same path, e.g. "stations/furnaces/hellforge".
		this.blockTag = TagTypeRegistry.BLOCKS.key(InfoTC.id("stations/furnaces/" + path));
		this.itemTag = TagTypeRegistry.ITEMS.key(InfoTC.id("stations/furnaces/" + path));
		this.translationKey = translationKey;
	}

	/**
	 * Whether a furnace of this tier smelts recipes of the given tier.
	 */
	public boolean satisfies(FurnaceTier required)
	{
		return ordinal() >= required.ordinal();
	}
}
