/*
 * Registers the wooden bed under "furniture/beds/wood" as a BlockBed built with its no-argument
 * constructor.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.furniture.BlockBed;

@SimplyRegister(prefix = "furniture/beds/")
public interface BedsTC
{
	@RegistryName("wood")
	BlockBed BED_WOOD = new BlockBed();
}
