// Stand-in for Minecraft 1.12.2's net.minecraft.client.network.NetHandlerPlayClient (host class; only what the mod calls).
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

// The client side of the play connection: keeps the local profile; sends nothing.
public class NetHandlerPlayClient
{
	private final GameProfile field_175107_d;

	public NetHandlerPlayClient(GameProfile profile)
	{
		field_175107_d = profile;
	}

	public GameProfile func_175105_e()
	{
		return field_175107_d;
	}
}
