// Stand-in for the library class com.zeitheron.hammercore.api.AttributeModifierAtomic (only what the mod uses).
package com.zeitheron.hammercore.api;

import java.util.UUID;
import java.util.function.DoubleSupplier;

import net.minecraft.entity.ai.attributes.AttributeModifier;

/** A modifier whose amount is read from a supplier each time it is asked for. */
public class AttributeModifierAtomic
		extends AttributeModifier
{
	private final DoubleSupplier amount;

	public AttributeModifierAtomic(UUID id, String name, DoubleSupplier amount, int operation)
	{
		super(id, name, amount.getAsDouble(), operation);
		this.amount = amount;
	}

	@Override
	public double func_111164_d()
	{
		return amount.getAsDouble();
	}
}
