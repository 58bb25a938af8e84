// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient (host class; only what the mod calls).
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.INetHandlerPlayClient;
import net.minecraft.network.play.server.SPacketChat;
import net.minecraft.network.play.server.SPacketCooldown;
import net.minecraft.network.play.server.SPacketSoundEffect;
import net.minecraft.network.play.server.SPacketSpawnGlobalEntity;

// The client side of the play connection: sends the player's packets over its connection and handles the chat it gets.
public class NetHandlerPlayClient implements INetHandlerPlayClient
{
	private final GameProfile field_175107_d;
	private Minecraft field_147299_f;
	private WorldClient field_147300_g;
	private NetworkManager field_147302_e;

	public NetHandlerPlayClient(Minecraft mc, NetworkManager networkManager, GameProfile profile)
	{
		field_175107_d = profile;
		field_147299_f = mc;
		field_147302_e = networkManager;
		networkManager.func_150719_a(this);
	}

	public GameProfile func_175105_e()
	{
		return field_175107_d;
	}

	public void setWorld(WorldClient world)
	{
		field_147300_g = world;
	}

	public void func_147297_a(Packet<?> packet)
	{
		field_147302_e.func_179290_a(packet);
	}

	@Override
	public void func_147251_a(SPacketChat packetIn)
	{
		field_147299_f.field_71456_v.func_191742_a(packetIn.func_192590_c(), packetIn.func_148915_c());
	}

	/**
	 * Minecraft spawns the lightning bolt here; this stub ignores the packet.
	 */
	@Override
	public void func_147292_a(SPacketSpawnGlobalEntity packetIn)
	{
	}

	/**
	 * Minecraft plays the packet's sound; here nothing plays.
	 */
	@Override
	public void func_184329_a(SPacketSoundEffect packetIn)
	{
	}

	/**
	 * Minecraft starts the item's cooldown; this stub ignores it.
	 */
	@Override
	public void func_184324_a(SPacketCooldown packetIn)
	{
	}
}
