// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes (host enum; only what the mod calls).
package net.minecraft.util;

/**
 * Ten of Minecraft's types here, with no getters or lookup by id or name.
 */
public enum EnumParticleTypes
{
	EXPLOSION_NORMAL("explode", 0, 0), EXPLOSION_LARGE("largeexplode", 1, 0), WATER_SPLASH("splash", 6, 0), SMOKE_NORMAL("smoke", 11, 0), CLOUD("cloud", 29, 0), FLAME("flame", 26, 0), REDSTONE("reddust", 30, 0), BLOCK_CRACK("blockcrack", 37, 1), BLOCK_DUST("blockdust", 38, 1), FALLING_DUST("falling_dust", 46, 1);

	private final String name;
	private final int id;
	private final int argCount;

	EnumParticleTypes(String name, int id, int argCount)
	{
		this.name = name;
		this.id = id;
		this.argCount = argCount;
	}
}
