// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.ISaveHandler (host interface; only what the mod calls).
package net.minecraft.world.storage;

import java.io.File;

import javax.annotation.Nullable;

import net.minecraft.world.MinecraftException;

public interface ISaveHandler
{
	@Nullable
	WorldInfo func_75757_d();

	void func_75762_c() throws MinecraftException;

	void func_75761_a(WorldInfo info);

	File func_75765_b();

	File func_75758_b(String mapName);
}
