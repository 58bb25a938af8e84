/*
 * Builds forest tall grass whose eight looks sit in a 0 to 7 property, stored directly as meta.
 * New grass is plain three times in four, and a flower otherwise. The hit box follows the random
 * offset, and forest grass is the only soil.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.api.INoItemBlock;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.init.BlocksTC;

/**
 * Tall grass on forest grass. PLANT_TYPE picks one of its looks: 0 is plain grass, 1 to 7 are
 * flowers.
 */
public class BlockGrassPlant
		extends BlockAbstractGrass
		implements INoItemBlock
{
	/**
	 * Values 0 to 7 fill exactly three meta bits.
	 */
	public static final PropertyInteger PLANT_TYPE = PropertyInteger.func_177719_a("type", 0, 7);
	final AxisAlignedBB aabb = new AxisAlignedBB(.25, 0, .25, .75, .75, .75);
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, PLANT_TYPE);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(PLANT_TYPE);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Masking with 7 keeps the meta within the property's range, so 9 becomes 1.
		return func_176223_P().func_177226_a(PLANT_TYPE, meta & 7);
	}
	
	/**
	 * Mostly plain grass; one time in four, one of the flowers.
	 */
	@Override
	public IBlockState createGrassState(World world, BlockPos pos)
	{
		// The 1 in 4 chance of a flower is split evenly over types 1 to 7, so each flower appears
		// 1 time in 28 and plain grass 21 times in 28.
		return func_176223_P().func_177226_a(PLANT_TYPE, world.field_73012_v.nextInt(4) == 0 ? 1 + world.field_73012_v.nextInt(7) : 0);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box is shifted by the random offset so that clicks hit the tuft where it is drawn.
		return aabb.func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_FOREST;
	}
}
