/*
 * Recipe condition that needs a chair-tagged block nearby plus some other furniture block that is
 * not a chair. Like the shimmer condition, it is a stateless singleton whose type ignores the NBT.
 * Its icons list every chair-tagged item, then every work-bench-tagged item.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.init.TagsTC;

/**
 * Crafting next to both a chair and a table (furniture that things stand on).
 */
public class CraftingPredicateTableChair
		implements ICraftingPredicate
{
	public static final CraftingPredicateTableChair INSTANCE = new CraftingPredicateTableChair();
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(nbt -> INSTANCE);

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		// The chair is checked first, so the loop over nearby states runs only when a chair is
		// present.
		if(!context.hasBlockNearby(TagsTC.Blocks.CHAIR))
			return false;
		// Any furniture block that is not an IChair counts as the table. A chair alone never
		// passes, since chairs are excluded here.
		for(IBlockState state : context.getNearbyStates().keySet())
			if(state.func_177230_c() instanceof IFurnitureBlock && !(state.func_177230_c() instanceof IChair))
				return true;
		return false;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		ITag<Item> chairs = TagHelper.get(TagsTC.Items.CHAIR);
		if(chairs != null)
			for(Item item : chairs.getValues())
				icons.add(new ItemStack(item));
		ITag<Item> benches = TagHelper.get(TagsTC.Items.WORK_BENCHES);
		if(benches != null)
			for(Item item : benches.getValues())
				icons.add(new ItemStack(item));
		return icons;
	}
}
