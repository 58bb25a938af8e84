/*
 * Getter and setter pair for attaching a WorldDataTC record to an implementing object.
 */
package org.evralor.terraria.api.world.data;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

public interface IWorldTC
{
	WorldDataTC getTCData();
	
	void setTCData(WorldDataTC data);
}
