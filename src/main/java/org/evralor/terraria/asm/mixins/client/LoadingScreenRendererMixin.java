/*
 * Drives the client loading screen from server worldgen progress and draws the progress bar with
 * the mod's renderer. The flags and counters in DataLoaderTC choose between a done message, a
 * counted message with a percentage, and a started message.
 */
package org.evralor.terraria.asm.mixins.client;

import java.util.function.IntSupplier;

import net.minecraft.client.LoadingScreenRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.evralor.terraria.client.render.LoadingScreenRendererTC;
import org.evralor.terraria.common.data.DataLoaderTC;

@Mixin(LoadingScreenRenderer.class)
public abstract class LoadingScreenRendererMixin
{
	@Shadow
	private String field_73727_a;
	
	@Shadow
	@Final
	private Minecraft field_73725_b;
	
	/**
	 * Replaces the -1 progress constant in displayLoadingString only when the message is the
	 * "{worldgen}" marker; any other message keeps the original value.
	 */
	@ModifyConstant(method = "displayLoadingString", constant = @Constant(intValue = -1))
	private int TerrariaCraft_displayLoadingString_addWorldgenProgressBar(int progress, String message)
	{
		if("{worldgen}".equals(message))
		{
			if(DataLoaderTC.SERVER_WORLDGEN_COMPLETE)
			{
				field_73727_a = I18n.func_135052_a("gui.terraria:building_chunks_done");
				// Finished worldgen shows a full bar.
				return 100;
			} else if(DataLoaderTC.SERVER_WORLDGEN_IN_PROGRESS)
			{
				IntSupplier ds = DataLoaderTC.SERVER_WORLDGEN_PROGRESS;
				if(ds != null)
				{
					int current = ds.getAsInt();
					int max = DataLoaderTC.SERVER_WORLDGEN_MAX;
					
					field_73727_a = I18n.func_135052_a("gui.terraria:building_chunks", Integer.toUnsignedString(current), Integer.toUnsignedString(max));
					// The percentage is rounded down by integer division; for example, 30 of 120
					// gives 3000 / 120 = 25.
					return (current * 100) / DataLoaderTC.SERVER_WORLDGEN_MAX;
				}
			}
			
			// Used when worldgen has not started or no progress supplier is set; the constant
			// stays unchanged.
			field_73727_a = I18n.func_135052_a("gui.terraria:building_chunks_started");
		}
		
		return progress;
	}
	
	@ModifyVariable(
			method = "setLoadingProgress",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/renderer/Tessellator;draw()V",
					shift = At.Shift.AFTER,
					ordinal = 0
			),
			index = 1,
			argsOnly = true
	)
	private int renderProgress(int value)
	{
		// Renders the bar after the first Tessellator draw, and the value it returns replaces the
		// progress argument for the rest of the method.
		return LoadingScreenRendererTC.renderProgressBar(field_73725_b, value);
	}
}
