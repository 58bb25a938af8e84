/*
 * Registers three boss tile blocks under the "boss_tiles/" prefix. Each is made by its own class
 * through a no-argument constructor, so nothing about them is configured here.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.boss_tiles.BlockCrimsonHeart;
import org.evralor.terraria.common.content.blocks.boss_tiles.BlockLarva;
import org.evralor.terraria.common.content.blocks.boss_tiles.BlockShadowOrb;

@SimplyRegister(prefix = "boss_tiles/")
public interface BossTilesTC
{
	/**
	 * The full registry name becomes the prefix followed by this name.
	 */
	@RegistryName("crimson_heart")
	BlockCrimsonHeart CRIMSON_HEART = new BlockCrimsonHeart();
	
	@RegistryName("shadow_orb")
	BlockShadowOrb SHADOW_ORB = new BlockShadowOrb();
	
	@RegistryName("larva")
	BlockLarva LARVA = new BlockLarva();
}
