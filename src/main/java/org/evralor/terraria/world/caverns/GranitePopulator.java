/*
 * Grows a granite cavern by walking a shrinking, flattened blob downward through the world. At
 * each step generatePatch carves a core, surrounds it with a granite band, removes nearby lava and
 * seeds two TileRunner granite veins near the new center. generateBiome runs six patches, one at
 * the given position and five at random offsets, all drawing from the same random source. The
 * recurs argument limits how often a patch may restart from its origin when no granite is found to
 * seed a vein from.
 */
package org.evralor.terraria.world.caverns;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.math.MVector3;
import org.evralor.terraria.world.api.Pos;
import org.evralor.terraria.world.api.TileRunner;
import org.evralor.terraria.world.api.WorldgenHelper;

public class GranitePopulator
{
	public static void generateBiome(ImprovedRandom genRand, World world, BlockPos pos, boolean getGoodWorldGen)
	{
		generatePatch(genRand, world, pos, getGoodWorldGen, 4);
		
		// Each extra patch is offset by up to about 20 blocks per axis and gets its own restart
		// budget of 4.
		for(int patch = 0; patch < 5; ++patch)
		{
			int offsetX = genRand.nextInt(-20, 21);
			int offsetY = genRand.nextInt(-20, 21);
			int offsetZ = genRand.nextInt(-20, 21);
			generatePatch(genRand, world, pos.func_177982_a(offsetX, offsetY, offsetZ), getGoodWorldGen, 4);
		}
	}
	
	public static void generatePatch(ImprovedRandom genRand, World world, BlockPos origin, boolean getGoodWorldGen, int recurs)
	{
		int startX = origin.func_177958_n();
		int startY = origin.func_177956_o();
		int startZ = origin.func_177952_p();
		double size = genRand.nextDouble(80.0, 100.0);
		float stepsLeft = genRand.nextFloat(20.0F, 26.0F);
		// With a world radius of 3600 the factor is 1.0; getGoodWorldGen doubles it, so a size of
		// 90 becomes 180 and 23 steps become 46.
		float scaleFactor = (float) WorldgenHelper.getCubeGenerator(world).getWorldSize().getWorldRadius() / 3600.0F;
		if(getGoodWorldGen)
		{
			scaleFactor *= 2.0F;
		}
		
		size = size * (double) scaleFactor;
		stepsLeft = stepsLeft * scaleFactor;
		float firstSteps = stepsLeft - 1.0F;
		MVector3 center = new MVector3();
		center.x = (float) startX;
		// The path starts below the origin by 0.3 per step, e.g. 6.9 blocks for 23 steps.
		center.y = (float) startY - stepsLeft * 0.3F;
		center.z = (float) startZ;
		MVector3 velocity = new MVector3();
		// Each draw is scaled by 0.005, so 100 becomes 0.5; the vertical draw comes from a
		// negative range, so the blob starts out sinking.
		velocity.x = genRand.next(-100, 101) * 0.005F;
		velocity.y = genRand.next(-200, -100) * 0.005F;
		velocity.z = genRand.next(-100, 101) * 0.005F;
		
		while(size > 0.0D && stepsLeft > 0.0F)
		{
			size -= genRand.nextInt(3);
			stepsLeft -= 1.0F;
			int minX = (int) (center.x - size * 0.5D);
			int maxX = (int) (center.x + size * 0.5D);
			int minY = (int) (center.y - size * 0.5D);
			int maxY = (int) (center.y + size * 0.5D);
			int minZ = (int) (center.z - size * 0.5D);
			int maxZ = (int) (center.z + size * 0.5D);
			// For size 90 and a draw of 100 the radius is 108, so lava is removed within 86.4, the
			// core reaches about 23 to 28 and the granite band about 41 to 45.
			double radius = size * genRand.nextDouble(80.0, 120.0) * 0.012D;
			
			for(int x = minX; x < maxX; ++x)
			{
				for(int z = minZ; z < maxZ; ++z)
				{
					for(int y = minY; y < maxY; ++y)
					{
						BlockPos posFinal = Pos.of(x, y, z);
						// Vertical distance is stretched by 2.3, so a block 10 above the center
						// counts as 23 away and the blob comes out flattened.
						double dist = MVector3.length((float) Math.abs(x - center.x), (float) Math.abs(((float) y - center.y) * 2.3F), (float) Math.abs((float) z - center.z));
						if(dist < radius * 0.8D && FluidAPI.getFluid(world, posFinal) == FluidsTC.LAVA)
							FluidAPI.removeFluid(world, posFinal);
						// The core limit is redrawn for every block, giving a ragged edge, and
						// only holds below 30 blocks above the center; other blocks fall through
						// to the band test.
						if(dist < radius * (0.2125D + (double) genRand.nextFloat(0.05F)) && ((float) y < center.y + 30.0F))
						{
							world.func_175698_g(posFinal);
						} else if(dist < radius * 0.4D * (0.95D + (double) genRand.nextFloat() * 0.1D))
						{
							if(!world.func_175623_d(posFinal))
								world.func_175656_a(posFinal, BlocksTC.GRANITE.func_176223_P());
							if(stepsLeft == firstSteps && (float) y > center.y)
							{
							}
						}
					}
				}
			}
			
			center = (MVector3) center.add(velocity);
			center.x += velocity.x;
			center.z += velocity.z;
			velocity.x += genRand.nextFloat(-100.0F, 110.0F) * 0.005F;
			velocity.y -= genRand.nextFloat(110.0F) * 0.001F;
			velocity.z += genRand.nextFloat(-100.0F, 110.0F) * 0.005F;
			// These clamps leave x and z velocity at exactly plus or minus 0.5 after every step:
			// 0.2 is pushed out to 0.5 and -0.8 is pulled in to -0.5. Vertical velocity is only
			// held within -0.5 to 0.5.
			if(velocity.x > -0.5D && velocity.x < 0.5D)
			{
				if(velocity.x < 0.0F)
				{
					velocity.x = -0.5F;
				} else
				{
					velocity.x = 0.5F;
				}
			}
			
			if(velocity.x > 0.5D)
			{
				velocity.x = 0.5F;
			}
			
			if(velocity.x < -0.5D)
			{
				velocity.x = -0.5F;
			}
			
			if(velocity.y > 0.5D)
			{
				velocity.y = 0.5F;
			}
			
			if(velocity.y < -0.5D)
			{
				velocity.y = -0.5F;
			}
			
			if(velocity.z > -0.5D && velocity.z < 0.5D)
			{
				if(velocity.z < 0.0F)
				{
					velocity.z = -0.5F;
				} else
				{
					velocity.z = 0.5F;
				}
			}
			
			if(velocity.z > 0.5D)
			{
				velocity.z = 0.5F;
			}
			
			if(velocity.z < -0.5D)
			{
				velocity.z = -0.5F;
			}
			
			for(int attempt = 0; attempt < 2; ++attempt)
			{
				int posX = (int) center.x + genRand.next(-20, 20);
				int posY = (int) center.y + genRand.next(0, 20);
				int posZ = (int) center.z + genRand.next(-20, 20);
				int xFinal = posX;
				int yFinal = posY;
				int zFinal = posZ;
				BlockPos posFinal = Pos.of(xFinal, yFinal, zFinal);
				
				int attemptsLeft;
				// The first candidate is tested before the counter moves; each miss draws a fresh
				// position, for up to 100000 redraws.
				for(attemptsLeft = 100000; world.func_180495_p(posFinal).func_177230_c() != BlocksTC.GRANITE && --attemptsLeft >= 0; posFinal = Pos.of(xFinal, yFinal, zFinal))
				{
					posX = (int) center.x + genRand.next(-20, 20);
					posY = (int) center.y + genRand.next(0, 20);
					posZ = (int) center.z + genRand.next(-20, 20);
					xFinal = posX;
					yFinal = posY;
					zFinal = posZ;
				}
				
				// When the search is exhausted the whole patch restarts from the origin with one
				// fewer recursion level, and this patch stops there.
				if(attemptsLeft <= 0 && recurs > 0)
				{
					// Blocks this patch already changed stay in the world. With recurs at 0 the
					// vein still starts at the last sampled position, granite or not.
					generatePatch(genRand, world, origin, getGoodWorldGen, recurs - 1);
					return;
				}
				
				int tileSize = genRand.next(10, 20);
				int steps = genRand.next(10, 20);
				
				TileRunner runner = new TileRunner(genRand, world, posFinal);
				runner.getGoodWorldGen = getGoodWorldGen;
				runner.run(tileSize, steps, BlocksTC.GRANITE.func_176223_P(), TileRunner.EnumTRType.MUD, false, 0.0F, 2.0F, 0.0F, true);
			}
		}
	}
}
