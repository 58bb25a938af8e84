/*
 * Exposes the world folder and structure data of a MinecraftServer; get simply casts the server to
 * this interface.
 */
package org.evralor.terraria.api.core;

import java.io.File;

import net.minecraft.server.MinecraftServer;

import org.evralor.terraria.api.world.gen.BigStructureData;

public interface IServerTC
{
	File getWorldDirectory();

	BigStructureData getStructureData();

	static IServerTC get(MinecraftServer server)
	{
		return ((IServerTC) server);
	}
}
