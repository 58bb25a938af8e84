/*
 * Declares tag keys for items, blocks, buffs, biomes and entities in nested holder classes and
 * fills some of them with fixed members in init. Each key is created in the mod namespace through
 * a TagTypeRegistry when its holder class is first loaded. init binds single entries with
 * StaticallyLinkedTagRegistry.bind and links whole tags into other tags with include. It reads
 * constants from BlocksTC, ItemsTC and BuffsTC, and only the buffs are checked for null.
 */
package org.evralor.terraria.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.tags.StaticallyLinkedTagRegistry;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tags.TagTypeRegistry;
import org.evralor.terraria.api.tags.item.ItemTagKey;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

public class TagsTC
{
	public static void init()
	{
		// func_150898_a looks up the item form of each block; item tags hold items, so every wood
		// block is converted before binding.
		for(Block b : new Block[] { BlocksTC.WOOD_FOREST, BlocksTC.WOOD_BOREAL, BlocksTC.WOOD_CORRUPTED, BlocksTC.WOOD_SHADE, BlocksTC.WOOD_PALM, BlocksTC.WOOD_PEARL, BlocksTC.WOOD_RICH_MAHOGANY, BlocksTC.WOOD_DYNASTY })
			StaticallyLinkedTagRegistry.bind(Items.WOOD, Item.func_150898_a(b));
		for(Block b : new Block[] { BlocksTC.TORCH, BlocksTC.DESERT_TORCH, BlocksTC.GREEN_TORCH, BlocksTC.ICE_TORCH })
			StaticallyLinkedTagRegistry.bind(Items.TORCH, Item.func_150898_a(b));
		// SILT and SLUSH both count as silt material for this item tag, and the same two blocks
		// are bound again, as blocks, to WORLDGEN_REPLACEABLE further down.
		StaticallyLinkedTagRegistry.bind(Items.SILT_MATERIAL, Item.func_150898_a(BlocksTC.SILT));
		StaticallyLinkedTagRegistry.bind(Items.SILT_MATERIAL, Item.func_150898_a(BlocksTC.SLUSH));
		// Most item keys declared in Items receive no members in this method; only the tags bound
		// here are filled by init.
		StaticallyLinkedTagRegistry.bind(Items.EVIL_POWDERS, ItemsTC.VILE_POWDER);
		StaticallyLinkedTagRegistry.bind(Items.EVIL_POWDERS, ItemsTC.VICIOUS_POWDER);
		
		// include takes a second tag key rather than an entry: ANY_NORMAL_BIRD is passed for both
		// ANY_BIRD and ANY_BIRD_NON_GOLD instead of birds being bound to them one by one.
		StaticallyLinkedTagRegistry.include(Items.ANY_BIRD, Items.ANY_NORMAL_BIRD);
		StaticallyLinkedTagRegistry.include(Items.ANY_BIRD_NON_GOLD, Items.ANY_NORMAL_BIRD);
		// The three bullet constants from ItemsTC are items already, so they are bound without a
		// block lookup.
		StaticallyLinkedTagRegistry.bind(Items.ARMS_DEALER_ATTACTOR, ItemsTC.MUSKET_BALL);
		StaticallyLinkedTagRegistry.bind(Items.ARMS_DEALER_ATTACTOR, ItemsTC.SILVER_BULLET);
		StaticallyLinkedTagRegistry.bind(Items.ARMS_DEALER_ATTACTOR, ItemsTC.TUNGSTEN_BULLET);
		
		// Block tags take the block itself with no item lookup; BlocksTC.ICE ends up in both the
		// ICE and WORLDGEN_REPLACEABLE tags.
		for(Block b : new Block[] { BlocksTC.ICE, BlocksTC.ICE_CORRUPTED, BlocksTC.ICE_CRIMSON, BlocksTC.THIN_ICE })
			StaticallyLinkedTagRegistry.bind(Blocks.ICE, b);
		for(Block b : new Block[] { BlocksTC.DIRT, BlocksTC.STONE, BlocksTC.STONE_CORRUPTED, BlocksTC.STONE_CRIMSON, BlocksTC.CLAY, BlocksTC.SAND, BlocksTC.SAND_CORRUPTED, BlocksTC.SAND_CRIMSON, BlocksTC.MUD_BLOCK, BlocksTC.SILT, BlocksTC.SLUSH, BlocksTC.SNOW, BlocksTC.ICE, BlocksTC.ASH, BlocksTC.GRANITE, BlocksTC.MARBLE, BlocksTC.GRASS_FOREST, BlocksTC.GRASS_CORRUPTED, BlocksTC.GRASS_CRIMSON, BlocksTC.GRASS_JUNGLE, BlocksTC.GRASS_GLOWING })
			StaticallyLinkedTagRegistry.bind(Blocks.WORLDGEN_REPLACEABLE, b);
		// On top of the 21 blocks bound one by one above, the whole SANDS tag is linked into
		// WORLDGEN_REPLACEABLE through include.
		StaticallyLinkedTagRegistry.include(Blocks.WORLDGEN_REPLACEABLE, Blocks.SANDS);
		
		// A null buff constant is skipped rather than bound, so ANKH_CHARM_TARGET receives only
		// those of the nine listed buffs that are non-null when init runs.
		for(BuffBase b : new BuffBase[] { BuffsTC.BLEEDING, BuffsTC.BROKEN_ARMOR, BuffsTC.CONFUSED, BuffsTC.CURSED, BuffsTC.DARKNESS, BuffsTC.POISONED, BuffsTC.SILENCED, BuffsTC.SLOW, BuffsTC.WEAK })
			if(b != null) StaticallyLinkedTagRegistry.bind(Buffs.ANKH_CHARM_TARGET, b);
	}
	
	/**
	 * TagTypeRegistry.ITEMS.key is cast to ItemTagKey; if it ever returned another key type, the
	 * cast would throw ClassCastException while Items is being initialised.
	 */
	private static ItemTagKey item(String path)
	{
		return (ItemTagKey) TagTypeRegistry.ITEMS.key(InfoTC.id(path));
	}
	
	/**
	 * These keys are built by static initialisers when Items is first used, which happens at the
	 * latest when init reads Items.WOOD.
	 */
	public static class Items
	{
		public static final ItemTagKey WOOD = item("wood");
		public static final ItemTagKey TORCH = item("torch");
		public static final ItemTagKey FRUITS = item("fruits");
		public static final ItemTagKey EVIL_POWDERS = item("evil_powders");
		public static final ItemTagKey BOSS_SUMMONS = item("boss_summons");
		public static final ItemTagKey FOOD_ITEMS = item("food/items");
		public static final ItemTagKey FOOD_DRINKS = item("food/drinks");
		public static final ItemTagKey COOKABLE_FISH = item("fish/cookable");
		public static final ItemTagKey SASHIMI_FISH = item("fish/sashimi");
		public static final ItemTagKey SEAFOOD_DINNER_FISH = item("fish/seafood_dinner");
		public static final ItemTagKey SILT_MATERIAL = item("extractinator/silt");
		public static final ItemTagKey DESERT_FOSSIL_MATERIAL = item("extractinator/desert_fossil");
		
		public static final ItemTagKey ARMS_DEALER_ATTACTOR = item("npc/arms_dealer_attractor");
		public static final ItemTagKey DEMOLITIONIST_ATTACTOR = item("npc/demolitionist_attractor");
		public static final ItemTagKey DYE_TRADER_ATTACTOR = item("npc/dye_trader_attractor");
		
		public static final ItemTagKey GOLDEN_CRITTERS = item("critters/golden");
		public static final ItemTagKey BUG_CRITTERS = item("critters/bugs");
		public static final ItemTagKey ANY_BIRD = item("critters/any_bird");
		public static final ItemTagKey ANY_BIRD_NON_GOLD = item("critters/any_bird_non_gold");
		public static final ItemTagKey ANY_NORMAL_BIRD = item("critters/any_normal_bird");
		public static final ItemTagKey ANY_BUTTERFLY_NON_GOLD = item("critters/any_butterfly_non_gold");
		public static final ItemTagKey ANY_DRAGONFLY_NON_GOLD = item("critters/any_dragonfly_non_gold");
		public static final ItemTagKey ANY_NORMAL_SQUIRREL = item("critters/any_normal_squirrel");
		public static final ItemTagKey ANY_JUNGLE_BUG = item("critters/any_jungle_bug");
		public static final ItemTagKey ANY_SCORPION = item("critters/any_scorpion");
		public static final ItemTagKey ANY_TURTLE = item("critters/any_turtle");
		
		public static final ItemTagKey ORES_COPPER_OR_TIN = item("ores/copper_or_tin");
		public static final ItemTagKey ORES_IRON_OR_LEAD = item("ores/iron_or_lead");
		public static final ItemTagKey ORES_SILVER_OR_TUNGSTEN = item("ores/silver_or_tungsten");
		public static final ItemTagKey ORES_GOLD_OR_PLATINUM = item("ores/gold_or_platinum");
		public static final ItemTagKey ORES_DEMONITE_OR_CRIMTANE = item("ores/demonite_or_crimtane");
		
		public static final ItemTagKey BARS_COPPER_OR_TIN = item("bars/copper_or_tin");
		public static final ItemTagKey BARS_IRON_OR_LEAD = item("bars/iron_or_lead");
		public static final ItemTagKey BARS_SILVER_OR_TUNGSTEN = item("bars/silver_or_tungsten");
		public static final ItemTagKey BARS_GOLD_OR_PLATINUM = item("bars/gold_or_platinum");
		public static final ItemTagKey BARS_DEMONITE_OR_CRIMTANE = item("bars/demonite_or_crimtane");
		
		public static final ItemTagKey ALTAR = item("stations/altar");
		public static final ItemTagKey ANY_ANVIL = item("stations/any_anvil");
		public static final ItemTagKey HARDMODE_ANVIL = item("stations/hardmode_anvil");
		public static final ItemTagKey WORK_BENCHES = item("stations/work_benches");
		public static final ItemTagKey COOKING_POTS = item("stations/cooking_pots");
		public static final ItemTagKey BOOKCASE = item("stations/bookcase");
		public static final ItemTagKey PLACED_BOTTLE = item("stations/placed_bottle");
		
		public static final ItemTagKey BED = item("furniture/bed");
		public static final ItemTagKey CHAIR = item("furniture/chair");
		public static final ItemTagKey DOOR = item("furniture/door");
		public static final ItemTagKey FOUNTAINS = item("furniture/fountains");
	}
	
	/**
	 * Blocks has its own block helper; paths such as stations/altar and furniture/bed repeat those
	 * in Items but are created through TagTypeRegistry.BLOCKS instead of ITEMS.
	 */
	public static class Blocks
	{
		private static TagKey<Block> block(String path)
		{
			return TagTypeRegistry.BLOCKS.key(InfoTC.id(path));
		}
		
		public static final TagKey<Block> SANDS = block("sands");
		public static final TagKey<Block> ICE = block("ice");
		public static final TagKey<Block> POTS = block("pots");
		public static final TagKey<Block> WORLDGEN_REPLACEABLE = block("worldgen/replaceable");
		public static final TagKey<Block> PREVENT_METEORITE_SPAWN = block("worldgen/prevent_meteorite_spawn");
		public static final TagKey<Block> SURFACE_DECOR = block("decor/surface");
		public static final TagKey<Block> SURFACE_DECOR_BIG = block("decor/surface_big");
		public static final TagKey<Block> SURFACE_DECOR_SNOW = block("decor/surface_snow");
		public static final TagKey<Block> UNDERGROUND_DECOR = block("decor/underground");
		
		public static final TagKey<Block> ALTAR = block("stations/altar");
		public static final TagKey<Block> ANY_ANVIL = block("stations/any_anvil");
		public static final TagKey<Block> HARDMODE_ANVIL = block("stations/hardmode_anvil");
		public static final TagKey<Block> WORK_BENCHES = block("stations/work_benches");
		public static final TagKey<Block> COOKING_POTS = block("stations/cooking_pots");
		public static final TagKey<Block> BOOKCASE = block("stations/bookcase");
		public static final TagKey<Block> PLACED_BOTTLE = block("stations/placed_bottle");
		
		public static final TagKey<Block> BED = block("furniture/bed");
		public static final TagKey<Block> CHAIR = block("furniture/chair");
		public static final TagKey<Block> DOOR = block("furniture/door");
		public static final TagKey<Block> FOUNTAINS = block("furniture/fountains");
	}
	
	/**
	 * Buff, biome and entity keys call their TagTypeRegistry directly without a helper; of these,
	 * only ANKH_CHARM_TARGET is filled by init.
	 */
	public static class Buffs
	{
		public static final TagKey<BuffBase> POSITIVE = TagTypeRegistry.BUFFS.key(InfoTC.id("positive"));
		public static final TagKey<BuffBase> NEGATIVE = TagTypeRegistry.BUFFS.key(InfoTC.id("negative"));
		public static final TagKey<BuffBase> ANKH_CHARM_TARGET = TagTypeRegistry.BUFFS.key(InfoTC.id("ankh_charm_target"));
	}
	
	public static class Biomes
	{
		public static final TagKey<TerrariaBiome> HOT = TagTypeRegistry.BIOMES.key(InfoTC.id("hot"));
		public static final TagKey<TerrariaBiome> COLD = TagTypeRegistry.BIOMES.key(InfoTC.id("cold"));
		public static final TagKey<TerrariaBiome> CURSED = TagTypeRegistry.BIOMES.key(InfoTC.id("cursed"));
	}
	
	public static class Entities
	{
		public static final TagKey<EntityEntry> BUGGIES = TagTypeRegistry.ENTITIES.key(InfoTC.id("buggies"));
		public static final TagKey<EntityEntry> FIREFLIES = TagTypeRegistry.ENTITIES.key(InfoTC.id("fireflies"));
	}
}
