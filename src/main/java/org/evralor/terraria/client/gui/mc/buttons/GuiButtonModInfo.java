/*
 * Draws the mod's icon as a 20x20 button and, when it is pressed and the mod's metadata names a
 * website, opens a confirmation screen before passing the address to LWJGL's Sys.openURL.
 * website() reads the URL from the loaded mod list on every press, so either no mod container or
 * no URL gives an empty string, and an empty string suppresses the prompt. The confirmation
 * callback returns to whatever screen was open at press time, whichever answer the player gives.
 */
package org.evralor.terraria.client.gui.mc.buttons;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiConfirmOpenLink;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.gui.Gui;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

import org.lwjgl.Sys;
import org.evralor.terraria.InfoTC;

/**
 * The mod's icon beside the menu buttons. Pressing it asks to open the mod's website.
 */
public class GuiButtonModInfo
		extends GuiButton
{
	/**
	 * The website named in the mod's metadata; empty when it names none.
	 */
	static String website()
	{
		// The mod is looked up by its id on each call, and a missing container is treated like a
		// missing URL.
		ModContainer mc = Loader.instance().getIndexedModList().get(InfoTC.MOD_ID);
		return mc != null && mc.getMetadata().url != null ? mc.getMetadata().url : "";
	}
	
	public GuiButtonModInfo(int buttonId, int x, int y)
	{
		// The size is fixed and there is no label, so the whole face is left for the icon.
		super(buttonId, x, y, 20, 20, "");
	}
	
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		boolean pressed = super.func_146116_c(mc, mouseX, mouseY);
		String website = website();
		if(pressed && !website.isEmpty())
		{
			// This is captured before the confirmation screen replaces it, so the callback can
			// restore it.
			GuiScreen parent = mc.field_71462_r;
			mc.func_147108_a(new GuiConfirmOpenLink((result, id) ->
			{
				// Only a yes opens the link, and either answer goes back to the captured screen.
				if(result) Sys.openURL(website);
				mc.func_147108_a(parent);
			}, website, field_146127_k, true));
		}
		// The base result is returned unchanged, so a hit still counts as a press when there is no
		// website to open.
		return pressed;
	}
	
	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		super.func_191745_a(mc, mouseX, mouseY, partialTicks);
		if(!field_146125_m) return;
		// A translucent backdrop, lighter while hovered, is drawn over what the base class drew.
		Gui.func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, field_146123_n ? 0x88333333 : 0x66000000);
		// The colour is reset so that a tint left by earlier drawing does not recolour the icon.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		UtilsFX.bindTexture(InfoTC.tx("icon.png"));
		// The texture is drawn as one image of (width - 4) by (height - 4), so the whole icon sits
		// 2 px inside each edge: for this 20x20 button, a 16x16 icon at (x + 2, y + 2).
		Gui.func_146110_a(field_146128_h + 2, field_146129_i + 2, 0F, 0F, field_146120_f - 4, field_146121_g - 4, field_146120_f - 4, field_146121_g - 4);
	}
}
