/*
 * Ash-surface pot that rolls coin portals most often and pays 2.1 times the coin value.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.init.BlocksTC;

public class BlockUnderworldPot
		extends BlockTerrariaPot
{
	public BlockUnderworldPot()
	{
		super("underworld");
		this.coinPortalChance = 365;
		this.moneyModifier = 2.1F;
		
		setPotForSurface(BlocksTC.ASH, this);
	}
}
