/*
 * Wraps an optional inner predicate and adds the condition that the crafting player is in the
 * graveyard biome. When present, the inner predicate supplies the icons and decides how items are
 * consumed. With none, only the biome check applies and the interface defaults are used. The inner
 * predicate is stored under Inner in NBT and read back through the shared decoder.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.biomes.BiomesTC;

/**
 * A condition that also needs the ecto mist of a graveyard around the player.
 */
public class CraftingPredicateMist
		implements ICraftingPredicate
{
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(CraftingPredicateMist::new);

	public final ICraftingPredicate inner;

	public CraftingPredicateMist(ICraftingPredicate inner)
	{
		this.inner = inner;
	}

	public CraftingPredicateMist(NBTTagCompound nbt)
	{
		this(nbt.func_74764_b("Inner") ? ICraftingPredicate.deserializePredicate(nbt.func_74775_l("Inner")) : null);
	}

	public static boolean isInMist(PlayerDataTC player)
	{
		// A null player never counts as being in the mist.
		return player != null && player.inBiome(BiomesTC.GRAVEYARD);
	}

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		// The biome check runs first, so the inner predicate is consulted only inside the
		// graveyard.
		return isInMist(context.getPlayer()) && (inner == null || inner.apply(context));
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		return inner != null ? inner.getIcons() : NonNullList.func_191196_a();
	}

	@Override
	public ItemStack consumeItem(CraftingContext context, ItemStack stack, int amount)
	{
		return inner != null ? inner.consumeItem(context, stack, amount) : ICraftingPredicate.super.consumeItem(context, stack, amount);
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		if(inner != null)
			nbt.func_74782_a("Inner", inner.serialize());
		return nbt;
	}
}
