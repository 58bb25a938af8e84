package org.evralor.terraria.common.content.blocks.simple;

/**
 * Packed snow, the soil of the tundra.
 */
public class BlockSnow
		extends BlockBaseDirt
{
	public BlockSnow()
	{
		// All behaviour comes from BlockBaseDirt. This class only gives snow its own type.
		super();
	}
}
