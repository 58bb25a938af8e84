/*
 * Registers the doors under "furniture/doors/". Four are plain BlockDoor instances that differ
 * only by name. The slime and steampunk doors are subclasses, held under the BlockDoor type.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.furniture.BlockDoor;
import org.evralor.terraria.common.content.blocks.furniture.doors.BlockSlimeDoor;
import org.evralor.terraria.common.content.blocks.furniture.doors.BlockSteampunkDoor;

@SimplyRegister(prefix = "furniture/doors/")
public interface DoorsTC
{
	@RegistryName("wood")
	BlockDoor WOOD_DOOR = new BlockDoor();
	
	@RegistryName("boreal")
	BlockDoor BOREAL_DOOR = new BlockDoor();
	
	@RegistryName("rich_mahogany")
	BlockDoor RICH_MAHOGANY_DOOR = new BlockDoor();
	
	@RegistryName("livingwood")
	BlockDoor LIVINGWOOD_DOOR = new BlockDoor();
	
	/**
	 * Both subclasses are built with no-argument constructors, like the plain doors.
	 */
	@RegistryName("slime")
	BlockDoor SLIME_DOOR = new BlockSlimeDoor();
	
	@RegistryName("steampunk")
	BlockDoor STEAMPUNK_DOOR = new BlockSteampunkDoor();
}
