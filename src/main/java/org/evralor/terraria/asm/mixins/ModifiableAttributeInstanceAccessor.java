/*
 * Exposes ModifiableAttributeInstance's flagForUpdate through a generated invoker, for code that
 * casts an attribute instance to this interface and then calls it.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ModifiableAttributeInstance.class)
public interface ModifiableAttributeInstanceAccessor
{
	@Invoker
	public void callFlagForUpdate();
}
