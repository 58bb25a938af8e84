package org.evralor.terraria.common.content.blocks.simple;

/**
 * Obsidian needs a pickaxe of at least 55% power.
 */
public class BlockObsidian
		extends BlockStone
{
	public BlockObsidian()
	{
		// This replaces the 0 set by BlockStone, whose constructor runs first.
		minToolPower = 55F;
		func_149752_b(1200F);
	}
}
