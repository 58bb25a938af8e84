/*
 * Desert pot that pays 25% more coins and drops 4 to 12 desert torches, or 5 to 18 in expert mode.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.init.BlocksTC;

public class BlockUndergroundDesertPot
		extends BlockTerrariaPot
{
	public BlockUndergroundDesertPot()
	{
		super("underground_desert");
		this.coinPortalChance = 461;
		this.moneyModifier = 1.25F;
		this.torch = IStackProvider.accessor(() -> BlocksTC.DESERT_TORCH);
		this.torchCount = (wd, rand) -> wd.expert ? 5 + rand.nextInt(14) : 4 + rand.nextInt(9);
	}
}
