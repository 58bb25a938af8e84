// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.RenderHandEvent (host class; only what the mod calls).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event
{
	private final RenderGlobal context;
	private final float partialTicks;
	/**
	 * Not returned in this stub; Forge's RenderHandEvent has getRenderPass.
	 */
	private final int renderPass;

	public RenderHandEvent(RenderGlobal context, float partialTicks, int renderPass)
	{
		this.context = context;
		this.partialTicks = partialTicks;
		this.renderPass = renderPass;
	}

	public RenderGlobal getContext()
	{
		return context;
	}

	public float getPartialTicks()
	{
		return partialTicks;
	}
}
