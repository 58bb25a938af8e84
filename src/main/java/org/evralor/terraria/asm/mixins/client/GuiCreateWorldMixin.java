/*
 * Keeps the WorldInfo that GuiCreateWorld is given when it recreates an existing world, and
 * exposes it through IVanillaCreateWorldGui.
 */
package org.evralor.terraria.asm.mixins.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiCreateWorld;
import net.minecraft.world.storage.WorldInfo;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.client.gui.IVanillaCreateWorldGui;

@Implements(@Interface(iface = IVanillaCreateWorldGui.class, prefix = "ivcwg$"))
@Mixin(GuiCreateWorld.class)
public class GuiCreateWorldMixin
{
	@Unique
	private WorldInfo terrariaCraft$original;
	
	@Nullable
	public WorldInfo ivcwg$getOriginal()
	{
		return terrariaCraft$original;
	}
	
	@Inject(method = "recreateFromExistingWorld", at = @At("HEAD"))
	private void TerrariaCraft_recreateFromExistingWorld_storeWorldSettings(WorldInfo original, CallbackInfo ci)
	{
		// Recorded at the start of the call, before vanilla applies the settings.
		terrariaCraft$original = original;
	}
}
