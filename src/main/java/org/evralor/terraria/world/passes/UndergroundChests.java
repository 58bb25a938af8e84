/*
 * Places at most one loot chest per cube in cubes whose top is below Y 64. Up to five
 * surface-chest attempts come first. They need open space over grass or dirt well inside the world
 * radius. If none succeeds, one golden-chest attempt is made in the underground layer and then one
 * in the caverns layer, each over stone. A success sets the chest's loot table and returns at
 * once, so later attempts are skipped.
 */
package org.evralor.terraria.world.passes;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.IntRangePredicate;
import org.evralor.terraria.common.content.blocks.grass.BlockTerrariaGrass;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "underground_chests", priority = -90F)
public class UndergroundChests
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		if(data.pos.getMaxBlockY() < 64)
		{
			// Zero to five surface-chest attempts, each at a new random position.
			int scc = data.rand.nextInt(6);
			for(int i = 0; i < scc; ++i)
			{
				BlockPos pos = data.randomPopulationPos();
				int xf = pos.func_177958_n();
				int yf = pos.func_177956_o();
				int zf = pos.func_177952_p();
				
				// Horizontal distance of the column from the world origin.
				double dist = Vector2.length(xf, zf);
				
				// Needs yf of at least 0, more than 100 blocks inside worldSizeD, and pos and its
				// func_177984_a neighbour both passing func_175623_d. The func_177977_b block must
				// be Terraria grass or dirt, and yf must be over 4 below the surface.
				if(yf >= 0//
						&& data.worldSizeD - dist > 100//
						&& data.world.func_175623_d(pos)//
						&& data.world.func_175623_d(pos.func_177984_a())//
						&& (data.world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof BlockTerrariaGrass//
						|| data.world.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.DIRT)//
						&& yf < data.getSurfaceY(xf, zf, true) - 4)
				{
					// The facing is drawn from the four entries of field_176754_o with one extra
					// roll.
					data.world.func_175656_a(pos, BlocksTC.CHEST.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[data.rand.nextInt(4)]));
					TileChest tc = Cast.cast(data.world.func_175625_s(pos), TileChest.class);
					// If placing the block left no TileChest there, a new one is attached so the
					// loot table can be set.
					if(tc == null)
						data.world.func_175690_a(pos, tc = new TileChest());
					tc.lootTable = TerraLootManager.SURFACE_CHEST;
					// Returning here keeps the cube to one chest and skips both golden-chest
					// attempts.
					return;
				}
			}
			
			// Layer Y ranges that bound the two golden-chest attempts.
			IntRangePredicate underground = data.worldSize.getLayerSpread(EnumLayer.UNDERGROUND);
			IntRangePredicate caverns = data.worldSize.getLayerSpread(EnumLayer.CAVERNS);
			{
				BlockPos pos = data.randomPopulationPos();
				// One underground attempt: y in [minY, maxY - 16) and a 1-in-3 roll, drawn only
				// when y reaches minY. The position and the cell found by func_177984_a must both
				// pass func_175623_d, with stone at func_177977_b.
				if(pos.func_177956_o() >= underground.minY && data.rand.nextInt(3) == 0//
						&& data.world.func_175623_d(pos)//
						&& data.world.func_175623_d(pos.func_177984_a())//
						&& data.world.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.STONE//
						&& pos.func_177956_o() < underground.maxY - 16)
				{
					data.world.func_175656_a(pos, BlocksTC.GOLDEN_CHEST.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[data.rand.nextInt(4)]));
					TileChest tc = Cast.cast(data.world.func_175625_s(pos), TileChest.class);
					if(tc == null)
						data.world.func_175690_a(pos, tc = new TileChest());
					// Underground golden chests take the underground loot table.
					tc.lootTable = TerraLootManager.UNDERGROUND_CHEST;
					return;
				}
			}
			
			{
				BlockPos pos = data.randomPopulationPos();
				// Reached only if the underground attempt placed nothing. This caverns attempt
				// uses a fresh position and the full range [minY, maxY) with no 16-block margin.
				if(pos.func_177956_o() >= caverns.minY && data.rand.nextInt(3) == 0//
						&& data.world.func_175623_d(pos)//
						&& data.world.func_175623_d(pos.func_177984_a())//
						&& data.world.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.STONE//
						&& pos.func_177956_o() < caverns.maxY)
				{
					data.world.func_175656_a(pos, BlocksTC.GOLDEN_CHEST.func_176223_P().func_177226_a(IBlockHorizontal.FACING, EnumFacing.field_176754_o[data.rand.nextInt(4)]));
					TileChest tc = Cast.cast(data.world.func_175625_s(pos), TileChest.class);
					if(tc == null)
						data.world.func_175690_a(pos, tc = new TileChest());
					// Caverns golden chests take the cavern loot table.
					tc.lootTable = TerraLootManager.CAVERN_CHEST;
					return;
				}
			}
		}
	}
}
