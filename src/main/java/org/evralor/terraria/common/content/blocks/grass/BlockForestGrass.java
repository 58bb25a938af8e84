/*
 * Forest grass that adds to its surroundings in two ways. On a random tick it sometimes adds one
 * plant above itself or grows a vine from itself. During cube population it runs one chain of
 * weighted rolls: first possible vines, then at most one of a tree, a surface decoration, plants
 * or a sunflower cluster. Population takes its rolls from a thread-local random that is reseeded
 * from the world seed and the block coordinates, so a given seed and position roll the same way
 * each time. Before adding plants, both paths count the plants already in a box around the block
 * above and stop once the area is crowded.
 */
package org.evralor.terraria.common.content.blocks.grass;

import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.world.WorldGenHelper;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.common.content.blocks.plants.BlockAbstractGrass;
import org.evralor.terraria.common.content.blocks.plants.BlockGrassPlant;
import org.evralor.terraria.common.content.blocks.tree.TreeRegistrar;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.blocks.TreesTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class BlockForestGrass
		extends BlockTerrariaGrass
{
	public BlockForestGrass()
	{
		func_149663_c("forest_grass");
	}
	
	/**
	 * Returns true only for players and false for every other entity.
	 */
	public boolean func_189872_a(IBlockState state, Entity entityIn)
	{
		return entityIn instanceof EntityPlayer;
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.DIRT;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		
		// One tick in eight tries to add a plant. When that roll or either position check fails,
		// the else branch gives a further one-in-ten chance of vine growth.
		if(rand.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			BlockPos up = pos.func_177984_a();
			
			int counted = 0;
			// Scans the 9 by 5 by 9 box from up offset (-4,-2,-4) to (4,2,4), which is 405
			// positions, and counts the three plant kinds so that dense patches stop receiving
			// more.
			for(BlockPos.MutableBlockPos npos : BlockPos.func_177975_b(up.func_177982_a(-4, -2, -4), up.func_177982_a(4, 2, 4)))
			{
				Block b = worldIn.func_180495_p(npos).func_177230_c();
				if(b == BlocksTC.GRASS_PLANT || b == BlocksTC.DAYBLOOM_CROP || b == BlocksTC.MUSHROOM_PLANT)
					++counted;
			}
			
			// Below 20 plants, a coin flip places one. The kind is rolled on the world's own
			// random rather than on rand: 1 in 300 is a daybloom, then 1 in 80 of the rest is a
			// mushroom, and otherwise it is a grass plant.
			if(counted < 20 && rand.nextBoolean())
				worldIn.func_180501_a(pos.func_177984_a(), (worldIn.field_73012_v.nextInt(300) == 0 ? BlocksTC.DAYBLOOM_CROP : worldIn.field_73012_v.nextInt(80) == 0 ? BlocksTC.MUSHROOM_PLANT : BlocksTC.GRASS_PLANT).createGrassState(worldIn, up), 0x2 | 0x10);
		} else if(rand.nextInt(10) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN))
		{
			BlocksTC.VINE_NORMAL.growFrom(worldIn, pos);
		}
	}
	
	/**
	 * One Random per thread, reseeded on every getPopulationRandom call, so a caller must finish
	 * with it before the same thread asks again.
	 */
	final ThreadLocal<Random> localRand = ThreadLocal.withInitial(Random::new);
	
	@Override
	public Random getPopulationRandom(World world, BlockPos pos)
	{
		Random rand = localRand.get();
		// Seeding from the world seed and x, y, z makes population rolls repeat for the same seed
		// and position.
		rand.setSeed(Coords.coordsSeedHash(world.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		return rand;
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		
		Random rand = getPopulationRandom(worldIn, pos);
		
		// Rolled first, so every later roll keeps its place in the sequence. It widens the tree
		// roll from 1 in 16 up to 1 in 47.
		int extra = rand.nextInt(32);
		
		if(rand.nextInt(3) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN))
		{
			// Two to seven growth calls, each given the same starting position.
			int h = 2 + rand.nextInt(6);
			for(int i = 0; i < h; ++i) BlocksTC.VINE_NORMAL.growFrom(worldIn, pos);
		}
		
		if(worldIn.func_175623_d(pos.func_177984_a()))
		{
			BlockPos up = pos.func_177984_a();
			
			int counted = 0;
			// Only positions inside this cube are counted, so plants in neighbouring cubes do not
			// raise the total.
			for(BlockPos.MutableBlockPos npos : BlockPos.func_177975_b(up.func_177982_a(-4, -2, -4), up.func_177982_a(4, 2, 4)))
				if(cube.containsBlockPos(npos))
				{
					Block b = worldIn.func_180495_p(npos).func_177230_c();
					if(b == BlocksTC.GRASS_PLANT || b == BlocksTC.DAYBLOOM_CROP || b == BlocksTC.MUSHROOM_PLANT)
						++counted;
				}
			
			// A tree needs both diagonal neighbours of up inside the cube and up at or above the
			// surface height reported for pos. Otherwise the chain falls through to the decoration
			// roll.
			if(rand.nextInt(16 + extra) == 0 && cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1)) && up.func_177956_o() >= WorldgenHelper.getSurfaceY(worldIn, pos))
			{
				TreeRegistrar tree;
				
				// 1 in 20 picks a rare tree, split evenly between sakura and willow (1 in 40
				// each). The other 19 in 20 get the forest tree.
				if(rand.nextInt(20) == 0)
				{
					if(rand.nextBoolean())
						tree = TreesTC.PINK_SAKURA_TREE;
					else tree = TreesTC.YELLOW_WILLOW_TREE;
				} else tree = TreesTC.FOREST_TREE;
				
				tree.generateTree(worldIn, up);
			} else if(rand.nextInt(45) == 0)
			{
				// One decoration in six comes from the big surface decor tag and the rest from the
				// normal one. Blocks implementing ICustomPlaceable place themselves facing a
				// random index 0 to 3 of EnumFacing.field_176754_o, and other blocks get their
				// default state.
				if(rand.nextInt(6) == 0)
				{
					Block blk = ListUtils.random(TagHelper.get(TagsTC.Blocks.SURFACE_DECOR_BIG, worldIn).getValues(), rand);
					
					if(blk instanceof ICustomPlaceable)
						((ICustomPlaceable) blk).place(worldIn, pos.func_177984_a(), EnumFacing.field_176754_o[rand.nextInt(4)]);
					else
						worldIn.func_180501_a(pos.func_177984_a(), blk.func_176223_P(), 0x2 | 0x10);
				} else
				{
					Block blk = ListUtils.random(TagHelper.get(TagsTC.Blocks.SURFACE_DECOR, worldIn).getValues(), rand);
					
					if(blk instanceof ICustomPlaceable)
						((ICustomPlaceable) blk).place(worldIn, pos.func_177984_a(), EnumFacing.field_176754_o[rand.nextInt(4)]);
					else
						worldIn.func_180501_a(pos.func_177984_a(), blk.func_176223_P(), 0x2 | 0x10);
				}
			} else if(counted < 20 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
			{
				// Plants need fewer than 20 nearby, a 1 in 5 roll and pos at y 16 or higher. The
				// mushroom or grass choice here uses the world's random, not the seeded one.
				BlockAbstractGrass plant = worldIn.field_73012_v.nextInt(80) == 0 ? BlocksTC.MUSHROOM_PLANT : BlocksTC.GRASS_PLANT;
				
				// 1 in 768 turns the single plant into a patch. The kind is rerolled (1 in 5
				// mushroom), and mushrooms use the range 10 to 75.
				if(rand.nextInt(768) == 0)
				{
					plant = worldIn.field_73012_v.nextInt(5) == 0 ? BlocksTC.MUSHROOM_PLANT : BlocksTC.GRASS_PLANT;
					int min = 10, max = 75;
					
					IBlockState state = plant.createGrassState(worldIn, pos);
					if(plant == BlocksTC.GRASS_PLANT)
					{
						// Grass patches discard the createGrassState result in favour of a
						// PLANT_TYPE from 1 to 7 and use the range 50 to 200.
						state = BlocksTC.GRASS_PLANT.func_176223_P().func_177226_a((IProperty) BlockGrassPlant.PLANT_TYPE, 1 + rand.nextInt(7));
						min = 50;
						max = 200;
					}
					
					WorldGenHelper.generateFlower(state, rand, worldIn, pos, 16, min, max, false, plant::isSoil);
				} else
				{
					// A single plant is a daybloom 1 time in 300 and otherwise the plant chosen
					// above, placed one block above pos.
					worldIn.func_180501_a(pos.func_177984_a(), (rand.nextInt(300) == 0 ? BlocksTC.DAYBLOOM_CROP : plant).createGrassState(worldIn, up), 0x2 | 0x10);
				}
			} else if(rand.nextInt(928) == 0 && pos.func_177956_o() >= 16)
			{
				// The last branch, 1 in 928 at y 16 or higher, plants a cluster of 5 to 16
				// sunflowers.
				BlockPos basePos = pos.func_177984_a();
				int count = 5 + rand.nextInt(12);
				int fails = 0;
				
				// Each sunflower gets up to 10 placement attempts before it is skipped
				while(count > 0)
				{
					boolean planted = false;
					
					// Subtracting two nextInt(5) rolls gives an offset from -4 to 4 that favours
					// 0. For example, rolls of 3 and 1 give +2.
					int x = basePos.func_177958_n() + rand.nextInt(5) - rand.nextInt(5);
					int z = basePos.func_177952_p() + rand.nextInt(5) - rand.nextInt(5);
					// posf sits one below the height func_189649_b returns for the column.
					// Planting needs posf to be this grass block and the block above it to pass
					// func_176200_f.
					BlockPos posf = new BlockPos(x, worldIn.func_189649_b(x, z) - 1, z);
					if(worldIn.func_180495_p(posf.func_177984_a()).func_177230_c().func_176200_f(worldIn, posf.func_177984_a()) && worldIn.func_180495_p(posf).func_177230_c() == this)
					{
						BlocksTC.SUNFLOWER_PLANT.place(worldIn, posf.func_177984_a(), EnumFacing.EAST);
						planted = true;
					}
					// After the tenth failure, fails resets and count drops as if a sunflower were
					// planted, so the loop always ends.
					if(!planted) ++fails;
					if(fails < 10 && !planted) continue;
					fails = 0;
					--count;
				}
			}
		}
	}
	
	@Override
	public boolean growFlower(World world, BlockPos pos)
	{
		// Acts only when the check on the position above passes. It then sets a grass plant with
		// PLANT_TYPE 1 to 7 and returns the result of that set call; otherwise it returns false.
		if(world.func_175623_d(pos.func_177984_a()))
		{
			IBlockState state = BlocksTC.GRASS_PLANT.func_176223_P().func_177226_a((IProperty) BlockGrassPlant.PLANT_TYPE, 1 + world.field_73012_v.nextInt(7));
			return world.func_175656_a(pos.func_177984_a(), state);
		}
		
		return false;
	}
}
