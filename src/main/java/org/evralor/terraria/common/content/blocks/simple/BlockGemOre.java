/*
 * Ore that drops a gem obtained from a supplier only at drop time, with fortune adding extra gems.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.items.stack.IStackProvider;

/**
 * A gem ore: mining it gives the gem, looked up only when it drops.
 */
public class BlockGemOre
		extends BlockOre
{
	protected final Supplier<?> gem;
	
	public BlockGemOre(Supplier<?> gem)
	{
		// No sparkle, no collide listener and no achievement; spelunkable, any pickaxe, not
		// explosion-proof.
		super(null, true, null, null, 0, 0.04F, false);
		this.gem = gem;
	}
	
	public ItemStack getGem(int count)
	{
		return IStackProvider.toStack(gem.get(), count);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Uses the world's random when one is available, else the shared RANDOM.
		Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		// Fortune 2 gives 1 plus nextInt(3), so 1 to 3 gems; fortune 0 always gives one.
		ItemStack stack = getGem(1 + (fortune > 0 ? rand.nextInt(fortune + 1) : 0));
		// An empty stack from the supplier drops nothing.
		if(!stack.func_190926_b()) drops.add(stack);
	}
}
