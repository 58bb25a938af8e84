/*
 * Ore that takes the full BlockOre configuration and also gives off light.
 */
package org.evralor.terraria.common.content.blocks.simple;

import javax.annotation.Nullable;

import org.evralor.terraria.api.achievements.Achievement;

/**
 * Hellstone ore glows with its heat.
 */
public class BlockHellstoneOre
		extends BlockOre
{
	public BlockHellstoneOre(@Nullable SparkleInfo sparkle, boolean spelunkable, @Nullable ICollideListener collideListener, @Nullable Achievement achievement, int minToolPower, float toolMineModifier, boolean explosionProof)
	{
		super(sparkle, spelunkable, collideListener, achievement, minToolPower, toolMineModifier, explosionProof);
		// Level 8 of 15, which setLuminance turns into a light value of about 0.53.
		setLuminance(8);
	}
}
