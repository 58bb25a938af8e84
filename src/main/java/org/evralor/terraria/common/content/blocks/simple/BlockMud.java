package org.evralor.terraria.common.content.blocks.simple;

/**
 * Mud, the soil of jungles and glowing mushroom fields.
 */
public class BlockMud
		extends BlockBaseDirt
{
	public BlockMud()
	{
		// All behaviour comes from BlockBaseDirt. Its own type is what tells mud apart from dirt.
		super();
	}
}
