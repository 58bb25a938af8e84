/*
 * Crimson pot registered for crimson stone, with coin portal chance 400 and money modifier 1.6.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.init.BlocksTC;

public class BlockCrimsonPot
		extends BlockTerrariaPot
{
	public BlockCrimsonPot()
	{
		super("crimson");
		this.coinPortalChance = 400;
		this.moneyModifier = 1.6F;
		setPotForSurface(BlocksTC.STONE_CRIMSON, this);
	}
}
