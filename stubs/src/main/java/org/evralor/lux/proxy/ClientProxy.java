// Stand-in for the lux mod's org.evralor.lux.proxy.ClientProxy (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.proxy;

import com.zeitheron.hammercore.api.events.ProfilerEndStartEvent;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

public class ClientProxy
		extends CommonProxy
{
	/** The shader entities are drawn with while coloured lighting is on. */
	public static VariableShaderProgram entityProgram = new VariableShaderProgram();

	private String profilerSection = "";

	/** Follows the profiler's sections (lights are gathered in some of them). */
	public void onProfilerChange(ProfilerEndStartEvent event)
	{
		profilerSection = event.getSection();
	}
}
