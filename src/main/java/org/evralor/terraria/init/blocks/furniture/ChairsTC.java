/*
 * Registers two wooden chair variants under "furniture/chairs/": a BlockChair and a BlockChair2B.
 * The second takes an extra 32F between the shared 8F and true.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.blocks.furniture.BlockChair2B;
import org.evralor.terraria.common.content.blocks.furniture.BlockChair;

@SimplyRegister(prefix = "furniture/chairs/")
public interface ChairsTC
{
	@RegistryName("wood_1")
	BlockChair CHAIRS_WOOD_1 = new BlockChair(8F, true);
	
	@RegistryName("wood_2")
	BlockChair2B CHAIRS_WOOD_2 = new BlockChair2B(8F, 32F, true);
}
