/*
 * Renders a boulder by drawing, quad by quad through the tessellator, the baked block model for
 * the state the entity reports. The model is shifted so its unit cube is centred on the entity in
 * x and z. Every quad gets one colour value, and the matrix is restored after drawing.
 */
package org.evralor.terraria.client.render.entity.misc;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.model.pipeline.LightUtil;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;

public class RenderBoulder
		extends Render<EntityBoulder>
{
	public RenderBoulder(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	public void func_76986_a(EntityBoulder entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GlStateManager.func_179094_E();
		// Subtracting 0.5 from x and z centres the 0..1 block model on the entity; y is lowered by
		// 0.09375.
		GlStateManager.func_179137_b(x - 0.5, y - 0.09375, z - 0.5);

		IBlockState state = entity.getRenderState();

		BlockPos bpos = entity.func_180425_c();
		// A value derived from the entity's block position, passed with every quad lookup.
		long rng = MathHelper.func_180186_a(bpos);
		// -1 has all 32 bits set; the same value goes to every quad.
		int blockColor = -1;

		IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_184389_a(state);
		this.func_180548_c(entity);
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder bb = tess.func_178180_c();
		bb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181712_l);
		// A null side picks the quads not bound to a face; the loop below then adds each facing's
		// own quads.
		for(BakedQuad q : model.func_188616_a(state, null, rng))
			LightUtil.renderQuadColor(bb, q, blockColor);
		for(EnumFacing face : EnumFacing.field_82609_l)
			for(BakedQuad q : model.func_188616_a(state, face, rng))
				LightUtil.renderQuadColor(bb, q, blockColor);
		tess.func_78381_a();

		GlStateManager.func_179121_F();
	}

	@Nullable
	@Override
	protected ResourceLocation func_110775_a(EntityBoulder entity)
	{
		return TextureMap.field_110575_b;
	}
}
