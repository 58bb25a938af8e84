/*
 * Draws the client player's mana as a vertical column of star icons at the right edge, under a
 * blinking label. Each star stands for 20 mana, so the star count comes from maxMana and each
 * star's fill from the current mana.
 */
package org.evralor.terraria.client.hud;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.util.BlinkingText;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class RenderManaBar
{
	public static void drawManaBar(ScaledResolution reso)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		PlayerDataTC pd = PlayerDataTC.get(player);
		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		GL11.glTranslated(reso.func_78327_c() - 13, 12, 0);
		BlinkingText.renderText(3.5, -8, I18n.func_135052_a("hud.terraria:mana"), 1, 1, 1, true, true, 0.1F, 0.7F);
		// Unlike the heart count, the star count has no cap. Example: maxMana 50 gives 3 stars;
		// with mana 30 the fills are 1, 0.5 and 0, and the fourth colour value runs from 0.25 when
		// empty to 1 when full.
		int stars = (int) Math.ceil(pd.mana().maxMana / 20F);
		UtilsFX.bindTexture("terraria", "textures/gui/ui/mana.png");
		float y = 0;
		for(int i = 0; i < stars; ++i)
		{
			float fill = Math.max(0, Math.min(1, (pd.mana().mana / 20F) - i));
			GlStateManager.func_179131_c(1, 1, 1, .25F + fill * .75F);
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(5.5F, y + 6, 0);
			GlStateManager.func_179152_a(.6F + .2F * fill, .6F + .2F * fill, .6F + .2F * fill);
			GlStateManager.func_179109_b(-5.5F, -6, 0);
			RenderUtil.drawFullTexturedModalRect(0, 0, 8.8F, 9.6F);
			GlStateManager.func_179121_F();
			y += 8.8F;
		}
		GlStateManager.func_179121_F();
	}
}
