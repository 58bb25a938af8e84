package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.boss_tiles.BlockCrimsonHeart;

@SimplyRegister(prefix = "boss_tiles/")
public interface BossTilesTC
{
	@RegistryName("crimson_heart")
	BlockCrimsonHeart CRIMSON_HEART = new BlockCrimsonHeart();
}
