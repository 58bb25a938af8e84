/*
 * Extends MinecraftServer with the IServerTC methods: a cached world directory and a lazily
 * created BigStructureData, both taken from dimension 0. The structure data is saved at the start
 * of every saveAllWorlds call. During reload, a ReloadServerResourcesEvent is posted just before
 * the player list reloads its resources.
 */
package org.evralor.terraria.asm.mixins;

import com.zeitheron.hammercore.utils.base.Cast;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.api.events.ReloadServerResourcesEvent;
import org.evralor.terraria.api.world.gen.BigStructureData;

@Mixin(MinecraftServer.class)
@Implements(@Interface(iface = IServerTC.class, prefix = "tcs$"))
public abstract class MinecraftServerMixin
		implements IServerTC
{
	@Shadow
	public abstract WorldServer func_71218_a(int dim);

	@Unique
	private File tc$worldDir;

	@Unique
	private BigStructureData tc$structureData;

	@Inject(method = "saveAllWorlds", at = @At("HEAD"))
	private void tc$saveAllWorlds(boolean isSilent, CallbackInfo ci)
	{
		// This goes through getStructureData, so saving creates the data first if nothing has
		// asked for it yet.
		getStructureData().save();
	}

	public File tcs$getWorldDirectory()
	{
		if(tc$worldDir != null)
			return tc$worldDir;
		// The directory is resolved from dimension 0 on the first call and cached, so later calls
		// skip the lookup.
		return tc$worldDir = func_71218_a(0).func_72860_G().func_75765_b();
	}

	public BigStructureData tcs$getStructureData()
	{
		// Created on the first request rather than when the server is built.
		if(tc$structureData == null)
			tc$structureData = new BigStructureData(Cast.cast(this), func_71218_a(0));
		return tc$structureData;
	}

	@Inject(method = "reload", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/management/PlayerList;reloadResources()V"))
	private void reloadServer(CallbackInfo ci)
	{
		MinecraftForge.EVENT_BUS.post(new ReloadServerResourcesEvent(Cast.cast(this)));
	}
}
