/*
 * Defines the mod's item tab hierarchy and a parallel set of creative tabs for the same
 * categories. Nine ItemTab roots each get a TabInfo tree built with sub(), and these static fields
 * initialize in textual order, so every root must be declared above the TabInfo fields that use
 * it. For each PopulateTabEvent, populateTab matches the event's tab by reference and assigns
 * subcategory icons. The UNCATEGORIZED tab rebuilds itself from the game's creative tabs on every
 * populate call and then posts that same event for itself.
 */
package org.evralor.terraria.init;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.items.tabs.ItemGroup;
import org.evralor.terraria.api.items.tabs.ItemTab;
import org.evralor.terraria.api.items.tabs.TabInfo;
import org.evralor.terraria.api.items.tabs.event.PopulateTabEvent;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.init.items.FoodTC;
import org.evralor.terraria.init.items.HostilesTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.SidedExecutor;

@Mod.EventBusSubscriber
public class ItemTabsTC
{
	/**
	 * Each icon is a lambda passed to IStackProvider.accessor, so the item field is read only when
	 * the lambda runs, not while this class initializes.
	 */
	public static final ItemTab
			ITEMS = new ItemTab(InfoTC.id("items")).setIcon(IStackProvider.accessor(() -> ItemsTC.FALLEN_STAR)),
			TOOLS = new ItemTab(InfoTC.id("tools")).setIcon(IStackProvider.accessor(() -> ItemsTC.COPPER_PICKAXE)),
			COMBAT = new ItemTab(InfoTC.id("combat")).setIcon(IStackProvider.accessor(() -> ItemsTC.SPACE_GUN)),
			ACCESSORIES = new ItemTab(InfoTC.id("accessories")).setIcon(IStackProvider.accessor(() -> ItemsTC.BAND_REGEN)),
			ARMOR = new ItemTab(InfoTC.id("armor")).setIcon(IStackProvider.accessor(() -> ArmorTC.WOODEN_ARMOR.chestplate)),
			POTIONS = new ItemTab(InfoTC.id("potions")).setIcon(IStackProvider.accessor(() -> PotionsTC.LESSER_HEALING_POTION)),
			BLOCKS = new ItemTab(InfoTC.id("blocks")).setIcon(IStackProvider.accessor(() -> BlocksTC.WORK_BENCH)),
			CRITTERS = new ItemTab(InfoTC.id("critters")).setIcon(IStackProvider.accessor(() -> CrittersTC.BUNNY)),
			HOSTILES = new ItemTab(InfoTC.id("hostiles")).setIcon(IStackProvider.accessor(() -> HostilesTC.GREEN_SLIME));

	/**
	 * "Items" section:
	 *
	 * <li> Coins </li>
	 * <li> Materials </li>
	 * <li> Dyes </li>
	 * <li> Grass seeds </li>
	 */
	public static final TabInfo
			TI_ITEMS = new TabInfo(ITEMS),
			TI_MATERIALS = TI_ITEMS.sub("materials"),
			TI_FLOWER_SEEDS = TI_ITEMS.sub("flower_seeds"),
			TI_FISHES = TI_ITEMS.sub("fishes"),
			TI_DYES = TI_ITEMS.sub("dyes"),
			TI_GRASS_SEEDS = TI_ITEMS.sub("grass_seeds"),
			TI_MUSHROOMS = TI_ITEMS.sub("mushrooms"),
			TI_TREASURE_BAGS = TI_ITEMS.sub("treasure_bags");

	public static final TabInfo
			TI_TOOLS = new TabInfo(TOOLS),
			TI_WIRING = TI_TOOLS.sub("wiring"),
			TI_FISHING_POLES = TI_TOOLS.sub("fishing_poles"),
			TI_HAMMERS = TI_TOOLS.sub("hammers"),
			TI_AXES = TI_TOOLS.sub("axes"),
			TI_PICKAXES = TI_TOOLS.sub("pickaxes"),
			TI_BUCKETS = TI_TOOLS.sub("buckets");

	public static final TabInfo
			TI_COMBAT = new TabInfo(COMBAT),
			TI_ARROWS = TI_COMBAT.sub("arrows"),
			TI_YOYOS = TI_COMBAT.sub("yoyos"),
			TI_BULLETS = TI_COMBAT.sub("bullets"),
			TI_BOWS = TI_COMBAT.sub("bows"),
			TI_GUNS = TI_COMBAT.sub("guns"),
			TI_SWORDS = TI_COMBAT.sub("swords"),
			TI_SPEARS = TI_COMBAT.sub("spears"),
			TI_SHORTSWORDS = TI_COMBAT.sub("shortswords");

	public static final TabInfo
			TI_ACCESSORIES = new TabInfo(ACCESSORIES),
			TI_WINGS = TI_ACCESSORIES.sub("wings"),
			TI_GLOWING_PETS = TI_ACCESSORIES.sub("glowing_pets");

	/**
	 * "Blocks" section:
	 *
	 * <li> Building Blocks </li>
	 * <li> Crafting stations </li>
	 * <li> Pressure plates </li>
	 */
	public static final TabInfo
			TI_BLOCKS = new TabInfo(BLOCKS),
			TI_BANNERS = TI_BLOCKS.sub("banners"),
			TI_TROPHIES = TI_BLOCKS.sub("trophies"),
			TI_CRATES = TI_BLOCKS.sub("crates"),
			TI_TORCHES = TI_BLOCKS.sub("torches"),
			TI_STORAGE = TI_BLOCKS.sub("storage"),
			TI_ORES = TI_BLOCKS.sub("ores"),
			TI_BARS = TI_BLOCKS.sub("bars"),
			TI_GRAVES = TI_BLOCKS.sub("graves"),
			TI_SEEDS = TI_BLOCKS.sub("seeds"),
			TI_BUILDING = TI_BLOCKS.sub("building"),
			TI_SOILS = TI_BUILDING.sub("soils"),
			TI_WOODS = TI_BUILDING.sub("woods"),
			TI_BRICKS = TI_BUILDING.sub("bricks"),
			TI_STUCCO = TI_BUILDING.sub("stucco"),
			TI_BACKGROUND_OBJECTS = TI_BLOCKS.sub("background_objects"),
			TI_POTS = TI_BACKGROUND_OBJECTS.sub("pots"),
			TI_THORNY_BUSHES = TI_BACKGROUND_OBJECTS.sub("thorny_bushes"),
			TI_FURNITURE = TI_BUILDING.sub("furniture"),
			TI_ROPES = TI_FURNITURE.sub("ropes"),
			TI_BOWLS = TI_FURNITURE.sub("bowls"),
			TI_STATUES = TI_FURNITURE.sub("statues"),
			TI_DOORS = TI_FURNITURE.sub("doors"),
			TI_PLATFORMS = TI_FURNITURE.sub("platforms"),
			TI_TABLES = TI_FURNITURE.sub("tables"),
			TI_CHAIRS = TI_FURNITURE.sub("chairs"),
			TI_BOOKCASES = TI_FURNITURE.sub("bookcases"),
			TI_LANTERNS = TI_FURNITURE.sub("lanterns"),
			TI_CANDLES = TI_FURNITURE.sub("candles"),
			TI_CAMPFIRES = TI_FURNITURE.sub("campfires"),
			TI_HANGING_POTS = TI_FURNITURE.sub("hanging_pots"),
			TI_SOFAS = TI_FURNITURE.sub("sofas"),
			TI_PLANTER_BOXES = TI_FURNITURE.sub("planter_boxes"),
			TI_FOUNTAINS = TI_FURNITURE.sub("fountains"),
			TI_CRAFTING_STATIONS = TI_BLOCKS.sub("crafting_stations"),
			TI_FURNACES = TI_CRAFTING_STATIONS.sub("furnaces"),
			TI_ANVILS = TI_CRAFTING_STATIONS.sub("anvils"),
			TI_WORK_BENCHES = TI_CRAFTING_STATIONS.sub("work_benches"),
			TI_ALTARS = TI_CRAFTING_STATIONS.sub("altars"),
			TI_BOTTLES = TI_CRAFTING_STATIONS.sub("bottles"),
			TI_MECHANISMS = TI_BLOCKS.sub("mechanisms"),
			TI_TRAPS = TI_MECHANISMS.sub("traps"),
			TI_ACTIVATORS = TI_MECHANISMS.sub("activators"),
			TI_PRESSURE_PLATES = TI_ACTIVATORS.sub("pressure_plates");

	public static final TabInfo
			TI_POTIONS = new TabInfo(POTIONS),
			TI_POTIONS_MANA = TI_POTIONS.sub("mana_potions"),
			TI_POTIONS_HEALING = TI_POTIONS.sub("healing_potions"),
			TI_FOODS = TI_POTIONS.sub("foods");

	/**
	 * Critters and hostiles are separate roots; only hostiles has a subcategory constant, while
	 * critter subcategories are created by name inside populateTab.
	 */
	public static final TabInfo
			TI_CRITTERS = new TabInfo(CRITTERS),
			TI_HOSTILES = new TabInfo(HOSTILES),
			TI_BOSSES = TI_HOSTILES.sub("bosses");

	/**
	 * Static blocks and field initializers run in textual order, so this runs after every TabInfo
	 * above is assigned; moving it above TI_WIRING or TI_MECHANISMS would not compile as an
	 * illegal forward reference.
	 */
	static
	{
		// The wiring subcategory of tools is also included into mechanisms under blocks, so one
		// category appears in two roots.
		TI_WIRING.includeInto(TI_MECHANISMS);
	}

	/**
	 * Invoked by the Forge event bus for each posted PopulateTabEvent through the class-level
	 * subscriber annotation. The if blocks are independent and compare with ==, so only these
	 * exact ItemTab instances match; ACCESSORIES, ARMOR, HOSTILES and UNCATEGORIZED have no block
	 * and get no icons here.
	 */
	@SubscribeEvent
	public static void populateTab(PopulateTabEvent e)
	{
		if(e.tab == ITEMS)
		{
			e.setIcon(TI_MATERIALS, ItemsTC.FALLEN_STAR);
			e.setIcon(TI_DYES, ItemsTC.DYE_RAINBOW);
			e.setIcon(TI_FISHES, ItemsTC.BASS_FISH);
			// Coins has no constant; its subcategory is reached by calling sub with the name at
			// event time.
			e.setIcon(TI_ITEMS.sub("coins"), ItemsTC.GOLD_COIN);
		}

		if(e.tab == TOOLS)
		{
			e.setIcon(TI_PICKAXES, ItemsTC.IRON_PICKAXE);
			e.setIcon(TI_AXES, ItemsTC.IRON_AXE);
			e.setIcon(TI_HAMMERS, ItemsTC.IRON_HAMMER);
			e.setIcon(TI_WIRING, ItemsTC.RED_WRENCH);
			e.setIcon(TI_FISHING_POLES, ItemsTC.REINFORCED_FISHING_POLE);
		}

		if(e.tab == COMBAT)
		{
			e.setIcon(TI_BULLETS, ItemsTC.MUSKET_BALL);
			e.setIcon(TI_SWORDS, ItemsTC.IRON_SWORD);
			e.setIcon(TI_SHORTSWORDS, ItemsTC.IRON_SHORTSWORD);
			e.setIcon(TI_YOYOS, ItemsTC.RALLY_YOYO);
		}

		if(e.tab == POTIONS)
		{
			e.setIcon(TI_POTIONS_HEALING, PotionsTC.HEALING_POTION);
			e.setIcon(TI_POTIONS_MANA, PotionsTC.MANA_POTION);
			e.setIcon(TI_FOODS, FoodTC.PEACH);
		}

		if(e.tab == BLOCKS)
		{
			e.setIcon(TI_PLANTER_BOXES, BlocksTC.DAYBLOOM_PLANTER_BOX);

			e.setIcon(TI_CRAFTING_STATIONS, BlocksTC.WORK_BENCH);
			e.setIcon(TI_SOILS, BlocksTC.DIRT);
			e.setIcon(TI_ORES, BlocksTC.IRON_ORE);
			e.setIcon(TI_BARS, BlocksTC.IRON_BAR);
			e.setIcon(TI_WOODS, BlocksTC.WOOD_FOREST);
			e.setIcon(TI_BRICKS, BlocksTC.RED_BRICKS);
			e.setIcon(TI_STORAGE, BlocksTC.GOLDEN_CHEST);
			e.setIcon(TI_WORK_BENCHES, BlocksTC.WORK_BENCH);
			e.setIcon(TI_DOORS, BlocksTC.WOOD_DOOR);
			e.setIcon(TI_CRATES, BlocksTC.GOLDEN_CRATE);
			e.setIcon(TI_STATUES, BlocksTC.STATUE_HEART);
			e.setIcon(TI_LANTERNS, BlocksTC.HEART_LANTERN);

			// Intermediate nodes such as building and furniture get icons as well as their
			// children set above.
			e.setIcon(TI_BUILDING, BlocksTC.STONE);
			e.setIcon(TI_FURNITURE, BlocksTC.CHAIRS_WOOD_1);

			// The mechanisms icon comes from ItemsTC, unlike the other entries in this block,
			// which use BlocksTC.
			e.setIcon(TI_MECHANISMS, ItemsTC.WIRE);
			e.setIcon(TI_ACTIVATORS, BlocksTC.LEVER);
			e.setIcon(TI_TRAPS, BlocksTC.DART_TRAP);
			e.setIcon(TI_PRESSURE_PLATES, BlocksTC.PRESSURE_PLATE_GREEN);
		}

		if(e.tab == CRITTERS)
		{
			// These critter subcategories exist only as names passed to sub here.
			e.setIcon(TI_CRITTERS.sub("bunnies"), CrittersTC.BUNNY);
			e.setIcon(TI_CRITTERS.sub("squirrels"), CrittersTC.SQUIRREL);
			e.setIcon(TI_CRITTERS.sub("butterflies"), CrittersTC.JULIA_BUTTEFLY);
			e.setIcon(TI_CRITTERS.sub("dragonflies"), CrittersTC.BLUE_DRAGONFLY);
		}
	}

	/**
	 * Builds an anonymous CreativeTabs labelled "terraria:" plus type, whose overridden icon
	 * method asks the accessor for a stack on every call, so the item is looked up lazily; for
	 * example $("tools", ...) gives the label "terraria:tools".
	 */
	private static CreativeTabs $(String type, IStackProvider.IAccessorStackProvider icon)
	{
		return new CreativeTabs("terraria:" + type)
		{
			@Override
			public ItemStack func_78016_d()
			{
				return icon.stack();
			}
		};
	}

	/**
	 * These creative tabs are built separately from the ItemTab roots, with their own accessors;
	 * TAB_WEAPONS uses the id "weapons" while the matching ItemTab uses "combat".
	 */
	public static final CreativeTabs
			TAB_ITEMS = $("items", IStackProvider.accessor(() -> ItemsTC.FALLEN_STAR)),
			TAB_TOOLS = $("tools", IStackProvider.accessor(() -> ItemsTC.COPPER_PICKAXE)),
			TAB_WEAPONS = $("weapons", IStackProvider.accessor(() -> ItemsTC.SPACE_GUN)),
			TAB_ACCESSORIES = $("accessories", IStackProvider.accessor(() -> ItemsTC.BAND_REGEN)),
			TAB_ARMOR = $("armor", IStackProvider.accessor(() -> ArmorTC.WOODEN_ARMOR.chestplate)),
			TAB_BLOCKS = $("blocks", IStackProvider.accessor(() -> BlocksTC.WORK_BENCH)),
			TAB_POTIONS = $("potions", IStackProvider.accessor(() -> PotionsTC.LESSER_HEALING_POTION)),
			TAB_CRITTERS = $("critters", IStackProvider.accessor(() -> CrittersTC.BUNNY)),
			TAB_HOSTILE = $("hostiles", IStackProvider.accessor(() -> HostilesTC.GREEN_SLIME));

	/**
	 * Unlike the other roots, this tab fills its content itself in populate, mirroring the game's
	 * creative tabs as groups.
	 */
	public static final ItemTab UNCATEGORIZED = new ItemTab(InfoTC.id("uncategorized"))
	{
		{
			// The instance initializer sets the icon at construction, through an accessor that
			// wraps a new ItemStack of a vanilla block.
			setIcon(IStackProvider.accessor(() -> IStackProvider.wrap(new ItemStack(Blocks.field_180401_cv))));
		}

		@Override
		public void populate()
		{
			// Runs first so each populate starts from an emptied tab before the groups are added
			// again.
			clear();

			// Walks the static CreativeTabs array and skips three specific tabs by reference; each
			// remaining tab becomes one group.
			for(CreativeTabs tab : CreativeTabs.field_78032_a)
				if(tab != CreativeTabs.field_192395_m && tab != CreativeTabs.field_78036_m && tab != CreativeTabs.field_78027_g)
				{
					// The group key is "builtin/" plus the tab's label, so a label "misc" gives
					// builtin/misc.
					ItemGroup group = getOrCreateGroup(new ResourceLocation("builtin/" + tab.func_78013_b()));
					// The tab's icon method is run through SidedExecutor for the client side; when
					// that yields no value, ifPresent leaves the group's icon unset.
					SidedExecutor.getOn(Side.CLIENT, tab::func_78016_d).map(IStackProvider::wrap).ifPresent(group::setIcon);
					// The group's name uses the translation key formed from "itemGroup." and the
					// tab label.
					group.setCustomI18n("itemGroup." + tab.func_78013_b());

					// A fresh list for each tab, filled by the tab's listing call below; each
					// stack is then wrapped and added to the group in list order.
					NonNullList<ItemStack> wrapped = NonNullList.func_191196_a();
					tab.func_78018_a(wrapped);
					wrapped.stream().map(IStackProvider::wrap).forEach(group::add);
				}

			// Posted after the built-in groups are filled so subscribers can add to this tab;
			// populateTab has no branch for UNCATEGORIZED, so it changes nothing here.
			MinecraftForge.EVENT_BUS.post(new PopulateTabEvent(this));
		}
	};

	/**
	 * Must follow UNCATEGORIZED, since it needs that instance during class initialization.
	 */
	public static final TabInfo TI_UNCATEGORIZED = new TabInfo(UNCATEGORIZED);
}
