/*
 * Declares the mod's crafting materials, gems, souls, fragments, baits, fish and fishing junk as
 * constant item instances held in one interface, each tagged with a registry name and an internal
 * numeric id. Every field is implicitly public, static and final, so all items are built once, in
 * declaration order, when the interface is first initialized. Plain materials come from the shared
 * mat() factory and are then adjusted through chained calls that add a tooltip, a creative tab, a
 * tag or a stack limit. Gem items take suppliers for their stash blocks, so BlocksTC is read only
 * when a supplier is called and not while these fields are being set.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.ItemAbstractSoul;
import org.evralor.terraria.common.content.items.ItemSimpleMaterial;
import org.evralor.terraria.common.content.items.ItemTerrariaGem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.materials.ItemFallenStar;
import org.evralor.terraria.common.content.items.materials.ItemWire;
import org.evralor.terraria.common.content.items.misc.ItemGel;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

@SimplyRegister(prefix = "materials/")
public interface MaterialsTC
{
	/**
	 * Amber's supplier returns null, while every other gem's supplier returns a stash block from
	 * BlocksTC, so any code calling get() on this one receives null instead of a block.
	 */
	@RegistryName("gems/amber")
	@InternalItemId(999)
	ItemTerrariaGem GEMS_AMBER = new ItemTerrariaGem(() -> null);
	
	/**
	 * The block is wrapped in a lambda so BlocksTC.DIAMOND_STASH is read only when get() is
	 * called. Reading it directly here would evaluate it while this interface initializes, and it
	 * could still be unassigned if BlocksTC has not finished initializing or depends on this
	 * interface. Ruby, emerald, sapphire, topaz and amethyst follow the same pattern.
	 */
	@RegistryName("gems/diamond")
	@InternalItemId(182)
	ItemTerrariaGem GEMS_DIAMOND = new ItemTerrariaGem(() -> BlocksTC.DIAMOND_STASH);
	
	@RegistryName("gems/ruby")
	@InternalItemId(178)
	ItemTerrariaGem GEMS_RUBY = new ItemTerrariaGem(() -> BlocksTC.RUBY_STASH);
	
	@RegistryName("gems/emerald")
	@InternalItemId(179)
	ItemTerrariaGem GEMS_EMERALD = new ItemTerrariaGem(() -> BlocksTC.EMERALD_STASH);
	
	@RegistryName("gems/sapphire")
	@InternalItemId(177)
	ItemTerrariaGem GEMS_SAPPHIRE = new ItemTerrariaGem(() -> BlocksTC.SAPPHIRE_STASH);
	
	@RegistryName("gems/topaz")
	@InternalItemId(180)
	ItemTerrariaGem GEMS_TOPAZ = new ItemTerrariaGem(() -> BlocksTC.TOPAZ_STASH);
	
	@RegistryName("gems/amethyst")
	@InternalItemId(181)
	ItemTerrariaGem GEMS_AMETHYST = new ItemTerrariaGem(() -> BlocksTC.AMETHYST_STASH);
	
	/**
	 * The fallen star is built from its own class instead of mat() and gets no chained settings
	 * here.
	 */
	@RegistryName("fallen_star")
	@InternalItemId(75)
	ItemFallenStar FALLEN_STAR = new ItemFallenStar();
	
	/**
	 * From here each plain material is a fresh ItemSimpleMaterial from mat(), and an entry with no
	 * chained call keeps whatever defaults that class gives it.
	 */
	@RegistryName("ancient_cloth")
	@InternalItemId(3794)
	ItemSimpleMaterial ANCIENT_CLOTH = mat();
	@RegistryName("antlion_mandible")
	@InternalItemId(323)
	ItemSimpleMaterial ANTLION_MANDIBLE = mat();
	@RegistryName("bee_wax")
	@InternalItemId(2431)
	ItemSimpleMaterial BEE_WAX = mat();
	@RegistryName("beetle_husk")
	@InternalItemId(2218)
	ItemSimpleMaterial BEETLE_HUSK = mat();
	@RegistryName("black_lens")
	@InternalItemId(236)
	ItemSimpleMaterial BLACK_LENS = mat();
	@RegistryName("black_thread")
	@InternalItemId(254)
	ItemSimpleMaterial BLACK_THREAD = mat();
	@RegistryName("blinkroot")
	@InternalItemId(315)
	ItemSimpleMaterial BLINKROOT = mat();
	/**
	 * The result of withTooltip() is stored as ItemSimpleMaterial, so that call must return that
	 * type or a subtype for the assignment to compile. The later entries that end in withTooltip()
	 * depend on the same thing.
	 */
	@RegistryName("cursed_flame")
	@InternalItemId(522)
	ItemSimpleMaterial CURSED_FLAME = mat().withTooltip();
	@RegistryName("daybloom")
	@InternalItemId(313)
	ItemSimpleMaterial DAYBLOOM = mat();
	@RegistryName("deathweed")
	@InternalItemId(316)
	ItemSimpleMaterial DEATHWEED = mat();
	@RegistryName("ectoplasm")
	@InternalItemId(1508)
	ItemSimpleMaterial ECTOPLASM = mat();
	@RegistryName("empty_bullet")
	@InternalItemId(1432)
	ItemSimpleMaterial EMPTY_BULLET = mat().withTooltip();
	@RegistryName("explosive_powder")
	@InternalItemId(1347)
	ItemSimpleMaterial EXPLOSIVE_POWDER = mat();
	@RegistryName("frost_core")
	@InternalItemId(2161)
	ItemSimpleMaterial FROST_CORE = mat();
	@RegistryName("feather")
	@InternalItemId(320)
	ItemSimpleMaterial FEATHER = mat();
	@RegistryName("fireblossom")
	@InternalItemId(318)
	ItemSimpleMaterial FIREBLOSSOM = mat();
	@RegistryName("forbidden_fragment")
	@InternalItemId(3783)
	ItemSimpleMaterial FORBIDDEN_FRAGMENT = mat();
	@RegistryName("gold_dust")
	@InternalItemId(1348)
	ItemSimpleMaterial GOLD_DUST = mat();
	@RegistryName("green_thread")
	@InternalItemId(255)
	ItemSimpleMaterial GREEN_THREAD = mat();
	@RegistryName("ichor")
	@InternalItemId(1332)
	ItemSimpleMaterial ICHOR = mat().withTooltip();
	@RegistryName("lens")
	@InternalItemId(38)
	ItemSimpleMaterial LENS = mat();
	/**
	 * ItemWire is built directly and placed in the wiring tab. Because the result of inTab is
	 * stored as ItemSimpleMaterial, ItemWire's inTab must yield an ItemSimpleMaterial, unlike the
	 * fish chains that end in addToTag and are typed ItemBaseTC.
	 */
	@RegistryName("wire")
	@InternalItemId(530)
	ItemSimpleMaterial WIRE = new ItemWire().inTab(ItemTabsTC.TI_WIRING);
	@RegistryName("waterleaf")
	@InternalItemId(317)
	ItemSimpleMaterial WATERLEAF = mat();
	@RegistryName("moonglow")
	@InternalItemId(314)
	ItemSimpleMaterial MOONGLOW = mat();
	@RegistryName("shiverthorn")
	@InternalItemId(2358)
	ItemSimpleMaterial SHIVERTHORN = mat();
	/**
	 * GEL keeps its own declared type ItemGel, so callers can reach ItemGel-specific members
	 * through this field without a cast.
	 */
	@RegistryName("gel")
	@InternalItemId(23)
	ItemGel GEL = new ItemGel();
	@RegistryName("worm_tooth")
	@InternalItemId(69)
	ItemSimpleMaterial WORM_TOOTH = mat();
	@RegistryName("pink_thread")
	@InternalItemId(981)
	ItemSimpleMaterial PINK_THREAD = mat();
	/**
	 * Besides a tooltip, the prickly pear is passed TagsTC.Items.DYE_TRADER_ATTACTOR through
	 * withMaterials. The three husks and black ink below use the same chain, and no other entry in
	 * this interface calls withMaterials.
	 */
	@RegistryName("pink_prickly_pear")
	@InternalItemId(1113)
	ItemSimpleMaterial PINK_PRICKLY_PEAR = mat().withTooltip().withMaterials(TagsTC.Items.DYE_TRADER_ATTACTOR);
	@RegistryName("pink_gel")
	@InternalItemId(3111)
	ItemSimpleMaterial PINK_GEL = mat();
	@RegistryName("pixie_dust")
	@InternalItemId(501)
	ItemSimpleMaterial PIXIE_DUST = mat();
	@RegistryName("unicorn_horn")
	@InternalItemId(526)
	ItemSimpleMaterial UNICORN_HORN = mat();
	@RegistryName("shadow_scale")
	@InternalItemId(86)
	ItemSimpleMaterial SHADOW_SCALE = mat();
	@RegistryName("tissue_sample")
	@InternalItemId(1329)
	ItemSimpleMaterial TISSUE_SAMPLE = mat();
	@RegistryName("silk")
	@InternalItemId(225)
	ItemSimpleMaterial SILK = mat();
	@RegistryName("stinger")
	@InternalItemId(209)
	ItemSimpleMaterial STINGER = mat();
	@RegistryName("vial_of_venom")
	@InternalItemId(1339)
	ItemSimpleMaterial VIAL_OF_VENOM = mat().withTooltip();
	@RegistryName("shark_fin")
	@InternalItemId(319)
	ItemSimpleMaterial SHARK_FIN = mat();
	/**
	 * The golden key is limited to stacks of one before its tooltip is added. COAL further down
	 * makes the same two calls in the opposite order.
	 */
	@RegistryName("golden_key")
	@InternalItemId(327)
	ItemSimpleMaterial GOLDEN_KEY = mat().setMaxStackSize(1).withTooltip();
	@RegistryName("rotten_chunk")
	@InternalItemId(68)
	ItemSimpleMaterial ROTTEN_CHUNK = mat().withTooltip();
	@RegistryName("leather")
	@InternalItemId(259)
	ItemSimpleMaterial LEATHER = mat();
	@RegistryName("vertebra")
	@InternalItemId(1330)
	ItemSimpleMaterial VERTEBRA = mat();
	@RegistryName("vine")
	@InternalItemId(210)
	ItemSimpleMaterial VINE = mat();
	@RegistryName("turtle_shell")
	@InternalItemId(1328)
	ItemSimpleMaterial TURTLE_SHELL = mat();
	@RegistryName("solar_tablet_fragment")
	@InternalItemId(2766)
	ItemSimpleMaterial SOLAR_TABLET_FRAGMENT = mat();
	@RegistryName("illegal_gun_parts")
	@InternalItemId(324)
	ItemSimpleMaterial ILLEGAL_GUN_PARTS = mat().withTooltip();
	@RegistryName("husk_red")
	@InternalItemId(1115)
	ItemSimpleMaterial HUSK_RED = mat().withTooltip().withMaterials(TagsTC.Items.DYE_TRADER_ATTACTOR);
	@RegistryName("husk_cyan")
	@InternalItemId(1116)
	ItemSimpleMaterial HUSK_CYAN = mat().withTooltip().withMaterials(TagsTC.Items.DYE_TRADER_ATTACTOR);
	@RegistryName("husk_violet")
	@InternalItemId(1117)
	ItemSimpleMaterial HUSK_VIOLET = mat().withTooltip().withMaterials(TagsTC.Items.DYE_TRADER_ATTACTOR);
	@RegistryName("black_ink")
	@InternalItemId(1119)
	ItemSimpleMaterial BLACK_INK = mat().withTooltip().withMaterials(TagsTC.Items.DYE_TRADER_ATTACTOR);
	
	/**
	 * The pearls and the three shells that follow are plain materials with no tooltip, tab or tag.
	 */
	@RegistryName("pearls/white")
	@InternalItemId(4412)
	ItemSimpleMaterial WHITE_PEARL = mat();
	@RegistryName("pearls/black")
	@InternalItemId(4413)
	ItemSimpleMaterial BLACK_PEARL = mat();
	@RegistryName("pearls/pink")
	@InternalItemId(4414)
	ItemSimpleMaterial PINK_PEARL = mat();
	
	@RegistryName("tulip_shell")
	@InternalItemId(4073)
	ItemSimpleMaterial TULIP_SHELL = mat();
	
	@RegistryName("lightning_whelk_shell")
	@InternalItemId(4072)
	ItemSimpleMaterial LIGHTNING_WHELK_SHELL = mat();
	
	@RegistryName("junonia_shell")
	@InternalItemId(4071)
	ItemSimpleMaterial JUNONIA_SHELL = mat();
	
	/**
	 * The six souls and the four fragments after them all use ItemAbstractSoul, each field holding
	 * its own instance.
	 */
	@RegistryName("souls/night")
	@InternalItemId(521)
	ItemAbstractSoul SOUL_OF_NIGHT = new ItemAbstractSoul();
	
	@RegistryName("souls/light")
	@InternalItemId(520)
	ItemAbstractSoul SOUL_OF_LIGHT = new ItemAbstractSoul();
	
	@RegistryName("souls/flight")
	@InternalItemId(575)
	ItemAbstractSoul SOUL_OF_FLIGHT = new ItemAbstractSoul();
	
	@RegistryName("souls/might")
	@InternalItemId(548)
	ItemAbstractSoul SOUL_OF_MIGHT = new ItemAbstractSoul();
	
	@RegistryName("souls/sight")
	@InternalItemId(549)
	ItemAbstractSoul SOUL_OF_SIGHT = new ItemAbstractSoul();
	
	@RegistryName("souls/fright")
	@InternalItemId(547)
	ItemAbstractSoul SOUL_OF_FRIGHT = new ItemAbstractSoul();
	
	@RegistryName("fragments/nebula")
	@InternalItemId(3457)
	ItemAbstractSoul NEBULA_FRAGMENT = new ItemAbstractSoul();
	
	@RegistryName("fragments/solar")
	@InternalItemId(3458)
	ItemAbstractSoul SOLAR_FRAGMENT = new ItemAbstractSoul();
	
	@RegistryName("fragments/stardust")
	@InternalItemId(3459)
	ItemAbstractSoul STARDUST_FRAGMENT = new ItemAbstractSoul();
	
	@RegistryName("fragments/vortex")
	@InternalItemId(3456)
	ItemAbstractSoul VORTEX_FRAGMENT = new ItemAbstractSoul();
	
	/**
	 * The baits, including the three jellyfish, are plain materials. They are grouped only by
	 * their "baits/" path, and nothing in this interface marks them as bait.
	 */
	@RegistryName("baits/apprentice")
	@InternalItemId(2674)
	ItemSimpleMaterial APPRENTICE_BAIT = mat();
	
	@RegistryName("baits/journeyman")
	@InternalItemId(2675)
	ItemSimpleMaterial JOURNEYMAN_BAIT = mat();
	
	@RegistryName("baits/master")
	@InternalItemId(2676)
	ItemSimpleMaterial MASTER_BAIT = mat();
	
	@RegistryName("baits/jellyfish_blue")
	@InternalItemId(2436)
	ItemSimpleMaterial JELLYFISH_BLUE = mat();
	
	@RegistryName("baits/jellyfish_green")
	@InternalItemId(2437)
	ItemSimpleMaterial JELLYFISH_GREEN = mat();
	
	@RegistryName("baits/jellyfish_pink")
	@InternalItemId(2438)
	ItemSimpleMaterial JELLYFISH_PINK = mat();
	
	/**
	 * Coal gets a tooltip and a stack limit of one, the only entry besides the golden key with a
	 * stack limit here.
	 */
	@RegistryName("coal")
	@InternalItemId(1922)
	ItemSimpleMaterial COAL = mat().withTooltip().setMaxStackSize(1);
	
	/**
	 * Each fish chain ends in addToTag, whose return type is ItemBaseTC, so these fields are typed
	 * ItemBaseTC rather than ItemSimpleMaterial, and using one as an ItemSimpleMaterial needs a
	 * cast. Each tagged fish is put in the TI_FISHES tab and given exactly one of three tags:
	 * SEAFOOD_DINNER_FISH, COOKABLE_FISH or SASHIMI_FISH.
	 */
	@RegistryName("fishing/armored_cavefish")
	@InternalItemId(2303)
	ItemBaseTC ARMORED_CAVE_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/atlantic_cod")
	@InternalItemId(2299)
	ItemBaseTC ATLANTIC_COD_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.COOKABLE_FISH);
	@RegistryName("fishing/bass")
	@InternalItemId(2290)
	ItemBaseTC BASS_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.COOKABLE_FISH);
	@RegistryName("fishing/chaos_fish")
	@InternalItemId(2317)
	ItemBaseTC CHAOS_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/crimson_tigerfish")
	@InternalItemId(2305)
	ItemBaseTC CRIMSON_TIGERFISH_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/damselfish")
	@InternalItemId(2304)
	ItemBaseTC DAMSELFISH_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/double_cod")
	@InternalItemId(2313)
	ItemBaseTC DOUBLE_COD_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/ebonkoi")
	@InternalItemId(2318)
	ItemBaseTC EBONKOI_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/flarefin_koi")
	@InternalItemId(2312)
	ItemBaseTC FLAREFIN_KOI_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/flounder")
	@InternalItemId(4401)
	ItemBaseTC FLOUNDER_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SASHIMI_FISH);
	@RegistryName("fishing/frost_minnow")
	@InternalItemId(2306)
	ItemBaseTC FROST_MINNOW_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	/**
	 * The golden carp gets the fish tab but no tag, so its chain ends in inTab and the field stays
	 * ItemSimpleMaterial. The rock lobster and the shrimp follow the same pattern.
	 */
	@RegistryName("fishing/golden_carp")
	@InternalItemId(2308)
	ItemSimpleMaterial GOLDEN_CARP_FISH = mat().inTab(ItemTabsTC.TI_FISHES);
	@RegistryName("fishing/hemopiranha")
	@InternalItemId(2319)
	ItemBaseTC HEMOPIRANHA_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/neon_tetra")
	@InternalItemId(2302)
	ItemBaseTC NEON_TETRA_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/obsidifish")
	@InternalItemId(2315)
	ItemBaseTC OBSIDIFISH_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/princess")
	@InternalItemId(2307)
	ItemBaseTC PRINCESS_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/prismite")
	@InternalItemId(2310)
	ItemBaseTC PRISMITE_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/red_snapper")
	@InternalItemId(2301)
	ItemBaseTC RED_SNAPPER_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SASHIMI_FISH);
	@RegistryName("fishing/rock_lobster")
	@InternalItemId(4402)
	ItemSimpleMaterial ROCK_LOBSTER_FISH = mat().inTab(ItemTabsTC.TI_FISHES);
	@RegistryName("fishing/salmon")
	@InternalItemId(2298)
	ItemBaseTC SALMON_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SASHIMI_FISH);
	@RegistryName("fishing/shrimp")
	@InternalItemId(2316)
	ItemSimpleMaterial SHRIMP_FISH = mat().inTab(ItemTabsTC.TI_FISHES);
	@RegistryName("fishing/specular_fish")
	@InternalItemId(2309)
	ItemBaseTC SPECULAR_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/stinkfish")
	@InternalItemId(2321)
	ItemBaseTC STINK_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	@RegistryName("fishing/trout")
	@InternalItemId(2297)
	ItemBaseTC TROUT_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.COOKABLE_FISH);
	@RegistryName("fishing/tuna")
	@InternalItemId(2300)
	ItemBaseTC TUNA_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SASHIMI_FISH);
	@RegistryName("fishing/variegated_lardfish")
	@InternalItemId(2311)
	ItemBaseTC VARIEGATED_LARD_FISH = mat().inTab(ItemTabsTC.TI_FISHES).addToTag(TagsTC.Items.SEAFOOD_DINNER_FISH);
	
	/**
	 * The junk items share the "fishing/" path but, unlike the fish, are not put in the fish tab
	 * or given any tag.
	 */
	@RegistryName("fishing/old_shoe")
	@InternalItemId(2337)
	ItemSimpleMaterial OLD_SHOE_JUNK = mat();
	
	@RegistryName("fishing/seaweed")
	@InternalItemId(2338)
	ItemSimpleMaterial SEAWEED_JUNK = mat();
	
	@RegistryName("fishing/tin_can")
	@InternalItemId(2339)
	ItemSimpleMaterial TIN_CAN_JUNK = mat();
	
	/**
	 * A static interface method, implicitly public, called by the field initializers above while
	 * the interface initializes. It takes no arguments and applies no settings, leaving every
	 * customization to the chained calls at each entry.
	 */
	static ItemSimpleMaterial mat()
	{
		// Each call creates a new ItemSimpleMaterial, so every entry that uses mat() starts from
		// its own object.
		return new ItemSimpleMaterial();
	}
}
