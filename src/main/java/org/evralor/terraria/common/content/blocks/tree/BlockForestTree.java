/*
 * A tree type with no behaviour beyond its configuration.
 */
package org.evralor.terraria.common.content.blocks.tree;

public class BlockForestTree
		extends BlockTerrariaTree
{
	public BlockForestTree(TreeConfiguration configuration)
	{
		super(configuration);
	}
}
