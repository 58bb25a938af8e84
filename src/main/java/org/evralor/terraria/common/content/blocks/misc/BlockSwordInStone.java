/*
 * Builds a sword-in-stone block that faces one of four horizontal directions, stored as a two-bit
 * meta. A player placing it turns it toward themselves, while shrine generation supplies a facing
 * or has one picked at random. It is neither opaque nor a full cube.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * A sword stuck in a stone, the centrepiece of a sword shrine. It faces one of the four
 * horizontal directions.
 */
public class BlockSwordInStone
		extends BlockBaseTC
		implements IBlockHorizontal
{
	public BlockSwordInStone()
	{
		super(Material.field_151576_e);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
	}
	
	/**
	 * The state a shrine places: facing the way the shrine is turned, or a random way when it is
	 * not turned horizontally.
	 */
	public IBlockState createShrineStructureState(World world, BlockPos pos, ImprovedRandom rand, EnumFacing facing)
	{
		// getHorizontalIndex returns -1 for UP and DOWN, so a vertical facing, like a null one, is
		// swapped for one of the four horizontals, each picked with equal chance.
		if(facing == null || facing.func_176736_b() < 0) facing = EnumFacing.field_176754_o[rand.nextInt(4)];
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// The block takes the opposite of the direction the placer looks, so it faces back toward
		// them.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// The meta is the horizontal index, 0 to 3.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		// The mask of 3 keeps any meta within the four horizontal facings.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta & 3));
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Reports not opaque and not a full cube, so the surrounding faces still render.
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
