/*
 * Every constructed element lands in one shared list. The static handler, driven by the last world
 * render event, prunes dead elements and draws the enabled rest under one translation by the
 * negative camera position, so elements use absolute world coordinates.
 */
package org.evralor.terraria.client.render.td.base;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.client.event.RenderWorldLastEvent;

/**
 * Something drawn in the world after everything else, in world coordinates. Elements are kept
 * from their creation until they report they are dead.
 */
public abstract class Element3D
{
	private static final List<Element3D> ELEMENTS = new ArrayList<>();
	
	protected Element3D()
	{
		synchronized(ELEMENTS)
		{
			ELEMENTS.add(this);
		}
	}
	
	protected abstract void render(float partialTicks);
	
	protected abstract boolean isAlive();
	
	public static void render(RenderWorldLastEvent event)
	{
		List<Element3D> elements;
		synchronized(ELEMENTS)
		{
			// Pruning and copying under the lock lets elements be created on other threads.
			// Rendering runs over the copy, so an element created during a frame is first drawn on
			// the next frame.
			ELEMENTS.removeIf(e -> !e.isAlive());
			elements = new ArrayList<>(ELEMENTS);
		}
		if(elements.isEmpty()) return;
		RenderManager rm = Minecraft.func_71410_x().func_175598_ae();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(-rm.field_78725_b, -rm.field_78726_c, -rm.field_78723_d);
		for(Element3D e : elements)
			if(Element3DAPI.isEnabled(e))
				e.render(event.getPartialTicks());
		GlStateManager.func_179121_F();
	}
}
