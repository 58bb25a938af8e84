/*
 * Declares the crafting-station blocks as interface constants. Each is built once, when the
 * interface is initialized, and is tagged with a registry name and, for most, internal item and
 * tile ids. The interface carries @SimplyRegister and extends WorkBenchesTC, so the work-bench
 * constants can also be reached through this type. Two stations, the cooking pot and the teapot,
 * attach a crafting recipe for themselves at construction through addRecipe. The rest take only
 * constructor arguments, such as a furnace tier or a pair of anvil tags.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.annotation.InternalTileId;
import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.common.content.blocks.furniture.BlockCrystalBall;
import org.evralor.terraria.common.content.blocks.stations.BlockAlchemyTable;
import org.evralor.terraria.common.content.blocks.stations.BlockAnvil;
import org.evralor.terraria.common.content.blocks.stations.BlockCookingPot;
import org.evralor.terraria.common.content.blocks.stations.BlockCrimsonAltar;
import org.evralor.terraria.common.content.blocks.stations.BlockDemonicAltar;
import org.evralor.terraria.common.content.blocks.stations.BlockDyeVat;
import org.evralor.terraria.common.content.blocks.stations.BlockExtractinator;
import org.evralor.terraria.common.content.blocks.stations.BlockFleshCloningVat;
import org.evralor.terraria.common.content.blocks.stations.BlockFurnace;
import org.evralor.terraria.common.content.blocks.stations.BlockGlassKiln;
import org.evralor.terraria.common.content.blocks.stations.BlockHardmodeForge;
import org.evralor.terraria.common.content.blocks.stations.BlockHeavyWorkBench;
import org.evralor.terraria.common.content.blocks.stations.BlockHellforge;
import org.evralor.terraria.common.content.blocks.stations.BlockHoneyDispenser;
import org.evralor.terraria.common.content.blocks.stations.BlockKeg;
import org.evralor.terraria.common.content.blocks.stations.BlockLihzahrdFurnace;
import org.evralor.terraria.common.content.blocks.stations.BlockLivingLoom;
import org.evralor.terraria.common.content.blocks.stations.BlockLoom;
import org.evralor.terraria.common.content.blocks.stations.BlockSawmill;
import org.evralor.terraria.common.content.blocks.stations.BlockSkyMill;
import org.evralor.terraria.common.content.blocks.stations.BlockSolidifier;
import org.evralor.terraria.common.content.blocks.stations.BlockSteampunkBoiler;
import org.evralor.terraria.common.content.blocks.stations.BlockTeapot;
import org.evralor.terraria.common.content.blocks.stations.BlockTinkererWorkshop;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.blocks.crafting.WorkBenchesTC;

/**
 * Interface fields are implicitly public static final and are initialized in declaration order
 * when the interface is first initialized. Initializing this interface does not, by itself,
 * initialize WorkBenchesTC.
 */
@SimplyRegister
public interface CraftingStationsTC
		extends WorkBenchesTC
{
	/**
	 * The cast narrows whatever addRecipe returns back to BlockCookingPot, which is the field's
	 * type. The lambda takes the stack from its first argument and passes it to
	 * addPrehardmodeAnvilRecipe on its second, with ten iron-or-lead bars and two wood as
	 * ingredients.
	 */
	@InternalItemId(345)
	@InternalTileId(96)
	@RegistryName("cooking_pot")
	BlockCookingPot COOKING_POT = (BlockCookingPot) new BlockCookingPot().addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(10), TagsTC.Items.WOOD.ingredient(2)));

	/**
	 * The cauldron shares tile id 96 with the cooking pot and is told apart by sub 1. It is built
	 * from the nested Cauldron type and, unlike the cooking pot, attaches no recipe here.
	 */
	@InternalItemId(1791)
	@InternalTileId(value = 96, sub = 1)
	@RegistryName("cauldron")
	BlockCookingPot CAULDRON = new BlockCookingPot.Cauldron();

	@InternalTileId(value = 26, sub = 1)
	@RegistryName("demonic_altar")
	BlockDemonicAltar DEMON_ALTAR = new BlockDemonicAltar();

	@InternalTileId(value = 26, sub = 2)
	@RegistryName("crimson_altar")
	BlockCrimsonAltar CRIMSON_ALTAR = new BlockCrimsonAltar();

	@InternalTileId(114)
	@InternalItemId(398)
	@RegistryName("tinkerer_workshop")
	BlockTinkererWorkshop TINKERER_WORKSHOP = new BlockTinkererWorkshop();

	@InternalItemId(363)
	@InternalTileId(106)
	@RegistryName("sawmill")
	BlockSawmill SAWMILL = new BlockSawmill();

	@InternalItemId(332)
	@InternalTileId(86)
	@RegistryName("loom")
	BlockLoom LOOM = new BlockLoom();

	@InternalItemId(997)
	@RegistryName("extractinator")
	BlockExtractinator EXTRACTINATOR = new BlockExtractinator();

	@InternalItemId(2197)
	@InternalTileId(305)
	@RegistryName("sky_mill")
	BlockSkyMill SKY_MILL = new BlockSkyMill();

	@InternalItemId(3000)
	@InternalTileId(355)
	@RegistryName("alchemy_table")
	BlockAlchemyTable ALCHEMY_TABLE = new BlockAlchemyTable();

	@InternalItemId(2204)
	@InternalTileId(308)
	@RegistryName("honey_dispenser")
	BlockHoneyDispenser HONEY_DISPENSER = new BlockHoneyDispenser();

	/**
	 * The furnace is built with FurnaceTier.ANY, the hellforge with HELLFORGE and both forges
	 * below with HARDMODE, so each station receives its tier at construction.
	 */
	@InternalItemId(33)
	@InternalTileId(17)
	@RegistryName("furnace")
	BlockFurnace FURNACE = new BlockFurnace(FurnaceTier.ANY);

	@InternalItemId(221)
	@InternalTileId(77)
	@RegistryName("hellforge")
	BlockHellforge HELLFORGE = new BlockHellforge(FurnaceTier.HELLFORGE);

	/**
	 * The adamantite and titanium forges share tile 133 (the titanium one with sub 1) and the
	 * HARDMODE tier. They differ only in the float argument, 29 versus 25.5.
	 */
	@InternalItemId(524)
	@InternalTileId(133)
	@RegistryName("adamantite_forge")
	BlockHardmodeForge ADAMANTITE_FORGE = new BlockHardmodeForge(FurnaceTier.HARDMODE, 29F);

	@InternalItemId(1221)
	@InternalTileId(value = 133, sub = 1)
	@RegistryName("titanium_forge")
	BlockHardmodeForge TITANIUM_FORGE = new BlockHardmodeForge(FurnaceTier.HARDMODE, 25.5F);

	/**
	 * The iron and lead anvils share tile 16 (the lead one with sub 1), and both pass the
	 * ANY_ANVIL block and item tags. The mythril and orichalcum pair below does the same with tile
	 * 134 and the HARDMODE_ANVIL tags.
	 */
	@InternalItemId(35)
	@InternalTileId(16)
	@RegistryName("iron_anvil")
	BlockAnvil IRON_ANVIL = new BlockAnvil(TagsTC.Blocks.ANY_ANVIL, TagsTC.Items.ANY_ANVIL);

	@InternalItemId(716)
	@InternalTileId(value = 16, sub = 1)
	@RegistryName("lead_anvil")
	BlockAnvil LEAD_ANVIL = new BlockAnvil(TagsTC.Blocks.ANY_ANVIL, TagsTC.Items.ANY_ANVIL);

	@InternalItemId(525)
	@InternalTileId(134)
	@RegistryName("mythril_anvil")
	BlockAnvil MYTHRIL_ANVIL = new BlockAnvil(TagsTC.Blocks.HARDMODE_ANVIL, TagsTC.Items.HARDMODE_ANVIL);

	@InternalItemId(1220)
	@InternalTileId(value = 134, sub = 1)
	@RegistryName("orichalcum_anvil")
	BlockAnvil ORICHALCUM_ANVIL = new BlockAnvil(TagsTC.Blocks.HARDMODE_ANVIL, TagsTC.Items.HARDMODE_ANVIL);

	@InternalItemId(2194)
	@InternalTileId(302)
	@RegistryName("glass_kiln")
	BlockGlassKiln GLASS_KILN = new BlockGlassKiln();

	@InternalItemId(2196)
	@InternalTileId(304)
	@RegistryName("living_loom")
	BlockLivingLoom LIVING_LOOM = new BlockLivingLoom();

	@InternalItemId(2195)
	@InternalTileId(303)
	@RegistryName("lihzahrd_furnace")
	BlockLihzahrdFurnace LIHZAHRD_FURNACE = new BlockLihzahrdFurnace();

	@InternalItemId(2172)
	@InternalTileId(283)
	@RegistryName("heavy_work_bench")
	BlockHeavyWorkBench HEAVY_WORK_BENCH = new BlockHeavyWorkBench();

	@InternalItemId(998)
	@InternalTileId(220)
	@RegistryName("solidifier")
	BlockSolidifier SOLIDIFIER = new BlockSolidifier();

	@InternalItemId(2203)
	@InternalTileId(307)
	@RegistryName("steampunk_boiler")
	BlockSteampunkBoiler STEAMPUNK_BOILER = new BlockSteampunkBoiler();

	@InternalItemId(2193)
	@InternalTileId(301)
	@RegistryName("flesh_cloning_vat")
	BlockFleshCloningVat FLESH_CLONING_VAT = new BlockFleshCloningVat();

	@InternalItemId(1120)
	@InternalTileId(228)
	@RegistryName("dye_vat")
	BlockDyeVat DYE_VAT = new BlockDyeVat();

	@InternalItemId(352)
	@InternalTileId(94)
	@RegistryName("keg")
	BlockKeg KEG = new BlockKeg();

	/**
	 * The teapot follows the same cast pattern as the cooking pot, but its recipe goes through
	 * addSmeltingRecipe with FurnaceTier.ANY and takes twelve clay blocks and twelve bones. Its
	 * annotations are listed in a different order from the other fields, which does not change
	 * their meaning.
	 */
	@InternalItemId(5008)
	@RegistryName("teapot")
	@InternalTileId(622)
	BlockTeapot TEAPOT = (BlockTeapot) new BlockTeapot().addRecipe((i, c) -> c.addSmeltingRecipe(i.stack(), FurnaceTier.ANY, BlocksTC.CLAY.stack(12), ItemsTC.BONE.stack(12)));

	/**
	 * The crystal ball's class comes from the furniture package, yet it is declared here with the
	 * stations.
	 */
	@InternalItemId(387)
	@InternalTileId(125)
	@RegistryName("crystal_ball")
	BlockCrystalBall CRYSTAL_BALL = new BlockCrystalBall();
}
