/*
 * Passes when a given block is near the crafter, either in any form or only with one metadata
 * value, where -1 means any. It round-trips through NBT under the keys Block and Meta, and a
 * missing Meta reads as -1. If the block is null, the predicate never passes and has no icons.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * Crafting next to a block (a crafting station).
 */
public class CraftingPredicateBlock
		implements ICraftingPredicate
{
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(CraftingPredicateBlock::new);

	public final Block block;
	/** The block's metadata that counts, -1 for any. */
	public final int meta;

	public CraftingPredicateBlock(Block block)
	{
		this(block, -1);
	}

	public CraftingPredicateBlock(Block block, int meta)
	{
		this.block = block;
		this.meta = meta;
	}

	public CraftingPredicateBlock(NBTTagCompound nbt)
	{
		this(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(nbt.func_74779_i("Block"))), nbt.func_74764_b("Meta") ? nbt.func_74762_e("Meta") : -1);
	}

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		if(block == null)
			return false;
		// Any negative meta, not only -1, takes the plain nearby check.
		if(meta < 0)
			return context.hasBlockNearby(block);
		// Compares the metadata each nearby state maps to; for example, meta 2 matches only states
		// whose metadata is 2.
		for(IBlockState state : context.getNearbyStates().keySet())
			if(state.func_177230_c() == block && block.func_176201_c(state) == meta)
				return true;
		return false;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		if(block != null)
		{
			// A negative meta is clamped to 0 for the icon. An empty stack, as for a block without
			// an item, is left out.
			ItemStack stack = new ItemStack(block, 1, Math.max(0, meta));
			if(!stack.func_190926_b())
				icons.add(stack);
		}
		return icons;
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		if(block != null)
			nbt.func_74778_a("Block", String.valueOf(block.getRegistryName()));
		// Meta is always written, so -1 reads back as -1.
		nbt.func_74768_a("Meta", meta);
		return nbt;
	}
}
