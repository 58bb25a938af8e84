/*
 * Exposes EntityLivingBase's isMovementBlocked check through a generated invoker, for code that
 * casts a living entity to this interface.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.EntityLivingBase;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(EntityLivingBase.class)
public interface LivingAccessor
{
	@Invoker
	boolean callIsMovementBlocked();
}
