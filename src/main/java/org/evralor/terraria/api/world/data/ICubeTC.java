/*
 * Getter and setter pair for attaching a CubeDataTC record to an implementing object.
 */
package org.evralor.terraria.api.world.data;

import org.evralor.terraria.common.data.world.cube.CubeDataTC;

public interface ICubeTC
{
	CubeDataTC getTCData();
	
	void setTCData(CubeDataTC data);
}
