// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.INetHandlerPlayServer (host class; only what the mod calls).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.client.CPacketChatMessage;
import net.minecraft.network.play.client.CPacketClientStatus;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.client.CPacketPlayerDigging;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.network.play.client.CPacketPlayerTryUseItemOnBlock;
import net.minecraft.network.play.client.CPacketUseEntity;

/**
 * Declares only seven methods, one per client packet here; Minecraft's interface has one for each
 * client packet.
 */
public interface INetHandlerPlayServer extends INetHandler
{
	void func_147345_a(CPacketPlayerDigging packetIn);

	void func_147354_a(CPacketChatMessage packetIn);
	void func_184337_a(CPacketPlayerTryUseItemOnBlock packetIn);

	void func_147346_a(CPacketPlayerTryUseItem packetIn);

	void func_147340_a(CPacketUseEntity packetIn);

	void func_147342_a(CPacketClientStatus packetIn);

	void func_147356_a(CPacketCloseWindow packetIn);
}
