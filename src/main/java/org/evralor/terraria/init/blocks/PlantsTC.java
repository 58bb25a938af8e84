/*
 * Declares the seven crop blocks under the plants/ registry prefix, each with its own block class,
 * an internal item id and a tile id. All seven share tile id 82 and are told apart by sub,
 * numbered 1 to 6, while the daybloom uses 82 with no sub.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.annotation.InternalTileId;
import org.evralor.terraria.common.content.blocks.plants.BlockBlinkRoot;
import org.evralor.terraria.common.content.blocks.plants.BlockDaybloom;
import org.evralor.terraria.common.content.blocks.plants.BlockDeathWeed;
import org.evralor.terraria.common.content.blocks.plants.BlockFireBlossom;
import org.evralor.terraria.common.content.blocks.plants.BlockMoonGlow;
import org.evralor.terraria.common.content.blocks.plants.BlockShiverThorn;
import org.evralor.terraria.common.content.blocks.plants.BlockWaterLeaf;

@SimplyRegister(prefix = "plants/")
public interface PlantsTC
{
	/**
	 * The fields are not in sub order: blinkroot is sub 2, waterleaf 4, moonglow 1, deathweed 3,
	 * fireblossom 5 and shiverthorn 6, with daybloom declared last. Item ids run from 307 to 312,
	 * except shiverthorn's 2357.
	 */
	@InternalItemId(309)
	@InternalTileId(value = 82, sub = 2)
	@RegistryName("blinkroot")
	BlockBlinkRoot BLINKROOT_CROP = new BlockBlinkRoot();

	@InternalItemId(311)
	@InternalTileId(value = 82, sub = 4)
	@RegistryName("waterleaf")
	BlockWaterLeaf WATERLEAF_CROP = new BlockWaterLeaf();

	@InternalItemId(308)
	@InternalTileId(value = 82, sub = 1)
	@RegistryName("moonglow")
	BlockMoonGlow MOONGLOW_CROP = new BlockMoonGlow();

	@InternalItemId(310)
	@InternalTileId(value = 82, sub = 3)
	@RegistryName("deathweed")
	BlockDeathWeed DEATHWEED_CROP = new BlockDeathWeed();

	@InternalItemId(312)
	@InternalTileId(value = 82, sub = 5)
	@RegistryName("fireblossom")
	BlockFireBlossom FIREBLOSSOM_CROP = new BlockFireBlossom();

	@InternalItemId(2357)
	@InternalTileId(value = 82, sub = 6)
	@RegistryName("shiverthorn")
	BlockShiverThorn SHIVERTHORN_CROP = new BlockShiverThorn();

	/**
	 * Daybloom gives no sub, so it is the only crop here tagged with the plain tile id 82. The
	 * subs already taken in this file are 1 through 6.
	 */
	@InternalItemId(307)
	@InternalTileId(82)
	@RegistryName("daybloom")
	BlockDaybloom DAYBLOOM_CROP = new BlockDaybloom();
}
