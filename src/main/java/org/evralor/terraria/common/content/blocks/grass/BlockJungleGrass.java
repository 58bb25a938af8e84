/*
 * Jungle grass is BlockTerrariaGrass with MUD_BLOCK as its soil, plus extra growth on random ticks
 * and at world population. Both paths call growFlower. growFlower only plants when func_175623_d
 * holds for the block above, the top face is solid, and fewer than 20 jungle plants sit in the
 * 9x5x9 area around it. Vines grow from a solid underside through VINE_JUNGLE.growFrom.
 */
package org.evralor.terraria.common.content.blocks.grass;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.init.BlocksTC;

/**
 * Jungle grass spreads onto BlocksTC.MUD_BLOCK and grows jungle plants, spores and vines.
 */
public class BlockJungleGrass
		extends BlockTerrariaGrass
{
	public BlockJungleGrass()
	{
		func_149663_c("jungle_grass");
	}
	
	@Override
	public Block getInfectable()
	{
		return BlocksTC.MUD_BLOCK;
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Inherited spreading runs first. Then one tick in 8 tries a plant; of the other 7, one in
		// 10 tries a vine, so 7 ticks in 80 overall.
		super.func_180650_b(worldIn, pos, state, rand);
		if(rand.nextInt(8) == 0) growFlower(worldIn, pos);
		else if(rand.nextInt(10) == 0 && worldIn.isSideSolid(pos, EnumFacing.DOWN)) BlocksTC.VINE_JUNGLE.growFrom(worldIn, pos);
	}
	
	@Override
	public void populateTopSoil(ICube cube, BlockPos pos)
	{
		World world = cube.getWorld();
		Random rand = getPopulationRandom(world, pos);
		// One call in 3, under a solid bottom face, grows vines 2 to 9 times (2 + nextInt(8)),
		// each time from the same pos.
		if(rand.nextInt(3) == 0 && world.isSideSolid(pos, EnumFacing.DOWN))
		{
			int h = 2 + rand.nextInt(8);
			for(int i = 0; i < h; ++i) BlocksTC.VINE_JUNGLE.growFrom(world, pos);
		}
		// Plants only when the block above lies inside this cube, so grass on a cube's top layer
		// gets no plant here.
		if(rand.nextInt(4) == 0 && cube.containsBlockPos(pos.func_177984_a())) growFlower(world, pos);
	}
	
	@Override
	public boolean growFlower(World world, BlockPos pos)
	{
		BlockPos up = pos.func_177984_a();
		if(!world.func_175623_d(up) || !world.isSideSolid(pos, EnumFacing.UP)) return false;
		int c = 0;
		// Counts over up ±4 on x and z and ±2 on y: 9 × 5 × 9 = 405 positions, including the spot
		// being planted.
		for(BlockPos.MutableBlockPos npos : BlockPos.func_177975_b(up.func_177982_a(-4, -2, -4), up.func_177982_a(4, 2, 4)))
		{
			Block b = world.func_180495_p(npos).func_177230_c();
			if(b == BlocksTC.JUNGLE_GRASS_PLANT || b == BlocksTC.JUNGLE_SPORES_PLANT) ++c;
		}
		if(c >= 20) return false;
		// One plant in 30 is spores; the rest are grass plants, both built for the position above.
		IBlockState plant = world.field_73012_v.nextInt(30) == 0 ? BlocksTC.JUNGLE_SPORES_PLANT.createGrassState(world, up) : BlocksTC.JUNGLE_GRASS_PLANT.createGrassState(world, up);
		return world.func_180501_a(up, plant, 0x2 | 0x10);
	}
}
