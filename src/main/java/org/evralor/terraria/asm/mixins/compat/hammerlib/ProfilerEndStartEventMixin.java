/*
 * Keeps HammerCore's ProfilerEndStartEvent switched off by cancelling its static enable method at
 * the head, so the body of that method never runs. Each attempt to enable it is logged at info
 * level instead.
 */
package org.evralor.terraria.asm.mixins.compat.hammerlib;

import com.zeitheron.hammercore.api.events.ProfilerEndStartEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.TerrariaCraft;

@Mixin(value = ProfilerEndStartEvent.class, remap = false)
public class ProfilerEndStartEventMixin
{
	@Inject(method = "enable", at = @At("HEAD"), cancellable = true)
	private static void TerrariaCraft_disableProfilerEndStartEvent(CallbackInfo ci)
	{
		TerrariaCraft.LOG.info("Prevented ProfilerEndStartEvent from being enabled.");
		ci.cancel();
	}
}
