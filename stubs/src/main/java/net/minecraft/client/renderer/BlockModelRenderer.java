// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockModelRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import java.util.BitSet;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.model.pipeline.LightUtil;

// Block model drawing: puts the model's quads with their light and colour into a buffer that draws nothing.
public class BlockModelRenderer
{
	private final BlockColors field_187499_a;

	public BlockModelRenderer(BlockColors colors)
	{
		field_187499_a = colors;
	}

	// The quads of each side that shows, then the general ones: smoothly lit with ambient occlusion, else flat.
	public boolean func_178267_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides)
	{
		// Minecraft wraps this whole method in a crash report for any throwable; here an exception
		// passes out unchanged.
		boolean ao = Minecraft.func_71379_u() && state.func_185906_d() == 0 && model.func_177555_b();
		long rand = MathHelper.func_180186_a(pos);
		BitSet bits = new BitSet(3);
		float[] bounds = new float[EnumFacing.field_82609_l.length * 2];
		AmbientOcclusionFace face = new AmbientOcclusionFace();
		boolean rendered = false;
		for(EnumFacing side : EnumFacing.field_82609_l)
		{
			List<BakedQuad> quads = model.func_188616_a(state, side, rand);
			if(!quads.isEmpty() && (!checkSides || state.func_185894_c(world, pos, side)))
			{
				if(ao)
					func_187492_a(world, state, pos, buffer, quads, bounds, bits, face);
				else
					func_187496_a(world, state, pos, state.func_185889_a(world, pos.func_177972_a(side)), false, buffer, quads, bits);
				rendered = true;
			}
		}
		List<BakedQuad> quads = model.func_188616_a(state, null, rand);
		if(!quads.isEmpty())
		{
			if(ao)
				func_187492_a(world, state, pos, buffer, quads, bounds, bits, face);
			else
				func_187496_a(world, state, pos, -1, true, buffer, quads, bits);
			rendered = true;
		}
		return rendered;
	}

	private void func_187492_a(IBlockAccess world, IBlockState state, BlockPos pos, BufferBuilder buffer, List<BakedQuad> quads, float[] quadBounds, BitSet bits, AmbientOcclusionFace face)
	{
		Vec3d offset = state.func_191059_e(world, pos);
		for(BakedQuad quad : quads)
		{
			func_187494_a(state, quad.func_178209_a(), quad.func_178210_d(), quadBounds, bits);
			face.func_187491_a(world, state, pos, quad.func_178210_d(), quadBounds, bits);
			buffer.func_178981_a(quad.func_178209_a());
			buffer.func_178962_a(face.field_178207_c[0], face.field_178207_c[1], face.field_178207_c[2], face.field_178207_c[3]);
			float[] shade = face.field_178206_b.clone();
			if(quad.shouldApplyDiffuseLighting())
				for(int i = 0; i < 4; ++i)
					shade[i] *= LightUtil.diffuseLight(quad.func_178210_d());
			int tint = quad.func_178212_b() ? tint(state, world, pos, quad) : -1;
			for(int i = 0; i < 4; ++i)
				buffer.func_178978_a(shade[i] * (tint >> 16 & 255) / 255.0F, shade[i] * (tint >> 8 & 255) / 255.0F, shade[i] * (tint & 255) / 255.0F, 4 - i);
			buffer.func_178987_a(pos.func_177958_n() + offset.field_72450_a, pos.func_177956_o() + offset.field_72448_b, pos.func_177952_p() + offset.field_72449_c);
		}
	}

	private void func_187496_a(IBlockAccess world, IBlockState state, BlockPos pos, int brightness, boolean ownBrightness, BufferBuilder buffer, List<BakedQuad> quads, BitSet bits)
	{
		Vec3d offset = state.func_191059_e(world, pos);
		for(BakedQuad quad : quads)
		{
			if(ownBrightness)
			{
				func_187494_a(state, quad.func_178209_a(), quad.func_178210_d(), null, bits);
				brightness = state.func_185889_a(world, bits.get(0) ? pos.func_177972_a(quad.func_178210_d()) : pos);
			}
			buffer.func_178981_a(quad.func_178209_a());
			buffer.func_178962_a(brightness, brightness, brightness, brightness);
			float shade = quad.shouldApplyDiffuseLighting() ? LightUtil.diffuseLight(quad.func_178210_d()) : 1F;
			int tint = quad.func_178212_b() ? tint(state, world, pos, quad) : -1;
			for(int i = 4; i > 0; --i)
				buffer.func_178978_a(shade * (tint >> 16 & 255) / 255.0F, shade * (tint >> 8 & 255) / 255.0F, shade * (tint & 255) / 255.0F, i);
			buffer.func_178987_a(pos.func_177958_n() + offset.field_72450_a, pos.func_177956_o() + offset.field_72448_b, pos.func_177952_p() + offset.field_72449_c);
		}
	}

	private int tint(IBlockState state, IBlockAccess world, BlockPos pos, BakedQuad quad)
	{
		int color = field_187499_a.func_186724_a(state, world, pos, quad.func_178211_c());
		return EntityRenderer.field_78517_a ? TextureUtil.func_177054_c(color) : color;
	}

	// The quad's bounds (per facing, then their complements) and whether it lies on the block's face (bit 0) or covers only part of it (bit 1).
	private void func_187494_a(IBlockState state, int[] vertexData, EnumFacing face, float[] quadBounds, BitSet bits)
	{
		float[] min = { 32F, 32F, 32F }, max = { -32F, -32F, -32F };
		int stride = vertexData.length / 4;
		for(int v = 0; v < 4; ++v)
			for(int a = 0; a < 3; ++a)
			{
				float f = Float.intBitsToFloat(vertexData[v * stride + a]);
				min[a] = Math.min(min[a], f);
				max[a] = Math.max(max[a], f);
			}
		if(quadBounds != null)
		{
			quadBounds[EnumFacing.WEST.func_176745_a()] = min[0];
			quadBounds[EnumFacing.EAST.func_176745_a()] = max[0];
			quadBounds[EnumFacing.DOWN.func_176745_a()] = min[1];
			quadBounds[EnumFacing.UP.func_176745_a()] = max[1];
			quadBounds[EnumFacing.NORTH.func_176745_a()] = min[2];
			quadBounds[EnumFacing.SOUTH.func_176745_a()] = max[2];
			for(int i = 0; i < 6; ++i)
				quadBounds[i + 6] = 1.0F - quadBounds[i];
		}
		int axis = face.func_176740_k().ordinal();
		int b = (axis + 1) % 3, c = (axis + 2) % 3;
		bits.set(1, min[b] >= 1.0E-4F || min[c] >= 1.0E-4F || max[b] <= 0.9999F || max[c] <= 0.9999F);
		boolean onFace = face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0 ? max[axis] > 0.9999F : min[axis] < 1.0E-4F;
		bits.set(0, (onFace || state.func_185917_h()) && min[axis] == max[axis]);
	}

	public class AmbientOcclusionFace
	{
		public final float[] field_178206_b = new float[4];
		public final int[] field_178207_c = new int[4];

		// Without occlusion: every vertex takes the light in front of the face at full colour.
		public void func_187491_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing direction, float[] faceShape, java.util.BitSet shapeState)
		{
			int light = state.func_185889_a(world, shapeState.get(0) ? pos.func_177972_a(direction) : pos);
			java.util.Arrays.fill(field_178207_c, light);
			java.util.Arrays.fill(field_178206_b, 1F);
		}

		// The mean of four packed sky/block light values; a dark (0) one takes the fourth's value.
		private int func_147778_a(int br1, int br2, int br3, int br4)
		{
			if(br1 == 0)
				br1 = br4;
			if(br2 == 0)
				br2 = br4;
			if(br3 == 0)
				br3 = br4;
			return br1 + br2 + br3 + br4 >> 2 & 16711935;
		}

		// Four packed light values mixed by weight, sky and block light apart.
		private int func_178203_a(int b1, int b2, int b3, int b4, float w1, float w2, float w3, float w4)
		{
			int sky = (int) ((b1 >> 16 & 255) * w1 + (b2 >> 16 & 255) * w2 + (b3 >> 16 & 255) * w3 + (b4 >> 16 & 255) * w4) & 255;
			int block = (int) ((b1 & 255) * w1 + (b2 & 255) * w2 + (b3 & 255) * w3 + (b4 & 255) * w4) & 255;
			return sky << 16 | block;
		}
	}

	// An index into the 12 face-shape values: the 6 bounds by facing, then their complements.
	public enum Orientation
	{
		DOWN(EnumFacing.DOWN, false), UP(EnumFacing.UP, false), NORTH(EnumFacing.NORTH, false), SOUTH(EnumFacing.SOUTH, false), WEST(EnumFacing.WEST, false), EAST(EnumFacing.EAST, false),
		FLIP_DOWN(EnumFacing.DOWN, true), FLIP_UP(EnumFacing.UP, true), FLIP_NORTH(EnumFacing.NORTH, true), FLIP_SOUTH(EnumFacing.SOUTH, true), FLIP_WEST(EnumFacing.WEST, true), FLIP_EAST(EnumFacing.EAST, true);

		public final int field_178229_m;

		Orientation(EnumFacing facing, boolean flip)
		{
			field_178229_m = facing.func_176745_a() + (flip ? 6 : 0);
		}

		static Orientation of(EnumFacing facing, boolean flip)
		{
			return values()[facing.func_176745_a() + (flip ? 6 : 0)];
		}
	}

	// For each face: the four neighbouring sides (corners) and, per vertex, the face-shape pairs that
	// weigh the four corner values (vertex k lies between corners k and k+1).
	public enum EnumNeighborInfo
	{
		DOWN, UP, NORTH, SOUTH, WEST, EAST;

		public final EnumFacing[] field_178276_g = new EnumFacing[4];
		public final boolean field_178289_i = true;
		public final Orientation[] field_178286_j, field_178287_k, field_178284_l, field_178285_m;

		EnumNeighborInfo()
		{
			EnumFacing face = EnumFacing.field_82609_l[ordinal()];
			int n = 0;
			for(EnumFacing f : EnumFacing.field_82609_l)
				if(f.func_176740_k() != face.func_176740_k())
					field_178276_g[n++] = f;
			// put the corners in ring order: a, b, -a, -b
			EnumFacing a = field_178276_g[0], b = field_178276_g[2];
			// Minecraft's table lists each face's corners as two opposite pairs, such as west,
			// east, north, south for DOWN, so its order and per-vertex weights do not match this
			// ring.
			field_178276_g[1] = b;
			field_178276_g[2] = a.func_176734_d();
			field_178276_g[3] = b.func_176734_d();
			field_178286_j = weights(0);
			field_178287_k = weights(1);
			field_178284_l = weights(2);
			field_178285_m = weights(3);
		}

		private Orientation[] weights(int vertex)
		{
			EnumFacing e1 = field_178276_g[vertex], e2 = field_178276_g[(vertex + 1) & 3];
			return new Orientation[] { Orientation.of(e1, false), Orientation.of(e2, false), Orientation.of(e1, false), Orientation.of(e2, true), Orientation.of(e1, true), Orientation.of(e2, true), Orientation.of(e1, true), Orientation.of(e2, false) };
		}

		public static EnumNeighborInfo func_178273_a(EnumFacing facing)
		{
			return values()[facing.ordinal()];
		}
	}

	public enum VertexTranslations
	{
		DOWN(0, 1, 2, 3), UP(2, 3, 0, 1), NORTH(3, 0, 1, 2), SOUTH(0, 1, 2, 3), WEST(3, 0, 1, 2), EAST(1, 2, 3, 0);

		public final int field_178191_g;
		public final int field_178200_h;
		public final int field_178201_i;
		public final int field_178198_j;

		VertexTranslations(int first, int second, int third, int fourth)
		{
			field_178191_g = first;
			field_178200_h = second;
			field_178201_i = third;
			field_178198_j = fourth;
		}

		public static VertexTranslations func_178184_a(EnumFacing facing)
		{
			return values()[facing.ordinal()];
		}
	}
}
