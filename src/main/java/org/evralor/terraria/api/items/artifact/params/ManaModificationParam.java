/*
 * Request and answer types for the MANA_MODIFIER artifact capability. The request carries the
 * artifact's stack and the wearer's data. The Result carries the whole mana points the artifact
 * adds and its float regeneration bonus.
 */
package org.evralor.terraria.api.items.artifact.params;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Asks an artifact for extra mana and mana regeneration.
 */
public class ManaModificationParam
{
	public final ItemStack stack;
	public final PlayerDataTC data;

	public ManaModificationParam(ItemStack stack, PlayerDataTC data)
	{
		this.stack = stack;
		this.data = data;
	}

	public static class Result
	{
		public final int manaAdded;
		public final float manaRegenBonus;

		public Result(int manaAdded, float manaRegenBonus)
		{
			this.manaAdded = manaAdded;
			this.manaRegenBonus = manaRegenBonus;
		}
	}
}
