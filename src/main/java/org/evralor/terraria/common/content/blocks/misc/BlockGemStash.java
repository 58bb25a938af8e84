/*
 * Builds a small, flat, stone-material pile on the ground that yields a gem. The gem comes from a
 * supplier that is read each time drops are built, and IStackProvider turns it into an item stack.
 */
package org.evralor.terraria.common.content.blocks.misc;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.blocks.base.BlockGroundPile;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A little pile of gems lying on the ground; breaking it gives one to three of the gem, looked up
 * only when it drops.
 */
public class BlockGemStash
		extends BlockGroundPile
		implements ISpelunkable
{
	protected final Supplier<?> gem;
	
	public BlockGemStash(Supplier<?> gem)
	{
		super(Material.field_151576_e, new AxisAlignedBB(0.1875, 0, 0.1875, 0.8125, 0.25, 0.8125), true);
		this.gem = gem;
		inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// RANDOM.nextInt(3) gives 0 to 2, so the count is 1 to 3. The supplier's value is
		// converted on every call, so it may be of any type that IStackProvider accepts.
		ItemStack stack = IStackProvider.toStack(gem.get(), 1 + RANDOM.nextInt(3));
		// If the supplier's value cannot become a real item, toStack may return an empty stack; it
		// is left out so that no empty entry reaches the drop list.
		if(!stack.func_190926_b()) drops.add(stack);
	}
}
