package org.evralor.terraria.api.entity;

import java.util.function.Predicate;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A condition on a player (and the world they are in).
 */
@FunctionalInterface
public interface IPlayerDataPredicate
		extends Predicate<PlayerDataTC>
{
	/**
	 * Both give false when the data or its world is null.
	 */
	interface StandardPlayerDataPredicates
	{
		/** The player's world is in hardmode. */
		IPlayerDataPredicate HARDMODE = data -> data != null && data.world != null && data.world.hardmode;
		/** The player's world is in expert mode. */
		IPlayerDataPredicate EXPERT = data -> data != null && data.world != null && data.world.expert;
	}
}
