/*
 * Draws a row of ten bubble icons for the client player's air, but only while air is below
 * airCapacity and the GILLS buff is not active. Each icon stands for a tenth of the capacity. Its
 * fill, from 0 to 1, sets both its fourth colour value (0.25 to 1) and its scale factor (0.6 to
 * 0.8).
 */
package org.evralor.terraria.client.hud;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

public class RenderAirBar
{
	public static void drawAirBar(ScaledResolution reso)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		PlayerDataTC pd = PlayerDataTC.get(player);

		if(pd.air < pd.airCapacity && !pd.activeBuffs().isBuffActive(BuffsTC.GILLS))
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			GL11.glTranslated((reso.func_78327_c() / 2D) - 49, (reso.func_78324_d() / 2D) + 20 - 11, 0);

			UtilsFX.bindTexture("terraria", "textures/gui/ui/bubble.png");
			float x = 0;
			float capPerOne = pd.airCapacity / 10F;
			for(int i = 0; i < 10; ++i)
			{
				// Example: airCapacity 300 gives capPerOne 30. With air 75, icons 0 and 1 clamp to
				// 1, icon 2 gets 15/30 = 0.5, and the rest clamp to 0.
				float fill = Math.max(0, Math.min(1, (pd.air - i * capPerOne) / capPerOne));
				GlStateManager.func_179131_c(1, 1, 1, .25F + .75F * fill);

				GlStateManager.func_179094_E();
				GlStateManager.func_179109_b(x + 5.5F, 5.5F, 0);
				GlStateManager.func_179152_a(.6F + .2F * fill, .6F + .2F * fill, .6F + .2F * fill);
				GlStateManager.func_179109_b(-5.5F, -5.5F, 0);
				RenderUtil.drawFullTexturedModalRect(0, 0, 11, 11);
				GlStateManager.func_179121_F();
				x += 9.8F;
			}

			GlStateManager.func_179121_F();
		}
	}
}
