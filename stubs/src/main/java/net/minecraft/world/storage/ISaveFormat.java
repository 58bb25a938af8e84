// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.ISaveFormat (host interface; only what the mod calls).
package net.minecraft.world.storage;

import javax.annotation.Nullable;

public interface ISaveFormat
{
	@Nullable
	WorldInfo func_75803_c(String saveName);

	boolean func_75802_e(String saveName);

	void func_75800_d();
}
