/*
 * Registers the boss trophies under "trophies/"; each is a BlockBossTrophy, the nested subclass of
 * BlockTrophy, stored under the BlockTrophy type.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.banners.BlockTrophy;

@SimplyRegister(prefix = "trophies/")
public interface TrophiesTC
{
	@RegistryName("king_slime")
	BlockTrophy KING_SLIME_TROPHY = new BlockTrophy.BlockBossTrophy();
	
	@RegistryName("eye_of_cthulhu")
	BlockTrophy EYE_OF_CTHULHU_TROPHY = new BlockTrophy.BlockBossTrophy();
}
