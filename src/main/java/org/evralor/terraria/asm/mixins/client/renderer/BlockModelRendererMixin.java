/*
 * Replaces the smooth-lit and flat-lit quad loops of the block model renderer so that each quad
 * can carry an emission amount, read through IHasEmission. At emission 1 or above, a quad gets the
 * fixed brightness 0xF000F0 and skips neighbour light sampling. Below 1, the usual brightness is
 * computed and passed through Lighting.applyEmission. In the smooth path, diffuse shading is also
 * blended toward 1 by the emission amount. For every quad, the vertex data, brightness, colour
 * multipliers and position are written to the BufferBuilder in that order.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import com.zeitheron.hammercore.utils.math.MathHelper;

import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.pipeline.LightUtil;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.evralor.terraria.api.client.render.model.IHasEmission;
import org.evralor.terraria.api.core.Lighting;

@Mixin(BlockModelRenderer.class)
public abstract class BlockModelRendererMixin
{
	/**
	 * Supplies the tint colour for quads that carry a tint index.
	 */
	@Shadow
	@Final
	private BlockColors field_187499_a;
	
	/**
	 * Fills quadBounds and bitSet from a quad's vertex data. The bits it sets decide front-block
	 * sampling (bit 0) and weighting (bit 1) in the lighting code.
	 */
	@Shadow
	protected abstract void func_187494_a(IBlockState blockStateIn, int[] vertexData, EnumFacing direction, @Nullable float[] quadBounds, BitSet boundsFlags);
	
	@Overwrite
	private void func_187492_a(IBlockAccess blockAccessIn, IBlockState stateIn, BlockPos posIn, BufferBuilder buffer, List<BakedQuad> list, float[] quadBounds, BitSet bitSet, BlockModelRenderer.AmbientOcclusionFace blockmodelrenderer$ambientocclusionface)
	{
		// vb and vcm refer to the face's own arrays. func_187491_a refills them for each quad, and
		// the edits below change them in place before they are written out.
		final AmbientOcclusionFaceAccessor hack = (AmbientOcclusionFaceAccessor) blockmodelrenderer$ambientocclusionface;
		int[] vb = hack.getVertexBrightness();
		float[] vcm = hack.getVertexColorMultiplier();
		
		// The state's offset vector is added to the block position once, and the result is passed
		// to the buffer after each quad.
		Vec3d vec3d = stateIn.func_191059_e(blockAccessIn, posIn);
		double x = (double) posIn.func_177958_n() + vec3d.field_72450_a;
		double y = (double) posIn.func_177956_o() + vec3d.field_72448_b;
		double z = (double) posIn.func_177952_p() + vec3d.field_72449_c;
		
		int i = 0;
		
		for(int j = list.size(); i < j; ++i)
		{
			BakedQuad bakedquad = list.get(i);
			// This must run before the lighting call, because func_187491_a reads the bits it
			// sets.
			this.func_187494_a(stateIn, bakedquad.func_178209_a(), bakedquad.func_178210_d(), quadBounds, bitSet);
			
			// TerraCraft - Lighting API
			float emission = ((IHasEmission) bakedquad).isEmissive();
			
			// Fully emissive quads skip neighbour sampling. Both arrays are filled with constants,
			// so leftover values from the previous quad never reach this one.
			if(emission >= 1F)
			{
				Arrays.fill(vb, 0xF000F0);
				Arrays.fill(vcm, 1F);
			} else
			{
				// Below full emission, the face arrays are recomputed from neighbours. Each vertex
				// brightness is then raised by Lighting.applyEmission using this quad's emission
				// amount.
				blockmodelrenderer$ambientocclusionface.func_187491_a(blockAccessIn, stateIn, posIn, bakedquad.func_178210_d(), quadBounds, bitSet);
				
				// TerraCraft - Lighting API
				vb[0] = Lighting.applyEmission(vb[0], emission);
				vb[1] = Lighting.applyEmission(vb[1], emission);
				vb[2] = Lighting.applyEmission(vb[2], emission);
				vb[3] = Lighting.applyEmission(vb[3], emission);
			}
			
			buffer.func_178981_a(bakedquad.func_178209_a());
			// Brightness goes in after the vertex data, because it is applied to the quad that was
			// just added.
			buffer.func_178962_a(vb[0], vb[1], vb[2], vb[3]);
			
			// Diffuse shading is blended toward 1 by emission and multiplied into vcm, so it
			// reaches both the tinted and the untinted colour writes below.
			if(emission < 1F && bakedquad.shouldApplyDiffuseLighting())
			{
				float diffuse = MathHelper.interpolate(LightUtil.diffuseLight(bakedquad.func_178210_d()), 1F, emission);
				
				vcm[0] *= diffuse;
				vcm[1] *= diffuse;
				vcm[2] *= diffuse;
				vcm[3] *= diffuse;
			}
			
			// Tinted quads multiply each vertex shade by the tint's red, green and blue channels.
			// The last argument pairs vcm[0] with 4, down to vcm[3] with 1.
			if(bakedquad.func_178212_b())
			{
				int i1 = this.field_187499_a.func_186724_a(stateIn, blockAccessIn, posIn, bakedquad.func_178211_c());
				
				// When EntityRenderer.field_78517_a is set, the tint is passed through
				// TextureUtil.func_177054_c before it is unpacked.
				if(EntityRenderer.field_78517_a)
				{
					i1 = TextureUtil.func_177054_c(i1);
				}
				
				// For example, tint 0x80FF00 gives f = 128 / 255 ≈ 0.502, f1 = 1.0 and f2 = 0.
				float f = (float) (i1 >> 16 & 255) / 255.0F;
				float f1 = (float) (i1 >> 8 & 255) / 255.0F;
				float f2 = (float) (i1 & 255) / 255.0F;
				buffer.func_178978_a(vcm[0] * f, vcm[0] * f1, vcm[0] * f2, 4);
				buffer.func_178978_a(vcm[1] * f, vcm[1] * f1, vcm[1] * f2, 3);
				buffer.func_178978_a(vcm[2] * f, vcm[2] * f1, vcm[2] * f2, 2);
				buffer.func_178978_a(vcm[3] * f, vcm[3] * f1, vcm[3] * f2, 1);
			} else
			{
				buffer.func_178978_a(vcm[0], vcm[0], vcm[0], 4);
				buffer.func_178978_a(vcm[1], vcm[1], vcm[1], 3);
				buffer.func_178978_a(vcm[2], vcm[2], vcm[2], 2);
				buffer.func_178978_a(vcm[3], vcm[3], vcm[3], 1);
			}
			
			// The position is written last, after brightness and colour have been applied to the
			// quad.
			buffer.func_178987_a(x, y, z);
		}
	}
	
	// Rendering Flat Models
	
	@Overwrite
	private void func_187496_a(IBlockAccess blockAccessIn, IBlockState stateIn, BlockPos posIn, int brightnessIn, boolean ownBrightness, BufferBuilder buffer, List<BakedQuad> list, BitSet bitSet)
	{
		final int baseBrightness = brightnessIn;
		Vec3d vec3d = stateIn.func_191059_e(blockAccessIn, posIn);
		double x = (double) posIn.func_177958_n() + vec3d.field_72450_a;
		double y = (double) posIn.func_177956_o() + vec3d.field_72448_b;
		double z = (double) posIn.func_177952_p() + vec3d.field_72449_c;
		
		int i = 0;
		
		for(int j = list.size(); i < j; ++i)
		{
			BakedQuad bakedquad = list.get(i);
			
			// TerraCraft - Lighting API
			float emission = ((IHasEmission) bakedquad).isEmissive();
			
			// brightnessIn is reassigned per quad; when ownBrightness is false and emission is
			// below 1, the value passed in is restored.
			if(emission >= 1F)
				brightnessIn = 0xF000F0;
			else if(ownBrightness)
			{
				// Bounds are recomputed only when the block supplies its own brightness, because
				// bit 0 of bitSet then decides whether light is read in front of the face. No
				// bounds array is passed.
				this.func_187494_a(stateIn, bakedquad.func_178209_a(), bakedquad.func_178210_d(), (float[]) null, bitSet);
				BlockPos blockpos = bitSet.get(0) ? posIn.func_177972_a(bakedquad.func_178210_d()) : posIn;
				brightnessIn = stateIn.func_185889_a(blockAccessIn, blockpos);
				
				// TerraCraft - Lighting API
				brightnessIn = Lighting.applyEmission(brightnessIn, emission);
			} else
				brightnessIn = baseBrightness;
			
			buffer.func_178981_a(bakedquad.func_178209_a());
			// Flat lighting uses one brightness value for all four vertices.
			buffer.func_178962_a(brightnessIn, brightnessIn, brightnessIn, brightnessIn);
			
			// Unlike the smooth path, diffuse shading here is applied at full strength whatever
			// the emission amount is.
			if(bakedquad.func_178212_b())
			{
				int i1 = this.field_187499_a.func_186724_a(stateIn, blockAccessIn, posIn, bakedquad.func_178211_c());
				
				if(EntityRenderer.field_78517_a)
				{
					i1 = TextureUtil.func_177054_c(i1);
				}
				
				float f = (float) (i1 >> 16 & 255) / 255.0F;
				float f1 = (float) (i1 >> 8 & 255) / 255.0F;
				float f2 = (float) (i1 & 255) / 255.0F;
				
				if(bakedquad.shouldApplyDiffuseLighting())
				{
					float diffuse = LightUtil.diffuseLight(bakedquad.func_178210_d());
					f *= diffuse;
					f1 *= diffuse;
					f2 *= diffuse;
				}
				
				buffer.func_178978_a(f, f1, f2, 4);
				buffer.func_178978_a(f, f1, f2, 3);
				buffer.func_178978_a(f, f1, f2, 2);
				buffer.func_178978_a(f, f1, f2, 1);
			} else if(bakedquad.shouldApplyDiffuseLighting())
			{
				float diffuse = LightUtil.diffuseLight(bakedquad.func_178210_d());
				
				buffer.func_178978_a(diffuse, diffuse, diffuse, 4);
				buffer.func_178978_a(diffuse, diffuse, diffuse, 3);
				buffer.func_178978_a(diffuse, diffuse, diffuse, 2);
				buffer.func_178978_a(diffuse, diffuse, diffuse, 1);
			}
			
			buffer.func_178987_a(x, y, z);
		}
	}
}
