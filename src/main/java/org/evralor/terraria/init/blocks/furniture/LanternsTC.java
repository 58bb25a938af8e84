/*
 * Declares the lantern and bottled-light blocks as constants of one interface, each tagged with a
 * RegistryName path and an InternalItemId value. Interface fields are implicitly public static
 * final, so each block is constructed once, when the interface is first initialized, and every
 * later reference shares that instance. The initializers run in declaration order. Several block
 * classes back more than one field and are told apart by their constructor arguments. The soul
 * bottles also take a supplier that reads an ItemsTC field only when it is invoked.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockAlchemyLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockBoneLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockBorealLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockBrassLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockCactusLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockCagedLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockCariageLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockChainLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockChineseLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockCrystalLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockDiabolistLamp;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockDynastyLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockEbonwoodLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockFireflyInBottle;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockFleshLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockFrozenLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockGlassLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockGoldenLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockGraniteLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockHangingJackOLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockHeartLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockHoneyLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockLesionLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockLihzahrdLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockLivingwoodLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockLunarLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockMarbleLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockMartianLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockMeteoriteLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockMushroomLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockObsidianLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockOilRagSconse;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockPalmLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockPearlwoodLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockPumpkinLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockRichMahoganyLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockShadewoodLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockSkywareLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockSlimeLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockSoulInABottle;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockSpookyLantern;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockStarInABottle;
import org.evralor.terraria.common.content.blocks.mechanical.lights.BlockSteampunkLantern;
import org.evralor.terraria.init.ItemsTC;

/**
 * Every RegistryName in this interface is written relative to this prefix, and none of them
 * repeats it. A slash inside a name, as in "lunar/nebula", adds a further path segment below the
 * prefix.
 */
@SimplyRegister(prefix = "lanterns/")
public interface LanternsTC
{
	// <editor-fold defaultstate="collapsed" desc="Group: Lunar">
	@InternalItemId(4199)
	@RegistryName("lunar/nebula")
	BlockLunarLantern NEBULA_LANTERN = new BlockLunarLantern(0xff6de6);
	
	/**
	 * The four lunar lanterns share BlockLunarLantern and differ only by the int passed to its
	 * constructor. A new lunar variant is just another instance with its own value, RegistryName
	 * and InternalItemId.
	 */
	@InternalItemId(4157)
	@RegistryName("lunar/solar")
	BlockLunarLantern SOLAR_LANTERN = new BlockLunarLantern(0xff9c23);
	
	/**
	 * The InternalItemId values in this group (4199, 4157, 4220, 4178) do not follow declaration
	 * order, so nothing here can rely on ids rising with position; each value belongs only to the
	 * field it annotates.
	 */
	@InternalItemId(4220)
	@RegistryName("lunar/stardust")
	BlockLunarLantern STARDUST_LANTERN = new BlockLunarLantern(0x8ef0ff);
	
	/**
	 * The int argument is the only part of this declaration that sets it apart from the other
	 * three BlockLunarLantern fields.
	 */
	@InternalItemId(4178)
	@RegistryName("lunar/vortex")
	BlockLunarLantern VORTEX_LANTERN = new BlockLunarLantern(0x28ffac);
	// </editor-fold>
	
	@InternalItemId(2148)
	@RegistryName("bone")
	BlockBoneLantern BONE_LANTERN = new BlockBoneLantern();
	
	/**
	 * BlockFireflyInBottle backs three fields: firefly, lavafly and lightning bug. Each is a
	 * separate instance, so anything one instance holds is not shared with the other two.
	 */
	@InternalItemId(1993)
	@RegistryName("firefly_in_a_bottle")
	BlockFireflyInBottle FIREFLY_IN_A_BOTTLE = new BlockFireflyInBottle(0xc0ff82);
	
	/**
	 * BlockHeartLantern is built with no argument, so everything that distinguishes it comes from
	 * its own class rather than from this declaration.
	 */
	@InternalItemId(1859)
	@RegistryName("heart")
	BlockHeartLantern HEART_LANTERN = new BlockHeartLantern();
	
	/**
	 * This is the same class as the firefly bottle above, with a different int argument and its
	 * own RegistryName and id.
	 */
	@InternalItemId(4848)
	@RegistryName("lavafly_in_a_bottle")
	BlockFireflyInBottle LAVAFLY_IN_A_BOTTLE = new BlockFireflyInBottle(0xff7c6b);
	
	/**
	 * This field is declared after the lavafly entry although its id, 2005, is lower than 4848, so
	 * declaration order and id order are independent in this file.
	 */
	@InternalItemId(2005)
	@RegistryName("lightning_bug_in_a_bottle")
	BlockFireflyInBottle LIGHTNING_BUG_IN_A_BOTTLE = new BlockFireflyInBottle(0x6bfaff);
	
	// <editor-fold defaultstate="collapsed" desc="Group: Souls in a bottle">
	@InternalItemId(4697)
	@RegistryName("soul/flight")
	BlockSoulInABottle SOUL_OF_FLIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_FLIGHT), 0xc0ffff);
	
	/**
	 * The lambda body reads ItemsTC.SOUL_OF_FRIGHT each time the supplier is called, not when the
	 * lambda is created. The item this bottle yields is therefore whatever that field holds at the
	 * time of the call.
	 */
	@InternalItemId(4700)
	@RegistryName("soul/fright")
	BlockSoulInABottle SOUL_OF_FRIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_FRIGHT), 0xfed8d3);
	
	/**
	 * Each soul bottle pairs one ItemsTC soul item with its own int. Changing the lambda's target
	 * changes which item this bottle's accessor yields, while the RegistryName stays "soul/light".
	 */
	@InternalItemId(4695)
	@RegistryName("soul/light")
	BlockSoulInABottle SOUL_OF_LIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_LIGHT), 0xffd2e9);
	
	/**
	 * Like the other soul bottles, this one differs from its siblings only by the item supplier
	 * and the int. The class and the accessor wrapping are the same for all six.
	 */
	@InternalItemId(4699)
	@RegistryName("soul/might")
	BlockSoulInABottle SOUL_OF_MIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_MIGHT), 0xb5d5ff);
	
	@InternalItemId(4696)
	@RegistryName("soul/night")
	BlockSoulInABottle SOUL_OF_NIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_NIGHT), 0xf0d9f7);
	
	/**
	 * Ids 4695 to 4700 cover the six soul bottles exactly. The bottles are declared alphabetically
	 * by soul (flight, fright, light, might, night, sight), not by id.
	 */
	@InternalItemId(4698)
	@RegistryName("soul/sight")
	BlockSoulInABottle SOUL_OF_SIGHT_IN_A_BOTTLE = new BlockSoulInABottle(IStackProvider.accessor(() -> ItemsTC.SOUL_OF_SIGHT), 0xccfbd5);
	// </editor-fold>
	
	@InternalItemId(1431)
	@RegistryName("star_in_a_bottle")
	BlockStarInABottle STAR_IN_A_BOTTLE = new BlockStarInABottle();
	
	/**
	 * From here to the end of the interface, every lantern has its own dedicated class and a
	 * no-argument constructor. None of them is distinguished by arguments, so each variant's
	 * behaviour lives entirely in its class.
	 */
	@InternalItemId(3970)
	@RegistryName("lesion")
	BlockLesionLantern LESION_LANTERN = new BlockLesionLantern();
	
	@InternalItemId(2034)
	@RegistryName("flesh")
	BlockFleshLantern FLESH_LANTERN = new BlockFleshLantern();
	
	@InternalItemId(2037)
	@RegistryName("glass")
	BlockGlassLantern GLASS_LANTERN = new BlockGlassLantern();
	
	@InternalItemId(2035)
	@RegistryName("honey")
	BlockHoneyLantern HONEY_LANTERN = new BlockHoneyLantern();
	
	@InternalItemId(2040)
	@RegistryName("frozen")
	BlockFrozenLantern FROZEN_LANTERN = new BlockFrozenLantern();
	
	@InternalItemId(2041)
	@RegistryName("lihzahrd")
	BlockLihzahrdLantern LIHZAHRD_LANTERN = new BlockLihzahrdLantern();
	
	@InternalItemId(2145)
	@RegistryName("livingwood")
	BlockLivingwoodLantern LIVINGWOOD_LANTERN = new BlockLivingwoodLantern();
	
	@InternalItemId(2042)
	@RegistryName("skyware")
	BlockSkywareLantern SKYWARE_LANTERN = new BlockSkywareLantern();
	
	@InternalItemId(2579)
	@RegistryName("slime")
	BlockSlimeLantern SLIME_LANTERN = new BlockSlimeLantern();
	
	@InternalItemId(2036)
	@RegistryName("steampunk")
	BlockSteampunkLantern STEAMPUNK_LANTERN = new BlockSteampunkLantern();
	
	@InternalItemId(2564)
	@RegistryName("boreal")
	BlockBorealLantern BOREAL_LANTERN = new BlockBorealLantern();
	
	@InternalItemId(2032)
	@RegistryName("cactus")
	BlockCactusLantern CACTUS_LANTERN = new BlockCactusLantern();
	
	/**
	 * The id 344 sits far below its neighbours, as does the chain lantern's 136. Ids are set per
	 * field and need not be close to those of adjacent entries.
	 */
	@InternalItemId(344)
	@RegistryName("chinese")
	BlockChineseLantern CHINESE_LANTERN = new BlockChineseLantern();
	
	@InternalItemId(3891)
	@RegistryName("crystal")
	BlockCrystalLantern CRYSTAL_LANTERN = new BlockCrystalLantern();
	
	@InternalItemId(2226)
	@RegistryName("dynasty")
	BlockDynastyLantern DYNASTY_LANTERN = new BlockDynastyLantern();
	
	@InternalItemId(2033)
	@RegistryName("ebonwood")
	BlockEbonwoodLantern EBONWOOD_LANTERN = new BlockEbonwoodLantern();
	
	@InternalItemId(3140)
	@RegistryName("granite")
	BlockGraniteLantern GRANITE_LANTERN = new BlockGraniteLantern();
	
	/**
	 * The RegistryName "hanging_jack" is independent of the field name HANGING_JACK_O_LANTERN and
	 * of its class. Renaming the field leaves the registered path segment unchanged.
	 */
	@InternalItemId(1808)
	@RegistryName("hanging_jack")
	BlockHangingJackOLantern HANGING_JACK_O_LANTERN = new BlockHangingJackOLantern();
	
	@InternalItemId(3139)
	@RegistryName("marble")
	BlockMarbleLantern MARBLE_LANTERN = new BlockMarbleLantern();
	
	@InternalItemId(2820)
	@RegistryName("martian")
	BlockMartianLantern MARTIAN_LANTERN = new BlockMartianLantern();
	
	@InternalItemId(3138)
	@RegistryName("meteorite")
	BlockMeteoriteLantern METEORITE_LANTERN = new BlockMeteoriteLantern();
	
	@InternalItemId(2546)
	@RegistryName("mushroom")
	BlockMushroomLantern MUSHROOM_LANTERN = new BlockMushroomLantern();
	
	@InternalItemId(2530)
	@RegistryName("palm")
	BlockPalmLantern PALM_LANTERN = new BlockPalmLantern();
	
	@InternalItemId(2039)
	@RegistryName("pearlwood")
	BlockPearlwoodLantern PEARLWOOD_LANTERN = new BlockPearlwoodLantern();
	
	@InternalItemId(2641)
	@RegistryName("pumpkin")
	BlockPumpkinLantern PUMPKIN_LANTERN = new BlockPumpkinLantern();
	
	@InternalItemId(2038)
	@RegistryName("rich_mahogany")
	BlockRichMahoganyLantern RICH_MAHOGANY_LANTERN = new BlockRichMahoganyLantern();
	
	@InternalItemId(2146)
	@RegistryName("shadewood")
	BlockShadewoodLantern SHADEWOOD_LANTERN = new BlockShadewoodLantern();
	
	@InternalItemId(2043)
	@RegistryName("spooky")
	BlockSpookyLantern SPOOKY_LANTERN = new BlockSpookyLantern();
	
	@InternalItemId(136)
	@RegistryName("chain")
	BlockChainLantern CHAIN_LANTERN = new BlockChainLantern();
	
	/**
	 * The brass, caged, carriage, alchemy, diabolist lamp and oil rag sconse entries take the
	 * consecutive ids 1390 to 1395, one per field in declaration order.
	 */
	@InternalItemId(1390)
	@RegistryName("brass")
	BlockBrassLantern BRASS_LANTERN = new BlockBrassLantern();
	
	@InternalItemId(1391)
	@RegistryName("caged")
	BlockCagedLantern CAGED_LANTERN = new BlockCagedLantern();
	
	@InternalItemId(1392)
	@RegistryName("carriage")
	BlockCariageLantern CARIAGE_LANTERN = new BlockCariageLantern();
	
	@InternalItemId(1393)
	@RegistryName("alchemy")
	BlockAlchemyLantern ALCHEMY_LANTERN = new BlockAlchemyLantern();
	
	@InternalItemId(1394)
	@RegistryName("diabolist_lamp")
	BlockDiabolistLamp DIABOLIST_LAMP = new BlockDiabolistLamp();
	
	@InternalItemId(1395)
	@RegistryName("oil_rag_sconse")
	BlockOilRagSconse OIL_RAG_SCONSE = new BlockOilRagSconse();
	
	/**
	 * The ids 2642 here and 2641 on the pumpkin lantern are adjacent, although the two fields are
	 * declared apart.
	 */
	@InternalItemId(2642)
	@RegistryName("obsidian")
	BlockObsidianLantern OBSIDIAN_LANTERN = new BlockObsidianLantern();
	
	/**
	 * Adding a lantern means declaring another constant of this form with its own RegistryName and
	 * InternalItemId. Those annotations are what separate fields whose constructor calls are
	 * otherwise alike.
	 */
	@InternalItemId(2147)
	@RegistryName("golden")
	BlockGoldenLantern GOLDEN_LANTERN = new BlockGoldenLantern();
}
