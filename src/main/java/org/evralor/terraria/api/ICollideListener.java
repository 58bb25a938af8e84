/*
 * Lets an implementer react to a collision given as a ray-trace result; by default nothing
 * happens.
 */
package org.evralor.terraria.api;

import net.minecraft.util.math.RayTraceResult;

public interface ICollideListener
{
	default void onCollidedWith(RayTraceResult rtl)
	{
	}
}
