/*
 * Declares five table blocks under the "furniture/tables/" prefix, all built with BlockTable's
 * no-argument constructor.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.furniture.BlockTable;

@SimplyRegister(prefix = "furniture/tables/")
public interface TablesTC
{
	// <editor-fold defaultstate="collapsed" desc="Group: Wooden">
	@InternalItemId(32)
	@RegistryName("wood_1")
	BlockTable TABLES_WOOD_1 = new BlockTable();
	
	/**
	 * The two wooden tables come from identical constructor calls. Only "wood_1" and "wood_2" and
	 * their ids, 32 and 1714, separate them.
	 */
	@InternalItemId(1714)
	@RegistryName("wood_2")
	BlockTable TABLES_WOOD_2 = new BlockTable();
	// </editor-fold>
	
	@InternalItemId(3155)
	@RegistryName("granite")
	BlockTable TABLES_GRANITE = new BlockTable();
	
	@InternalItemId(3154)
	@RegistryName("marble")
	BlockTable TABLES_MARBLE = new BlockTable();
	
	@InternalItemId(2824)
	@RegistryName("martian")
	BlockTable TABLES_MARTIAN = new BlockTable();
}
