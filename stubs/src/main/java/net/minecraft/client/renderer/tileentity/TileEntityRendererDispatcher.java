// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.texture.TextureManager;

// Keeps the renderers per tile class and the camera position.
public class TileEntityRendererDispatcher
{
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public TextureManager field_147553_e;
}
