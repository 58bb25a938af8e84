/*
 * Builds a floating cloud island by sweeping a shrinking, flattened ellipsoid along a drifting
 * path. The sweep starts at pos and passes BlocksTC.CLOUD to world.func_175656_a for each accepted
 * position. A second sweep then hands CLOUD positions near the island's lowest recorded height to
 * world.func_175698_g. Finally clouds + 1 separate cloud or rain-cloud blobs are written below the
 * island. The first sweep records the island's bounding box in num8 to num13, and every later
 * stage positions itself from that box, so the first sweep must run first.
 */
package org.evralor.terraria.world.sky;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.math.MVector3;

public class SkyIslandPopulator
{
	/**
	 * All shaping depends on the sequence of values drawn from genRand, and the method writes
	 * straight into world, returning nothing.
	 */
	public static void generateIsland(ImprovedRandom genRand, World world, BlockPos pos)
	{
		int theX = pos.func_177958_n();
		int theY = pos.func_177956_o();
		int theZ = pos.func_177952_p();
		System.currentTimeMillis();
		int blocksPlaced = 0;
		double num = 0.0;
		double num2 = 0.0;
		float num3 = 0.0F;
		// num is the brush diameter and num3 the step budget. The sweep stops as soon as either
		// reaches zero, so the island is at most about 20 to 30 slices long.
		num = genRand.nextDouble(50.0, 75.0);
		num3 = genRand.nextFloat(20.0F, 30.0F);
		// Island bounds: min x, max x, min y, min z, max z, max y
		int num8 = theX;
		// Every bound starts at the origin, so the box always contains the origin even if few
		// positions are accepted.
		int num9 = theX;
		int num10 = theY;
		int num11 = theZ;
		int num12 = theZ;
		int num13 = theY;
		MVector3 gradientVector = new MVector3(theX, theY, theZ);
		MVector3 directionVector;
		// Re-roll the horizontal drift until it moves at least 2 blocks per step
		for (directionVector = new MVector3(
				genRand.nextFloat(-20.0F, 21.0F) * 0.2F,
				genRand.nextFloat(-20.0F, -10.0F) * 0.02F,
				genRand.nextFloat(-20.0F, 21.0F) * 0.2F
		); directionVector.x > (double) (-2.0F) && directionVector.x < (double) 2.0F; directionVector = new MVector3(
				genRand.nextFloat(-20.0F, 21.0F) * 0.2F,
				directionVector.y,
				directionVector.z
		))
		{
		}

		// The same re-roll is applied to z, while y keeps its first roll. For example, a raw roll
		// of 7 gives 1.4 and is rejected, while a roll of 12 gives 2.4 and is kept, so the path
		// starts moving at least 2 blocks per step on both horizontal axes.
		for (; directionVector.z > (double) (-2.0F) && directionVector.z < (double) 2.0F; directionVector = new MVector3(
				directionVector.x,
				directionVector.y,
				genRand.nextFloat(-20.0F, 21.0F) * 0.2F
		))
		{
		}

		while (num > (double) 0.0F && num3 > 0.0F)
		{
			// num shrinks by genRand.nextDouble(4.0) every step, so the brush half-width num * 0.5
			// tapers toward the far end of the path.
			num -= genRand.nextDouble(4.0);
			--num3;
			int num14 = (int) (gradientVector.x - num * (double) 0.5F);
			int num15 = (int) (gradientVector.x + num * (double) 0.5F);
			int num16 = (int) (gradientVector.y - num * (double) 0.5F);
			int num17 = (int) (gradientVector.y + num * (double) 0.5F);
			int num18 = (int) (gradientVector.z - num * (double) 0.5F);
			int num19 = (int) (gradientVector.z + num * (double) 0.5F);
			// num2 rescales num by a random 80 to 120 percent, and only cells closer than num2 *
			// 0.4 are kept. For example, with num 40 and a factor of 100, the radius is 16 while
			// the scanned box reaches 20 blocks out, so the box corners are always rejected.
			num2 = num * genRand.nextDouble(80.0, 120.0) * 0.01;
			// num20 is a floor height that random-walks from column to column between the centre
			// height and two above it. Only heights above it are tested, which gives the slice a
			// bumpy edge.
			float num20 = (float) gradientVector.y + 1.0F;

			for (int num21 = num14; num21 < num15; ++num21)
			{
				for (int num22 = num18; num22 < num19; ++num22)
				{
					if (genRand.nextInt(2) == 0)
					{
						num20 += genRand.nextFloat(-1.0F, 2.0F);
					}

					if (num20 < (float) gradientVector.y)
					{
						num20 = (float) gradientVector.y;
					}

					if (num20 > (float) gradientVector.y + 2.0F)
					{
						num20 = (float) gradientVector.y + 2.0F;
					}

					for (int num23 = num16; num23 < num17; ++num23)
					{
						if ((float) num23 > num20)
						{
							float num24 = Math.abs((float) num21 - (float) gradientVector.x);
							// The vertical offset is tripled, which flattens the shape. With a
							// radius of 16, a cell 6 above the centre weighs 18 and is rejected
							// even though it lies inside the scanned box.
							float num25 = Math.abs((float) num23 - (float) gradientVector.y) * 3.0F;
							float num26 = Math.abs((float) num22 - (float) gradientVector.z);
							double num27 = Math.sqrt(num24 * num24 + num25 * num25 + num26 * num26);
							if (num27 < num2 * 0.4)
							{
								// The bounding box widens from the loop coordinates num21, num22
								// and num23 of each accepted cell, before any mirroring.
								if (num21 < num8)
								{
									num8 = num21;
								}

								if (num21 > num9)
								{
									num9 = num21;
								}

								if (num22 < num11)
								{
									num11 = num22;
								}

								if (num22 > num12)
								{
									num12 = num22;
								}

								if (num23 < num10)
								{
									num10 = num23;
								}

								if (num23 > num13)
								{
									num13 = num23;
								}

								// The shape is mirrored below the origin height
								world.func_175656_a(new BlockPos(
										num21,
										pos.func_177956_o() - (num23 - pos.func_177956_o()),
										num22
								), BlocksTC.CLOUD.func_176223_P());
								// blocksPlaced counts accepted cells in each stage.
								++blocksPlaced;
							}
						}
					}
				}
			}

			// After each slice the centre moves by the current direction. Each horizontal
			// component of the direction then gets a jitter of about plus or minus 1.
			gradientVector = gradientVector.add(directionVector);
			directionVector = directionVector.add(new MVector3(
					genRand.nextFloat(-20.0F, 21.0F) * 0.05F,
					0.0F,
					genRand.nextFloat(-20.0F, 21.0F) * 0.05F
			));
			// Clamping x to the range -1 to 1 means the drift of at least 2 blocks chosen above
			// lasts only for the first step.
			if (directionVector.x > (double) 1.0F)
			{
				directionVector.x = 1.0F;
			}

			if (directionVector.x < (double) -1.0F)
			{
				directionVector.x = -1.0F;
			}

			if (directionVector.y > 0.2)
			{
				directionVector.y = -0.2F;
			}

			// A y below -0.2 is reset to -0.2.
			if (directionVector.y < -0.2)
			{
				directionVector.y = -0.2F;
			}
		}

		// Cloud clusters on top of the island are only counted, nothing is placed here
		int num28 = num8;
		int num31 = num11;
		num28 += genRand.nextInt(5);
		int num30;
		for (; num28 < num9; num28 += genRand.nextInt(num30, (int) ((double) ((float) num30 * 1.5F))))
		{
			int num29 = num13;
			num29 += genRand.nextInt(-3, 4);
			num30 = genRand.nextInt(4, 8);
			num31 += genRand.nextInt(5);
			int num030;

			for (; num31 < num12; num31 += genRand.nextInt(num030, (int) ((double) ((float) num030 * 1.5F))))
			{
				num030 = genRand.nextInt(4, 8);
				boolean rainy = genRand.nextInt(4) == 0;

				for (int num32 = num28 - num30; num32 <= num28 + num30; ++num32)
				{
					for (int num33 = num31 - num030; num33 <= num31 + num030; ++num33)
					{
						for (int num34 = num29 - num30; num34 <= num29 + num30; ++num34)
						{
							if (num34 > num10)
							{
								float num35 = Math.abs((float) num32 - (float) num28);
								float num36 = Math.abs((float) num34 - (float) num29) * 2.0F;
								float num37 = Math.abs((float) num33 - (float) num31);
								double num38 = Math.sqrt(num35 * num35 + num36 * num36 + num37 * num37);
								if (num38 < (double) ((float) num30 + (float) genRand.nextInt(2)))
								{
									++blocksPlaced;
								}
							}
						}
					}
				}
			}
		}

		// Second pass carves cloud blocks out of the underside
		num = genRand.nextDouble(80.0, 95.0);
		num3 = genRand.nextFloat(10.0F, 15.0F);
		// The second sweep restarts at the origin's x and z, but at num10, the lowest height
		// recorded by the first sweep.
		gradientVector.x = theX;
		gradientVector.z = theZ;
		gradientVector.y = num10;
		// The same re-roll rule as in the first sweep gives at least 2 blocks of horizontal drift
		// per step on x and z.
		directionVector.x = genRand.nextFloat(-20.0F, 21.0F) * 0.2F;

		while (directionVector.x > (double) (-2.0F) && directionVector.x < (double) 2.0F)
		{
			directionVector.x = genRand.nextFloat(-20.0F, 21.0F) * 0.2F;
		}

		directionVector.z = genRand.nextFloat(-20.0F, 21.0F) * 0.2F;

		while (directionVector.z > (double) (-2.0F) && directionVector.z < (double) 2.0F)
		{
			directionVector.z = genRand.nextFloat(-20.0F, 21.0F) * 0.2F;
		}

		directionVector.y = genRand.nextFloat(-20.0F, -10.0F) * 0.02F;
		// num16 stays fixed at one below num10 for every step. The scanned heights therefore
		// always begin there and rise to the centre plus num * 0.5.
		int num16 = num10 - 1;

		while (num > (double) 0.0F && num3 > 0.0F)
		{
			num -= genRand.nextDouble(4.0);
			--num3;
			int num39 = (int) (gradientVector.x - num * (double) 0.5F);
			int num40 = (int) (gradientVector.x + num * (double) 0.5F);
			int num17 = (int) (gradientVector.y + num * (double) 0.5F);
			int num041 = (int) (gradientVector.z - num * (double) 0.5F);
			int num41 = (int) (gradientVector.z + num * (double) 0.5F);
			num2 = num * genRand.nextDouble(80.0, 120.0) * 0.01;
			float num42 = (float) gradientVector.y + 1.0F;

			for (int num43 = num39; num43 < num40; ++num43)
			{
				for (int num44 = num041; num44 < num41; ++num44)
				{
					if (genRand.nextInt(2) == 0)
					{
						num42 += genRand.nextFloat(-1.0F, 2.0F);
					}

					if (num42 < (float) gradientVector.y)
					{
						num42 = (float) gradientVector.y;
					}

					if (num42 > (float) gradientVector.y + 2.0F)
					{
						num42 = (float) gradientVector.y + 2.0F;
					}

					for (int num45 = num16; num45 < num17; ++num45)
					{
						if ((float) num45 > num42)
						{
							float num46 = Math.abs((float) (num43 - gradientVector.x));
							float num47 = Math.abs((float) (num44 - gradientVector.z));
							// As in the first sweep, the vertical offset is tripled, so the
							// removal region is a flattened ellipsoid.
							float num48 = Math.abs((float) (num45 - gradientVector.y)) * 3.0F;
							double num49 = Math.sqrt((double) (num46 * num46 + num48 * num48 + num47 * num47));
							// The block is read first, so a cell is passed to world.func_175698_g
							// only when it is inside the ellipsoid and is already BlocksTC.CLOUD.
							// Any other block is left untouched.
							Block blockPlace = world.func_180495_p(new BlockPos(num43, num45, num44)).func_177230_c();
							boolean shouldPlace = blockPlace == BlocksTC.CLOUD;
							if (num49 < num2 * 0.4 && shouldPlace)
							{
								world.func_175698_g(new BlockPos(num43, num45, num44));
								++blocksPlaced;
							}
						}
					}
				}
			}

			gradientVector = gradientVector.add(directionVector);
			// In this sweep both x and z jitter and are then clamped to the range -1 to 1.
			directionVector.x += genRand.nextFloat(-20.0F, 21.0F) * 0.05F;
			directionVector.z += genRand.nextFloat(-20.0F, 21.0F) * 0.05F;
			if (directionVector.x > (double) 1.0F)
			{
				directionVector.x = 1.0F;
			}

			if (directionVector.x < (double) -1.0F)
			{
				directionVector.x = -1.0F;
			}

			if (directionVector.z > (double) 1.0F)
			{
				directionVector.z = 1.0F;
			}

			if (directionVector.z < (double) -1.0F)
			{
				directionVector.z = -1.0F;
			}

			if (directionVector.y > 0.2)
			{
				directionVector.y = -0.2F;
			}

			if (directionVector.y < -0.2)
			{
				directionVector.y = -0.2F;
			}
		}

		int num50 = num8;
		num50 += genRand.nextInt(5);
		int num050 = num11;
		num050 += genRand.nextInt(5);

		while (num50 < num9 && num050 < num12)
		{
			int num17 = num13;
			int num51 = num50;
			int num52 = num17;
			int num53 = num050;
			boolean isActive = true;
			// Walk down from the top until an air block is found
			while (!world.func_175623_d(new BlockPos(num50, num17, num050)) && num50 < num9)
			{
				--num17;
				if (num17 < num10)
				{
					num17 = num13;
					num50 += genRand.nextInt(1, 4);
				}
			}

			while (!world.func_175623_d(new BlockPos(num50, num17, num050)) && num050 < num12)
			{
				--num17;
				if (num17 < num10)
				{
					num17 = num13;
					num050 += genRand.nextInt(1, 4);
				}
			}

			if (num50 < num9 && num050 < num12)
			{
				num17 += genRand.nextInt(0, 4);
				int num54 = genRand.nextInt(2, 5);
				int num054 = genRand.nextInt(2, 5);

				for (int num55 = num50 - num54; num55 <= num50 + num54; ++num55)
				{
					for (int num56 = num050 - num054; num56 <= num050 + num054; ++num56)
					{
						for (int num57 = num17 - num54; num57 <= num17 + num54; ++num57)
						{
							if (num57 > num10)
							{
								float num58 = Math.abs((float) num55 - (float) num50);
								float num59 = Math.abs((float) num57 - (float) num17) * 2.0F;
								float num60 = Math.abs((float) num56 - (float) num050);
								double num61 = Math.sqrt(num58 * num58 + num59 * num59 + num60 * num60);
								if (num61 < num54)
								{
									num51 = num55;
									num53 = num56;
									num52 = num57;
									++blocksPlaced;
								}
							}
						}
					}
				}

				num50 += genRand.nextInt(num54, (int) ((double) ((float) num54 * 1.5F)));
				num050 += genRand.nextInt(num054, (int) ((double) ((float) num054 * 1.5F)));
			}
		}

		for (int num62 = num8; num62 <= num9; ++num62)
		{
			for (int num63 = num11; num63 <= num12; ++num63)
			{
				int num64 = num10 - 10;
				int num65 = num64 + 1;
				boolean isCloud = world.func_180495_p(new BlockPos(num62, num65, num63)).func_177230_c() == BlocksTC.CLOUD;
				if (num64 < num13 && isCloud && genRand.nextInt(10) == 0)
				{
					int num66 = genRand.nextInt(1, 3);

					for (int num67 = num62 - num66; num67 <= num62 + num66; ++num67)
					{
					}
				}
			}
		}

		// Small detached clouds below the island
		int clouds = genRand.nextInt(4);

		// The loop runs clouds + 1 times because it includes i == clouds.
		for (int i = 0; i <= clouds; ++i)
		{
			// Each blob centre is drawn from the island's horizontal box widened by 5 on every
			// side. Its height is num10 minus genRand.nextInt(20, 40), which puts it well below
			// the island.
			int cx = genRand.nextInt(num8 - 5, num9 + 5);
			int cz = genRand.nextInt(num11 - 5, num12 + 5);
			int cy = num10 - genRand.nextInt(20, 40);
			// width sets both the x extent and the vertical scan range, while width2 sets only the
			// z extent, so blobs can be longer on one horizontal axis.
			int width = genRand.nextInt(4, 8);
			int width2 = genRand.nextInt(4, 8);
			boolean rainy = genRand.nextBoolean();

			for (int num77 = cx - width; num77 <= cx + width; ++num77)
			{
				for (int num077 = cz - width2; num077 <= cz + width2; ++num077)
				{
					for (int num78 = cy - width; num78 <= cy + width; ++num78)
					{
						float num79 = Math.abs((float) num77 - (float) cx);
						// The vertical offset is doubled, so each blob is about half as tall as it
						// is wide.
						float num80 = Math.abs((float) num78 - (float) cy) * 2.0F;
						float num81 = Math.abs((float) num077 - (float) cz);
						double num82 = Math.sqrt(num79 * num79 + num80 * num80 + num81 * num81);
						// The threshold is re-rolled for every cell, which makes the edges ragged.
						// With width 6, a cell at dx 5, dy 1 and dz 2 has a distance of about
						// 5.74, so it is kept only when the roll exceeds about -0.26.
						if (num82 < width + genRand.nextDouble(-1.0, 2.0))
						{
							// rainy is drawn once per blob, so each blob is entirely RAIN_CLOUD or
							// entirely CLOUD.
							Block cloudBlock = rainy ? BlocksTC.RAIN_CLOUD : BlocksTC.CLOUD;
							world.func_175656_a(new BlockPos(num77, num78, num077), cloudBlock.func_176223_P());
							++blocksPlaced;
						}
					}
				}
			}

			for (int num83 = cx - width + 2; num83 <= cx + width - 2; ++num83)
			{
				for (int num84 = cz - width2 + 2; num84 <= cz + width2 - 2; ++num84)
				{
					int num85 = cy - width;
					int num86 = num83;
					int num87 = num85;
					int num88 = num84;
				}
			}
		}
	}
}
