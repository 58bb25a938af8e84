/*
 * Lets any RegistrySimple carry one arbitrary owner object through IOwnerableRegistry.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import net.minecraft.util.registry.RegistrySimple;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.fastboot.api.IOwnerableRegistry;

@Mixin(RegistrySimple.class)
@Implements(@Interface(iface = IOwnerableRegistry.class, prefix = "io$"))
public class RegistrySimpleMixin
{
	/**
	 * Starts as null; setOwner overwrites it without checks, so the last call wins.
	 */
	@Unique
	protected Object terrariaCraft$registryOwner;
	
	public Object io$getOwner()
	{
		return this.terrariaCraft$registryOwner;
	}
	
	public void io$setOwner(Object owner)
	{
		this.terrariaCraft$registryOwner = owner;
	}
}
