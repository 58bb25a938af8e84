package org.evralor.terraria.api.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Declaration order matters. thisOrHigher and thisOrLower compare ordinals, so reordering
 * constants changes their results.
 */
public enum EnumLayer
{
	SPACE,

	SURFACE,

	UNDERGROUND,

	CAVERNS,

	UNDERWORLD;

	public static final EnumLayer[] VANILLA_LAYERS = new EnumLayer[]{SPACE, SURFACE, UNDERGROUND, CAVERNS, UNDERWORLD};
	public static final EnumLayer[] VALUES = values();

	public int generateBasePotMoney(Random rand, @Nullable EntityPlayer player)
	{
		// Ranges are inclusive: SURFACE 40–180, UNDERGROUND 60–270, CAVERNS 80–360 and UNDERWORLD
		// 100–450.
		if(this == SURFACE)
			return 40 + rand.nextInt(141);
		else if(this == UNDERGROUND)
			return 60 + rand.nextInt(211);
		else if(this == CAVERNS)
			return 80 + rand.nextInt(281);
		else if(this == UNDERWORLD)
			return 100 + rand.nextInt(351);
		// SPACE always yields zero.
		return 0;
	}

	/**
	 * Checks, if the ordinal of this layer is equal to or greater than
	 * the ordinal of "otherLayer", i.e. this layer is at "otherLayer" or below it.
	 * <p>
	 * Example: ordinal of SURFACE is more than ordinal of SPACE
	 */
	public boolean thisOrHigher(EnumLayer otherLayer)
	{
		return this.ordinal() >= otherLayer.ordinal();
	}

	/**
	 * Checks, if the ordinal of this layer is equal to or less than
	 * the ordinal of "otherLayer", i.e. this layer is at "otherLayer" or above it.
	 * <p>
	 * Example: ordinal of UNDERGROUND is less than ordinal of CAVERNS
	 */
	public boolean thisOrLower(EnumLayer otherLayer)
	{
		return this.ordinal() <= otherLayer.ordinal();
	}
}
