/*
 * Draws the block state held by a workbench tile entity on top of the table, lifted by the table's
 * height in pixels. When harvest progress gives a break sprite, that sprite is also drawn on the
 * same state. Rendering stops with nothing drawn if the block is not a workbench or the tile holds
 * no state.
 */
package org.evralor.terraria.client.render.tile;

import com.zeitheron.hammercore.annotations.AtTESR;
import com.zeitheron.hammercore.client.render.tesr.TESR;
import com.zeitheron.hammercore.client.utils.DestroyStageTexture;
import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.utils.base.Cast;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.common.content.blocks.stations.BlockWorkbench;
import org.evralor.terraria.common.content.tiles.furniture.TileWorkbench;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

@SideOnly(Side.CLIENT)
@AtTESR(TileWorkbench.class)
public class TESRWorkbench
		extends TESR<TileWorkbench>
{
	@Override
	public void renderTileEntityAt(@Nonnull TileWorkbench te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		BlockPos pos = te.func_174877_v();
		BlockWorkbench wb = Cast.cast(te.func_145831_w().func_180495_p(pos).func_177230_c(), BlockWorkbench.class);
		IBlockState bottle = te.subState.get();

		// A missing workbench block or held state ends the call before any state is pushed, so
		// nothing needs undoing.
		if(wb == null || bottle == null)
			return;

		UtilsFX.bindTexture(TextureMap.field_110575_b);

		// The sprite may be null, for example with no progress. In that case only the plain state
		// is drawn.
		TextureAtlasSprite spr = DestroyStageTexture.getAsSprite(BlockHarvestManager.getCLProgress(te.func_174877_v()));

		Tessellator tess = Tessellator.func_178181_a();
		GlStateManager.func_179094_E();
		GlStateManager.func_179147_l();
		BufferBuilder bb = tess.func_178180_c();
		// The lift is tableHeightPx / 16 of a block. For example, 14 px gives 0.875.
		GlStateManager.func_179137_b(x, y + (wb.tableHeightPx / 16F), z);
		// The block renderer emits vertices at world coordinates. The negated position offsets
		// them back to the origin set by the translation above.
		bb.func_178969_c(-pos.func_177958_n(), -pos.func_177956_o(), -pos.func_177952_p());
		bb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_176600_a);
		Minecraft.func_71410_x().func_175602_ab().func_175018_a(bottle, te.func_174877_v(), te.func_145831_w(), bb);
		if(spr != null)
			Minecraft.func_71410_x().func_175602_ab().func_175020_a(bottle, te.func_174877_v(), spr, te.func_145831_w());
		tess.func_78381_a();
		// The shared buffer's offset is reset after drawing, or later users of it would be shifted
		// by this tile's position.
		bb.func_178969_c(0, 0, 0);
		GlStateManager.func_179121_F();
	}
}
