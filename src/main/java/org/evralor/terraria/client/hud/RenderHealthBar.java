/*
 * Draws the client player's life near the top-right corner: a blinking label with current and
 * maximum health rounded to whole numbers, then up to 20 heart icons in rows of ten. Each heart's
 * texture comes from the player data's health part, and each heart shows an equal share of maximum
 * health, faded and shrunk as it empties.
 */
package org.evralor.terraria.client.hud;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.Objects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.util.BlinkingText;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class RenderHealthBar
{
	public static final ResourceLocation[] healthTextures = new ResourceLocation[20];

	public static void drawHPBar(ScaledResolution reso)
	{
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();

		float healthMax = player.func_110138_aP();

		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		GL11.glTranslated(reso.func_78327_c() - 107, 13, 0);

		// There is one heart per 20 maximum health, capped at 20 hearts. Max 100 gives 5 hearts of
		// 20 each; max 500 gives ceil 25, capped to 20 hearts of 25 each.
		int hearts = Math.min((int) Math.ceil(healthMax / 20), 20);
		float hpPer = healthMax / hearts;

		BlinkingText.renderText(38.5, -9, I18n.func_135052_a("hud.terraria:life", Math.round(player.func_110143_aJ()) + "/" + Math.round(player.func_110138_aP())), 1, 1, 1, true, true, 0.1F, 0.8F);

		ResourceLocation prev = null;
		int y = 0, x = 0;
		for(int i = 0; i < hearts; ++i)
		{
			ResourceLocation rl = pd.health().getTexture(i);
			// Rebinds only when the texture differs from the last one bound; prev starts null, so
			// the first heart binds unless its own texture is null.
			if(!Objects.equals(prev, rl)) UtilsFX.bindTexture(prev = rl);
			// With hpPer 20 and health 50, this gives 2.5, 1.5, 0.5, then negatives, so the fills
			// are 1, 1, 0.5, 0 and so on.
			float fill = Math.max(0, Math.min(1, (player.func_110143_aJ() / hpPer) - i));
			GlStateManager.func_179131_c(1, 1, 1, .25F + fill * .75F);
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(5 + x, 5 + y, 0);
			GlStateManager.func_179152_a(.6F + .2F * fill, .6F + .2F * fill, .6F + .2F * fill);
			GlStateManager.func_179109_b(-5, -5, 0);
			RenderUtil.drawFullTexturedModalRect(0, 0, 10, 10);
			GlStateManager.func_179121_F();
			x += 9;
			// x steps 9 per heart, so ten hearts fill a row before x wraps to 0 on a new row 11
			// units lower.
			if(x >= 90)
			{
				x = 0;
				y += 11;
			}
		}

		GlStateManager.func_179121_F();
	}
}
