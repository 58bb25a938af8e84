/*
 * Defines a small placed bottle block that needs support beneath it. Placement, block addition and
 * every neighbour change run the same two-part check on the block below. The last two destroy the
 * bottle with drops when that check fails. Right-clicking harvests the bottle on the server, and
 * its shape queries describe a small, non-full, translucent block.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.IWorkbenchSubBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockEmptyBottle
		extends BlockBaseTC
		implements IWorkbenchSubBlock
{
	/**
	 * Sets hardness 1.5 with the shatter sound and a pickaxe at level 0. The tag calls put both
	 * the block and its item form in the placed-bottle tags and add the block to the
	 * PREVENT_METEORITE_SPAWN tag.
	 */
	public BlockEmptyBottle()
	{
		super(Material.field_151592_s);
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0F;
		toolMineModifier = 0.3F;
		inTab(ItemTabsTC.TI_BOTTLES);
		addToTags(TagsTC.Blocks.PLACED_BOTTLE, TagsTC.Items.PLACED_BOTTLE);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Harvesting runs only on the server, but true is returned on both sides so the click
		// counts as handled and the held item is not used as well.
		if(!worldIn.field_72995_K)
			BlockHarvestManager.harvestBlockByPlayer(playerIn, worldIn, pos, true);
		return true;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs whenever a neighbour changes, for example when the supporting block is broken; if
		// either support check fails, the bottle is destroyed with drops.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b()))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Repeats the support check once the block is added, so a bottle set without a player's
		// placement check still falls off unsupported ground.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b()))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Uses the same two checks as the removal paths, so a bottle can be placed only where it
		// would survive the next neighbour update.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b());
	}

	/**
	 * None of the three shape queries reports a full opaque cube, so adjacent faces keep rendering
	 * and the bottle is not handled as a solid block.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149730_j(IBlockState blockState)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}

	/**
	 * In block units, 0.3125 to 0.6875 is 5 to 11 of 16 pixels on X and Z, a 6-pixel square, and
	 * the height 0.34375 is 5.5 pixels.
	 */
	public static final AxisAlignedBB BOTTLE_AABB = new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.34375, 0.6875);

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return BOTTLE_AABB;
	}

	/**
	 * UNDEFINED on every face means no side offers a solid attachment shape to neighbouring
	 * blocks.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
}
