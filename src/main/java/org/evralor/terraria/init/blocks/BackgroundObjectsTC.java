/*
 * Declares the three coin stash blocks: copper, silver and gold. All three are built the same way
 * and differ only in their first argument and in the hex value passed to their SparkleInfo.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.ambience.underground.BlockCoinStash;
import org.evralor.terraria.common.content.blocks.simple.BlockOre;

/**
 * Coin stashes pay out their tier times 10 to 100 copper, so each pays in its own coin.
 */
@SimplyRegister(prefix = "background_objects/")
public interface BackgroundObjectsTC
{
	/**
	 * The first arguments run 1, 100 and 10000, so each tier's value is a hundred times the one
	 * below; 0.1F and 16 are the same in all three stashes.
	 */
	@RegistryName("copper_coin_stash")
	BlockCoinStash COPPER_COIN_STASH = new BlockCoinStash(1, new BlockOre.SparkleInfo(0.1F, 0xFF9261, 16));
	
	@RegistryName("silver_coin_stash")
	BlockCoinStash SILVER_COIN_STASH = new BlockCoinStash(100, new BlockOre.SparkleInfo(0.1F, 0xB6C1C1, 16));
	
	@RegistryName("gold_coin_stash")
	BlockCoinStash GOLD_COIN_STASH = new BlockCoinStash(10000, new BlockOre.SparkleInfo(0.1F, 0xE8C45A, 16));
}
