/*
 * Ice-surface pot that rolls coin portals slightly more often than the base pot, pays 25% more
 * coins, and drops more ice torches in expert mode.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.init.BlocksTC;

public class BlockTundraPot
		extends BlockTerrariaPot
{
	public BlockTundraPot()
	{
		super("tundra");
		this.coinPortalChance = 461;
		this.moneyModifier = 1.25F;
		this.torch = IStackProvider.accessor(() -> BlocksTC.ICE_TORCH);
		this.torchCount = (wd, rand) -> wd.expert ? 3 + rand.nextInt(10) : 2 + rand.nextInt(5);
		
		setPotForSurface(BlocksTC.ICE, this);
	}
}
