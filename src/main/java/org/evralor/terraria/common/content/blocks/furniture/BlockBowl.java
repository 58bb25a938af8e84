/*
 * Defines a small bowl block that must rest on a block whose UP face passes both isSideSolid and
 * IFurnitureBlock.isTopSolid. The same two checks gate placement and run again when the bowl is
 * added and on each neighbour update, removing it through func_175655_b when either fails. Using
 * the bowl on the server hands it to BlockHarvestManager. Its box, render layer and face shape
 * describe a shallow, non-full shape, and the glass flag chooses the render layer.
 */
package org.evralor.terraria.common.content.blocks.furniture;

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

public class BlockBowl
		extends BlockBaseTC
		implements IWorkbenchSubBlock
{
	/**
	 * The box spans 0.203125 to 0.796875 on x and z, which is 9.5 of 16 pixels wide, and 0.21875
	 * high, which is 3.5 pixels.
	 */
	public static final AxisAlignedBB BOWL_AABB = new AxisAlignedBB(0.203125, 0, 0.203125, 0.796875, 0.21875, 0.796875);
	
	/**
	 * Only affects the render layer: true gives TRANSLUCENT and false gives CUTOUT.
	 */
	final boolean glass;
	
	public BlockBowl()
	{
		this(false);
	}
	
	public BlockBowl(boolean glass)
	{
		super(Material.field_151592_s);
		this.glass = glass;
		func_149711_c(1.5F);
		func_149672_a(SoundTypesTC.SHATTER);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0;
		toolMineModifier = 0.3F;
		inTab(ItemTabsTC.TI_BOWLS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Harvesting runs on the server only, while true is returned on both sides so the click
		// counts as handled.
		if(!worldIn.field_72995_K) BlockHarvestManager.harvestBlockByPlayer(playerIn, worldIn, pos, true);
		return true;
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Checks the block below in two ways, and a failure of either one removes the bowl, so a
		// bowl placed by other means cannot stay on an unfit block.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b())) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Placement requires both checks on the block below to pass, and the same pair is applied
		// when the bowl is added and on neighbour updates.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b());
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Re-runs the support check whenever a neighbour changes, so removing or changing the
		// block underneath takes the bowl with it.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || !IFurnitureBlock.isTopSolid(worldIn, pos.func_177977_b())) worldIn.func_175655_b(pos, true);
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
	public boolean func_149686_d(IBlockState iBlockState)
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return glass ? BlockRenderLayer.TRANSLUCENT : BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return BOWL_AABB;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
}
