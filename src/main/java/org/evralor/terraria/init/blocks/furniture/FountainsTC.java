/*
 * Registers the water fountains under "furniture/fountains/", each a BlockFountain given one hex
 * value; every fountain here has a different value.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.furniture.BlockFountain;

/**
 * Each fountain tints the water of its biome; the color is the one its water shows.
 */
@SimplyRegister(prefix = "furniture/fountains/")
public interface FountainsTC
{
	/**
	 * The registry name becomes furniture/fountains/ plus this short word, e.g.
	 * furniture/fountains/pure, while the constant name adds _WATER_FOUNTAIN.
	 */
	@RegistryName("pure")
	BlockFountain PURE_WATER_FOUNTAIN = new BlockFountain(0x2E6BE6);
	
	@RegistryName("desert")
	BlockFountain DESERT_WATER_FOUNTAIN = new BlockFountain(0x5EA6A6);
	
	@RegistryName("jungle")
	BlockFountain JUNGLE_WATER_FOUNTAIN = new BlockFountain(0x2E9A5A);
	
	@RegistryName("icy")
	BlockFountain ICY_WATER_FOUNTAIN = new BlockFountain(0x8AC6F0);
	
	@RegistryName("corrupt")
	BlockFountain CORRUPT_WATER_FOUNTAIN = new BlockFountain(0x5C4A8C);
	
	@RegistryName("crimson")
	BlockFountain CRIMSON_WATER_FOUNTAIN = new BlockFountain(0xA84848);
	
	@RegistryName("hallowed")
	BlockFountain HALLOWED_WATER_FOUNTAIN = new BlockFountain(0xC86EC8);
	
	@RegistryName("blood")
	BlockFountain BLOOD_WATER_FOUNTAIN = new BlockFountain(0xB01010);
	
	@RegistryName("cavern")
	BlockFountain CAVERN_WATER_FOUNTAIN = new BlockFountain(0x3C5A7A);
	
	@RegistryName("oasis")
	BlockFountain OASIS_WATER_FOUNTAIN = new BlockFountain(0x3CB4C8);
}
