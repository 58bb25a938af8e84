package org.evralor.terraria.common.content.blocks.simple.pots;

public class BlockDungeonPot
		extends BlockTerrariaPot
{
	public BlockDungeonPot()
	{
		super("dungeon");
		// Dungeon pots always roll bombs on the bomb outcome, whatever the layer.
		this.coinPortalChance = 400;
		// This is the highest modifier of these pots, and no surface is registered for it here.
		this.moneyModifier = 1.9F;
	}
}
