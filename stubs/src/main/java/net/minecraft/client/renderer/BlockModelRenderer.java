// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockModelRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

// Block model drawing: draws nothing; keeps the ambient occlusion helper types the mod reaches.
public class BlockModelRenderer
{
	// Nothing is put in the buffer, so nothing is reported drawn.
	public boolean func_178267_a(IBlockAccess world, IBakedModel model, IBlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides)
	{
		return false;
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
