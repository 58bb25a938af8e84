/*
 * Recomputes, for one block face, four per-vertex shade values and four packed brightness values,
 * and stores them in the face object's two arrays. It samples the four side neighbours of a base
 * position, which is the block itself or the block in front of the face when bit 0 of shapeState
 * is set. A diagonal corner is sampled only when the block ahead of one of its two adjacent side
 * neighbours is flagged; otherwise a side neighbour's values are reused. Each corner value is then
 * averaged with the centre value. When bit 1 of shapeState is set, the corners are also blended
 * per vertex by weights taken from faceShape. BlockModelRendererMixin calls this once per quad and
 * reads both arrays back through AmbientOcclusionFaceAccessor, so the arrays hold only the most
 * recent quad's results.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import java.util.BitSet;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(BlockModelRenderer.AmbientOcclusionFace.class)
public abstract class AmbientOcclusionFaceMixin
{
	/**
	 * Packed brightness per vertex. Each call writes the four slots chosen by the
	 * VertexTranslations indices, and BlockModelRendererMixin later adjusts these values for
	 * emission.
	 */
	@Shadow
	@Final
	private int[] field_178207_c;
	
	/**
	 * Shade multiplier per vertex. It is written in both branches of func_187491_a, alongside
	 * field_178207_c.
	 */
	@Shadow
	@Final
	private float[] field_178206_b;
	
	/**
	 * Blends four packed brightness values by four float weights. In this file it is called only
	 * from the weighted branch, with the same weights that are applied to the shades.
	 */
	@Shadow
	protected abstract int func_178203_a(int brightness1, int brightness2, int brightness3, int brightness4, float weight1, float weight2, float weight3, float weight4);
	
	/**
	 * Combines four packed brightness values into one. Each call takes two side values, one corner
	 * value and the centre value i3.
	 */
	@Shadow
	protected abstract int func_147778_a(int brightness1, int brightness2, int brightness3, int brightness4);
	
	@Overwrite
	public void func_187491_a(IBlockAccess blockAccessIn, IBlockState blockStateIn, BlockPos blockPosIn, EnumFacing direction, float[] faceShape, BitSet shapeState)
	{
		// This is the base for every side and corner lookup. When bit 0 is set, it steps one block
		// along the face direction.
		BlockPos blockpos = shapeState.get(0) ? blockPosIn.func_177972_a(direction) : blockPosIn;
		BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
		// Supplies field_178276_g, the four directions used to step from blockpos to the side
		// neighbours, and also the weight tables read in the weighted branch.
		BlockModelRenderer.EnumNeighborInfo blockmodelrenderer$enumneighborinfo = BlockModelRenderer.EnumNeighborInfo.func_178273_a(direction);
		// Each side neighbour gets its own mutable position. This keeps all four valid while the
		// scratch position blockpos$mutableblockpos is reset and moved many times below.
		BlockPos.MutableBlockPos blockpos$mutableblockpos1 = new BlockPos.MutableBlockPos(blockpos).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[0]);
		BlockPos.MutableBlockPos blockpos$mutableblockpos2 = new BlockPos.MutableBlockPos(blockpos).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[1]);
		BlockPos.MutableBlockPos blockpos$mutableblockpos3 = new BlockPos.MutableBlockPos(blockpos).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[2]);
		BlockPos.MutableBlockPos blockpos$mutableblockpos4 = new BlockPos.MutableBlockPos(blockpos).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[3]);
		// i, j, k and l hold the func_185889_a light value of the rendered state, measured at each
		// side neighbour.
		int i = blockStateIn.func_185889_a(blockAccessIn, blockpos$mutableblockpos1);
		int j = blockStateIn.func_185889_a(blockAccessIn, blockpos$mutableblockpos2);
		int k = blockStateIn.func_185889_a(blockAccessIn, blockpos$mutableblockpos3);
		int l = blockStateIn.func_185889_a(blockAccessIn, blockpos$mutableblockpos4);
		// f to f3 hold func_185892_j of the state actually found at each side neighbour. These are
		// the side shade inputs.
		float f = blockAccessIn.func_180495_p(blockpos$mutableblockpos1).func_185892_j();
		float f1 = blockAccessIn.func_180495_p(blockpos$mutableblockpos2).func_185892_j();
		float f2 = blockAccessIn.func_180495_p(blockpos$mutableblockpos3).func_185892_j();
		float f3 = blockAccessIn.func_180495_p(blockpos$mutableblockpos4).func_185892_j();
		// Each flag tests the block one step further along the face direction from a side
		// neighbour. The scratch position is reset with func_189533_g before each move, so offsets
		// never accumulate.
		boolean flag = blockAccessIn.func_180495_p(blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos1).func_189536_c(direction)).func_185895_e();
		boolean flag1 = blockAccessIn.func_180495_p(blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos2).func_189536_c(direction)).func_185895_e();
		boolean flag2 = blockAccessIn.func_180495_p(blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos3).func_189536_c(direction)).func_185895_e();
		boolean flag3 = blockAccessIn.func_180495_p(blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos4).func_189536_c(direction)).func_185895_e();
		float f4;
		int i1;
		
		// The corner between side neighbours 1 and 3 is sampled only if the block ahead of either
		// of them is flagged. Otherwise neighbour 1's shade and light stand in for it.
		if(!flag2 && !flag)
		{
			f4 = f;
			i1 = i;
		} else
		{
			// The corner is neighbour 1 moved by direction 2. blockpos1 is the scratch object
			// itself, so both reads must happen before the next func_189533_g call changes it.
			BlockPos blockpos1 = blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos1).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[2]);
			f4 = blockAccessIn.func_180495_p(blockpos1).func_185892_j();
			i1 = blockStateIn.func_185889_a(blockAccessIn, blockpos1);
		}
		
		float f5;
		int j1;
		
		// The same rule applies to the corner between neighbours 1 and 4, which falls back to
		// neighbour 1.
		if(!flag3 && !flag)
		{
			f5 = f;
			j1 = i;
		} else
		{
			BlockPos blockpos2 = blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos1).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[3]);
			f5 = blockAccessIn.func_180495_p(blockpos2).func_185892_j();
			j1 = blockStateIn.func_185889_a(blockAccessIn, blockpos2);
		}
		
		float f6;
		int k1;
		
		// The same rule applies to the corner between neighbours 2 and 3, which falls back to
		// neighbour 2.
		if(!flag2 && !flag1)
		{
			f6 = f1;
			k1 = j;
		} else
		{
			BlockPos blockpos3 = blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos2).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[2]);
			f6 = blockAccessIn.func_180495_p(blockpos3).func_185892_j();
			k1 = blockStateIn.func_185889_a(blockAccessIn, blockpos3);
		}
		
		float f7;
		int l1;
		
		// The same rule applies to the corner between neighbours 2 and 4, which falls back to
		// neighbour 2.
		if(!flag3 && !flag1)
		{
			f7 = f1;
			l1 = j;
		} else
		{
			BlockPos blockpos4 = blockpos$mutableblockpos.func_189533_g(blockpos$mutableblockpos2).func_189536_c(blockmodelrenderer$enumneighborinfo.field_178276_g[3]);
			f7 = blockAccessIn.func_180495_p(blockpos4).func_185892_j();
			l1 = blockStateIn.func_185889_a(blockAccessIn, blockpos4);
		}
		
		// The centre light starts as the value at the block itself. It is replaced by the value in
		// front of the face when bit 0 is set or when the front block fails func_185914_p. It is
		// the fourth input to every corner combination.
		int i3 = blockStateIn.func_185889_a(blockAccessIn, blockPosIn);
		
		if(shapeState.get(0) || !blockAccessIn.func_180495_p(blockPosIn.func_177972_a(direction)).func_185914_p())
		{
			i3 = blockStateIn.func_185889_a(blockAccessIn, blockPosIn.func_177972_a(direction));
		}
		
		// blockpos already equals the front block when bit 0 is set, so the centre shade comes
		// from the same position the sides were measured around.
		float f8 = shapeState.get(0) ? blockAccessIn.func_180495_p(blockpos).func_185892_j() : blockAccessIn.func_180495_p(blockPosIn).func_185892_j();
		// Maps the four corner results to the array slots of this face direction's vertices. The
		// vertex order therefore depends on the face direction.
		BlockModelRenderer.VertexTranslations blockmodelrenderer$vertextranslations = BlockModelRenderer.VertexTranslations.func_178184_a(direction);
		
		// The weighted branch runs only when bit 1 of shapeState and the neighbour info's
		// field_178289_i are both set. Otherwise each vertex takes its corner value unchanged.
		if(shapeState.get(1) && blockmodelrenderer$enumneighborinfo.field_178289_i)
		{
			// Each corner shade is the mean of two side values, the corner value and the centre.
			// For example, f3 = 0.2 with f, f5 and f8 at 1.0 gives (0.2 + 1 + 1 + 1) * 0.25 = 0.8.
			float f29 = (f3 + f + f5 + f8) * 0.25F;
			float f30 = (f2 + f + f4 + f8) * 0.25F;
			float f31 = (f2 + f1 + f6 + f8) * 0.25F;
			float f32 = (f3 + f1 + f7 + f8) * 0.25F;
			// Each weight is the product of two faceShape entries chosen by the neighbour info
			// tables. f13 to f16 weight the four corners for the first vertex slot, f17 to f20 for
			// the second, and so on.
			float f13 = faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[0].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[1].field_178229_m];
			float f14 = faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[2].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[3].field_178229_m];
			float f15 = faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[4].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[5].field_178229_m];
			float f16 = faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[6].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178286_j[7].field_178229_m];
			float f17 = faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[0].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[1].field_178229_m];
			float f18 = faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[2].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[3].field_178229_m];
			float f19 = faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[4].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[5].field_178229_m];
			float f20 = faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[6].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178287_k[7].field_178229_m];
			float f21 = faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[0].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[1].field_178229_m];
			float f22 = faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[2].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[3].field_178229_m];
			float f23 = faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[4].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[5].field_178229_m];
			float f24 = faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[6].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178284_l[7].field_178229_m];
			float f25 = faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[0].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[1].field_178229_m];
			float f26 = faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[2].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[3].field_178229_m];
			float f27 = faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[4].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[5].field_178229_m];
			float f28 = faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[6].field_178229_m] * faceShape[blockmodelrenderer$enumneighborinfo.field_178285_m[7].field_178229_m];
			// Each vertex shade is a weighted sum of the four corner shades. With weights 1, 0, 0,
			// 0 the first vertex gets exactly f29, and splitting the weight evenly across corners
			// averages them.
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178191_g] = f29 * f13 + f30 * f14 + f31 * f15 + f32 * f16;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178200_h] = f29 * f17 + f30 * f18 + f31 * f19 + f32 * f20;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178201_i] = f29 * f21 + f30 * f22 + f31 * f23 + f32 * f24;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178198_j] = f29 * f25 + f30 * f26 + f31 * f27 + f32 * f28;
			// Corner brightness is combined once here. It is then blended per vertex with the same
			// weight sets used for the shades just above.
			int j3 = this.func_147778_a(l, i, j1, i3);
			int k3 = this.func_147778_a(k, i, i1, i3);
			int l3 = this.func_147778_a(k, j, k1, i3);
			int i4 = this.func_147778_a(l, j, l1, i3);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178191_g] = this.func_178203_a(j3, k3, l3, i4, f13, f14, f15, f16);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178200_h] = this.func_178203_a(j3, k3, l3, i4, f17, f18, f19, f20);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178201_i] = this.func_178203_a(j3, k3, l3, i4, f21, f22, f23, f24);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178198_j] = this.func_178203_a(j3, k3, l3, i4, f25, f26, f27, f28);
		} else
		{
			// These are the same corner means as in the weighted branch, but they are stored
			// directly, and corner brightness is combined without weights.
			float f9 = (f3 + f + f5 + f8) * 0.25F;
			float f10 = (f2 + f + f4 + f8) * 0.25F;
			float f11 = (f2 + f1 + f6 + f8) * 0.25F;
			float f12 = (f3 + f1 + f7 + f8) * 0.25F;
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178191_g] = this.func_147778_a(l, i, j1, i3);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178200_h] = this.func_147778_a(k, i, i1, i3);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178201_i] = this.func_147778_a(k, j, k1, i3);
			this.field_178207_c[blockmodelrenderer$vertextranslations.field_178198_j] = this.func_147778_a(l, j, l1, i3);
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178191_g] = f9;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178200_h] = f10;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178201_i] = f11;
			this.field_178206_b[blockmodelrenderer$vertextranslations.field_178198_j] = f12;
		}
	}
}
