/*
 * Passes when a given fluid is near the crafter; in NBT the fluid is stored by name. A null fluid,
 * as when the name is missing or not registered, makes the predicate never pass, show no icon and
 * report no dependency text.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * Crafting next to a fluid (or a block that acts like it, such as a sink for water).
 */
public class CraftingPredicateFluid
		implements ICraftingPredicate
{
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(CraftingPredicateFluid::new);

	public final Fluid fluid;

	public CraftingPredicateFluid(Fluid fluid)
	{
		this.fluid = fluid;
	}

	public CraftingPredicateFluid(NBTTagCompound nbt)
	{
		this(FluidRegistry.getFluid(nbt.func_74779_i("Fluid")));
	}

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		return fluid != null && context.hasFluidNearby(fluid);
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		if(fluid != null && fluid.getBlock() != null)
		{
			// The icon is the fluid's block as an item. A block with no item gives an empty stack
			// and is left out.
			ItemStack stack = new ItemStack(fluid.getBlock());
			if(!stack.func_190926_b())
				icons.add(stack);
		}
		return icons;
	}

	@Override
	public String getDependency()
	{
		// Passes null as the fluid stack when asking for the display name.
		return fluid != null ? fluid.getLocalizedName(null) : null;
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		// Nothing is written for a null fluid, so it reads back as null.
		if(fluid != null)
			nbt.func_74778_a("Fluid", fluid.getName());
		return nbt;
	}
}
