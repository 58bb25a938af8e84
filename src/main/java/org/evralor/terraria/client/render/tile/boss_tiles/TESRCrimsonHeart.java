/*
 * Draws the crimson heart tile with a repository model, animated from the tile's own animation
 * state. One RenderData is reused for every call. Each call fills it with the texture chosen by
 * TesrBase, which is TEXTURE or a breaking texture, and with light from setLighting, then prepares
 * and renders it.
 */
package org.evralor.terraria.client.render.tile.boss_tiles;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.RenderData;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.ModelRepositoryTC;
import org.evralor.terraria.client.render.tile.TesrBase;
import org.evralor.terraria.common.content.tiles.boss_tiles.TileCrimsonHeart;

@SideOnly(Side.CLIENT)
public class TESRCrimsonHeart
		extends TesrBase<TileCrimsonHeart>
{
	public static final ResourceLocation TEXTURE = InfoTC.tx("blocks/boss_tiles/crimson_heart.png");
	
	protected RenderData data = new RenderData();
	
	@Override
	public void render(TileCrimsonHeart tile, double x, double y, double z, float partialTicks, ResourceLocation texture, float alpha)
	{
		// Moves to the block centre and undoes the same shift at the end instead of pushing a
		// matrix, so x, y and z must stay unchanged between the two translations.
		x += 0.5D;
		z += 0.5D;
		
		GlStateManager.func_179137_b(x, y, z);
		
		IGeometricModel model = ModelRepositoryTC.CRIMSON_HEART;
		data.texture = texture;
		data.combinedLightIn = setLighting(tile.func_145831_w(), tile.func_174877_v());
		
		model.applySystem(partialTicks, tile.animations);
		data.prepare();
		model.renderModel(data);
		
		GlStateManager.func_179137_b(-x, -y, -z);
	}
	
	@Override
	protected ResourceLocation getTexture(TileCrimsonHeart tile)
	{
		return TEXTURE;
	}
}
