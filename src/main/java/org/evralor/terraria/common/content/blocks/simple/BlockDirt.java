package org.evralor.terraria.common.content.blocks.simple;

/**
 * Plain dirt, the block the forest grass spreads onto.
 */
public class BlockDirt
		extends BlockBaseDirt
{
	public BlockDirt()
	{
		// All behaviour comes from BlockBaseDirt. This class only gives dirt its own type.
		super();
	}
}
