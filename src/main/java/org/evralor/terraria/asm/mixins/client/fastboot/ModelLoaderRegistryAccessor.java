/*
 * Exposes ModelLoaderRegistry's alias map and its two-argument missing-model factory to
 * ModelLoaderMixin.
 */
package org.evralor.terraria.asm.mixins.client.fastboot;

import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ModelLoaderRegistry.class)
public interface ModelLoaderRegistryAccessor
{
	/**
	 * Mixin supplies the working bodies; these throws run only if the accessor was not applied.
	 */
	@Accessor
	static Map<ResourceLocation, ResourceLocation> getAliases()
	{
		throw new UnsupportedOperationException();
	}
	
	@Invoker
	static IModel callGetMissingModel(ResourceLocation location, Throwable cause)
	{
		throw new UnsupportedOperationException();
	}
}
