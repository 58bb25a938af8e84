/*
 * General pot that keeps the base pot values and is registered for both stone and dirt.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.init.BlocksTC;

public class BlockGeneralPot
		extends BlockTerrariaPot
{
	public BlockGeneralPot()
	{
		super("general");
		setPotForSurface(BlocksTC.STONE, this);
		setPotForSurface(BlocksTC.DIRT, this);
	}
}
