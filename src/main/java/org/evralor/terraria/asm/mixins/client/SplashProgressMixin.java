/*
 * Replaces Forge's loading-screen lifecycle methods outright, forwarding start, pause, resume and
 * finish to SplashProgressTC. Remapping is off because these Forge members keep their names in
 * every environment.
 */
package org.evralor.terraria.asm.mixins.client;

import net.minecraftforge.fml.client.SplashProgress;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.evralor.terraria.asm.handled.SplashProgressTC;

@SideOnly(Side.CLIENT)
@Mixin(value = SplashProgress.class, remap = false)
public class SplashProgressMixin
{
	/**
	 * Overwrite discards Forge's whole body, so none of its own splash logic runs.
	 */
	@Overwrite(remap = false)
	public static void start()
	{
		SplashProgressTC.start();
	}

	@Deprecated
	@Overwrite(remap = false)
	public static void pause()
	{
		SplashProgressTC.pause();
	}

	@Deprecated
	@Overwrite(remap = false)
	public static void resume()
	{
		SplashProgressTC.resume();
	}

	@Overwrite(remap = false)
	public static void finish()
	{
		SplashProgressTC.finish();
	}
}
