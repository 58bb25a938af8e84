/*
 * Turns forest terrain into jungle: forest grass becomes jungle grass, and stone and dirt become
 * mud. The biome reaches down to a noise-varied depth above the underworld. After the inherited
 * block mapping, any mud block with a cave or a loaded air block beside it becomes jungle grass,
 * so exposed mud is grassed over.
 */
package org.evralor.terraria.common.content.biome.types;

import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class WorldBiomeTypeJungle
		extends WorldBiomeType
{
	public WorldBiomeTypeJungle()
	{
		super(InfoTC.id("jungle"), new Climate(1F, 1F, 0F));
		this.surroundBiome = BiomesTC.JUNGLE;
	}
	
	@Override
	protected void initBlocks()
	{
		mapBiomeBlock(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.GRASS_JUNGLE.func_176223_P());
		mapBiomeBlock(BlocksTC.STONE.func_176223_P(), BlocksTC.MUD_BLOCK.func_176223_P());
		mapBiomeBlock(BlocksTC.DIRT.func_176223_P(), BlocksTC.MUD_BLOCK.func_176223_P());
	}
	
	@Override
	public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
	{
		// The lower limit is the underworld's top Y plus 25 minus add. Add is the noise at x/16,
		// z/16 times 25, truncated toward zero. Noise of 0.4 gives add 10, so the biome covers
		// positions from 15 blocks above the underworld's top upward.
		int add = (int) (noise.getValue(pos.func_177958_n() / 16F, pos.func_177952_p() / 16F) * 25);
		return pos.func_177956_o() >= worldSize.getLayerSpread(EnumLayer.UNDERWORLD).maxY + 25 - add;
	}
	
	@Override
	public IBlockState applyBiome(World world, BlockPos pos, IBlockState state)
	{
		IBlockState out = super.applyBiome(world, pos, state);
		
		if(out.func_177230_c() == BlocksTC.MUD_BLOCK)
		{
			Predicate<BlockPos> cave = rpos -> WorldgenHelper.isCaveAt(world, rpos);
			
			for(EnumFacing f : EnumFacing.field_82609_l)
			{
				BlockPos tmp;
				if(cave.test(tmp = pos.func_177972_a(f))
						|| (world.func_175667_e(tmp) && world.func_175623_d(tmp)))
					return BlocksTC.GRASS_JUNGLE.func_176223_P();
			}
		}
		
		return out;
	}
}
