/*
 * Corruption pot registered for corrupted stone; it uses the same 400 and 1.6 values as the
 * crimson pot.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.init.BlocksTC;

public class BlockCorruptionPot
		extends BlockTerrariaPot
{
	public BlockCorruptionPot()
	{
		super("corruption");
		this.coinPortalChance = 400;
		this.moneyModifier = 1.6F;
		setPotForSurface(BlocksTC.STONE_CORRUPTED, this);
	}
}
