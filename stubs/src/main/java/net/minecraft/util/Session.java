// Stand-in for Minecraft 1.12.2's net.minecraft.util.Session (host class; only what the mod calls).
package net.minecraft.util;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

public class Session
{
	private final String field_74286_b;
	private final String field_148257_b;

	public Session(String username, String playerId)
	{
		field_74286_b = username;
		field_148257_b = playerId;
	}

	public String func_111285_a()
	{
		return field_74286_b;
	}

	public GameProfile func_148256_e()
	{
		// A malformed id throws here; Minecraft catches that and returns a profile with a null
		// UUID.
		return new GameProfile(UUID.fromString(field_148257_b.replaceFirst("(\\p{XDigit}{8})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}{4})(\\p{XDigit}+)", "$1-$2-$3-$4-$5")), field_74286_b);
	}
}
