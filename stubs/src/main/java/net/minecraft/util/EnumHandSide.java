// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumHandSide (host enum; only what the mod calls).
package net.minecraft.util;

public enum EnumHandSide
{
	LEFT, RIGHT;

	public EnumHandSide func_188468_a()
	{
		return this == LEFT ? RIGHT : LEFT;
	}
}
