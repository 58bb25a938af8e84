/*
 * Glowing grass that raises glowing mushroom plants, an occasional mushroom tree and mushroom
 * vines, both on random ticks and when its cube is populated. Each path counts the mushrooms or
 * vines already in the 9 by 9 by 9 box around the block above and stops adding once a limit is
 * passed. Population draws from the world's shared random, so its results are not tied to
 * position.
 */
package org.evralor.terraria.common.content.blocks.grass;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.tree.BlockMushroomTree;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.blocks.TreesTC;

public class BlockGlowingGrass
		extends BlockTerrariaGrass
{
	public BlockGlowingGrass()
	{
		func_149663_c("glowing_grass");
		spreadChance = 4;
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.MUD_BLOCK;
	}
	
	@Override
	public void applyBiome(World world, BlockPos pos)
	{
		// Runs the population logic for the cube that holds pos, so the world must be an
		// ICubicWorld or the cast throws ClassCastException.
		populateTopSoil(((ICubicWorld) world).getCubeFromBlockCoords(pos), pos);
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World worldIn = cube.getWorld();
		
		Random rand = worldIn.field_73012_v;
		// Half of all calls try a mushroom. The vine roll below runs whatever happens here, unless
		// a tree is grown.
		if(rand.nextInt(2) == 0)
		{
			if(worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
			{
				int counted = 0;
				for(int x = -4; x <= 4; ++x)
					for(int y = -4; y <= 4; ++y)
						for(int z = -4; z <= 4; ++z)
							if(worldIn.func_180495_p(pos.func_177984_a().func_177982_a(x, y, z)).func_177230_c() == BlocksTC.MUSHROOM_GLOWING_PLANT)
								++counted;
				
				// Up to 16 mushrooms among the 729 positions still allow another, while 17 stops
				// it.
				if(counted <= 16)
				{
					// 1 in 40 tries a tree, and the return then skips the vine step. If a mushroom
					// tree stands beside the block above, the code instead falls through to
					// placing a plain mushroom.
					if(rand.nextInt(40) == 0)
					{
						// Only grow a mushroom tree if no other mushroom tree is directly adjacent
						boolean nearTree = false;
						for(EnumFacing side : EnumFacing.field_176754_o)
							if(worldIn.func_180495_p(pos.func_177984_a().func_177972_a(side)).func_177230_c() instanceof BlockMushroomTree)
							{
								nearTree = true;
								break;
							}
						if(!nearTree)
						{
							TreesTC.MUSHROOM_TREE_1.generateTree(worldIn, pos.func_177984_a());
							return;
						}
					}
					worldIn.func_175656_a(pos.func_177984_a(), BlocksTC.MUSHROOM_GLOWING_PLANT.createGrassState(worldIn, pos.func_177984_a()));
				}
			}
		}
		
		if(rand.nextInt(3) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN))
		{
			int counted = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
						if(worldIn.func_180495_p(pos.func_177984_a().func_177982_a(x, y, z)).func_177230_c() == BlocksTC.VINE_MUSHROOM)
							++counted;
			
			// Starting a new vine is capped at 12 vines nearby, while extending one already
			// hanging below is capped at 32. Either way, 1 to 12 growth calls follow.
			if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() != BlocksTC.VINE_MUSHROOM)
			{
				if(counted <= 12)
				{
					int growCount = 1 + rand.nextInt(12);
					for(int i = 0; i < growCount; ++i)
						BlocksTC.VINE_MUSHROOM.growFrom(worldIn, pos);
				}
			} else
			{
				if(counted <= 32)
				{
					int growCount = 1 + rand.nextInt(12);
					for(int i = 0; i < growCount; ++i)
						BlocksTC.VINE_MUSHROOM.growFrom(worldIn, pos);
				}
			}
		}
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		
		// Follows the same mushroom rules as population, but the chance is 1 in 10 instead of 1 in
		// 2.
		if(rand.nextInt(10) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			int counted = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
						if(worldIn.func_180495_p(pos.func_177984_a().func_177982_a(x, y, z)).func_177230_c() == BlocksTC.MUSHROOM_GLOWING_PLANT)
							++counted;
			
			if(counted <= 16)
			{
				if(rand.nextInt(40) == 0)
				{
					// Only grow a mushroom tree if no other mushroom tree is directly adjacent
					boolean nearTree = false;
					for(EnumFacing side : EnumFacing.field_176754_o)
						if(worldIn.func_180495_p(pos.func_177984_a().func_177972_a(side)).func_177230_c() instanceof BlockMushroomTree)
						{
							nearTree = true;
							break;
						}
					if(!nearTree)
					{
						TreesTC.MUSHROOM_TREE_1.generateTree(worldIn, pos.func_177984_a());
						return;
					}
				}
				worldIn.func_175656_a(pos.func_177984_a(), BlocksTC.MUSHROOM_GLOWING_PLANT.createGrassState(worldIn, pos.func_177984_a()));
			}
		}
		
		if(rand.nextInt(10) == 0)
		{
			if(worldIn.isSideSolid(pos, EnumFacing.DOWN))
			{
				int counted = 0;
				for(int x = -4; x <= 4; ++x)
					for(int y = -4; y <= 4; ++y)
						for(int z = -4; z <= 4; ++z)
							if(worldIn.func_180495_p(pos.func_177984_a().func_177982_a(x, y, z)).func_177230_c() == BlocksTC.VINE_MUSHROOM)
								++counted;
				
				// Each tick grows at most one vine segment, and extending an existing vine also
				// needs a coin flip.
				if(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() != BlocksTC.VINE_MUSHROOM)
				{
					if(counted <= 12)
						BlocksTC.VINE_MUSHROOM.growFrom(worldIn, pos);
				} else
				{
					if(rand.nextBoolean() && counted <= 32)
						BlocksTC.VINE_MUSHROOM.growFrom(worldIn, pos);
				}
			}
		}
	}
	
	@Override
	public boolean growFlower(World world, BlockPos pos)
	{
		// Always reports that no flower was grown.
		return false;
	}
}
