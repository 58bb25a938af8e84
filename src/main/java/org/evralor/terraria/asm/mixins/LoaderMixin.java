/*
 * Hooks Forge's mod Loader in two places. When the loader is constructed, each development add-on
 * file supplied by TerrariaCraftCoremod is added to the mod class loader. Later, at the first
 * debug log call inside loadMods, the proxy's postConstruct runs.
 */
package org.evralor.terraria.asm.mixins;

import java.io.File;
import java.net.MalformedURLException;
import java.util.List;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModClassLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.asm.TerrariaCraftCoremod;

@Mixin(value = Loader.class, remap = false)
public abstract class LoaderMixin
{
	@Shadow
	public abstract ModClassLoader getModClassLoader();

	@Inject(method = "<init>", at = @At("TAIL"))
	public void hookLoaderInit(CallbackInfo ci)
	{
		ModClassLoader loader = getModClassLoader();
		TerrariaCraftCoremod.addAllDevAddonFiles(modFile ->
		{
			try
			{
				TerrariaCraftCoremod.LOG.info("Injecting " + modFile + " into the mod class loader!");
				loader.addFile(modFile);
			} catch(MalformedURLException e)
			{
				// A malformed file path is printed rather than thrown, so the error stays inside
				// this callback.
				e.printStackTrace();
			}
		});
	}

	@Inject(method = "loadMods", at = @At(value = "INVOKE", target = "Lorg/apache/logging/log4j/Logger;debug(Ljava/lang/String;)V", ordinal = 0))
	private void TerrariaCraft_loadMods_injectDevRP(List<String> injectedModContainers, CallbackInfo ci)
	{
		TerrariaCraft.proxy.postConstruct();
	}
}
