/*
 * Draws a wedge-shaped slope by hand, taking only its texture from the model of the tile's sloped
 * state. The tile's facing and flip flag pick one of four wedge layouts. Each layout is drawn as a
 * quad batch (base, slope and back wall) followed by a second batch holding the two end faces. A
 * second loop pass repeats the same geometry with a break-progress texture when the harvest
 * progress at the position is above zero. Blend, shading and lighting changes made before the loop
 * are undone after it, and the overlay pass undoes its own changes before the loop ends.
 */
package org.evralor.terraria.client.render.tile;

import com.zeitheron.hammercore.annotations.AtTESR;
import com.zeitheron.hammercore.api.inconnect.EnumConnTexVersion;
import com.zeitheron.hammercore.api.inconnect.IBlockConnectable;
import com.zeitheron.hammercore.api.inconnect.InConnectAPI;
import com.zeitheron.hammercore.client.render.tesr.TESR;
import com.zeitheron.hammercore.client.utils.DestroyStageTexture;
import com.zeitheron.hammercore.client.utils.RenderBlocks;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;

/**
 * No fields are kept, so every value is rebuilt on each render call and nothing carries between
 * frames or tiles.
 */
@AtTESR(TileSlope.class)
public class TESRSlope extends TESR<TileSlope>
{
	@Override
	public void renderTileEntityAt(@Nonnull TileSlope te, double x, double y, double z, float partialTicks, @Nullable ResourceLocation destroyStage, float alpha)
	{
		// The positioned state is used both to query the model's quads and to test whether the
		// block supports connected textures. The model itself is looked up from the plain sloped
		// state.
		IBlockState state = InConnectAPI.makeExtendedPositionedState(te.func_145831_w(), te.func_174877_v(), te.getSlopedState());
		boolean flip = te.isFlipped();

		IBakedModel model = Minecraft.func_71410_x().func_175602_ab().func_175023_a().func_178125_b(te.getSlopedState());
		// Only the quads for the UP face are requested. The first one supplies the sprite for
		// every surface of the wedge.
		List<BakedQuad> qs = model.func_188616_a(state, EnumFacing.UP, MathHelper.func_180186_a(te.func_174877_v()));
		// If the model has no UP quads, the model's own fallback sprite is used instead, so the
		// sprite is never taken from an empty list.
		TextureAtlasSprite sprite = qs.isEmpty() ? model.func_177554_e() : qs.get(0).func_187508_a();
		// The facing comes from the HORIZONTAL_FACING property of the block state at the tile's
		// position, not from the sloped state used for the model.
		EnumFacing face = te.func_145831_w().func_180495_p(te.func_174877_v()).func_177229_b(BlockProperties.HORIZONTAL_FACING);

		int i = getBrightnessForRB(te, RenderBlocks.getInstance());
		// The packed brightness is split into its high and low 16-bit halves, and both go on every
		// vertex. For example, 0x00F000F0 gives j = 240 and k = 240.
		int j = i >> 16 & 65535;
		int k = i & 65535;

		// The RenderHelper call at the end of the method reverses this one, so any early exit
		// added between them would leave the state changed.
		RenderHelper.func_74518_a();
		// This is the normal alpha blend. The overlay pass swaps it out and puts this same pair
		// back when it ends.
		GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
		GlStateManager.func_179147_l();
		GlStateManager.func_179129_p();

		// The shade model follows a client setting: smooth when it is on, flat otherwise.
		if(Minecraft.func_71379_u())
			GlStateManager.func_179103_j(GL11.GL_SMOOTH);
		else
			GlStateManager.func_179103_j(GL11.GL_FLAT);

		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder bb = tess.func_178180_c();
		// Paired with the call just before the final RenderHelper call. Everything after this is
		// drawn in a space moved to the block's render position.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);

		// When the tile is flipped, the base sits at y = 1 and the high edge at y = 0, so the same
		// vertex lists draw an upside-down wedge.
		float yMin = flip ? 1 : 0;
		float yMax = flip ? 0 : 1;

		// By default the UVs span the sprite's full atlas window.
		double minU = sprite.func_94209_e();
		double minV = sprite.func_94206_g();
		double maxU = sprite.func_94212_f();
		double maxV = sprite.func_94210_h();

		// Connected-texture blocks have a sheet with several tiles per sprite, so the window is
		// narrowed to a single part of it.
		if(state.func_177230_c() instanceof IBlockConnectable)
		{
			IBlockConnectable c = (IBlockConnectable) state.func_177230_c();
			if(c.getConnectTextureVersion() == EnumConnTexVersion.V1)
			{
				// V1 takes the part of the sprite between interpolated points 6 and 10 on both
				// axes.
				minU = sprite.func_94214_a(6);
				minV = sprite.func_94207_b(6);
				maxU = sprite.func_94214_a(10);
				maxV = sprite.func_94207_b(10);
			} else if(c.getConnectTextureVersion() == EnumConnTexVersion.V2 || c.getConnectTextureVersion() == EnumConnTexVersion.V3)
			{
				// V2 and V3 take the part between interpolated points 0 and 4. Any other version
				// keeps the full window.
				minU = sprite.func_94214_a(0);
				minV = sprite.func_94207_b(0);
				maxU = sprite.func_94214_a(4);
				maxV = sprite.func_94207_b(4);
			}
		}

		if(flip)
			face = face.func_176746_e().func_176746_e();

		// pass 0 draws the block texture, pass 1 the break progress overlay
		for(int l = 0; l < 2; ++l)
		{
			if(l == 0)
				func_147499_a(TextureMap.field_110575_b);
			else if(l == 1)
			{
				// The harvest progress is read once per render, and only in pass 1.
				float harvest = BlockHarvestManager.getCLProgress(te.func_174877_v());

				// With zero or negative progress the loop breaks before pass 1 sets any state or
				// draws anything. This skips the paired calls at the end of the pass, so the state
				// stays balanced.
				if(harvest > 0)
				{
					func_147499_a(DestroyStageTexture.getByProgress(harvest));

					// The break texture is sampled over u and v 0..1 instead of the atlas
					// window. Pass 1 is the last pass to read these UVs.
					minU = minV = 0;
					maxU = maxV = 1;

					// DST_COLOR with SRC_COLOR multiplies the overlay into what is already drawn.
					// An overlay value of 0.5 over a pixel of 0.8 gives 0.5·0.8 + 0.8·0.5 = 0.8,
					// so grey keeps the colour beneath and darker texels darken it.
					GlStateManager.func_187428_a(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
					GlStateManager.func_179147_l();
					GlStateManager.func_179131_c(1, 1, 1, 0.5F);
					// The negative offset and the extra state calls below are undone in the same
					// order at the end of pass 1.
					GlStateManager.func_179136_a(-3.0F, -3.0F);
					GlStateManager.func_179088_q();
					GlStateManager.func_179092_a(516, 0.1F);
					GlStateManager.func_179141_d();
					// Paired with the closing call at the end of pass 1, so the overlay's matrix
					// changes cannot leak into the outer block.
					GlStateManager.func_179094_E();
				} else
					break;
			}

			// The first batch always starts with the base quad at yMin. Each facing case then adds
			// two quads: the sloped top and the vertical back wall.
			bb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181711_k);
			bb.func_181662_b(0, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
			bb.func_181662_b(1, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
			bb.func_181662_b(1, yMin, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
			bb.func_181662_b(0, yMin, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
			// The facing names the high side. For NORTH, the slope rises from yMin at z = 1 to
			// yMax at z = 0, and the wall stands in the z = 0 plane. A facing outside the four
			// horizontal cases adds nothing, leaving only the base quad.
			switch(face)
			{
				case NORTH:
					bb.func_181662_b(0, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();

					bb.func_181662_b(0, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				// For SOUTH, the slope is high at z = 1 and the wall lies in z = 1.
				case SOUTH:
					bb.func_181662_b(1, yMax, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();

					bb.func_181662_b(1, yMax, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				// For EAST, the slope is high at x = 1 and the wall lies in x = 1.
				case EAST:
					bb.func_181662_b(1, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();

					bb.func_181662_b(1, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				// For WEST, the slope is high at x = 0 and the wall lies in x = 0.
				case WEST:
					bb.func_181662_b(0, yMax, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();

					bb.func_181662_b(0, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
			}
			tess.func_78381_a();
			// The second batch uses a separate draw mode from the quads above. Each case lists six
			// vertices, the wedge's two end faces.
			bb.func_181668_a(4, DefaultVertexFormats.field_181711_k);
			switch(face)
			{
				// For NORTH, the first three vertices lie in the x = 0 plane and the last three in
				// the x = 1 plane.
				case NORTH:
					bb.func_181662_b(0, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				case SOUTH:
					bb.func_181662_b(0, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				// For EAST, the vertices lie in the z = 0 and z = 1 planes, because this wedge
				// rises along x.
				case EAST:
					bb.func_181662_b(1, yMax, 0).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMax, 1).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
				case WEST:
					bb.func_181662_b(0, yMax, 0).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 0).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 0).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMax, 1).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(0, yMin, 1).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					bb.func_181662_b(1, yMin, 1).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_181675_d();
					break;
			}
			tess.func_78381_a();
			// Pass 1 puts the blend back to the pair set before the loop and undoes its offset and
			// extra state, so the final cleanup after the loop sees the same state as when the
			// overlay pass is skipped.
			if(l == 1)
			{
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				GlStateManager.func_179118_c();
				GlStateManager.func_179136_a(0.0F, 0.0F);
				GlStateManager.func_179113_r();
				GlStateManager.func_179141_d();
				GlStateManager.func_179132_a(true);
				GlStateManager.func_179121_F();
			}
		}

		// Closes the translation opened before the loop.
		GlStateManager.func_179121_F();
		RenderHelper.func_74519_b();
	}
}
