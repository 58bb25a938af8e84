// Stand-in for Mojang authlib's com.mojang.authlib.GameProfile (host library class; only what the mod calls).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile
{
	private final UUID id;
	private final String name;

	public GameProfile(UUID id, String name)
	{
		// This stub only treats an empty name as blank, while authlib also treats a
		// whitespace-only name as blank.
		if(id == null && (name == null || name.isEmpty()))
			throw new IllegalArgumentException("Name and ID cannot both be blank");
		this.id = id;
		this.name = name;
	}

	public UUID getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof GameProfile))
			return false;
		GameProfile p = (GameProfile) o;
		return java.util.Objects.equals(id, p.id) && java.util.Objects.equals(name, p.name);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hash(id, name);
	}

	@Override
	public String toString()
	{
		return "GameProfile[id=" + id + ",name=" + name + "]";
	}
}
