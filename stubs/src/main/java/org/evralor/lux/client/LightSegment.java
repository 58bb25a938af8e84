// Stand-in for the lux mod's org.evralor.lux.client.LightSegment (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.client;

import com.zeitheron.hammercore.client.utils.gl.GLBuffer;

/**
 * One block of lights, held in a uniform buffer.
 */
public class LightSegment
{
	private final GLBuffer ubo;

	public LightSegment(GLBuffer ubo)
	{
		this.ubo = ubo;
	}

	public GLBuffer getUBO()
	{
		return ubo;
	}
}
