/*
 * Declares the ore blocks as constants under the ore/ registry prefix, each with an internal item
 * id and no tile id. All but hellstone are plain BlockOre instances built with the same
 * seven-argument constructor, and BlockHellstoneOre takes the same argument shape. The
 * copper-to-demonite ores are added in pairs to shared item tags, so either ore of a pair matches
 * wherever that tag is checked. Meteorite and hellstone get a collide listener from burning(),
 * which applies the burning buff.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.buffs.IBuffAPI;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.simple.BlockHellstoneOre;
import org.evralor.terraria.common.content.blocks.simple.BlockOre;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.TagsTC;

@SimplyRegister(prefix = "ore/")
public interface OresTC
{
	/**
	 * The ores from copper to hellstone pass a SparkleInfo of a float, an RGB colour and an int,
	 * with false as the last argument. From cobalt onward the ores pass null sparkle info and true
	 * instead. The third argument is the collide listener and the fourth an achievement; each is
	 * left null where a block needs none.
	 */
	@InternalItemId(12)
	@RegistryName("copper")
	BlockBaseTC COPPER_ORE = new BlockOre(new BlockOre.SparkleInfo(0.1F, 0xFF9261, 16), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_COPPER_OR_TIN);

	@InternalItemId(699)
	@RegistryName("tin")
	BlockBaseTC TIN_ORE = new BlockOre(new BlockOre.SparkleInfo(0.1F, 0xBBA57C, 16), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_COPPER_OR_TIN);

	@InternalItemId(11)
	@RegistryName("iron")
	BlockBaseTC IRON_ORE = new BlockOre(new BlockOre.SparkleInfo(0.08F, 0xBD9F8B, 14), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_IRON_OR_LEAD);

	@InternalItemId(700)
	@RegistryName("lead")
	BlockBaseTC LEAD_ORE = new BlockOre(new BlockOre.SparkleInfo(0.08F, 0x465D7F, 14), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_IRON_OR_LEAD);

	@InternalItemId(14)
	@RegistryName("silver")
	BlockBaseTC SILVER_ORE = new BlockOre(new BlockOre.SparkleInfo(0.075F, 0xB6C1C1, 12), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_SILVER_OR_TUNGSTEN);

	@InternalItemId(701)
	@RegistryName("tungsten")
	BlockBaseTC TUNGSTEN_ORE = new BlockOre(new BlockOre.SparkleInfo(0.075F, 0x9ABE9B, 12), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_SILVER_OR_TUNGSTEN);

	@InternalItemId(13)
	@RegistryName("gold")
	BlockBaseTC GOLD_ORE = new BlockOre(new BlockOre.SparkleInfo(0.07F, 0xE7D541, 10), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_GOLD_OR_PLATINUM);

	@InternalItemId(702)
	@RegistryName("platinum")
	BlockBaseTC PLATINUM_ORE = new BlockOre(new BlockOre.SparkleInfo(0.07F, 0xB6C1C1, 10), true, null, AchievementsTC.OOO_SHINY, 0, 0.04F, false)
			.addToItemTag(TagsTC.Items.ORES_GOLD_OR_PLATINUM);

	/**
	 * Crimtane and demonite name no achievement and pass 55 and 0.01, where the copper-to-platinum
	 * ores pass 0 and 0.04.
	 */
	@InternalItemId(880)
	@RegistryName("crimtane")
	BlockBaseTC CRIMTANE_ORE = new BlockOre(new BlockOre.SparkleInfo(0.065F, 0xD83B3F, 8), true, null, null, 55, 0.01F, false)
			.addToItemTag(TagsTC.Items.ORES_DEMONITE_OR_CRIMTANE);

	@InternalItemId(56)
	@RegistryName("demonite")
	BlockBaseTC DEMONITE_ORE = new BlockOre(new BlockOre.SparkleInfo(0.065F, 0x9288CC, 8), true, null, null, 55, 0.01F, false)
			.addToItemTag(TagsTC.Items.ORES_DEMONITE_OR_CRIMTANE);

	/**
	 * setLuminance(8) is chained after construction, which makes meteorite the only ore in this
	 * file given a luminance. The field is typed BlockBaseTC, which holds whatever setLuminance
	 * returns.
	 */
	@InternalItemId(116)
	@RegistryName("meteorite")
	BlockBaseTC METEORITE_ORE = new BlockOre(new BlockOre.SparkleInfo(0.04F, 0xBD6A67, 9), true, burning(), null, 50, 0.015F, false)
			.setLuminance(8);

	/**
	 * Hellstone keeps its concrete type in the field and, like meteorite, passes burning() rather
	 * than null as the collide listener.
	 */
	@InternalItemId(174)
	@RegistryName("hellstone")
	BlockHellstoneOre HELLSTONE_ORE = new BlockHellstoneOre(new BlockOre.SparkleInfo(0.04F, 0xEE6646, 9), true, burning(), null, 65, 0.015F, false);

	/**
	 * From cobalt on, the ores come in pairs with identical arguments: cobalt and palladium,
	 * mythril and orichalcum, adamantite and titanium. Among these later ores, only cobalt,
	 * palladium and chlorophyte name an achievement.
	 */
	@InternalItemId(364)
	@RegistryName("cobalt")
	BlockBaseTC COBALT_ORE = new BlockOre(null, true, null, AchievementsTC.EXTRA_SHINY, 100, 0.04F, true);

	@InternalItemId(1104)
	@RegistryName("palladium")
	BlockBaseTC PALLADIUM_ORE = new BlockOre(null, true, null, AchievementsTC.EXTRA_SHINY, 100, 0.04F, true);

	@InternalItemId(365)
	@RegistryName("mythril")
	BlockBaseTC MYTHRIL_ORE = new BlockOre(null, true, null, null, 110, 0.04F, true);

	@InternalItemId(1105)
	@RegistryName("orichalcum")
	BlockBaseTC ORICHALCUM_ORE = new BlockOre(null, true, null, null, 110, 0.04F, true);

	@InternalItemId(366)
	@RegistryName("adamantite")
	BlockBaseTC ADAMANTITE_ORE = new BlockOre(null, true, null, null, 150, 0.04F, true);

	@InternalItemId(1106)
	@RegistryName("titanium")
	BlockBaseTC TITANIUM_ORE = new BlockOre(null, true, null, null, 150, 0.04F, true);

	@InternalItemId(947)
	@RegistryName("chlorophyte")
	BlockBaseTC CHLOROPHYTE_ORE = new BlockOre(null, true, null, AchievementsTC.PHOTOSYNTHESIS, 200, 0.04F, true);

	@InternalItemId(3460)
	@RegistryName("luminite")
	BlockBaseTC LUMINITE_ORE = new BlockOre(null, true, null, null, 10, 0.05F, true);

	/**
	 * Each call builds a new listener. The listener reads IBuffAPI.BuffAPIProvider.buffApi only
	 * when it fires, so that field only has to be set by the first collision, not when this
	 * interface is initialized. On each collision it applies BuffsTC.BURNING to the player, with
	 * 10 and 0 as the remaining arguments.
	 */
	static BlockOre.ICollideListener burning()
	{
		return player -> IBuffAPI.BuffAPIProvider.buffApi.applyBuff(BuffsTC.BURNING, player, 10, 0);
	}
}
