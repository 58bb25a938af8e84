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
		renderTileEntityAt(te, x, y, z, partialTicks, destroyStage >= 0 && destroyStage < field_178460_a.length ? field_178460_a[destroyStage] : null, alpha);
	}

	public void renderTileEntityAt(T te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
	}

	/** The packed sky/block light at the tile (sky light in the high 16 bits). */
	public int getBrightnessForRB(T te, com.zeitheron.hammercore.client.utils.RenderBlocks rb)
	{
		return te.func_145831_w() != null ? te.func_145831_w().func_175626_b(te.func_174877_v(), 0) : 0xF000F0;
	}
}
