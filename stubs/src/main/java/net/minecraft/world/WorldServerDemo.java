// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServerDemo (host class; only what the mod calls).
package net.minecraft.world;

public class WorldServerDemo
{
	public static final WorldSettings field_73071_a = new WorldSettings("North Carolina".hashCode(), GameType.SURVIVAL, true, false, WorldType.field_77137_b).func_77159_a();
}
