/*
 * Lets a buff add a level-dependent amount to a player's reach.
 */
package org.evralor.terraria.api.buffs;

import net.minecraft.entity.player.EntityPlayer;

public interface IReachModifierBuff
{
	double getAdditionalReach(EntityPlayer pl, int lvl);
}
