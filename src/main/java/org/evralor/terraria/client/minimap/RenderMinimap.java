/*
 * Draws a HUD minimap in portrait mode near the top-right corner: a dynamic texture seen through
 * the frame's map area, the frame over it, and hover highlights for three zoom buttons. Zoom is
 * shared static state: mouse presses in an open GUI set hold flags or reset it, each client tick
 * steps it while a flag is held, and rendering blends the last two tick values. render also
 * rebuilds the button hit boxes that mouseInput reads, so clicks can match only after a portrait
 * frame has been drawn.
 */
package org.evralor.terraria.client.minimap;

import java.awt.Rectangle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Mouse;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.utils.math.Rect2D;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(Side.CLIENT)
public class RenderMinimap
{
	
	private static DynamicTexture minimapViewportTexture;
	private static ResourceLocation minimapViewportTxLocation;
	
	public static EnumMapMode mapMode = EnumMapMode.HIDDEN;
	public static MinimapFrame frame = MinimapFrame.DEFAULT;
	/**
	 * Kept in 0.25 to 2 by clientTick; smaller values sample fewer texels, so the map appears
	 * larger. prev is the value one tick earlier, used for interpolation.
	 */
	public static float prevMinimapRendererScaleHUD = 1.0F;
	public static float minimapRendererScaleHUD = 1.0F;
	
	/**
	 * Screen-space hit boxes written by render and read by mouseInput; they stay empty until the
	 * first draw.
	 */
	public static final Rectangle zoomResetBtn = new Rectangle(), zoomInBtn = new Rectangle(), zoomOutBtn = new Rectangle();
	
	@SubscribeEvent
	public static void init(GuiScreenEvent.InitGuiEvent e)
	{
		// Created once on the first GUI init and reused; render binds the location registered
		// here.
		if(minimapViewportTexture == null) minimapViewportTexture = new DynamicTexture(512, 512);
		if (minimapViewportTxLocation == null)
			minimapViewportTxLocation = Minecraft.func_71410_x().func_110434_K()
					.func_110578_a("minimap", minimapViewportTexture);
	}
	
	private static boolean zoomInPress, zoomOutPress;
	
	@SubscribeEvent
	public static void clientTick(TickEvent.ClientTickEvent e)
	{
		if (e.phase == TickEvent.Phase.START)
		{
			// Each held tick moves the value by 0.05, so going from 1 to the 0.25 floor takes 15
			// ticks.
			prevMinimapRendererScaleHUD = minimapRendererScaleHUD;
			if (zoomInPress) minimapRendererScaleHUD = Math.max(0.25F, minimapRendererScaleHUD - 0.05F);
			if (zoomOutPress) minimapRendererScaleHUD = Math.min(2.0F, minimapRendererScaleHUD + 0.05F);
		}
	}
	
	@SubscribeEvent
	public static void render(RenderGameOverlayEvent e)
	{
		if (e.getType() == RenderGameOverlayEvent.ElementType.ALL && mapMode == EnumMapMode.PORTRAIT)
		{
			ScaledResolution res = e.getResolution();
			Minecraft mc = Minecraft.func_71410_x();
			
			int width = res.func_78326_a();
			int height = res.func_78328_b();
			
			int mouseX = Mouse.getX() * width / mc.field_71443_c;
			// Mouse.getY counts from the bottom, so it is flipped into the top-down space the hit
			// boxes use.
			int mouseY = height - Mouse.getY() * height / mc.field_71440_d - 1;
			
			float minimapRendererScaleHUD = prevMinimapRendererScaleHUD + (RenderMinimap.minimapRendererScaleHUD - prevMinimapRendererScaleHUD) * e.getPartialTicks();
			
			Rect2D frameUV = frame.frameUV;
			
			// sf shrinks the frame to fit the height left after 18 units per slot and 34 more,
			// with 3 added to the artifact slot count. For height 240 and 8 slots, 240 - 144 - 34
			// = 62, so sf = 132 / 62, about 2.13.
			int slots = PlayerDataTC.getClientPlayerData().artifactInventory.func_70302_i_() + 3;
			
			float sf = frameUV.height / (height - 18F * slots - 34);
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			GlStateManager.func_179109_b(width - frameUV.width / sf - 20, 24, 0);
			mc.func_110434_K().func_110577_a(minimapViewportTxLocation);
			
			// Samples a square centred on texture pixel 128: zoom 1 gives x 64 and size 128, zoom
			// 0.25 gives 112 and 32, zoom 2 the full 256.
			float scale = minimapRendererScaleHUD / 2F;
			float revScale = 1F - scale;
			
			frame.draw(frame.renderArea.x / sf, frame.renderArea.y / sf, frame.renderArea.width / sf, frame.renderArea.height / sf, new Rect2D((int) Math.floor(revScale * 128F), (int) Math.floor(revScale * 128F), (int) Math.floor(scale * 256F), (int) Math.floor(scale * 256F)));
			// The frame is drawn after the map so its border covers the map edges.
			mc.func_110434_K().func_110577_a(frame.texture);
			frame.draw(0, 0, frameUV.width / sf, frameUV.height / sf, frameUV);
			
			// setRect with doubles rounds to integer bounds; hit tests do not see the GL
			// translation, so translate adds the same offset by hand.
			zoomResetBtn.setRect(frame.resetZoomButton.x / sf, frame.resetZoomButton.y / sf, frame.resetZoomButton.width / sf, frame.resetZoomButton.height / sf);
			zoomResetBtn.translate((int) (width - frameUV.width / sf - 20), 24);
			zoomInBtn.setRect(frame.zoomInButton.x / sf, frame.zoomInButton.y / sf, frame.zoomInButton.width / sf, frame.zoomInButton.height / sf);
			zoomInBtn.translate((int) (width - frameUV.width / sf - 20), 24);
			zoomOutBtn.setRect(frame.zoomOutButton.x / sf, frame.zoomOutButton.y / sf, frame.zoomOutButton.width / sf, frame.zoomOutButton.height / sf);
			zoomOutBtn.translate((int) (width - frameUV.width / sf - 20), 24);
			
			if (zoomResetBtn.contains(mouseX, mouseY))
				frame.draw(frame.resetZoomButton.x / sf, frame.resetZoomButton.y / sf, frame.resetZoomButton.width / sf, frame.resetZoomButton.height / sf, frame.resetZoomUV);
			if (zoomInBtn.contains(mouseX, mouseY))
				frame.draw(frame.zoomInButton.x / sf, frame.zoomInButton.y / sf, frame.zoomInButton.width / sf, frame.zoomInButton.height / sf, frame.zoomInUV);
			if (zoomOutBtn.contains(mouseX, mouseY))
				frame.draw(frame.zoomOutButton.x / sf, frame.zoomOutButton.y / sf, frame.zoomOutButton.width / sf, frame.zoomOutButton.height / sf, frame.zoomOutUV);
			
			// Pops the matrix pushed above so the offset does not reach later overlay drawing.
			GlStateManager.func_179121_F();
		}
	}
	
	@SubscribeEvent
	public static void mouseInput(GuiScreenEvent.MouseInputEvent.Pre e)
	{
		GuiScreen gui = e.getGui();
		int mouseX = Mouse.getEventX() * gui.field_146294_l / gui.field_146297_k.field_71443_c;
		int mouseY = gui.field_146295_m - Mouse.getEventY() * gui.field_146295_m / gui.field_146297_k.field_71440_d - 1;
		
		int mouseBtn = Mouse.getEventButton();
		
		if (Mouse.getEventButtonState())
		{
			if (mouseBtn == 0)
			{
				if (mapMode == EnumMapMode.PORTRAIT)
				{
					// Reset sets the current value directly; prev catches up at the next tick
					// start, so the change eases in over one tick.
					if (zoomResetBtn.contains(mouseX, mouseY)) minimapRendererScaleHUD = 1F;
					if (zoomInBtn.contains(mouseX, mouseY)) zoomInPress = true;
					if (zoomOutBtn.contains(mouseX, mouseY)) zoomOutPress = true;
				}
			}
		} else if (mouseBtn == 0)
		{
			// A left release anywhere clears both flags, which stops the per-tick stepping.
			zoomInPress = zoomOutPress = false;
		}
	}
	
	public static enum EnumMapMode
	{
		PORTRAIT, OVERLAY, HIDDEN, FULLSCREEN;
	}
	
}
