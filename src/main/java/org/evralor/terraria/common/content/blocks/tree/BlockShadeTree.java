/*
 * A tree type that keeps the base behaviour but renders in the cutout layer, for textures with
 * fully transparent pixels.
 */
package org.evralor.terraria.common.content.blocks.tree;

import net.minecraft.util.BlockRenderLayer;

public class BlockShadeTree
		extends BlockTerrariaTree
{
	public BlockShadeTree(TreeConfiguration configuration)
	{
		super(configuration);
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
