/*
 * A crate block that stores one of six facings: placement takes the clicked side, and the metadata
 * holds that facing's ordinal.
 */
package org.evralor.terraria.common.content.blocks.crates;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A crate whose front may face any of the six directions: it is turned towards the side it was
 * placed against.
 */
public class BlockBaseCrate6Dir
		extends BlockBaseCrate
{
	public static final PropertyDirection FACING = PropertyDirection.func_177714_a("facing");
	
	public BlockBaseCrate6Dir(ResourceLocation lootTable)
	{
		super(lootTable);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The facing is the side clicked: placing on the top of a block gives UP, on a wall's east
		// face EAST.
		return func_176223_P().func_177226_a(FACING, facing);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Ordinals 0 to 5 run DOWN, UP, NORTH, SOUTH, WEST, EAST and fit in the 4-bit metadata.
		return state.func_177229_b(FACING).ordinal();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The remainder keeps any meta up to 15 in range; for example, 7 reads back as UP.
		return func_176223_P().func_177226_a(FACING, EnumFacing.values()[meta % 6]);
	}
}
