/*
 * Passes when a block tagged as a placed bottle is near the crafter. Otherwise it passes when some
 * nearby block is furniture that reports acting like a bottle at its position. The single shared
 * instance is also what the type returns when reading from NBT, so no state is stored. The icons
 * list every item in the placed-bottle item tag.
 */
package org.evralor.terraria.api.crafting.predicate;

import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.init.TagsTC;

/**
 * Brewing: next to a placed bottle (or furniture holding one, like a work bench with a bottle).
 */
public class CraftingPredicateAlchemicalStation
		implements ICraftingPredicate
{
	public static final CraftingPredicateAlchemicalStation INSTANCE = new CraftingPredicateAlchemicalStation();
	/**
	 * Reading from NBT ignores the tag and returns the shared instance.
	 */
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(nbt -> INSTANCE);

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		if(context.hasBlockNearby(TagsTC.Blocks.PLACED_BOTTLE))
			return true;
		// Reached only when no tagged bottle is near. Each furniture block is asked with the
		// player's world and the block's own position.
		for(Map.Entry<BlockPos, IBlockState> e : context.getStates().entrySet())
		{
			IBlockState state = e.getValue();
			if(state.func_177230_c() instanceof IFurnitureBlock && ((IFurnitureBlock) state.func_177230_c()).doesActLikeBottle(context.getPlayer().getWorld(), e.getKey(), state))
				return true;
		}
		return false;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		ITag<Item> t = TagHelper.get(TagsTC.Items.PLACED_BOTTLE);
		// A tag that cannot be found gives no icons instead of failing.
		if(t != null)
			for(Item item : t.getValues())
				icons.add(new ItemStack(item));
		return icons;
	}
}
