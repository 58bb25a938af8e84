/*
 * Adds name aliases to every Forge registry. registerRefactor maps old resource names to a new
 * one. The getValue, getRaw, containsKey, getIDRaw and getID lookups have their name argument
 * swapped for the mapped name before they run. Names with no alias pass through unchanged, so
 * looking up an old name finds the entry registered under the new name.
 */
package org.evralor.terraria.asm.mixins;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.data.ITCForgeRegistry;

@Mixin(value = ForgeRegistry.class, remap = false)
@Implements(@Interface(iface = ITCForgeRegistry.class, prefix = "TCFR$"))
public abstract class ForgeRegistryMixin
{
	@Unique
	public final Map<ResourceLocation, ResourceLocation> tc$refactors = new HashMap<>();

	public void TCFR$registerRefactor(ResourceLocation newName, ResourceLocation... oldNames)
	{
		for(ResourceLocation oldName : oldNames)
		{
			// A repeated old name overwrites its earlier target, and an empty argument list
			// registers nothing.
			tc$refactors.put(oldName, newName);
			TerrariaCraft.LOG.info("Register refactor of {} => {}", oldName, newName);
		}
	}

	/**
	 * Index 1 is the first method argument, since slot 0 is this; it holds the name being looked
	 * up.
	 */
	@ModifyVariable(method = "getValue(Lnet/minecraft/util/ResourceLocation;)Lnet/minecraftforge/registries/IForgeRegistryEntry;", at = @At("HEAD"), index = 1, argsOnly = true)
	public ResourceLocation getValueHook(ResourceLocation value)
	{
		return tc$refactors.getOrDefault(value, value);
	}

	@ModifyVariable(method = "getRaw(Lnet/minecraft/util/ResourceLocation;)Lnet/minecraftforge/registries/IForgeRegistryEntry;", at = @At("HEAD"), index = 1, argsOnly = true)
	public ResourceLocation getRawHook(ResourceLocation value)
	{
		return tc$refactors.getOrDefault(value, value);
	}

	@ModifyVariable(method = "containsKey", at = @At("HEAD"), index = 1, argsOnly = true)
	public ResourceLocation containsKeyHook(ResourceLocation value)
	{
		return tc$refactors.getOrDefault(value, value);
	}

	@ModifyVariable(method = "getIDRaw(Lnet/minecraft/util/ResourceLocation;)I", at = @At("HEAD"), index = 1, argsOnly = true)
	public ResourceLocation getIDRawHook(ResourceLocation value)
	{
		return tc$refactors.getOrDefault(value, value);
	}

	@ModifyVariable(method = "getID(Lnet/minecraft/util/ResourceLocation;)I", at = @At("HEAD"), index = 1, argsOnly = true)
	public ResourceLocation getIDHook(ResourceLocation value)
	{
		return tc$refactors.getOrDefault(value, value);
	}
}
