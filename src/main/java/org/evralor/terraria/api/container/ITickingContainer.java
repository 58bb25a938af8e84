/*
 * Lets a container run per-tick logic on behalf of a given player.
 */
package org.evralor.terraria.api.container;

import net.minecraft.entity.player.EntityPlayer;

public interface ITickingContainer
{
	void tickContainerAs(EntityPlayer player);
}
