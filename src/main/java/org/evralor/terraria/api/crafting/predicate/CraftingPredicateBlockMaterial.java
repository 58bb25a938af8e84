/*
 * Lets a player craft only when a block of a given BlockMaterial lies within a cube around them,
 * and describes that requirement as icons and NBT.
 */
package org.evralor.terraria.api.crafting.predicate;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.blocks.BlockMaterial;
import org.evralor.terraria.api.crafting.ICraftingPredicate;

/**
 * Crafting predicate based on BlockMaterial provided directly in constructor.
 *
 * By default, the radius of the scan is 4 blocks.
 */
public class CraftingPredicateBlockMaterial
		implements ICraftingPredicate
{
	public final BlockMaterial mat;
	public int rad = 4;
	
	public CraftingPredicateBlockMaterial(BlockMaterial mat)
	{
		this.mat = mat;
	}
	
	/**
	 * Crafting predicate based on BlockMaterial provided directly in constructor.
	 */
	public CraftingPredicateBlockMaterial(BlockMaterial mat, int rad)
	{
		this.mat = mat;
		this.rad = rad;
	}
	
	@Override
	public boolean apply(EntityPlayer input)
	{
		// The unmodifiable view follows blocks added to the material later. The cube has side
		// 2*rad+1, so the default of 4 covers 9*9*9 = 729 positions.
		List<Block> blks = mat.getBlocks();
		for(int x = -rad; x <= rad; ++x)
			for(int y = -rad; y <= rad; ++y)
				for(int z = -rad; z <= rad; ++z)
					if(blks.contains(input.field_70170_p.func_180495_p(input.func_180425_c().func_177982_a(x, y, z)).func_177230_c()))
						return true;
		return false;
	}
	
	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		// Icons come from the material's ore dictionary entry, which only add fills, and only for
		// blocks with an item form. Blocks passed to the BlockMaterial constructor, or blocks
		// without an item, are matched by apply but show no icon.
		for(ItemStack stack : mat.createIngredient().func_193365_a())
			stacks.add(stack);
		return stacks;
	}
	
	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		// The material is written by its id, the same key that forId looks up.
		nbt.func_74778_a("BlockMaterial", mat.getId());
		nbt.func_74768_a("Range", rad);
		return nbt;
	}
}
