/*
 * Registers the wooden bookcase under "furniture/bookcases/wood" as a BlockBookcase built with the
 * argument true.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.furniture.BlockBookcase;

@SimplyRegister(prefix = "furniture/bookcases/")
public interface BookcasesTC
{
	@RegistryName("wood")
	BlockBookcase BOOKCASE_WOOD = new BlockBookcase(true);
}
