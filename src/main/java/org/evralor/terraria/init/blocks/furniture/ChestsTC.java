/*
 * Registers the chest blocks under "furniture/chests/". Chests with no extra behaviour come from
 * the BlockChest.newChest factory, given only a Material. Those with their own behaviour are
 * subclasses given a Material directly. All are typed BlockChest<?>, so callers here see no type
 * argument.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import net.minecraft.block.material.Material;
import org.evralor.terraria.common.content.blocks.storage.BlockChest;
import org.evralor.terraria.common.content.blocks.storage.BlockIvyChest;
import org.evralor.terraria.common.content.blocks.storage.BlockMushroomChest;
import org.evralor.terraria.common.content.blocks.storage.BlockSafeChest;
import org.evralor.terraria.common.content.blocks.storage.BlockSkywareChest;
import org.evralor.terraria.common.content.blocks.storage.BlockWaterChest;

@SimplyRegister(prefix = "furniture/chests/")
public interface ChestsTC
{
	/**
	 * Wood, living wood and rich mahogany chests, plus the ivy, mushroom, skyware and water
	 * subclasses, all use Material.field_151575_d.
	 */
	@RegistryName("wood")
	BlockChest<?> CHEST = BlockChest.newChest(Material.field_151575_d);
	
	/**
	 * The golden chest shares field_151573_f with the safe, and the ice chest alone uses
	 * field_151588_w.
	 */
	@RegistryName("gold")
	BlockChest<?> GOLDEN_CHEST = BlockChest.newChest(Material.field_151573_f);
	
	@RegistryName("ice")
	BlockChest<?> ICE_CHEST = BlockChest.newChest(Material.field_151588_w);
	
	@RegistryName("ivy")
	BlockChest<?> IVY_CHEST = new BlockIvyChest(Material.field_151575_d);
	
	@RegistryName("living_wood")
	BlockChest<?> LIVING_WOOD_CHEST = BlockChest.newChest(Material.field_151575_d);
	
	@RegistryName("rich_mahogany")
	BlockChest<?> RICH_MAHOGANY_CHEST = BlockChest.newChest(Material.field_151575_d);
	
	@RegistryName("safe")
	BlockChest<?> SAFE_CHEST = new BlockSafeChest(Material.field_151573_f);
	
	@RegistryName("mushroom")
	BlockChest<?> MUSHROOM_CHEST = new BlockMushroomChest(Material.field_151575_d);
	
	@RegistryName("skyware")
	BlockChest<?> SKYWARE_CHEST = new BlockSkywareChest(Material.field_151575_d);
	
	@RegistryName("water")
	BlockChest<?> WATER_CHEST = new BlockWaterChest(Material.field_151575_d);
}
