/*
 * A block access view that can also return its backing World.
 */
package org.evralor.terraria.api.world;

import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public interface IWorldAwareBlockAccess
		extends IBlockAccess
{
	World getWorld();
}
