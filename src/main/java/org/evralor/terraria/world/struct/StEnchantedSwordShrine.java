/*
 * Carves a domed cave around the pivot from stacked rings of air and dirt and fills three lower
 * layers with water. It places the sword block at the pivot, turns dirt that can take grass into
 * forest grass and applies the local biome to every placed block. Optionally it opens a ragged
 * shaft up to the surface. The shaft depends on a flag that setContext sets and finish resets.
 */
package org.evralor.terraria.world.struct;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.content.blocks.grass.BlockTerrariaGrass;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.struct.base.Structure;

public class StEnchantedSwordShrine
		extends Structure
{
	public static final StEnchantedSwordShrine INSTANCE = new StEnchantedSwordShrine();
	
	/**
	 * Each row starts with a y offset from the pivot, followed by radii drawn in order at that
	 * height, and later radii overwrite earlier ones. For example, {-1, 12, 0, 1} clears a
	 * radius-12 disc, then puts dirt at the center and in the 3×3 square around it.
	 */
	static final int[][] Y_RADIUSES = {
			{9, 4, 3, 2},
			{8, 7, 6, 5, 4},
			{7, 9, 8, 7},
			{6, 10, 9},
			{5, 10},
			{4, 11},
			{3, 12},
			{2, 12},
			{1, 12},
			{0, 12},
			{-1, 12, 0, 1},
			{-2, 12, 0, 1, 2},
			{-3, 10, 0, 1, 2, 3},
			{-4, 9, 4, 3, 2, 1, 0},
			{-5, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0},
	};
	
	private boolean generateTunnelToSurface = false;
	
	public Structure setContext(World world, BlockPos pivot, boolean generateTunnelToSurface)
	{
		this.generateTunnelToSurface = generateTunnelToSurface;
		return super.setContext(world, pivot, EnumStructureRotation.rand(world.field_73012_v));
	}
	
	@Override
	protected StructureGenerateResult finish(boolean success)
	{
		// After any finish the flag is true again, so a false passed to setContext holds for one
		// generation only.
		generateTunnelToSurface = true;
		
		return super.finish(success);
	}
	
	@Override
	public StructureGenerateResult generate()
	{
		for(int[] ints : Y_RADIUSES)
		{
			int y = ints[0];
			
			// Only rows −2, −3 and −4 hold water.
			boolean water = y < -1 && y > -5;
			
			for(int i = 1; i < ints.length; i++)
			{
				int rad = ints[i];
				for(int x = -rad; x <= rad; x++)
					for(int z = -rad; z <= rad; z++)
					{
						double l = Vector2.length(x, z);
						// Points closer than rad − 1 to the axis are emptied, and the band out to
						// rad + 1 becomes dirt; radius 4 empties l < 3 and puts dirt at 3 ≤ l < 5.
						if(l < rad - 1F)
						{
							// On water rows, a core of radius 2.5 stays air around the sword, and
							// the rest of the interior gets fluid level 7.
							if(l > 2.5 && water)
								FluidAPI.setFluidLevel(7, pivot.func_177982_a(x, y, z), world, FluidsTC.WATER);
							else clearBlock(pivot.func_177982_a(x, y, z));
						} else if(l < rad + 1F)
						{
							setBlock(pivot.func_177982_a(x, y, z), BlocksTC.DIRT.func_176223_P());
						}
					}
			}
		}
		
		// The sword state is built from rotation.toHorizontal() directly. The flag is switched off
		// just before placing it and is not turned back on here.
		rotateHorizontalBlocks = false;
		setBlock(pivot, BlocksTC.SWORD_IN_STONE.createShrineStructureState(world, pivot, rand, rotation.toHorizontal()));
		
		BlockTerrariaGrass grass = BlocksTC.GRASS_FOREST;
		for(BlockPos placedBlock : placedBlocks)
		{
			// Dirt that can take grass becomes forest grass. Every placed position then gets the
			// biome the cube generator reports there.
			if(world.func_180495_p(placedBlock).func_177230_c() == BlocksTC.DIRT && grass.canSpreadTo(world, placedBlock, placedBlock))
			{
				grass.spreadTo(world, placedBlock, placedBlock);
			}
			
			WorldBiomeType bt = WorldgenHelper.getBiome(WorldgenHelper.getCubeGenerator(world), placedBlock);
			bt.applyBiome2Block(world, placedBlock);
		}
		
		if(generateTunnelToSurface)
		{
			int yTop = WorldgenHelper.getSurfaceY(world, pivot);
			// The shaft runs from y + 9, the top ring row, up to the surface height inclusive.
			// Each layer clears the center three times in four and each facing's neighbour half
			// the time. Each cleared neighbour also widens, one time in four each, toward the two
			// facings derived from f.
			for(int y = pivot.func_177956_o() + 9; y <= yTop; ++y)
			{
				if(rand.nextInt(4) != 0)
					world.func_175698_g(new BlockPos(pivot.func_177958_n(), y, pivot.func_177952_p()));
				
				for(EnumFacing f : EnumFacing.field_176754_o)
				{
					if(rand.nextInt(2) != 0)
					{
						world.func_175698_g(new BlockPos(pivot.func_177958_n() + f.func_82601_c(), y, pivot.func_177952_p() + f.func_82599_e()));
						if(rand.nextInt(4) == 0)
						{
							EnumFacing f2 = f.func_176746_e();
							world.func_175698_g(new BlockPos(pivot.func_177958_n() + f2.func_82601_c(), y, pivot.func_177952_p() + f2.func_82599_e()));
						}
						
						if(rand.nextInt(4) == 0)
						{
							EnumFacing f2 = f.func_176735_f();
							world.func_175698_g(new BlockPos(pivot.func_177958_n() + f2.func_82601_c(), y, pivot.func_177952_p() + f2.func_82599_e()));
						}
					}
				}
			}
		}
		
		return finish(true);
	}
}
