/*
 * Draws an animated ripple surface over a rectangle of fluid blocks, driven by a small wave
 * simulation. The constructor sizes a RippleSimulator to the rectangle. The tick update advances
 * the simulator once the particle belongs to a group. Rendering reads interpolated heights from it
 * to raise the corners of a grid of quads over each block in tiles. FluidRendererEmbed is a
 * separate static helper that averages fluid level at a block corner.
 */
package org.evralor.terraria.client.fx;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;
import org.evralor.terraria.common.config.TerrariaConfigs;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.init.FluidsTC;

public class ParticleWaterSplash
		extends FX
{
	public Fluid fluid = FluidsTC.WATER;
	public final RippleSimulator sim;
	/**
	 * Only positions in this set, at the particle's own y, get a surface; while it stays empty,
	 * rendering emits no quads.
	 */
	public Set<BlockPos> tiles = Collections.emptySet();

	public ParticleWaterSplash(World worldIn, double posXIn, double posYIn, double posZIn, int sizeX, int sizeZ)
	{
		// Flooring puts the particle on a block corner, so the tileX and tileZ offsets in
		// rendering land on whole block positions.
		super(worldIn, (int) Math.floor(posXIn), (int) Math.floor(posYIn), (int) Math.floor(posZIn));
		// Samples per block edge are twice the configured detail level; a level of 4 over a 3 by 2
		// area gives a 24 by 16 height grid.
		sim = new RippleSimulator(sizeX, sizeZ, TerrariaConfigs.waterSplashDetailLevel * 2);
		sim.setWorldPosition(field_187126_f, field_187128_h);
	}

	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.WATER_SPLASH;
	}

	@Override
	public void func_189213_a()
	{
		super.func_189213_a();

		// The simulation stays frozen until a group takes the particle, since FXGroup sets group
		// when it adds it.
		if(group == null)
			return;

		sim.update();
	}

	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();

		GlStateManager.func_179147_l();
		{
			int packedLight = func_189214_a(partialTicks);
			int lightX = (packedLight >> 16) & 65535;
			int lightY = packedLight & 65535;

			UtilsFX.bindTexture(TextureMap.field_110575_b);

			TextureAtlasSprite sprite = Minecraft.func_71410_x().func_147117_R().func_110572_b(fluid.getStill().toString());

			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);

			// width and resolution both equal samples per block edge; dividing by width - 1 puts
			// the first and last samples on the block's edges.
			int width = sim.width / sim.tileWidth;
			int widthDiv = width - 1;
			int height = sim.height / sim.tileHeight;
			int heightDiv = height - 1;
			float uMin = sprite.func_94209_e();
			float vMin = sprite.func_94206_g();
			float uMax = sprite.func_94212_f();
			float vMax = sprite.func_94210_h();
			int resolution = sim.width / sim.tileWidth;

			for(int tileX = 0; tileX < sim.tileWidth; ++tileX)
			{
				// With resolution 8, the block at tileX 2 reads grid columns 16 to 23.
				int xShift = resolution * tileX;
				for(int tileZ = 0; tileZ < sim.tileHeight; ++tileZ)
				{
					int zShift = resolution * tileZ;

					BlockPos tilePos = new BlockPos(field_187126_f + tileX, field_187127_g, field_187128_h + tileZ);
					if(tiles.contains(tilePos))
					{
						float h = (float) (FluidAPI.getFluidHeight(field_187122_b, tilePos) - field_187127_g);
						// resolution - 1 quads per edge use every sample as a corner; resolution 8
						// gives 7 quads, each 1/7 of a block, and i + 1 stays in this block's
						// slice.
						for(int i = 0; i < resolution - 1; ++i)
						{
							for(int j = 0; j < resolution - 1; ++j)
							{
								float xs = i / (float) widthDiv;
								float zs = j / (float) heightDiv;
								float x2s = (i + 1) / (float) widthDiv;
								float z2s = (j + 1) / (float) heightDiv;

								float u0 = uMin + (uMax - uMin) * xs;
								float v0 = vMin + (vMax - vMin) * zs;
								float u1 = uMin + (uMax - uMin) * x2s;
								float v1 = vMin + (vMax - vMin) * z2s;

								xs += tileX;
								x2s += tileX;
								zs += tileZ;
								z2s += tileZ;

								float yq1 = h;
								float yq2 = h;
								float yq3 = h;
								float yq4 = h;

								double posX4 = x + xs;
								// Each corner takes the simulated height at its own sample, so
								// neighbouring quads share edge heights and the surface stays
								// unbroken.
								double posY4 = y + yq1 + sim.get(i + xShift, j + zShift + 1, partialTicks);
								double posZ4 = z + z2s;

								double posX3 = x + x2s;
								double posY3 = y + yq2 + sim.get(i + xShift + 1, j + zShift + 1, partialTicks);
								double posZ3 = z + z2s;

								double posX2 = x + x2s;
								double posY2 = y + yq3 + sim.get(i + xShift + 1, j + zShift, partialTicks);
								double posZ2 = z + zs;

								double posX1 = x + xs;
								double posY1 = y + yq4 + sim.get(i + xShift, j + zShift, partialTicks);
								double posZ1 = z + zs;

								buffer.func_181662_b(posX4, posY4, posZ4).func_187315_a(u0, v1).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_187314_a(lightX, lightY).func_181675_d(); // Position 4
								buffer.func_181662_b(posX3, posY3, posZ3).func_187315_a(u1, v1).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_187314_a(lightX, lightY).func_181675_d(); // Position 3
								buffer.func_181662_b(posX2, posY2, posZ2).func_187315_a(u1, v0).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_187314_a(lightX, lightY).func_181675_d(); // Position 2
								buffer.func_181662_b(posX1, posY1, posZ1).func_187315_a(u0, v0).func_181666_a(1.0F, 1.0F, 1.0F, 1.0F).func_187314_a(lightX, lightY).func_181675_d(); // Position 1
							}
						}
					}
				}
			}

			tessellator.func_78381_a();
		}
	}

	public static class RippleSimulator
	{
		public float[][] heightMap;
		public float[][] prevHeightMap;
		public int width;
		public int height;

		/**
		 * Scaling each new height by 0.9 makes a lone ripple lose a tenth of its amplitude per
		 * tick until it fades.
		 */
		public float damping = 0.9f;

		public double worldX;
		public double worldY;

		public int tileWidth;
		public int tileHeight;

		public float viscosity = 1.0f;

		public RippleSimulator(int width, int height, int resolution)
		{
			this.tileWidth = width;
			this.tileHeight = height;
			this.width = width * resolution;
			this.height = height * resolution;
			heightMap = new float[this.width][this.height];
			prevHeightMap = new float[this.width][this.height];
		}

		public void setWorldPosition(double worldX, double worldY)
		{
			this.worldX = worldX;
			this.worldY = worldY;
		}

		public void createRipple(double worldX, double worldY, float strength)
		{
			// With anchor x 100, tileWidth 3 and width 24, a hit at x 101.5 gives 1.5 / 3 = 0.5 of
			// the area and cell 12.
			int idX = (int) (((worldX - this.worldX) / tileWidth % 1) * width);
			int idY = (int) (((worldY - this.worldY) / tileHeight % 1) * height);
			heightMap[idX][idY] = -strength;
		}

		public void update()
		{
			float[][] newHeightMap = new float[width][height];

			for(int x = 1; x < width - 1; x++)
			{
				for(int y = 1; y < height - 1; y++)
				{
					// A cell whose four neighbours hold 0.1 and whose previous value was 0 becomes
					// 0.2, then 0.18 after damping; border cells are never written and stay 0.
					newHeightMap[x][y] = (heightMap[x - 1][y] + heightMap[x + 1][y] + heightMap[x][y - 1] + heightMap[x][y + 1]) / 2.0f - prevHeightMap[x][y];

					newHeightMap[x][y] *= damping;
				}
			}

			prevHeightMap = heightMap;
			heightMap = newHeightMap;
		}

		public double get(int x, int y, float partialTicks)
		{
			// Interpolates between steps by partialTicks, scales by 16 and clamps to a quarter
			// block either way; -0.05 becomes -0.8, clamped to -0.25.
			return MathHelper.func_151237_a(MathHelper.func_151238_b(prevHeightMap[x][y], heightMap[x][y], partialTicks) * 16D, -0.25, 0.25);
		}
	}

	public static class FluidRendererEmbed
	{
		/**
		 * Averages the fluid level of the four blocks around a corner, using block states
		 * instead of fluids so that floodable blocks are taken into account.
		 */
		public static float getFluidHeight(IBlockAccess blockAccess, BlockPos blockPosIn, Material blockMaterial)
		{
			int i = 0;
			float f = 0.0F;

			for(int j = 0; j < 4; ++j)
			{
				BlockPos blockpos = blockPosIn.func_177982_a(-(j & 1), 0, -(j >> 1 & 1));

				// The same material directly above any of the four blocks means the corner is
				// submerged, so the height is full.
				if(blockAccess.func_180495_p(blockpos.func_177984_a()).func_185904_a() == blockMaterial)
				{
					return 1.0F;
				}

				IBlockState state = IFloodableBlock.getFluidBlockState(blockAccess, blockpos);
				Material material = state.func_185904_a();

				if(material != blockMaterial)
				{
					if(!material.func_76220_a())
					{
						f += 1.0F;
						++i;
					}
				} else if(state.func_177227_a().contains(BlockLiquid.field_176367_b))
				{
					int k = state.func_177229_b(BlockLiquid.field_176367_b);

					// A level of 0, or 8 and above, gets ten extra shares of weight; a
					// same-material state without the level property adds nothing.
					if(k >= 8 || k == 0)
					{
						f += BlockLiquid.func_149801_b(k) * 10.0F;
						i += 10;
					}

					f += BlockLiquid.func_149801_b(k);
					++i;
				}
			}

			if(i == 0)
			{
				return FluidAPI.getFluidHeight(blockAccess, blockPosIn);
			}

			// Empty non-solid neighbours add 1 each and fluid blocks add their level fraction p.
			// Two empty neighbours and one level-0 block give 1 - (2 + 11p) / 13.
			return 1.0F - f / i;
		}
	}
}
