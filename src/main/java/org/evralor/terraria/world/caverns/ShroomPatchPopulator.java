/*
 * Carves a cavern patch of mud and glowing grass by walking a shrinking, flattened blob downward,
 * the same way GranitePopulator grows granite. Each step clears a core, turns mud touching the
 * core into glowing grass, lines the surroundings with mud and seeds two TileRunner mud veins from
 * nearby mud. generateBiome runs six patches into one shared list of grass positions. Only after
 * every patch has finished does it call ISpreadableBlock.spread on each entry with 16384.
 */
package org.evralor.terraria.world.caverns;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ISpreadableBlock;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.math.MVector3;
import org.evralor.terraria.world.api.Pos;
import org.evralor.terraria.world.api.TileRunner;
import org.evralor.terraria.world.api.WorldgenHelper;

public class ShroomPatchPopulator
{
	public static void generateBiome(ImprovedRandom genRand, World world, BlockPos pos, boolean getGoodWorldGen)
	{
		// Spreading waits until every patch has finished carving and placing mud.
		List<BlockPos> grass = new ArrayList<>();
		
		generatePatch(genRand, world, pos, getGoodWorldGen, grass);
		
		for(int patch = 0; patch < 5; ++patch)
		{
			int offsetX = genRand.nextInt(-20, 21);
			int offsetY = genRand.nextInt(-20, 21);
			int offsetZ = genRand.nextInt(-20, 21);
			generatePatch(genRand, world, pos.func_177982_a(offsetX, offsetY, offsetZ), getGoodWorldGen, grass);
		}
		
		// Positions are spread in the order recorded; a later patch may already have changed a
		// recorded block by the time this runs.
		for(BlockPos spot : grass)
			ISpreadableBlock.spread(world, spot, 16384);
	}
	
	/**
	 * There is no restart here: when no mud is found near the center, that vein is simply skipped.
	 */
	public static void generatePatch(ImprovedRandom genRand, World world, BlockPos origin, boolean getGoodWorldGen, List<BlockPos> grass)
	{
		int startX = origin.func_177958_n();
		int startY = origin.func_177956_o();
		int startZ = origin.func_177952_p();
		double size = genRand.nextDouble(80.0, 100.0);
		float stepsLeft = genRand.nextFloat(20.0F, 26.0F);
		// A world radius of 7200 gives 2.0, and getGoodWorldGen doubles that to 4.0, scaling both
		// size and step count.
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
		center.y = (float) startY - stepsLeft * 0.3F;
		center.z = (float) startZ;
		MVector3 velocity = new MVector3();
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
			// For size 90 and a draw of 100 the radius is 108, so lava is removed within 86.4 and
			// the core reaches 27.
			double radius = size * genRand.nextDouble(80.0, 120.0) * 0.012D;
			
			for(int x = minX; x < maxX; ++x)
			{
				for(int z = minZ; z < maxZ; ++z)
				{
					for(int y = minY; y < maxY; ++y)
					{
						BlockPos posFinal = Pos.of(x, y, z);
						// Vertical distance is stretched by 2.3, flattening the blob: 10 blocks
						// above the center counts as 23.
						double dist = MVector3.length((float) Math.abs(x - center.x), (float) Math.abs(((float) y - center.y) * 2.3F), (float) Math.abs((float) z - center.z));
						if(dist < radius * 0.8D && FluidAPI.getFluid(world, posFinal) == FluidsTC.LAVA)
							FluidAPI.removeFluid(world, posFinal);
						// The core limit is a fixed quarter of the radius and only holds below 30
						// blocks above the center.
						if(dist < radius * 0.25D && ((float) y < center.y + 30.0F))
						{
							world.func_175698_g(posFinal);
							
							// Only face neighbours that are mud at this moment qualify. A recorded
							// grass block can itself be cleared by a later core block, since the
							// list is never updated.
							for(EnumFacing facing : EnumFacing.field_82609_l)
							{
								BlockPos neighbor = posFinal.func_177972_a(facing);
								if(world.func_180495_p(neighbor).func_177230_c() == BlocksTC.MUD_BLOCK)
								{
									world.func_175656_a(neighbor, BlocksTC.GRASS_GLOWING.func_176223_P());
									grass.add(neighbor);
								}
							}
						} else if(dist < radius * 0.4D * (0.95D + (double) genRand.nextFloat() * 0.1D))
						{
							if(!world.func_175623_d(posFinal))
								world.func_175656_a(posFinal, BlocksTC.MUD_BLOCK.func_176223_P());
							if(stepsLeft == firstSteps && (float) y > center.y)
							{
							}
						}
					}
				}
			}
			
			center = center.add(velocity);
			center.x += velocity.x;
			center.z += velocity.z;
			velocity.x += genRand.nextFloat(-100.0F, 110.0F) * 0.005F;
			velocity.y -= genRand.nextFloat(110.0F) * 0.001F;
			velocity.z += genRand.nextFloat(-100.0F, 110.0F) * 0.005F;
			// As in GranitePopulator, x and z velocity end each step at exactly plus or minus 0.5,
			// and y within -0.5 to 0.5.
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
				
				// This loop keeps sampling until it finds mud, giving up after as many tries as
				// the 41x20x41 search box holds blocks.
				int tries = 0;
				while(world.func_180495_p(posFinal).func_177230_c() != BlocksTC.MUD_BLOCK && ++tries < 41 * 20 * 41)
				{
					posX = (int) center.x + genRand.next(-20, 20);
					posY = (int) center.y + genRand.next(0, 20);
					posZ = (int) center.z + genRand.next(-20, 20);
					xFinal = posX;
					yFinal = posY;
					zFinal = posZ;
					posFinal = Pos.of(xFinal, yFinal, zFinal);
				}
				
				// The search can stop at its limit on a position that is not mud, so the block is
				// checked again before a vein is seeded.
				if(world.func_180495_p(posFinal).func_177230_c() != BlocksTC.MUD_BLOCK)
					continue;
				
				// Vein size and step count are drawn independently for each vein, each from
				// next(10, 20).
				int tileSize = genRand.next(10, 20);
				int steps = genRand.next(10, 20);
				
				TileRunner runner = new TileRunner(genRand, world, posFinal);
				runner.getGoodWorldGen = getGoodWorldGen;
				runner.run(tileSize, steps, BlocksTC.MUD_BLOCK.func_176223_P(), TileRunner.EnumTRType.MUD, false, 0.0F, 2.0F, 0.0F, true);
			}
		}
	}
}
