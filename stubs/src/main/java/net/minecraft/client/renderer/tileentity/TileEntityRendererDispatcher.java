// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

// Keeps the renderers per tile class and the camera position.
public class TileEntityRendererDispatcher
{
	public static double field_147554_b;
	public static double field_147555_c;
	public static double field_147552_d;
	public TextureManager field_147553_e;
}
