package org.evralor.terraria.common.content.blocks.simple;

/**
 * Ash, the soil of the underworld.
 */
public class BlockAsh
		extends BlockBaseDirt
{
	public BlockAsh()
	{
		// It takes every dirt default: earth material, soft, soils tab.
		super();
	}
}
