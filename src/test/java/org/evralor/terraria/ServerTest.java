package org.evralor.terraria;

import java.io.File;

import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** A test class's own server, started through the launcher before its tests and stopped after them. */
public abstract class ServerTest
{
	/**
	 * Static, so one directory, server and world are shared by all tests of a class; each test
	 * must leave positions the others use alone.
	 */
	@TempDir
	protected static File gameDir;
	protected static DedicatedServer server;
	protected static WorldServer world;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		world = server.func_71218_a(0);
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}
}
