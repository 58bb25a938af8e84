// Stand-in for Forge 1.12.2's net.minecraftforge.client.MinecraftForgeClient (host class; only what the mod calls).
package net.minecraftforge.client;

import net.minecraft.util.BlockRenderLayer;

public class MinecraftForgeClient
{
	private static final ThreadLocal<BlockRenderLayer> renderLayer = new ThreadLocal<>();

	/** The layer being drawn on this thread, or null outside of chunk drawing. */
	public static BlockRenderLayer getRenderLayer()
	{
		// Always null here; Forge sets it while drawing chunks.
		return renderLayer.get();
	}
}
