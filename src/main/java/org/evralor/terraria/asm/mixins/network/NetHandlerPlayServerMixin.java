/*
 * Stops the server from handling a player-digging packet whose action is SWAP_HELD_ITEMS. The
 * handler is interrupted just before it first reads the packet's action. It returns early for that
 * one action, and every other action goes on unchanged.
 */
package org.evralor.terraria.asm.mixins.network;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketPlayerDigging;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetHandlerPlayServer.class)
public class NetHandlerPlayServerMixin
{
	@Inject(method = "processPlayerDigging",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/network/play/client/CPacketPlayerDigging;getAction()Lnet/minecraft/network/play/client/CPacketPlayerDigging$Action;", ordinal = 0),
			cancellable = true)
	private void TerrariaCraft_processPlayerDigging(CPacketPlayerDigging packetIn, CallbackInfo ci)
	{
		CPacketPlayerDigging.Action action = packetIn.func_180762_c();
		
		// Cancelling returns from processPlayerDigging at this point, so none of the original
		// handling for this action runs.
		if(action == CPacketPlayerDigging.Action.SWAP_HELD_ITEMS)
			ci.cancel();
	}
}
