package org.evralor.terraria.api.crafting.types;

import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.crafting.ICraftingPredicate;

/**
 * A kind of crafting condition, registered so conditions can be saved and sent by id.
 */
public class CraftingPredicateType
		extends IForgeRegistryEntry.Impl<CraftingPredicateType>
{
	/**
	 * Called with the saved NBT; a condition without fields may ignore it and return a shared
	 * instance.
	 */
	protected final Function<NBTTagCompound, ICraftingPredicate> factory;

	/**
	 * @param factory builds the condition from its NBT (its own fields are then read by
	 *                ICraftingPredicate.deserialize).
	 */
	public CraftingPredicateType(Function<NBTTagCompound, ICraftingPredicate> factory)
	{
		this.factory = factory;
	}

	public ICraftingPredicate deserialize(NBTTagCompound nbt)
	{
		return factory.apply(nbt);
	}
}
