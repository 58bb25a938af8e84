/*
 * A crystal block that faces one of four horizontal directions, glows in a fixed colour and needs
 * a surface below it that is solid on top. The constructor stores the colour and a drop provider.
 * getDrops and addRecipes both ask that provider for a stack, so harvesting gives that stack and
 * not the block, and the recipe pairs the block's stack with the drop's stack. The facing is kept
 * in the block state and converted to and from a single number by the state pair below. Placement,
 * func_176213_c and neighbour changes each run the same solid-top test on the block underneath.
 */
package org.evralor.terraria.common.content.blocks.misc.repaired;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockRepairedCrystal
		extends BlockBaseTC
		implements IGlowingBlock, IBlockHorizontal, IFloodableBlock
{
	/**
	 * Packed colour handed to the coloured light builder on every produceColoredLight call; it
	 * never changes after construction.
	 */
	protected final int color;
	/**
	 * Source of the harvest drop and of the recipe's second stack; stack() is called on it each
	 * time either is needed.
	 */
	protected final IStackProvider drop;

	public BlockRepairedCrystal(int color, IStackProvider drop)
	{
		super(Material.field_151588_w);
		this.color = color;
		this.drop = drop;

		func_149672_a(SoundTypesTC.CRYSTAL);
		func_149711_c(1F);
		this.minToolPower = 0;
		this.toolMineModifier = .04F;

		inTab(ItemTabsTC.TI_ITEMS);

		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public void addRecipes(ICraftableItem.Craftery c)
	{
		super.addRecipes(c);
		c.addHeavyWorkBenchAndMistRecipe(this.stack(), drop.stack());
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Only the provider's stack is added, so fortune is ignored and the crystal never drops
		// itself.
		drops.add(drop.stack());
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}

	/**
	 * The facing is stored as the number func_176736_b gives. func_176203_a turns it back through
	 * EnumFacing.func_176731_b, so the two methods must stay inverse or saved facings will come
	 * back rotated.
	 */
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}

	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P()
				.func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	/**
	 * Returns false for every position; the support test lives in the side-aware func_176198_a
	 * below.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return false;
	}

	// Breaks right away if there is no solid surface underneath
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Same test as func_176198_a and func_189540_a. Keep all three in step, or a crystal could
		// be placed where it then breaks at once.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	/**
	 * Re-checks support whenever a neighbour changes, so removing the block below breaks the
	 * crystal through func_175655_b with true.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	/**
	 * Empty on purpose in effect: nothing is added to collidingBoxes, whatever entity or box is
	 * passed.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean flag)
	{

	}

	/**
	 * The facing comes from the placer through func_174811_aO; the clicked face, hit point and
	 * meta are ignored.
	 */
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		return func_176223_P()
				.func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
	}

	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		return true;
	}

	/**
	 * Builds a light at the block position with radius 8 in the stored colour; it does not vary
	 * with state, facing or partialTicks.
	 */
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos)
				.color(color, false)
				.radius(8)
				.build();
	}
}
