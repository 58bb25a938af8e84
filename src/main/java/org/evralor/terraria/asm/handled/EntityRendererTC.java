/*
 * Holds a client-only static hook for drawing one world layer; the body is empty, so each call
 * returns at once and changes nothing.
 */
package org.evralor.terraria.asm.handled;

import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class EntityRendererTC
{
	public static void renderWorldLayer(int pass, float partialTicks, Entity entity, EntityRenderer renderer)
	{
		// Intentionally does nothing.
	}
}
