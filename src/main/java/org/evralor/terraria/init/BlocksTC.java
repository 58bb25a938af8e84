/*
 * Holds the mod's block instances as public static final fields and registers them with Forge
 * while the class is initialized. Field initializers run first, in declaration order. The static
 * block at the end then walks every public Block field, including ones inherited from the
 * implemented interfaces, and hands each field without @RegistryName to registerBlock.
 * registerBlock replaces a block's sound with SoundTypesTC.COMMON when it is not a SoundTypeTC,
 * then registerBlockLegacy names the block, builds and registers its item, calls listener hooks
 * and registers any tile entity class. init() is called separately; it pairs ore blocks into
 * AlternativeOre groups and adds the three hardmode pairs to HardmodeOres.ORES.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.annotations.RegisterIf;
import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;
import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.IBlockItemRegisterListener;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion;
import com.zeitheron.hammercore.api.multipart.BlockMultipartProvider;
import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.internal.init.ItemsHC;
import com.zeitheron.hammercore.utils.IRegisterListener;
import com.zeitheron.hammercore.utils.ReflectionUtil;

import java.lang.reflect.Field;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.annotation.InternalTileId;
import org.evralor.terraria.api.blocks.AlternativeOre;
import org.evralor.terraria.api.blocks.GenerableAlternativeOre;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.world.HardmodeOres;
import org.evralor.terraria.common.content.blocks.BlockClayPot;
import org.evralor.terraria.common.content.blocks.ambience.BlockBigMossyRock;
import org.evralor.terraria.common.content.blocks.ambience.BlockBigRock;
import org.evralor.terraria.common.content.blocks.ambience.BlockCoral;
import org.evralor.terraria.common.content.blocks.ambience.BlockDirtPile;
import org.evralor.terraria.common.content.blocks.ambience.BlockLittleIce;
import org.evralor.terraria.common.content.blocks.ambience.BlockLittleRock;
import org.evralor.terraria.common.content.blocks.ambience.BlockMediumRock;
import org.evralor.terraria.common.content.blocks.ambience.BlockMediumSnow;
import org.evralor.terraria.common.content.blocks.ambience.BlockSnowPile;
import org.evralor.terraria.common.content.blocks.ambience.underground.BlockBonePile;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.crates.BlockPresent;
import org.evralor.terraria.common.content.blocks.furniture.BlockBook;
import org.evralor.terraria.common.content.blocks.furniture.BlockBowl;
import org.evralor.terraria.common.content.blocks.furniture.BlockCampfire;
import org.evralor.terraria.common.content.blocks.furniture.BlockLampPost;
import org.evralor.terraria.common.content.blocks.grass.BlockCorruptedGrass;
import org.evralor.terraria.common.content.blocks.grass.BlockCrimsonGrass;
import org.evralor.terraria.common.content.blocks.grass.BlockForestGrass;
import org.evralor.terraria.common.content.blocks.grass.BlockGlowingGrass;
import org.evralor.terraria.common.content.blocks.grass.BlockJungleGrass;
import org.evralor.terraria.common.content.blocks.mechanical.BlockPressurePlateUseable;
import org.evralor.terraria.common.content.blocks.mechanical.BlockRedstoneTranciever;
import org.evralor.terraria.common.content.blocks.mechanical.BlockSwitch;
import org.evralor.terraria.common.content.blocks.mechanical.BlockTeleporter;
import org.evralor.terraria.common.content.blocks.misc.BlockCrystalShard;
import org.evralor.terraria.common.content.blocks.misc.BlockCustomAir;
import org.evralor.terraria.common.content.blocks.misc.BlockFallenStar;
import org.evralor.terraria.common.content.blocks.misc.BlockGardenGnome;
import org.evralor.terraria.common.content.blocks.misc.BlockGemStash;
import org.evralor.terraria.common.content.blocks.misc.BlockLifeCrystal;
import org.evralor.terraria.common.content.blocks.misc.BlockLifeFruit;
import org.evralor.terraria.common.content.blocks.misc.BlockSlab;
import org.evralor.terraria.common.content.blocks.misc.BlockSlope;
import org.evralor.terraria.common.content.blocks.misc.BlockSwordInStone;
import org.evralor.terraria.common.content.blocks.misc.repaired.BlockRepairedCrystal;
import org.evralor.terraria.common.content.blocks.plants.BlockBloodyGrassPlant;
import org.evralor.terraria.common.content.blocks.plants.BlockDeadGrassPlant;
import org.evralor.terraria.common.content.blocks.plants.BlockGrassPlant;
import org.evralor.terraria.common.content.blocks.plants.BlockJungleGrassPlant;
import org.evralor.terraria.common.content.blocks.plants.BlockJungleSpores;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroom;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroomGlowing;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroomGreen;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroomTeal;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroomVicious;
import org.evralor.terraria.common.content.blocks.plants.BlockMushroomVile;
import org.evralor.terraria.common.content.blocks.plants.BlockSunflower;
import org.evralor.terraria.common.content.blocks.plants.BlockThornBushes;
import org.evralor.terraria.common.content.blocks.plants.vine.BlockCrimsonVine;
import org.evralor.terraria.common.content.blocks.plants.vine.BlockJungleVine;
import org.evralor.terraria.common.content.blocks.plants.vine.BlockMushroomVine;
import org.evralor.terraria.common.content.blocks.plants.vine.BlockNormalVine;
import org.evralor.terraria.common.content.blocks.simple.BlockAsh;
import org.evralor.terraria.common.content.blocks.simple.BlockAsphalt;
import org.evralor.terraria.common.content.blocks.simple.BlockBamboo;
import org.evralor.terraria.common.content.blocks.simple.BlockBar;
import org.evralor.terraria.common.content.blocks.simple.BlockBaseDirt;
import org.evralor.terraria.common.content.blocks.simple.BlockBaseDirtCorrupted;
import org.evralor.terraria.common.content.blocks.simple.BlockBeachPile;
import org.evralor.terraria.common.content.blocks.simple.BlockBeam;
import org.evralor.terraria.common.content.blocks.simple.BlockBuilding;
import org.evralor.terraria.common.content.blocks.simple.BlockCactusPlaceable;
import org.evralor.terraria.common.content.blocks.simple.BlockChimney;
import org.evralor.terraria.common.content.blocks.simple.BlockCloud;
import org.evralor.terraria.common.content.blocks.simple.BlockCobweb;
import org.evralor.terraria.common.content.blocks.simple.BlockCog;
import org.evralor.terraria.common.content.blocks.simple.BlockCrispyHoney;
import org.evralor.terraria.common.content.blocks.simple.BlockDirt;
import org.evralor.terraria.common.content.blocks.simple.BlockGemOre;
import org.evralor.terraria.common.content.blocks.simple.BlockGlass;
import org.evralor.terraria.common.content.blocks.simple.BlockHive;
import org.evralor.terraria.common.content.blocks.simple.BlockHoney;
import org.evralor.terraria.common.content.blocks.simple.BlockIce;
import org.evralor.terraria.common.content.blocks.simple.BlockIceCorrupted;
import org.evralor.terraria.common.content.blocks.simple.BlockIceCrimson;
import org.evralor.terraria.common.content.blocks.simple.BlockLivingTree;
import org.evralor.terraria.common.content.blocks.simple.BlockMud;
import org.evralor.terraria.common.content.blocks.simple.BlockObsidian;
import org.evralor.terraria.common.content.blocks.simple.BlockRainCloud;
import org.evralor.terraria.common.content.blocks.simple.BlockSand;
import org.evralor.terraria.common.content.blocks.simple.BlockSandCorrupted;
import org.evralor.terraria.common.content.blocks.simple.BlockSandCrimson;
import org.evralor.terraria.common.content.blocks.simple.BlockSilt;
import org.evralor.terraria.common.content.blocks.simple.BlockSlime;
import org.evralor.terraria.common.content.blocks.simple.BlockSlush;
import org.evralor.terraria.common.content.blocks.simple.BlockSnow;
import org.evralor.terraria.common.content.blocks.simple.BlockStarry;
import org.evralor.terraria.common.content.blocks.simple.BlockStone;
import org.evralor.terraria.common.content.blocks.simple.BlockStoneCorrupted;
import org.evralor.terraria.common.content.blocks.simple.BlockStoneCrimson;
import org.evralor.terraria.common.content.blocks.simple.BlockThinIce;
import org.evralor.terraria.common.content.blocks.simple.BlockWood;
import org.evralor.terraria.common.content.blocks.simple.graves.BlockGrave;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockCorruptionPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockCrimsonPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockGeneralPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockHangingBrazier;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockHangingPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockJunglePot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockPyramidPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockTundraPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockUndergroundDesertPot;
import org.evralor.terraria.common.content.blocks.simple.pots.BlockUnderworldPot;
import org.evralor.terraria.common.content.blocks.simple.ropes.BlockBaseRope;
import org.evralor.terraria.common.content.blocks.stations.BlockChalice;
import org.evralor.terraria.common.content.blocks.stations.BlockDynastyCup;
import org.evralor.terraria.common.content.blocks.stations.BlockEmptyBottle;
import org.evralor.terraria.common.content.blocks.stations.BlockHoneyCup;
import org.evralor.terraria.common.content.blocks.stations.BlockMug;
import org.evralor.terraria.common.content.blocks.stations.BlockPinkVase;
import org.evralor.terraria.common.content.blocks.stations.BlockWineGlass;
import org.evralor.terraria.common.content.blocks.storage.BlockBarrel;
import org.evralor.terraria.common.content.blocks.storage.BlockPiggyBankChest;
import org.evralor.terraria.common.content.blocks.traps.BlockBeeHive;
import org.evralor.terraria.common.content.blocks.traps.BlockBoulder;
import org.evralor.terraria.common.content.blocks.traps.BlockDartTrap;
import org.evralor.terraria.common.content.blocks.tree.BlockBambooTree;
import org.evralor.terraria.common.content.blocks.tree.BlockCactusTree;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.blocks.BannersTC;
import org.evralor.terraria.init.blocks.BossTilesTC;
import org.evralor.terraria.init.blocks.BricksTC;
import org.evralor.terraria.init.blocks.CraftingStationsTC;
import org.evralor.terraria.init.blocks.CratesTC;
import org.evralor.terraria.init.blocks.FurnitureTC;
import org.evralor.terraria.init.blocks.OresTC;
import org.evralor.terraria.init.blocks.PlantsTC;
import org.evralor.terraria.init.blocks.StatuesTC;
import org.evralor.terraria.init.blocks.TorchesTC;
import org.evralor.terraria.init.blocks.TreesTC;
import org.evralor.terraria.init.blocks.TrophiesTC;

@SimplyRegister
public class BlocksTC
		implements StatuesTC, FurnitureTC, BossTilesTC, CraftingStationsTC, TrophiesTC, BannersTC,
		OresTC, TorchesTC, TreesTC, PlantsTC, BricksTC, CratesTC
{
	/**
	 * Calling this static method first triggers BlocksTC's class initialization if it has not run
	 * yet. So the registration loop at the end of the class has already run before the first
	 * AlternativeOre is built here.
	 */
	public static void init()
	{
		// Alternative Ores
		AlternativeOre.COPPER_TIN = new AlternativeOre(InfoTC.id("tincopper"), COPPER_ORE, TIN_ORE);
		// Each pair takes an id from InfoTC.id and two ore blocks, e.g. "ironlead" with IRON_ORE
		// and LEAD_ORE. The first four pairs are plain AlternativeOre objects with no generator.
		AlternativeOre.IRON_LEAD = new AlternativeOre(InfoTC.id("ironlead"), IRON_ORE, LEAD_ORE);
		AlternativeOre.SILVER_TUNGSTEN = new AlternativeOre(InfoTC.id("silvertungsten"), SILVER_ORE, TUNGSTEN_ORE);
		AlternativeOre.GOLD_PLATINUM = new AlternativeOre(InfoTC.id("goldplatinum"), GOLD_ORE, PLATINUM_ORE);
		// The hardmode pairs use GenerableAlternativeOre, which also takes a method reference.
		// HardmodeOres.generateHardOre1/2/3 are only referenced here, not called, so init itself
		// generates nothing.
		AlternativeOre.COBALT_PALLADIUM = new GenerableAlternativeOre(InfoTC.id("hrdm1"), HardmodeOres::generateHardOre1, COBALT_ORE, PALLADIUM_ORE);
		AlternativeOre.MYTHRIL_ORICHALCUM = new GenerableAlternativeOre(InfoTC.id("hrdm2"), HardmodeOres::generateHardOre2, MYTHRIL_ORE, ORICHALCUM_ORE);
		AlternativeOre.ADAMANTITE_TITANIUM = new GenerableAlternativeOre(InfoTC.id("hrdm3"), HardmodeOres::generateHardOre3, ADAMANTITE_ORE, TITANIUM_ORE);

		// Only the three generable pairs go into HardmodeOres.ORES, in the order of their
		// generator methods 1, 2, 3. The four plain pairs are reachable only through their
		// AlternativeOre static fields. Each call of init builds fresh pair objects and passes
		// them to ORES.add again.
		HardmodeOres.ORES.add(AlternativeOre.COBALT_PALLADIUM);
		HardmodeOres.ORES.add(AlternativeOre.MYTHRIL_ORICHALCUM);
		HardmodeOres.ORES.add(AlternativeOre.ADAMANTITE_TITANIUM);
	}

	/**
	 * First checks the block's sound value from func_185467_w and, when it is not a
	 * SoundTypesTC.SoundTypeTC, tries to overwrite it by reflection. The sound check runs even
	 * when registerBlock is false; in that case it is the only thing that happens.
	 */
	public static void registerBlock(Block b, String modid, boolean registerBlock)
	{
		if(!(b.func_185467_w() instanceof SoundTypesTC.SoundTypeTC))
		{
			// ReflectionUtil.getFieldByValue is asked for the Block field whose value in b equals
			// the current sound. A null result skips the overwrite below, and the warning then
			// says ERRR instead of announcing the replacement.
			Field f = ReflectionUtil.getFieldByValue(Block.class, b, b.func_185467_w());
			// Drops the first five characters, the length of "tile.", without checking that the
			// prefix is present. For example, "tile.mud" gives "mud" and, with modid "terraria", a
			// regName of "terraria:mud". A string shorter than five characters throws
			// StringIndexOutOfBoundsException.
			String name = b.func_149739_a().substring("tile.".length());
			String regName = modid + ":" + name;
			TerrariaCraft.LOG.warn("--- TERRARIACRAFT HAS ENCOUNTERED A BLOCK WITH NON-TC SOUND: " + regName + ", " + (f != null ? "REPLACING WITH COMMON SOUND TYPE": "ERRR") + " ---");
			if(f != null)
				try
				{
					// Writes SoundTypesTC.COMMON straight into the Block field found above.
					// Whether the write is allowed depends on the field's accessibility as
					// returned by ReflectionUtil.
					f.set(b, SoundTypesTC.COMMON);
				} catch(IllegalAccessException e)
				{
					// Only IllegalAccessException is caught here. The block then keeps its old
					// sound, and the method still goes on to registration when the flag is set.
					TerrariaCraft.LOG.error("Failed to override sound type for block {}", b, e);
				}
		}

		// Registration always uses the ItemTabsTC.TAB_BLOCKS creative tab. Callers that pass false
		// get only the sound check.
		if(registerBlock) registerBlockLegacy(b, modid, ItemTabsTC.TAB_BLOCKS);
	}

	/**
	 * Registers the block and, unless it is an INoItemBlock, its item under the same id
	 * modid:name, then runs the listener hooks and tile entity registration. The registry name is
	 * set before ForgeRegistries.BLOCKS.register, and the item copies block.getRegistryName(), so
	 * both share one id. A null block returns before anything is touched.
	 */
	public static void registerBlockLegacy(Block block, String modid, CreativeTabs tab)
	{
		if(block == null) return;
		// Same "tile." stripping as in registerBlock. The result becomes the suffix of the string
		// passed to func_149663_c and also the registry path.
		String name = block.func_149739_a().substring("tile.".length());
		block.func_149663_c(modid + ":" + name);
		block.func_149647_a(tab);
		// Item choice, first match wins: a BlockMultipartProvider creates its own item, an
		// IItemBlock supplies one (possibly null), and anything else gets a plain ItemBlock. A
		// block implementing both interfaces therefore uses createItem.
		Item ib;
		if(block instanceof BlockMultipartProvider) ib = ((BlockMultipartProvider) block).createItem();
		else if(block instanceof IItemBlock)
		{
			ib = ((IItemBlock) block).getItemBlock();
		} else ib = new ItemBlock(block);
		// With modid "terraria" and name "mud" this gives the id terraria:mud. That id is reused
		// for the item below.
		block.setRegistryName(modid, name);
		ForgeRegistries.BLOCKS.register(block);
		if(!(block instanceof INoItemBlock))
		{
			// A null item from getItemBlock means no item is registered and the
			// IBlockItemRegisterListener hook is skipped. The instanceof check after it is false
			// for null, so nothing else runs for that item.
			if(ib != null)
			{
				ForgeRegistries.ITEMS.register(ib.setRegistryName(block.getRegistryName()));
				// onItemBlockRegistered is called only after the item is already in
				// ForgeRegistries.ITEMS.
				if(block instanceof IBlockItemRegisterListener) ((IBlockItemRegisterListener) block).onItemBlockRegistered(ib);
			}
			if(ib instanceof IRegisterListener) ((IRegisterListener) ib).onRegistered();
		}
		// Block hooks run after both the block and item registrations. Blocks marked INoBlockstate
		// are handed to HammerCore.renderProxy.noModel.
		if(block instanceof IRegisterListener) ((IRegisterListener) block).onRegistered();
		if(block instanceof INoBlockstate) HammerCore.renderProxy.noModel(block);
		// The tile entity id is modid plus the lower-cased simple class name, so a class
		// a.b.TilePot becomes "terraria:tilepot". ITileBlock is checked first, so a block that is
		// both ITileBlock and ITileEntityProvider registers only getTileClass().
		if(block instanceof ITileBlock)
		{
			Class c = ((ITileBlock) block).getTileClass();
			TileEntity.func_190560_a(modid + ":" + c.getName().substring(c.getName().lastIndexOf(".") + 1).toLowerCase(), c);
		} else if(block instanceof ITileEntityProvider)
		{
			ITileEntityProvider te = (ITileEntityProvider) block;
			// Builds a throwaway tile with func_149915_a(null, 0), passing a null world and 0,
			// only to learn its class. A provider that returns null registers no tile class here.
			// One that throws passes the exception to the caller.
			TileEntity t = te.func_149915_a(null, 0);
			if(t != null)
			{
				Class c = t.getClass();
				TileEntity.func_190560_a(modid + ":" + c.getName().substring(c.getName().lastIndexOf(".") + 1).toLowerCase(), c);
			}
		}
		if(!(block instanceof INoItemBlock))
		{
			// Looks the item back up from the block through Item.func_150898_a. It gets its own
			// onRegistered call if it is an IRegisterListener, and it is added to ItemsHC.items
			// unless it equals Items.field_190931_a.
			Item i = Item.func_150898_a(block);
			if(i instanceof IRegisterListener) ((IRegisterListener) i).onRegistered();
			if(i != Items.field_190931_a) ItemsHC.items.add(i);
		}
	}

	@RegistryName("structure_air")
	public static final BlockCustomAir STRUCTURE_AIR = new BlockCustomAir();

	@InternalItemId(2)
	@InternalTileId(0)
	@RegistryName("dirt")
	public static final BlockBaseDirt DIRT = new BlockDirt();
	@InternalItemId(3)
	@InternalTileId(1)
	@RegistryName("stone")
	public static final BlockStone STONE = new BlockStone();
	@InternalItemId(61)
	@InternalTileId(25)
	@RegistryName("stone_corrupted")
	public static final BlockStoneCorrupted STONE_CORRUPTED = new BlockStoneCorrupted();
	@InternalItemId(836)
	@InternalTileId(203)
	@RegistryName("stone_crimson")
	public static final BlockStoneCrimson STONE_CRIMSON = new BlockStoneCrimson();

	/**
	 * MARBLE and GRANITE share one builder chain: the TI_SOILS tab and SoundTypesTC.METAL. Each
	 * call returns the block, so the field receives the configured instance.
	 */
	@InternalItemId(3081)
	@InternalTileId(367)
	@RegistryName("marble")
	public static final BlockBuilding MARBLE = new BlockBuilding().inTab(ItemTabsTC.TI_SOILS).withSoundType(SoundTypesTC.METAL);
	@InternalItemId(3086)
	@InternalTileId(368)
	@RegistryName("granite")
	public static final BlockBuilding GRANITE = new BlockBuilding().inTab(ItemTabsTC.TI_SOILS).withSoundType(SoundTypesTC.METAL);

	/**
	 * SAND, SAND_CORRUPTED and SAND_CRIMSON are compared by identity in the cactus tree predicates
	 * at the end of the field list. They are already assigned by then.
	 */
	@InternalItemId(169)
	@InternalTileId(53)
	@RegistryName("sand")
	public static final BlockSand SAND = new BlockSand();
	@InternalItemId(370)
	@InternalTileId(112)
	@RegistryName("sand_corrupted")
	public static final BlockSandCorrupted SAND_CORRUPTED = new BlockSandCorrupted();
	@InternalItemId(1246)
	@InternalTileId(234)
	@RegistryName("sand_crimson")
	public static final BlockSandCrimson SAND_CRIMSON = new BlockSandCrimson();
	/**
	 * The recipe lambda gets this block as i and a recipe target as c. It passes this block's
	 * stack, followed by SAND and STONE stacks, to addSolidifierRecipe. The body runs only when
	 * the lambda is invoked, not when the field is built.
	 */
	@InternalItemId(3271)
	@InternalTileId(396)
	@RegistryName("sandstone")
	public static final BlockBaseTC SANDSTONE = new BlockBaseDirt().addRecipe((i, c) -> c.addSolidifierRecipe(i.stack(), SAND.stack(), STONE.stack()));
	@InternalItemId(3276)
	@InternalTileId(400)
	@RegistryName("sandstone_corrupted")
	public static final BlockBaseTC SANDSTONE_CORRUPTED = new BlockBaseDirtCorrupted();
	/**
	 * Uses the same BlockBaseDirtCorrupted class as SANDSTONE_CORRUPTED. The two differ only by
	 * registry name and ids.
	 */
	@InternalItemId(3277)
	@InternalTileId(401)
	@RegistryName("sandstone_crimson")
	public static final BlockBaseTC SANDSTONE_CRIMSON = new BlockBaseDirtCorrupted();

	/**
	 * Only HARDENED_SAND gets inMaterial(TagsTC.Blocks.SANDS). The ebonsand and crimsand variants
	 * share its tab and V3 setCtv value without that tag.
	 */
	@InternalItemId(3272)
	@InternalTileId(397)
	@RegistryName("hardened_sand")
	public static final BlockBuilding HARDENED_SAND = new BlockBuilding().inTab(ItemTabsTC.TI_SOILS).setCtv(EnumConnTexVersion.V3).inMaterial(TagsTC.Blocks.SANDS);
	@InternalItemId(3274)
	@InternalTileId(398)
	@RegistryName("hardened_ebonsand")
	public static final BlockBuilding HARDENED_EBONSAND = new BlockBuilding().inTab(ItemTabsTC.TI_SOILS).setCtv(EnumConnTexVersion.V3);
	@InternalItemId(3275)
	@InternalTileId(399)
	@RegistryName("hardened_crimsand")
	public static final BlockBuilding HARDENED_CRIMSAND = new BlockBuilding().inTab(ItemTabsTC.TI_SOILS).setCtv(EnumConnTexVersion.V3);

	@InternalItemId(3347)
	@InternalTileId(404)
	@RegistryName("desert_fossil")
	public static final BlockBuilding DESERT_FOSSIL = (BlockBuilding) new BlockBuilding().setCtv(EnumConnTexVersion.V3).inTab(ItemTabsTC.TI_SOILS).addToItemTag(TagsTC.Items.DESERT_FOSSIL_MATERIAL);

	@InternalItemId(133)
	@InternalTileId(40)
	@RegistryName("clay")
	public static final BlockBaseDirt CLAY = new BlockBaseDirt();
	@InternalItemId(176)
	@InternalTileId(59)
	@RegistryName("mud")
	public static final BlockMud MUD_BLOCK = new BlockMud();
	@InternalItemId(172)
	@InternalTileId(57)
	@RegistryName("ash")
	public static final BlockAsh ASH = new BlockAsh();
	@InternalItemId(424)
	@InternalTileId(123)
	@RegistryName("silt")
	public static final BlockSilt SILT = new BlockSilt();
	@InternalItemId(593)
	@InternalTileId(147)
	@RegistryName("snow")
	public static final BlockSnow SNOW = new BlockSnow();
	@InternalItemId(664)
	@InternalTileId(161)
	@RegistryName("ice")
	public static final BlockIce ICE = new BlockIce();
	@InternalItemId(833)
	@InternalTileId(163)
	@RegistryName("ice_corrupted")
	public static final BlockIceCorrupted ICE_CORRUPTED = new BlockIceCorrupted();
	@InternalItemId(835)
	@InternalTileId(200)
	@RegistryName("ice_crimson")
	public static final BlockIceCrimson ICE_CRIMSON = new BlockIceCrimson();
	@InternalItemId(1103)
	@InternalTileId(224)
	@RegistryName("slush")
	public static final BlockSlush SLUSH = new BlockSlush();
	@InternalItemId(4391)
	@InternalTileId(162)
	@RegistryName("thin_ice")
	public static final BlockThinIce THIN_ICE = new BlockThinIce();
	@InternalItemId(173)
	@InternalTileId(56)
	@RegistryName("obsidian")
	public static final BlockObsidian OBSIDIAN = new BlockObsidian();
	@InternalItemId(502)
	@InternalTileId(129)
	@RegistryName("crystal_shard")
	public static final BlockCrystalShard CRYSTAL_SHARD = new BlockCrystalShard();
	@InternalItemId(751)
	@InternalTileId(189)
	@RegistryName("cloud")
	public static final BlockCloud CLOUD = new BlockCloud();
	@InternalItemId(765)
	@InternalTileId(765)
	@RegistryName("rain_cloud")
	public static final BlockRainCloud RAIN_CLOUD = new BlockRainCloud();
	@InternalItemId(3380)
	@InternalTileId(407)
	@RegistryName("sturdy_fossil")
	public static final BlockBuilding STURDY_FOSSIL = new BlockBuilding().setCtv(EnumConnTexVersion.V3);

	/**
	 * The pot fields have no annotations, so the static block registers each of them through
	 * registerBlock under "terraria". Each uses the name derived from its func_149739_a string.
	 */
	public static final BlockGeneralPot GENERAL_POT = new BlockGeneralPot();
	public static final BlockTundraPot TUNDRA_POT = new BlockTundraPot();
	public static final BlockJunglePot JUNGLE_POT = new BlockJunglePot();
	public static final BlockCorruptionPot CORRUPTION_POT = new BlockCorruptionPot();
	public static final BlockCrimsonPot CRIMSON_POT = new BlockCrimsonPot();
	public static final BlockPyramidPot PYRAMID_POT = new BlockPyramidPot();
	public static final BlockUndergroundDesertPot UNDERGROUND_DESERT_POT = new BlockUndergroundDesertPot();
	public static final BlockUnderworldPot UNDERWORLD_POT = new BlockUnderworldPot();

	@InternalItemId(150)
	@InternalTileId(51)
	@RegistryName("cobweb")
	public static final BlockCobweb COBWEB = new BlockCobweb();

	@RegistryName("sword_in_stone")
	public static final BlockSwordInStone SWORD_IN_STONE = new BlockSwordInStone();

	@InternalItemId(5)
	@RegistryName("mushroom")
	public static final BlockMushroom MUSHROOM_PLANT = new BlockMushroom();
	@InternalItemId(60)
	@RegistryName("mushroom_vile")
	public static final BlockMushroomVile MUSHROOM_VILE_PLANT = new BlockMushroomVile();
	@InternalItemId(2887)
	@RegistryName("mushroom_vicious")
	public static final BlockMushroomVicious MUSHROOM_VICIOUS_PLANT = new BlockMushroomVicious();
	@InternalItemId(183)
	@InternalTileId(71)
	@RegistryName("glowing_mushroom")
	public static final BlockMushroomGlowing MUSHROOM_GLOWING_PLANT = new BlockMushroomGlowing();
	@InternalItemId(1108)
	@RegistryName("mushroom_green")
	public static final BlockMushroomGreen MUSHROOM_GREEN_PLANT = new BlockMushroomGreen();
	@InternalItemId(1107)
	@RegistryName("mushroom_teal")
	public static final BlockMushroomTeal MUSHROOM_TEAL_PLANT = new BlockMushroomTeal();
	@RegistryName("grass")
	public static final BlockGrassPlant GRASS_PLANT = new BlockGrassPlant();
	@RegistryName("dead_grass")
	public static final BlockDeadGrassPlant DEAD_GRASS_PLANT = new BlockDeadGrassPlant();
	@RegistryName("bloody_grass")
	public static final BlockBloodyGrassPlant BLOODY_GRASS_PLANT = new BlockBloodyGrassPlant();
	@RegistryName("jungle_grass_plant")
	public static final BlockJungleGrassPlant JUNGLE_GRASS_PLANT = new BlockJungleGrassPlant();
	@InternalItemId(63)
	@RegistryName("sunflower")
	public static final BlockSunflower SUNFLOWER_PLANT = new BlockSunflower();
	@InternalItemId(331)
	@RegistryName("jungle_spores")
	public static final BlockJungleSpores JUNGLE_SPORES_PLANT = new BlockJungleSpores();
	/**
	 * The predicate reads BlocksTC.GRASS_JUNGLE each time it is tested, not when this field is
	 * built. GRASS_JUNGLE is assigned further down, so a test made during class initialization
	 * before that point compares against null. The crimson and corrupt bushes follow the same
	 * pattern, passing 10 instead of 25 as the first argument.
	 */
	@RegistryName("thorn_bushes/jungle")
	public static final BlockThornBushes JUNGLE_THORNY_BUSHES = new BlockThornBushes(25, s -> s.func_177230_c() == BlocksTC.GRASS_JUNGLE);
	@RegistryName("thorn_bushes/crimson")
	public static final BlockThornBushes CRIMSON_THORNY_BUSHES = new BlockThornBushes(10, s -> s.func_177230_c() == BlocksTC.GRASS_CRIMSON);
	@RegistryName("thorn_bushes/corrupt")
	public static final BlockThornBushes CORRUPT_THORNY_BUSHES = new BlockThornBushes(10, s -> s.func_177230_c() == BlocksTC.GRASS_CORRUPTED);

	@InternalItemId(2625)
	@InternalTileId(234)
	@RegistryName("seashell")
	public static final BlockBeachPile SEASHELL = new BlockBeachPile(1);
	@InternalItemId(2626)
	@InternalTileId(value = 234, sub = 1)
	@RegistryName("starfish")
	public static final BlockBeachPile STARFISH = new BlockBeachPile(1);

	@InternalItemId(275)
	@InternalTileId(81)
	@RegistryName("ambient/coral")
	public static final BlockCoral CORAL = new BlockCoral();

	/**
	 * The ambient rock, ice, snow and bone piles have only a registry name and no internal ids.
	 */
	@RegistryName("ambient/little_rock")
	public static final BlockLittleRock LITTLE_ROCK = new BlockLittleRock();
	@RegistryName("ambient/medium_rock")
	public static final BlockMediumRock MEDIUM_ROCK = new BlockMediumRock();
	@RegistryName("ambient/big_rock")
	public static final BlockBigRock BIG_ROCK = new BlockBigRock();
	@RegistryName("ambient/big_mossy_rock")
	public static final BlockBigMossyRock BIG_MOSSY_ROCK = new BlockBigMossyRock();
	@RegistryName("ambient/dirt_pile")
	public static final BlockDirtPile DIRT_PILE = new BlockDirtPile();
	@RegistryName("ambient/little_ice")
	public static final BlockLittleIce LITTLE_ICE = new BlockLittleIce();
	@RegistryName("ambient/medium_snow")
	public static final BlockMediumSnow MEDIUM_SNOW = new BlockMediumSnow();
	@RegistryName("ambient/snow_pile")
	public static final BlockSnowPile SNOW_PILE = new BlockSnowPile();
	@RegistryName("ambient/bone_pile")
	public static final BlockBonePile BONE_PILE = new BlockBonePile();

	/**
	 * Each pair of bars shares one item tag, so COPPER_BAR and TIN_BAR both pass
	 * BARS_COPPER_OR_TIN. Within the tagged pairs, the boolean second argument differs only for
	 * DEMONITE_BAR (true) and CRIMTANE_BAR (false).
	 */
	@InternalItemId(20)
	@RegistryName("bars/copper")
	public static final BlockBaseTC COPPER_BAR = new BlockBar(TagsTC.Items.BARS_COPPER_OR_TIN, false);
	@InternalItemId(703)
	@RegistryName("bars/tin")
	public static final BlockBaseTC TIN_BAR = new BlockBar(TagsTC.Items.BARS_COPPER_OR_TIN, false);
	@InternalItemId(22)
	@RegistryName("bars/iron")
	public static final BlockBaseTC IRON_BAR = new BlockBar(TagsTC.Items.BARS_IRON_OR_LEAD, false);
	@InternalItemId(704)
	@RegistryName("bars/lead")
	public static final BlockBaseTC LEAD_BAR = new BlockBar(TagsTC.Items.BARS_IRON_OR_LEAD, false);
	@InternalItemId(21)
	@RegistryName("bars/silver")
	public static final BlockBaseTC SILVER_BAR = new BlockBar(TagsTC.Items.BARS_SILVER_OR_TUNGSTEN, false);
	@InternalItemId(705)
	@RegistryName("bars/tungsten")
	public static final BlockBaseTC TUNGSTEN_BAR = new BlockBar(TagsTC.Items.BARS_SILVER_OR_TUNGSTEN, false);
	@InternalItemId(19)
	@RegistryName("bars/gold")
	public static final BlockBaseTC GOLD_BAR = new BlockBar(TagsTC.Items.BARS_GOLD_OR_PLATINUM, false);
	@InternalItemId(706)
	@RegistryName("bars/platinum")
	public static final BlockBaseTC PLATINUM_BAR = new BlockBar(TagsTC.Items.BARS_GOLD_OR_PLATINUM, false);

	@InternalItemId(57)
	@RegistryName("bars/demonite")
	public static final BlockBaseTC DEMONITE_BAR = new BlockBar(TagsTC.Items.BARS_DEMONITE_OR_CRIMTANE, true);
	@InternalItemId(1257)
	@RegistryName("bars/crimtane")
	public static final BlockBaseTC CRIMTANE_BAR = new BlockBar(TagsTC.Items.BARS_DEMONITE_OR_CRIMTANE, false);

	/**
	 * From here on no tag is passed. METEORITE_BAR, HELLSTONE_BAR, CHLOROPHYTE_BAR and
	 * LUMINITE_BAR use the one-boolean constructor with true, and the other bars use the
	 * no-argument constructor.
	 */
	@InternalItemId(117)
	@RegistryName("bars/meteorite")
	public static final BlockBaseTC METEORITE_BAR = new BlockBar(true);
	@InternalItemId(175)
	@RegistryName("bars/hellstone")
	public static final BlockBaseTC HELLSTONE_BAR = new BlockBar(true);

	@InternalItemId(1225)
	@RegistryName("bars/hallowed")
	public static final BlockBaseTC HALLOWED_BAR = new BlockBar();
	@InternalItemId(381)
	@RegistryName("bars/cobalt")
	public static final BlockBaseTC COBALT_BAR = new BlockBar();
	@InternalItemId(1184)
	@RegistryName("bars/palladium")
	public static final BlockBaseTC PALLADIUM_BAR = new BlockBar();
	@InternalItemId(382)
	@RegistryName("bars/mythril")
	public static final BlockBaseTC MYTHRIL_BAR = new BlockBar();
	@InternalItemId(1191)
	@RegistryName("bars/orichalcum")
	public static final BlockBaseTC ORICHALCUM_BAR = new BlockBar();
	@InternalItemId(391)
	@RegistryName("bars/adamantite")
	public static final BlockBaseTC ADAMANTITE_BAR = new BlockBar();
	@InternalItemId(1198)
	@RegistryName("bars/titanium")
	public static final BlockBaseTC TITANIUM_BAR = new BlockBar();

	@InternalItemId(1006)
	@RegistryName("bars/chlorophyte")
	public static final BlockBaseTC CHLOROPHYTE_BAR = new BlockBar(true);
	@InternalItemId(3261)
	@RegistryName("bars/spectre")
	public static final BlockBaseTC SPECTRE_BAR = new BlockBar();
	@InternalItemId(1552)
	@RegistryName("bars/shroomite")
	public static final BlockBaseTC SHROOMITE_BAR = new BlockBar();
	@InternalItemId(3467)
	@RegistryName("bars/luminite")
	public static final BlockBaseTC LUMINITE_BAR = new BlockBar(true);

	/**
	 * Each gem ore takes a supplier of its ItemsTC gem. ItemsTC is read only when the supplier is
	 * called, not by the lambda's creation.
	 */
	@RegistryName("ore/amethyst")
	public static final BlockGemOre AMETHYST_ORE = new BlockGemOre(() -> ItemsTC.GEMS_AMETHYST);
	@RegistryName("ore/diamond")
	public static final BlockGemOre DIAMOND_ORE = new BlockGemOre(() -> ItemsTC.GEMS_DIAMOND);
	@RegistryName("ore/emerald")
	public static final BlockGemOre EMERALD_ORE = new BlockGemOre(() -> ItemsTC.GEMS_EMERALD);
	@RegistryName("ore/ruby")
	public static final BlockGemOre RUBY_ORE = new BlockGemOre(() -> ItemsTC.GEMS_RUBY);
	@RegistryName("ore/sapphire")
	public static final BlockGemOre SAPPHIRE_ORE = new BlockGemOre(() -> ItemsTC.GEMS_SAPPHIRE);
	@RegistryName("ore/topaz")
	public static final BlockGemOre TOPAZ_ORE = new BlockGemOre(() -> ItemsTC.GEMS_TOPAZ);

	/**
	 * The gem stashes use the same per-gem ItemsTC suppliers as the ores above.
	 */
	@RegistryName("gem_stashes/amethyst")
	public static final BlockGemStash AMETHYST_STASH = new BlockGemStash(() -> ItemsTC.GEMS_AMETHYST);
	@RegistryName("gem_stashes/diamond")
	public static final BlockGemStash DIAMOND_STASH = new BlockGemStash(() -> ItemsTC.GEMS_DIAMOND);
	@RegistryName("gem_stashes/emerald")
	public static final BlockGemStash EMERALD_STASH = new BlockGemStash(() -> ItemsTC.GEMS_EMERALD);
	@RegistryName("gem_stashes/ruby")
	public static final BlockGemStash RUBY_STASH = new BlockGemStash(() -> ItemsTC.GEMS_RUBY);
	@RegistryName("gem_stashes/sapphire")
	public static final BlockGemStash SAPPHIRE_STASH = new BlockGemStash(() -> ItemsTC.GEMS_SAPPHIRE);
	@RegistryName("gem_stashes/topaz")
	public static final BlockGemStash TOPAZ_STASH = new BlockGemStash(() -> ItemsTC.GEMS_TOPAZ);

	@InternalItemId(276)
	@RegistryName("cactus")
	public static final BlockCactusPlaceable CACTUS = new BlockCactusPlaceable();

	@InternalItemId(9)
	public static final BlockWood WOOD_FOREST = new BlockWood("forest");
	@InternalItemId(2503)
	public static final BlockWood WOOD_BOREAL = new BlockWood("boreal");
	@InternalItemId(2504)
	public static final BlockWood WOOD_PALM = new BlockWood("palm");
	@InternalItemId(620)
	public static final BlockWood WOOD_RICH_MAHOGANY = new BlockWood("rich_mahogany");
	@InternalItemId(619)
	public static final BlockWood WOOD_CORRUPTED = new BlockWood("corrupted");
	@InternalItemId(911)
	public static final BlockWood WOOD_SHADE = new BlockWood("shade");
	@InternalItemId(621)
	public static final BlockWood WOOD_PEARL = new BlockWood("pearl");
	@InternalItemId(2260)
	public static final BlockWood WOOD_DYNASTY = new BlockWood("dynasty");
	@InternalItemId(1729)
	public static final BlockWood WOOD_SPOOKY = new BlockWood("spooky");

	@InternalItemId(4564)
	@InternalTileId(562)
	@RegistryName("bamboo")
	public static final BlockBamboo BAMBOO = new BlockBamboo();

	@InternalItemId(3066)
	@InternalTileId(357)
	@RegistryName("smooth_marble")
	public static final BlockBuilding SMOOTH_MARBLE = new BlockBuilding();
	@InternalItemId(3087)
	@InternalTileId(369)
	@RegistryName("smooth_granite")
	public static final BlockBuilding SMOOTH_GRANITE = new BlockBuilding();
	@InternalItemId(3234)
	@InternalTileId(385)
	@RegistryName("crystal_block")
	public static final BlockBuilding CRYSTAL_BLOCK = new BlockBuilding().setCtv(EnumConnTexVersion.V3);
	@InternalItemId(4051)
	@InternalTileId(479)
	@RegistryName("smooth_sandstone")
	public static final BlockBuilding SMOOTH_SANDSTONE = new BlockBuilding().setCtv(EnumConnTexVersion.V3);
	@InternalItemId(775)
	@InternalTileId(198)
	@RegistryName("asphalt")
	public static final BlockAsphalt ASPHALT = new BlockAsphalt();

	/**
	 * The four stucco colours share one chain, the V1 setCtv value and the TI_STUCCO tab, and
	 * differ only by registry name and ids.
	 */
	@InternalItemId(614)
	@InternalTileId(156)
	@RegistryName("stucco/gray")
	public static final BlockBuilding GRAY_STUCCO = new BlockBuilding().setCtv(EnumConnTexVersion.V1).inTab(ItemTabsTC.TI_STUCCO);
	@InternalItemId(611)
	@InternalTileId(153)
	@RegistryName("stucco/red")
	public static final BlockBuilding RED_STUCCO = new BlockBuilding().setCtv(EnumConnTexVersion.V1).inTab(ItemTabsTC.TI_STUCCO);
	@InternalItemId(613)
	@InternalTileId(155)
	@RegistryName("stucco/green")
	public static final BlockBuilding GREEN_STUCCO = new BlockBuilding().setCtv(EnumConnTexVersion.V1).inTab(ItemTabsTC.TI_STUCCO);
	@InternalItemId(612)
	@InternalTileId(154)
	@RegistryName("stucco/yellow")
	public static final BlockBuilding YELLOW_STUCCO = new BlockBuilding().setCtv(EnumConnTexVersion.V1).inTab(ItemTabsTC.TI_STUCCO);

	/**
	 * ROPE, VINE_ROPE, SILK_ROPE, WEB_ROPE and CHAIN are all plain BlockBaseRope instances. Only
	 * their registry names and ids tell them apart.
	 */
	@InternalItemId(965)
	@InternalTileId(213)
	@RegistryName("rope")
	public static final BlockBaseRope ROPE = new BlockBaseRope();
	@InternalItemId(2996)
	@InternalTileId(353)
	@RegistryName("vine_rope")
	public static final BlockBaseRope VINE_ROPE = new BlockBaseRope();
	@InternalItemId(3077)
	@InternalTileId(365)
	@RegistryName("silk_rope")
	public static final BlockBaseRope SILK_ROPE = new BlockBaseRope();
	@InternalItemId(3078)
	@InternalTileId(366)
	@RegistryName("web_rope")
	public static final BlockBaseRope WEB_ROPE = new BlockBaseRope();
	@InternalItemId(85)
	@InternalTileId(214)
	@RegistryName("chain")
	public static final BlockBaseRope CHAIN = new BlockBaseRope();
	@InternalItemId(170)
	@InternalTileId(54)
	@RegistryName("glass")
	public static final BlockGlass GLASS = new BlockGlass();

	@InternalItemId(4278)
	@InternalTileId(508)
	@RegistryName("blue_starry_block")
	public static final BlockStarry BLUE_STARRY_BLOCK = new BlockStarry();
	@InternalItemId(4277)
	@InternalTileId(507)
	@RegistryName("gold_starry_block")
	public static final BlockStarry GOLD_STARRY_BLOCK = new BlockStarry();

	@InternalItemId(1125)
	@InternalTileId(229)
	@RegistryName("honey_block")
	public static final BlockHoney HONEY_BLOCK = new BlockHoney();
	@InternalItemId(1124)
	@InternalTileId(225)
	@RegistryName("hive_block")
	public static final BlockHive HIVE_BLOCK = new BlockHive();
	@InternalItemId(1127)
	@InternalTileId(230)
	public static final BlockCrispyHoney CRISPY_HONEY_BLOCK = new BlockCrispyHoney();
	@InternalItemId(762)
	@InternalTileId(193)
	public static final BlockSlime SLIME_BLOCK = new BlockSlime();
	@InternalItemId(1344)
	@InternalTileId(272)
	public static final BlockCog COG = new BlockCog();

	@InternalItemId(4554)
	@RegistryName("beams/marble")
	public static final BlockBeam MARBLE_BEAM = new BlockBeam();
	@InternalItemId(480)
	@RegistryName("beams/wooden")
	public static final BlockBeam WOODEN_BEAM = new BlockBeam();

	/**
	 * The five graves are all the same BlockGrave class, told apart only by registry name and item
	 * id.
	 */
	@InternalItemId(321)
	@RegistryName("graves/tombstone")
	public static final BlockGrave TOMBSTONE = new BlockGrave();
	@InternalItemId(1174)
	@RegistryName("graves/cross_grave_marker")
	public static final BlockGrave CROSS_GRAVE_MARKER = new BlockGrave();
	@InternalItemId(1175)
	@RegistryName("graves/headstone")
	public static final BlockGrave HEADSTONE = new BlockGrave();
	@InternalItemId(1176)
	@RegistryName("graves/gravestone")
	public static final BlockGrave GRAVESTONE = new BlockGrave();
	@InternalItemId(3231)
	@RegistryName("graves/golden_grave_marker")
	public static final BlockGrave GOLDEN_GRAVE_MARKER = new BlockGrave();

	/**
	 * The campfires differ only in the first constructor argument; each passes 10 as the second.
	 */
	@InternalItemId(966)
	@RegistryName("campfires/wood")
	public static final BlockCampfire CAMPFIRE = new BlockCampfire(0xFF8C00, 10);
	@InternalItemId(4694)
	@RegistryName("campfires/jungle")
	public static final BlockCampfire CAMPFIRE_JUNGLE = new BlockCampfire(0x98FF23, 10);
	@InternalItemId(3048)
	@RegistryName("campfires/frozen")
	public static final BlockCampfire CAMPFIRE_FROZEN = new BlockCampfire(0xA1FFFD, 10);
	@InternalItemId(4689)
	@RegistryName("campfires/desert")
	public static final BlockCampfire CAMPFIRE_DESERT = new BlockCampfire(0xFF8A38, 10);
	@InternalItemId(4692)
	@RegistryName("campfires/crimson")
	public static final BlockCampfire CAMPFIRE_CRIMSON = new BlockCampfire(0xFF7F92, 10);

	@InternalItemId(341)
	@InternalTileId(92)
	@RegistryName("lamp_post")
	public static final BlockLampPost LAMP_POST = new BlockLampPost();

	/**
	 * EMPTY_BOTTLE, PINK_VASE, MUG and CHALICE share tile id 13, with sub values of none, 3, 4 and
	 * 8. WINE_GLASS, HONEY_CUP and DYNASTY_CUP have no tile id.
	 */
	@InternalItemId(31)
	@InternalTileId(13)
	@RegistryName("empty_bottle")
	public static final BlockEmptyBottle EMPTY_BOTTLE = new BlockEmptyBottle();
	@InternalItemId(350)
	@InternalTileId(value = 13, sub = 3)
	@RegistryName("pink_vase")
	public static final BlockPinkVase PINK_VASE = new BlockPinkVase();
	@InternalItemId(351)
	@InternalTileId(value = 13, sub = 4)
	@RegistryName("mug")
	public static final BlockMug MUG = new BlockMug();
	@InternalItemId(2244)
	@RegistryName("wine_glass")
	public static final BlockWineGlass WINE_GLASS = new BlockWineGlass();
	@InternalItemId(2257)
	@RegistryName("honey_cup")
	public static final BlockHoneyCup HONEY_CUP = new BlockHoneyCup();
	@InternalItemId(2234)
	@RegistryName("dynasty_cup")
	public static final BlockDynastyCup DYNASTY_CUP = new BlockDynastyCup();
	@InternalItemId(2258)
	@InternalTileId(value = 13, sub = 8)
	@RegistryName("chalice")
	public static final BlockChalice CHALICE = new BlockChalice();
	/**
	 * GLASS_BOWL is the only bowl built with the boolean constructor.
	 */
	@InternalItemId(356)
	@RegistryName("bowl")
	public static final BlockBowl BOWL = new BlockBowl();
	@InternalItemId(2243)
	@RegistryName("glass_bowl")
	public static final BlockBowl GLASS_BOWL = new BlockBowl(true);
	@InternalItemId(2235)
	@RegistryName("dynasty_bowl")
	public static final BlockBowl DYNASTY_BOWL = new BlockBowl();

	@InternalItemId(149)
	@InternalTileId(50)
	@RegistryName("book")
	public static final BlockBook BOOK = new BlockBook();

	@InternalItemId(3365)
	@InternalTileId(406)
	@RegistryName("chimney")
	public static final BlockChimney CHIMNEY = new BlockChimney();

	/**
	 * Every hanging pot except the brazier is a plain BlockHangingPot, told apart by registry name
	 * and item id. The brazier uses its own BlockHangingBrazier class.
	 */
	@InternalItemId(4858)
	@RegistryName("hanging_pots/empty")
	public static final BlockHangingPot HANGING_POT_EMPTY = new BlockHangingPot();
	@InternalItemId(4863)
	@RegistryName("hanging_pots/blinkroot")
	public static final BlockHangingPot HANGING_POT_BLINKROOT = new BlockHangingPot();
	@InternalItemId(4867)
	@RegistryName("hanging_pots/brazier")
	public static final BlockHangingBrazier HANGING_POT_BRAZIER = new BlockHangingBrazier();
	@InternalItemId(4864)
	@RegistryName("hanging_pots/corrupt_deathweed")
	public static final BlockHangingPot HANGING_POT_CORRUPT_DEATHWEED = new BlockHangingPot();
	@InternalItemId(4865)
	@RegistryName("hanging_pots/crimson_deathweed")
	public static final BlockHangingPot HANGING_POT_CRIMSON_DEATHWEED = new BlockHangingPot();
	@InternalItemId(4859)
	@RegistryName("hanging_pots/daybloom")
	public static final BlockHangingPot HANGING_POT_DAYBLOOM = new BlockHangingPot();
	@InternalItemId(4866)
	@RegistryName("hanging_pots/fireblossom")
	public static final BlockHangingPot HANGING_POT_FIREBLOSSOM = new BlockHangingPot();
	@InternalItemId(4860)
	@RegistryName("hanging_pots/moonglow")
	public static final BlockHangingPot HANGING_POT_MOONGLOW = new BlockHangingPot();
	@InternalItemId(4862)
	@RegistryName("hanging_pots/shiverthorn")
	public static final BlockHangingPot HANGING_POT_SHIVERTHORN = new BlockHangingPot();
	@InternalItemId(4861)
	@RegistryName("hanging_pots/waterleaf")
	public static final BlockHangingPot HANGING_POT_WATERLEAF = new BlockHangingPot();

	/**
	 * Built with Material.field_151575_d. The deferred recipe lambda adds a sawmill recipe for
	 * this block's stack, with TagsTC.Items.WOOD.ingredient(9) and
	 * TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(1) as the other arguments.
	 */
	@InternalItemId(343)
	@InternalTileId(value = 21, sub = 5)
	@RegistryName("barrel")
	public static final BlockBarrel BARREL = (BlockBarrel) new BlockBarrel(Material.field_151575_d).addRecipe((i, c) -> c.addSawmillRecipe(i.stack(), TagsTC.Items.WOOD.ingredient(9), TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(1)));
	@InternalItemId(87)
	@InternalTileId(29)
	@RegistryName("piggy_bank")
	public static final BlockPiggyBankChest PIGGY_BANK_CHEST = new BlockPiggyBankChest();
	@InternalItemId(1869)
	@InternalTileId(36)
	@RegistryName("present")
	public static final BlockPresent PRESENT = new BlockPresent();
	@InternalItemId(222)
	@InternalTileId(78)
	@RegistryName("clay_pot")
	public static final BlockClayPot CLAY_POT = new BlockClayPot();
	@InternalItemId(4609)
	@RegistryName("garden_gnome")
	public static final BlockGardenGnome GARDEN_GNOME = new BlockGardenGnome();

	/**
	 * Each plate is given the entity classes it is built for. Blue, brown and gray pass
	 * EntityPlayer, green and red pass EntityLivingBase, and yellow passes both.
	 */
	@InternalItemId(852)
	@RegistryName("pressure_plate_blue")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_BLUE = new BlockPressurePlateUseable<>(EntityPlayer.class);
	@InternalItemId(853)
	@RegistryName("pressure_plate_yellow")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_YELLOW = new BlockPressurePlateUseable<>(EntityLivingBase.class, EntityPlayer.class);
	@InternalItemId(541)
	@RegistryName("pressure_plate_green")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_GREEN = new BlockPressurePlateUseable<>(EntityLivingBase.class);
	@InternalItemId(529)
	@RegistryName("pressure_plate_red")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_RED = new BlockPressurePlateUseable<>(EntityLivingBase.class);
	@InternalItemId(543)
	@RegistryName("pressure_plate_brown")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_BROWN = new BlockPressurePlateUseable<>(EntityPlayer.class);
	@InternalItemId(542)
	@RegistryName("pressure_plate_gray")
	public static final BlockPressurePlateUseable<?> PRESSURE_PLATE_GRAY = new BlockPressurePlateUseable<>(EntityPlayer.class);

	@InternalItemId(1263)
	@InternalTileId(235)
	@RegistryName("teleporter")
	public static final BlockTeleporter TELEPORTER = new BlockTeleporter();

	@InternalItemId(539)
	@InternalTileId(137)
	@RegistryName("traps/dart_trap")
	public static final BlockDartTrap DART_TRAP = new BlockDartTrap();
	@InternalItemId(540)
	@InternalTileId(138)
	@RegistryName("traps/boulder")
	public static final BlockBoulder BOULDER = new BlockBoulder();
	@RegistryName("traps/bee_hive")
	public static final BlockBeeHive BEE_HIVE = new BlockBeeHive();

	/**
	 * SWITCH and LEVER are the same BlockSwitch class, differing only in the float argument, 3F
	 * versus 10.5F.
	 */
	@InternalItemId(538)
	@InternalTileId(136)
	@RegistryName("switch")
	public static final BlockSwitch SWITCH = new BlockSwitch(3F);
	@InternalItemId(513)
	@InternalTileId(132)
	@RegistryName("lever")
	public static final BlockSwitch LEVER = new BlockSwitch(10.5F);

	@RegistryName("fallen_star_tile")
	public static final BlockFallenStar FALLEN_STAR = new BlockFallenStar();

	@InternalItemId(29)
	@RegistryName("life_crystal")
	public static final BlockLifeCrystal LIFE_CRYSTAL = new BlockLifeCrystal();
	@InternalItemId(1291)
	@InternalTileId(236)
	@RegistryName("life_fruit")
	public static final BlockLifeFruit LIFE_FRUIT = new BlockLifeFruit();
	/**
	 * The suppliers given to IStackProvider.accessor read BlocksTC.LIFE_CRYSTAL and
	 * ItemsTC.MANA_CRYSTAL only when they are called. Creating the lambdas touches neither field.
	 */
	@InternalItemId(5286)
	@RegistryName("repaired_life_crystal")
	public static final BlockBaseTC REPAIRED_LIFE_CRYSTAL = new BlockRepairedCrystal(5966111, IStackProvider.accessor(() -> BlocksTC.LIFE_CRYSTAL)).inTab(ItemTabsTC.TI_FURNITURE);
	@InternalItemId(5287)
	@RegistryName("repaired_mana_crystal")
	public static final BlockBaseTC REPAIRED_MANA_CRYSTAL = new BlockRepairedCrystal(7699199, IStackProvider.accessor(() -> ItemsTC.MANA_CRYSTAL)).inTab(ItemTabsTC.TI_FURNITURE);

	/**
	 * The grass blocks have no annotations and are registered by the static block. The thorn bush
	 * predicates above compare against GRASS_JUNGLE, GRASS_CRIMSON and GRASS_CORRUPTED, so they
	 * see non-null values only once these lines have run.
	 */
	public static final BlockForestGrass GRASS_FOREST = new BlockForestGrass();
	public static final BlockGlowingGrass GRASS_GLOWING = new BlockGlowingGrass();
	public static final BlockCorruptedGrass GRASS_CORRUPTED = new BlockCorruptedGrass();
	public static final BlockCrimsonGrass GRASS_CRIMSON = new BlockCrimsonGrass();
	public static final BlockJungleGrass GRASS_JUNGLE = new BlockJungleGrass();

	@RegistryName("slope")
	public static final BlockSlope SLOPE = new BlockSlope();
	@RegistryName("slab")
	public static final BlockSlab SLAB = new BlockSlab();

	/**
	 * The vines, BAMBOO_TREE, LIVING_WOOD, LIVING_LEAF and the cactus trees are all unannotated,
	 * so the static block registers them.
	 */
	public static final BlockNormalVine VINE_NORMAL = new BlockNormalVine();
	public static final BlockCrimsonVine VINE_CRIMSON = new BlockCrimsonVine();
	public static final BlockJungleVine VINE_JUNGLE = new BlockJungleVine();
	public static final BlockMushroomVine VINE_MUSHROOM = new BlockMushroomVine();

	public static final BlockBambooTree BAMBOO_TREE = new BlockBambooTree();
	/**
	 * LIVING_WOOD gets WOOD_FOREST through withDropStack and ItemsTC.LIVING_WOOD_WAND through
	 * withPickStack, both via deferred accessors. LIVING_LEAF sets only a pick stack. Both use
	 * ToolTypeBase.PICKAXE.
	 */
	public static final BlockLivingTree LIVING_WOOD = new BlockLivingTree(SoundTypesTC.COMMON, "ambient/living_wood", BlockHarvestManager.ToolTypeBase.PICKAXE).withDropStack(IStackProvider.accessor(() -> BlocksTC.WOOD_FOREST)).withPickStack(IStackProvider.accessor(() -> ItemsTC.LIVING_WOOD_WAND));
	public static final BlockLivingTree LIVING_LEAF = new BlockLivingTree(SoundTypesTC.GRASS, "ambient/living_leaf", BlockHarvestManager.ToolTypeBase.PICKAXE).withPickStack(IStackProvider.accessor(() -> ItemsTC.LEAF_WAND));
	/**
	 * Each cactus tree's predicate accepts a state whose func_177230_c() is the matching sand
	 * block by identity: SAND here, then SAND_CORRUPTED and SAND_CRIMSON. Those sand fields are
	 * assigned earlier, unlike the grass the thorn bushes test.
	 */
	public static final BlockCactusTree CACTUS_TREE = new BlockCactusTree("cactus", s -> s.func_177230_c() == BlocksTC.SAND);
	public static final BlockCactusTree CACTUS_CORRUPTED_TREE = new BlockCactusTree("cactus_corrupted", s -> s.func_177230_c() == BlocksTC.SAND_CORRUPTED);
	public static final BlockCactusTree CACTUS_CRIMSON_TREE = new BlockCactusTree("cactus_crimson", s -> s.func_177230_c() == BlocksTC.SAND_CRIMSON);

	@RegisterIf("org.evralor.terraria.common.config.TerrariaConfigs.registerAuthorContent")
	@RegistryName("redstone_tranciever")
	public static final BlockRedstoneTranciever REDSTONE_TRANCIEVER = new BlockRedstoneTranciever();

	// Runs after all fields above are initialized; fields with @RegistryName are registered elsewhere.
	static
	{
		// Class.getFields returns public fields, including those of the implemented interfaces, in
		// no guaranteed order. So the registration order of unannotated blocks is not tied to
		// declaration order. The fields are static, so f.get(null) reads them.
		Field[] fs = BlocksTC.class.getFields();
		for(Field f : fs)
			if(Block.class.isAssignableFrom(f.getType()))
				try
				{
					// In the else branch the field lacks @RegistryName, so the flag passed to
					// registerBlock is always true there. A failure for one field, including a
					// null value or a throwing tile factory, is logged by the catch, and the loop
					// moves on to the next field.
					if(f.isAnnotationPresent(RegistryName.class))
						TerrariaCraft.LOG.debug("Skip " + f);
					else registerBlock((Block) f.get(null), "terraria", !f.isAnnotationPresent(RegistryName.class));
				} catch(Throwable err)
				{
					TerrariaCraft.LOG.error("Failed to register block at field {}", f, err);
				}

		// Fluid blocks from FluidsTC are registered under the same modid with the flag set. This
		// loop has no try/catch, so an exception here leaves the static initializer and BlocksTC
		// fails to initialize.
		for(Block b : FluidsTC.getAllBlocks())
			registerBlock(b, "terraria", true);

		// These calls run after the loop above has passed the unannotated wood blocks to
		// registerBlock. Seven of the nine wood blocks are entered under plankWood; WOOD_DYNASTY
		// and WOOD_SPOOKY are not.
		OreDictionary.registerOre("plankWood", WOOD_FOREST);
		OreDictionary.registerOre("plankWood", WOOD_BOREAL);
		OreDictionary.registerOre("plankWood", WOOD_CORRUPTED);
		OreDictionary.registerOre("plankWood", WOOD_SHADE);
		OreDictionary.registerOre("plankWood", WOOD_PALM);
		OreDictionary.registerOre("plankWood", WOOD_PEARL);
		OreDictionary.registerOre("plankWood", WOOD_RICH_MAHOGANY);
	}
}
