/*
 * Draws a row of ten flame icons for the client player's lava immunity while immuneToLava is below
 * a positive immuneToLavaCapacity. The row sits 20 units above the screen centre, and the air bar
 * sits 9 below it. Each icon covers a tenth of the capacity, and its fill from 0 to 1 sets its
 * fourth colour value from 0.25 to 1 and its scale factor from 0.6 to 0.8.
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

public class RenderFlameBar
{
	public static void drawFlameBar(ScaledResolution reso)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		PlayerDataTC pd = PlayerDataTC.get(player);

		// The positive-capacity check keeps capPerOne above zero, so the per-icon division below
		// is always defined.
		if(pd.immuneToLavaCapacity > 0 && pd.immuneToLava < pd.immuneToLavaCapacity)
		{
			GlStateManager.func_179094_E();
			GlStateManager.func_179147_l();
			GL11.glTranslated((reso.func_78327_c() / 2D) - 49, (reso.func_78324_d() / 2D) - 20, 0);

			UtilsFX.bindTexture("terraria", "textures/gui/ui/flame.png");
			float x = 0;
			float capPerOne = pd.immuneToLavaCapacity / 10F;
			for(int i = 0; i < 10; ++i)
			{
				float fill = Math.max(0, Math.min(1, (pd.immuneToLava - i * capPerOne) / capPerOne));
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
