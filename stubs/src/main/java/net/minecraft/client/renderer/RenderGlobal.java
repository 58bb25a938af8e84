// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderGlobal (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

// The world renderer: draws nothing.
public class RenderGlobal
{
	private final Minecraft field_72777_q;

	public RenderGlobal(Minecraft mc)
	{
		field_72777_q = mc;
	}
}
