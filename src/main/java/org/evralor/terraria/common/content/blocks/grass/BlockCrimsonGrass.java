/*
 * Crimson grass that decides which blocks it may take over, plants bloody grass, vicious
 * mushrooms, crimson bushes or deathweed, and during population places crimson pots or a shade
 * tree. It also grows VINE_CRIMSON from itself, both on ticks that skip planting and two to seven
 * times during population when its underside is solid.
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

public class BlockCrimsonGrass
		extends BlockTerrariaGrass
{
	public BlockCrimsonGrass()
	{
		func_149663_c("crimson_grass");

		infectable = (worldObj, posObj, stateObj) ->
		{
			World world = (World) worldObj;
			BlockPos pos = (BlockPos) posObj;
			IBlockState state = (IBlockState) stateObj;
			// Accepts DIRT unconditionally. Other BlockTerrariaGrass kinds that also infect DIRT
			// qualify only while hardmode is set, and this block never matches itself.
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

		// The vine roll sits in the else branch, so it is tried only when this 1 in 8 gate or its
		// two block checks fail. A single tick never both plants and grows a vine.
		if(rand.nextInt(8) == 0 && worldIn.func_175623_d(pos.func_177984_a()) && worldIn.isSideSolid(pos, EnumFacing.UP))
		{
			BlockPos up = pos.func_177984_a();

			int c = 0;
			for(int x = -4; x <= 4; ++x)
				for(int y = -4; y <= 4; ++y)
					for(int z = -4; z <= 4; ++z)
					{
						Block b = worldIn.func_180495_p(up.func_177982_a(x, y, z)).func_177230_c();
						if(b == BlocksTC.BLOODY_GRASS_PLANT
								|| b == BlocksTC.DEATHWEED_CROP)
							++c;
					}

			// When fewer than 10 plants are counted, placement is 1 in 300 deathweed, then 1 in 12
			// a crimson bush only when the count is under 5, then 1 in 40 a vicious mushroom,
			// otherwise bloody grass.
			if(c < 10) worldIn.func_180501_a(pos.func_177984_a(), worldIn.field_73012_v.nextInt(300) == 0
					? BlocksTC.DEATHWEED_CROP.createGrassState(worldIn, pos.func_177984_a())
					: (c < 5 && worldIn.field_73012_v.nextInt(12) == 0
					? BlocksTC.CRIMSON_THORNY_BUSHES.func_176223_P()
					: (worldIn.field_73012_v.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VICIOUS_PLANT : BlocksTC.BLOODY_GRASS_PLANT).createGrassState(worldIn, up)), 0x12);
		} else if(rand.nextInt(10) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN))
			BlocksTC.VINE_CRIMSON.growFrom(worldIn, pos);
	}

	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World world = cube.getWorld();
		Random rand = getPopulationRandom(world, pos);
		int offset = rand.nextInt(32);

		// Vines are grown before any other population step and do not depend on the space above
		// being empty.
		if(rand.nextInt(3) == 0 && world.isSideSolid(pos, EnumFacing.DOWN))
		{
			// h is 2 to 7, and each pass is a separate growFrom call from the same pos.
			int h = 2 + rand.nextInt(6);
			for(int i = 0; i < h; ++i)
				BlocksTC.VINE_CRIMSON.growFrom(world, pos);
		}

		if(world.func_175623_d(pos.func_177984_a()))
		{
			// Below the surface, a 1 in 150 roll fills the 243-position box around pos with
			// crimson pots at 1 in 10 each and skips the rest.
			if(pos.func_177956_o() < WorldgenHelper.getSurfaceY(world, pos.func_177958_n(), pos.func_177952_p())
					&& rand.nextInt(150) == 0)
			{
				BlockPos.func_177975_b(pos.func_177982_a(-4, -1, -4), pos.func_177982_a(4, 1, 4)).forEach(npos1 ->
				{
					if(rand.nextInt(10) == 0 && world.func_175623_d(npos1) && world.isSideSolid(npos1.func_177977_b(), EnumFacing.UP))
						world.func_180501_a(npos1, BlocksTC.CRIMSON_POT.func_176223_P(), 0x12);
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
						// Only this cube's positions count, and here vicious mushrooms count
						// instead of deathweed.
						if(cube.containsBlockPos(npos) && (world.func_180495_p(npos).func_177230_c() == BlocksTC.BLOODY_GRASS_PLANT
								|| world.func_180495_p(npos).func_177230_c() == BlocksTC.MUSHROOM_VICIOUS_PLANT))
							++c;
					}

			// A shade tree needs rand.nextInt(48 + offset) to hit 0, both diagonal neighbours of
			// up inside the cube, and up at or above the surface. For offset 20 the chance is 1 in
			// 68.
			if(rand.nextInt(48 + offset) == 0
					&& cube.containsBlockPos(up.func_177982_a(-1, 0, -1)) && cube.containsBlockPos(up.func_177982_a(1, 0, 1))
					&& up.func_177956_o() >= WorldgenHelper.getSurfaceY(world, pos))
			{
				TreesTC.SHADE_TREE.generateTree(world, up);
			} else if(c < 10 && rand.nextInt(5) == 0 && pos.func_177956_o() >= 16)
			{
				IBlockState bush = null;

				BlockPos pos1 = pos.func_177984_a();
				IBlockState state;

				if(world.field_73012_v.nextInt(300) == 0)
					state = BlocksTC.DEATHWEED_CROP.createGrassState(world, pos.func_177984_a());
				else if(c < 5 && world.field_73012_v.nextInt(12) == 0)
				{
					state = BlocksTC.CRIMSON_THORNY_BUSHES.func_176223_P();
					bush = state;
				} else
					state = (rand.nextInt(40) == 0 ? BlocksTC.MUSHROOM_VICIOUS_PLANT : BlocksTC.BLOODY_GRASS_PLANT).createGrassState(world, up);

				world.func_180501_a(pos1, state, 0x12);

				// Seeding each of the 36 calls with i * 31 plus the coordinate hash makes the bush
				// growth repeat for a given world seed and position.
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
