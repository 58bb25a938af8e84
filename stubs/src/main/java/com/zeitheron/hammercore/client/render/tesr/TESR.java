// Stand-in for the library class com.zeitheron.hammercore.client.render.tesr.TESR (only what the mod uses).
package com.zeitheron.hammercore.client.render.tesr;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/** A tile renderer whose drawing method also gets the breaking texture. */
public class TESR<T extends TileEntity>
		extends TileEntitySpecialRenderer<T>
{
	@Override
	public void func_192841_a(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha)
	{
		renderTileEntityAt(te, x, y, z, partialTicks, destroyStage >= 0 ? new ResourceLocation("textures/blocks/destroy_stage_" + destroyStage + ".png") : null, alpha);
	}

	public void renderTileEntityAt(T te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
	}
}
