/*
 * Wood-material tree part whose sound, translation key and harvest tool type come from the
 * constructor. Optional stack providers, set through the chaining withDropStack and withPickStack,
 * replace the inherited drops and pick-block result. While either is null, the inherited behaviour
 * applies.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A part of a living tree (its wood or its leaves). It may drop another block's stack instead of
 * itself, and pick-block may give another item (the wand that places it).
 */
public class BlockLivingTree
		extends BlockBaseTC
{
	/**
	 * Null means the block drops as the base block does.
	 */
	protected IStackProvider dropStack;
	/**
	 * Null means pick-block returns whatever the base block returns.
	 */
	protected IStackProvider pickStack;
	
	public BlockLivingTree(SoundType sound, String name, BlockHarvestManager.ToolTypeBase toolType)
	{
		super(Material.field_151575_d);
		func_149672_a(sound);
		func_149663_c(name);
		// Kept per instance, so wood and leaves can ask for different tools.
		this.toolType = toolType;
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_WOODS);
	}
	
	public BlockLivingTree withDropStack(IStackProvider drop)
	{
		dropStack = drop;
		return this;
	}
	
	public BlockLivingTree withPickStack(IStackProvider pick)
	{
		pickStack = pick;
		return this;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// With no provider, the inherited drops are used unchanged.
		if(dropStack == null)
		{
			super.getDrops(drops, world, pos, state, fortune);
			return;
		}
		// The provider's stack replaces the drop entirely and fortune is ignored; an empty stack
		// drops nothing.
		ItemStack stack = dropStack.stack();
		if(!stack.func_190926_b()) drops.add(stack);
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Middle-click gives the provider's stack when one is set.
		return pickStack != null ? pickStack.stack() : super.getPickBlock(state, target, world, pos, player);
	}
}
