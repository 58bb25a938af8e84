package org.evralor.terraria.common.content.blocks.crates;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.loot.TerraLootManager;

/**
 * A wrapped present: opened like a crate, with the present's own table.
 */
public class BlockPresent
		extends BlockBaseCrate
{
	public BlockPresent()
	{
		// Opens like any crate, but the loot comes from TerraLootManager.PRESENT.
		super(TerraLootManager.PRESENT);
		func_149711_c(0.5F);
	}
}
