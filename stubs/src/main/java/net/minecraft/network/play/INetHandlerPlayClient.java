// Stand-in for Minecraft 1.12.2's net.minecraft.network.play.INetHandlerPlayClient (host class; only what the mod calls).
package net.minecraft.network.play;

import net.minecraft.network.INetHandler;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.network.play.server.SPacketCooldown;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;

/**
 * Declares only four methods; Minecraft's interface has one for each packet the server sends.
 */
public interface INetHandlerPlayClient extends INetHandler
{
	void func_147292_a(SPacketSpawnGlobalEntity packetIn);

	void func_184329_a(SPacketSoundEffect packetIn);

	void func_184324_a(SPacketCooldown packetIn);

	void func_147251_a(SPacketChat packetIn);
}
