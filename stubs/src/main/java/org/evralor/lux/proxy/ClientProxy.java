// Stand-in for the lux mod's org.evralor.lux.proxy.ClientProxy (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.lux.proxy;

import com.zeitheron.hammercore.api.events.ProfilerEndStartEvent;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.client.utils.gl.shading.VariableShaderProgram;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.evralor.lux.client.ClientLightManager;

public class ClientProxy
		extends CommonProxy
{
	/** The shader entities are drawn with while coloured lighting is on. */
	public static VariableShaderProgram entityProgram = new VariableShaderProgram();

	private String profilerSection = "";

	/** Each frame starts with that frame's lights. */
	@SubscribeEvent
	public void renderTick(TickEvent.RenderTickEvent event)
	{
		if(event.phase == TickEvent.Phase.START)
			ClientLightManager.update(ColoredLightManager.generate(event.renderTickTime));
	}

	/** Follows the profiler's sections (lights are gathered in some of them). */
	public void onProfilerChange(ProfilerEndStartEvent event)
	{
		profilerSection = event.getSection();
	}
}
