// Stand-in for Minecraft 1.12.2's net.minecraft.util.IStringSerializable (host interface; only what the mod calls).
package net.minecraft.util;

public interface IStringSerializable
{
	String func_176610_l();
}
