// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockFluidRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.color.BlockColors;

// Fluid block drawing: draws nothing.
public class BlockFluidRenderer
{
	private final BlockColors field_187500_a;

	public BlockFluidRenderer(BlockColors colors)
	{
		field_187500_a = colors;
	}
}
