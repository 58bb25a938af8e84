/*
 * Getter and setter pair for attaching a PlayerDataTC record to an implementing object.
 */
package org.evralor.terraria.api.world.data;

import org.evralor.terraria.common.data.player.PlayerDataTC;

public interface IPlayerTC
{
	PlayerDataTC getTCData();
	
	void setTCData(PlayerDataTC data);
}
