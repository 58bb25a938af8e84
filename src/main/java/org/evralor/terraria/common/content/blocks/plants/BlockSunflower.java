/*
 * Builds a two-block plant: a lower block with OFFSET false on BlocksTC.DIRT or
 * BlocksTC.GRASS_FOREST, and an upper block with OFFSET true resting on it, both sharing one
 * horizontal facing. A player placement sets the lower half through getStateForPlacement, and
 * func_180633_a then adds the upper half; place instead checks both cells and sets both halves
 * itself. func_189540_a and canPoppableStay use testSoil to enforce the same rule, that each half
 * needs its partner and proper ground. Only the lower half yields drops, and nearby players are
 * given BuffsTC.HAPPY on a 20-tick cycle.
 */
package org.evralor.terraria.common.content.blocks.plants;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IBlockTC;
import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IPlacePreviewBlock;
import org.evralor.terraria.api.blocks.IPlayerAffectorBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;

public class BlockSunflower
		extends BlockBaseTC
		implements IBlockTC, IPlayerAffectorBlock, IPlacePreviewBlock, ICustomPlaceable, IPoppableBlock, IFloodableBlock
{
	public BlockSunflower()
	{
		super(Material.field_151585_k);
		func_149672_a(SoundTypesTC.COMMON);
		this.minToolPower = 0.0F;
		this.toolMineModifier = 0.2F;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public void affectPlayerNearby(World world, BlockPos pos, PlayerDataTC data)
	{
		// Fires on ticks 0, 20, 40 and so on of data.ticksExisted, reapplying HAPPY with 39 and 0
		// as its arguments.
		if(data.ticksExisted % 20L == 0L)
			data.activeBuffs().applyBuff(BuffsTC.HAPPY, 39, 0);
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		return null;
	}

	@Override
	public int func_149750_m(IBlockState state)
	{
		// Only the upper half (OFFSET true) returns 4; the lower half returns 0.
		return state.func_177229_b(BlockProperties.OFFSET) ? 4 : 0;
	}

	/**
	 * thisState decides which rule applies: an upper half needs a lower half of this block
	 * directly below it, while a lower half needs DIRT or GRASS_FOREST below.
	 */
	public boolean testSoil(IBlockState state, IBlockState thisState)
	{
		if(thisState.func_177229_b(BlockProperties.OFFSET))
			return state.func_177230_c() == this && !state.func_177229_b(BlockProperties.OFFSET);
		return state.func_177230_c() == BlocksTC.DIRT || state.func_177230_c() == BlocksTC.GRASS_FOREST;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// An upper half always passes this check, while a lower half needs this block above it.
		// Either half must still pass testSoil on the block below, so removing one half makes the
		// other fail on its next neighbour update.
		boolean valid = state.func_177229_b(BlockProperties.OFFSET) || worldIn.func_180495_p(pos.func_177984_a()).func_177230_c() == this;
		if(!valid || !testSoil(worldIn.func_180495_p(pos.func_177977_b()), state))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the lower half drops, so a full two-block plant yields a single set of drops from
		// super.getDrops.
		if(!state.func_177229_b(BlockProperties.OFFSET))
			super.getDrops(drops, world, pos, state, fortune);
	}

	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		// Puts the upper half directly above, using the placed state with OFFSET switched to true,
		// so it keeps the same facing.
		worldIn.func_175656_a(pos.func_177984_a(), state.func_177226_a(BlockProperties.OFFSET, true));
	}

	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P().func_177226_a(BlockProperties.OFFSET, false).func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// The result is the facing index times two, plus 1 for the lower half and 0 for the upper.
		// For example, index 3 on a lower half gives 7; func_176203_a reverses this with 7 / 2 % 4
		// = 3, and since 7 is odd, OFFSET is false.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() * 2 + (state.func_177229_b(BlockProperties.OFFSET) ? 0 : 1);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.field_176754_o[meta / 2 % 4]).func_177226_a(BlockProperties.OFFSET, (meta % 2) == 0);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { BlockProperties.HORIZONTAL_FACING, BlockProperties.OFFSET });
	}

	@Override
	public boolean canBePlacedByPlayer(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		IBlockState mainState = func_176223_P().func_177226_a(BlockProperties.OFFSET, false).func_177226_a(BlockProperties.HORIZONTAL_FACING, player.func_174811_aO().func_176734_d());
		// Both the target cell and the cell above must pass func_176200_f, and the block below
		// must satisfy testSoil for a lower-half state, because func_180633_a will later fill the
		// cell above.
		return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos) && world.func_180495_p(pos.func_177984_a()).func_177230_c().func_176200_f(world, pos.func_177984_a()) && testSoil(world.func_180495_p(pos.func_177977_b()), mainState);
	}

	@Override
	public IBlockState getPlacePreviewState(EntityPlayer player, World world, BlockPos pos, RayTraceResult ray)
	{
		return func_176223_P().func_177226_a(BlockProperties.OFFSET, false).func_177226_a(BlockProperties.HORIZONTAL_FACING, player.func_174811_aO().func_176734_d());
	}

	@Override
	public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
	{
		IBlockState mainState = func_176223_P().func_177226_a(BlockProperties.OFFSET, false).func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);

		// Runs the same checks as canBePlacedByPlayer, but takes the facing from the caller rather
		// than from a player; if any check fails, nothing is changed and false is returned.
		if(testSoil(worldIn.func_180495_p(pos.func_177977_b()), mainState) && worldIn.func_180495_p(pos).func_177230_c().func_176200_f(worldIn, pos) && worldIn.func_180495_p(pos.func_177984_a()).func_177230_c().func_176200_f(worldIn, pos.func_177984_a()))
		{
			worldIn.func_175656_a(pos, mainState);
			worldIn.func_175656_a(pos.func_177984_a(), func_176223_P().func_177226_a(BlockProperties.OFFSET, true).func_177226_a(BlockProperties.HORIZONTAL_FACING, facing));
			return true;
		}

		return false;
	}

	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		// Mirrors func_189540_a: true only when a lower half has this block above it (upper halves
		// skip that test) and testSoil accepts the block below.
		boolean valid = state.func_177229_b(BlockProperties.OFFSET) || world.func_180495_p(pos.func_177984_a()).func_177230_c() == this;
		return valid && testSoil(world.func_180495_p(pos.func_177977_b()), state);
	}
}
