/*
 * Pyramid pot registered for sandstone; besides setting 400 and 1.5, it replaces the pot's torch.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.init.BlocksTC;

public class BlockPyramidPot
		extends BlockTerrariaPot
{
	public BlockPyramidPot()
	{
		super("pyramid");
		this.coinPortalChance = 400;
		this.moneyModifier = 1.5F;
		// Because this is a lambda, BlocksTC.DESERT_TORCH is read when the lambda runs, not while
		// this constructor runs.
		this.torch = IStackProvider.accessor(() -> BlocksTC.DESERT_TORCH);
		setPotForSurface(BlocksTC.SANDSTONE, this);
	}
}
