/*
 * Warns when a HammerCore packet send runs off the thread it belongs on. Each server-to-client
 * send method checks for the server thread, and sendToServer checks for the client thread. The
 * handlers only log at the head of the method and never cancel, so the packet is sent either way.
 */
package org.evralor.terraria.asm.mixins.compat.hammerlib;

import com.zeitheron.hammercore.net.HCNet;
import com.zeitheron.hammercore.net.IPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.utils.forge.GameThreadHelper;

@Mixin(value = HCNet.class, remap = false)
public class HCNetMixin
{
	@Inject(method = "sendTo", at = @At("HEAD"))
	private void TerrariaCraft_sendTo_EnforceThread(IPacket packet, EntityPlayerMP player, CallbackInfo ci)
	{
		ensureServer();
	}
	
	@Inject(method = "sendToAll", at = @At("HEAD"))
	private void TerrariaCraft_sendToAll_EnforceThread(IPacket packet, CallbackInfo ci)
	{
		ensureServer();
	}
	
	@Inject(method = "sendToAllAround", at = @At("HEAD"))
	private void TerrariaCraft_sendToAllAround_EnforceThread(IPacket packet, NetworkRegistry.TargetPoint point, CallbackInfo ci)
	{
		ensureServer();
	}
	
	/**
	 * The two sendToAllAroundTracking overloads are told apart by full descriptors, because the
	 * name alone would match both.
	 */
	@Inject(method = "sendToAllAroundTracking(Lcom/zeitheron/hammercore/net/IPacket;Lnet/minecraft/entity/Entity;)V", at = @At("HEAD"))
	private void TerrariaCraft_sendToAllAroundTracking_EnforceThread(IPacket packet, Entity point, CallbackInfo ci)
	{
		ensureServer();
	}
	
	@Inject(method = "sendToAllAroundTracking(Lcom/zeitheron/hammercore/net/IPacket;Lnet/minecraftforge/fml/common/network/NetworkRegistry$TargetPoint;)V", at = @At("HEAD"))
	private void TerrariaCraft_sendToAllAroundTracking_EnforceThread(IPacket packet, NetworkRegistry.TargetPoint point, CallbackInfo ci)
	{
		ensureServer();
	}
	
	@Inject(method = "sendToDimension", at = @At("HEAD"))
	private void TerrariaCraft_sendToDimension_EnforceThread(IPacket packet, int dimensionId, CallbackInfo ci)
	{
		ensureServer();
	}
	
	@Inject(method = "sendToServer", at = @At("HEAD"))
	private void TerrariaCraft_sendToServer_EnforceThread(IPacket packet, CallbackInfo ci)
	{
		ensureClient();
	}
	
	/**
	 * Shared by the six send hooks that go from server to client; when the check passes nothing is
	 * logged.
	 */
	private static void ensureServer()
	{
		if(!GameThreadHelper.isOnServerThread())
		{
			String name = Thread.currentThread().getName();
			// The exception is never thrown. Passed after the name argument, it lets the logger
			// print the caller's stack trace with the warning.
			TerrariaCraft.LOG.warn("Unsafe server->client thread ({}) to send packets on!", name, new IllegalThreadStateException());
		}
	}
	
	private static void ensureClient()
	{
		if(!GameThreadHelper.isOnClientThread())
		{
			String name = Thread.currentThread().getName();
			TerrariaCraft.LOG.warn("Unsafe client->server thread ({}) to send packets on!", name, new IllegalThreadStateException());
		}
	}
}
