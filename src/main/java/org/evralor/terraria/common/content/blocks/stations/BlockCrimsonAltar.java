package org.evralor.terraria.common.content.blocks.stations;

/**
 * The crimson's altar: the same as the demonic altar in use, looks and world only apart.
 */
public class BlockCrimsonAltar
		extends BlockDemonicAltar
{
	public BlockCrimsonAltar()
	{
		// Adds nothing: every setting and rule comes from BlockDemonicAltar.
		super();
	}
}
