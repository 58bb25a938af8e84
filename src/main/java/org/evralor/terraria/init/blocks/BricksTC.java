/*
 * Registers the brick blocks under "bricks/". All but one are plain BlockBuilding instances that
 * differ only by name. Those are put in the TI_BRICKS tab by inTab, and the result of that call is
 * what each field holds.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.simple.BlockBuilding;
import org.evralor.terraria.common.content.blocks.simple.BlockLihzahrdBrick;
import org.evralor.terraria.init.ItemTabsTC;

@SimplyRegister(prefix = "bricks/")
public interface BricksTC
{
	@RegistryName("red")
	BlockBuilding RED_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("gold")
	BlockBuilding GOLD_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("tin")
	BlockBuilding TIN_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("iridescent")
	BlockBuilding IRIDESCENT_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("mudstone")
	BlockBuilding MUDSTONE_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("sandstone")
	BlockBuilding SANDSTONE_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	@RegistryName("meteorite")
	BlockBuilding METEORITE_BRICKS = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
	
	/**
	 * The Lihzahrd brick is its own subclass and, unlike the rest, calls no inTab here, so its tab
	 * is not set in this interface.
	 */
	@RegistryName("lihzahrd")
	BlockBuilding LIHZAHRD_BRICK = new BlockLihzahrdBrick();
	
	@RegistryName("sunplate")
	BlockBuilding SUNPLATE_BLOCK = new BlockBuilding().inTab(ItemTabsTC.TI_BRICKS);
}
