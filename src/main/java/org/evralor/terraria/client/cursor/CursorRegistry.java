package org.evralor.terraria.client.cursor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.evralor.terraria.TerrariaCraft;

/**
 * Keeps the cursors, reloads them with the resources and shows the one the open screen asks for.
 */
public class CursorRegistry
{
	private static final List<Cursor> CURSORS = new ArrayList<>();
	
	public static final IResourceManagerReloadListener LISTENER = resources ->
	{
		for(Cursor c : CURSORS)
			try
			{
				c.reload(resources);
			} catch(IOException | RuntimeException e)
			{
				TerrariaCraft.LOG.warn("Failed to load cursor " + c.path, e);
			}
	};
	
	/**
	 * Starts showing the cursors: from then on the cursor is chosen on every rendered frame.
	 */
	public static final Runnable MAKE_READY = () -> MinecraftForge.EVENT_BUS.register(new CursorRegistry());
	
	private org.lwjgl.input.Cursor shown;
	
	public static void register(Cursor cursor)
	{
		if(!CURSORS.contains(cursor))
			CURSORS.add(cursor);
	}
	
	@SubscribeEvent
	public void renderTick(TickEvent.RenderTickEvent e)
	{
		if(e.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.func_71410_x();
		GuiScreen screen = mc.field_71462_r;
		
		org.lwjgl.input.Cursor want = null;
		// In game the mouse is grabbed and no cursor shows.
		if(screen != null)
		{
			Cursor c = screen instanceof ICursorGui ? ((ICursorGui) screen).getCurrentCursor(CursorsTC.DEFAULT) : CursorsTC.DEFAULT;
			if(c == null) c = CursorsTC.DEFAULT;
			int scale = (int) Math.round(mc.field_71443_c / new ScaledResolution(mc).func_78327_c());
			want = c.getNativeCursor(scale);
		}
		
		if(want != shown && Mouse.isCreated())
			try
			{
				Mouse.setNativeCursor(want);
				shown = want;
			} catch(LWJGLException ex)
			{
				shown = null;
			}
	}
}
