/*
 * Jungle pot registered for mud, with coin portal chance 461 and money modifier 1.25.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.init.BlocksTC;

public class BlockJunglePot
		extends BlockTerrariaPot
{
	public BlockJunglePot()
	{
		super("jungle");
		this.coinPortalChance = 461;
		this.moneyModifier = 1.25F;
		setPotForSurface(BlocksTC.MUD_BLOCK, this);
	}
}
