/*
 * Corrupted grass that decides which blocks it may take over, grows plants on ticks and decorates
 * terrain during cube population. The tick override runs the parent logic and
 * WorldBiomeType.createCurseFrom before any planting. populateTopSoil draws from
 * getPopulationRandom to choose among underground pots, a corrupted tree or one plant. growFlower
 * always returns false.
 */
package org.evralor.terraria.common.content.blocks.grass;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.blocks.TreesTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class BlockCorruptedGrass
		extends BlockTerrariaGrass
{
	public BlockCorruptedGrass()
	{
		func_149663_c("corrupted_grass");

		// && binds tighter than ||, so DIRT is accepted at any time. Another BlockTerrariaGrass
		// whose getInfectable is also DIRT is accepted only in hardmode, and this block itself is
		// excluded.
		infectable = (worldObj, posObj, stateObj) ->
		{
			World world = (World) worldObj;
			BlockPos pos = (BlockPos) posObj;
			IBlockState state = (IBlockState) stateObj;
			return state.func_177230_c() == getInfectable()
					|| WorldDataTC.get(world).hardmode
					&& state.func_177230_c() instanceof BlockTerrariaGrass
					&& state.func_177230_c() != this
					&& ((BlockTerrariaGrass) state.func_177230_c()).getInfectable() == getInfectable();
		};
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

		WorldBiomeType.createCurseFrom(worldIn, pos);

		if(rand.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			BlockPos up = pos.func_177984_a();

			int c = 0;
			// Counts DEAD_GRASS_PLANT and DEATHWEED_CROP in a 9×9×9 region around up, which is 729
			// lookups per attempt.
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
					{
						Block b = worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c();
						if(b == BlocksTC.DEAD_GRASS_PLANT
								|| b == BlocksTC.DEATHWEED_CROP)
							++c;
					}

			// Below 10 counted plants, the choice is 1 in 300 deathweed; else, only when the count
			// is below 5, 1 in 12 a thorny bush; else 1 in 40 a vile mushroom, otherwise dead
			// grass. At c = 7 no bush can appear.
			if(c < 10) worldIn.func_180501_a(pos.func_177984_a(), worldIn.field_73012_v.nextInt(300) == 0
					? BlocksTC.DEATHWEED_CROP.createGrassState(worldIn, pos.func_177984_a())
					: (c < 5 && worldIn.field_73012_v.nextInt(12) == 0
					? BlocksTC.CORRUPT_THORNY_BUSHES.func_176223_P()
					: (worldIn.field_73012_v.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VILE_PLANT : BlocksTC.DEAD_GRASS_PLANT).createGrassState(worldIn, up)), 0x12);
		}
	}

	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World world = cube.getWorld();
		Random rand = getPopulationRandom(world, pos);
		// offset is 0..31, so the tree roll below succeeds between 1 in 48 and 1 in 79 times.
		int offset = rand.nextInt(32);

		if(world.func_175623_d(pos.func_177984_a()))
		{
			// Under the surface height, 1 in 150 positions scatter pots and return without
			// planting anything.
			if(pos.func_177956_o() < WorldgenHelper.getSurfaceY(world, pos.func_177958_n(), pos.func_177952_p())
					&& rand.nextInt(150) == 0)
			{
				// The box holds 9 × 3 × 9 = 243 positions, and each gets its own 1 in 10 pot roll.
				BlockPos.func_177975_b(pos.func_177982_a(-4, -1, -4), pos.func_177982_a(4, 1, 4)).forEach(npos1 ->
				{
					if(rand.nextInt(10) == 0 && world.func_175623_d(npos1) && world.isSideSolid(npos1.func_177977_b(), EnumFacing.UP))
						world.func_180501_a(npos1, BlocksTC.CORRUPTION_POT.func_176223_P(), 0x12);
				});
				return;
			}

			BlockPos up = pos.func_177984_a();

			int c = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
					{
						BlockPos npos = up.func_177982_a(x, y, z);
						// Positions outside this cube are not counted. Unlike the tick path, vile
						// mushrooms count here and deathweed does not.
						if(cube.containsBlockPos(npos) && (world.func_180495_p(npos).func_177230_c() == BlocksTC.DEAD_GRASS_PLANT
								|| world.func_180495_p(npos).func_177230_c() == BlocksTC.MUSHROOM_VILE_PLANT))
							++c;
					}

			if(rand.nextInt(48 + offset) == 0
					&& cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1))
					&& up.func_177956_o() >= WorldgenHelper.getSurfaceY(world, pos))
			{
				TreesTC.CORRUPTED_TREE.generateTree(world, up);
			} else if(c < 10 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
			{
				IBlockState bush = null;

				BlockPos pos1 = pos.func_177984_a();
				IBlockState state;

				if(world.field_73012_v.nextInt(300) == 0)
					state = BlocksTC.DEATHWEED_CROP.createGrassState(world, pos.func_177984_a());
				else if(c < 5 && world.field_73012_v.nextInt(12) == 0)
				{
					state = BlocksTC.CORRUPT_THORNY_BUSHES.func_176223_P();
					bush = state;
				} else
					state = (rand.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VILE_PLANT : BlocksTC.DEAD_GRASS_PLANT).createGrassState(world, up);

				world.func_180501_a(pos1, state, 0x12);

				// Each of the 36 func_180645_a calls gets a Random seeded with i * 31 plus
				// Coords.coordsSeedHash of the world seed and pos. For example, i = 2 uses 62 plus
				// that hash, so results repeat for the same seed and position.
				if(bush != null) for(int i = 0; i < 36; ++i)
					bush.func_177230_c().func_180645_a(world, pos.func_177984_a(), bush, new Random(i * 31L + Coords.coordsSeedHash(world.func_72905_C(), pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())));
			}
		}
	}

	@Override
	public boolean growFlower(World world, BlockPos pos)
	{
		return false;
	}
}
