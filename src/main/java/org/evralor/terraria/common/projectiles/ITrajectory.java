/*
 * A trajectory sets up a movable's motion parameters in one call.
 */
package org.evralor.terraria.common.projectiles;

public interface ITrajectory
{
	void apply(IMovable movable);
}
