// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumActionResult (host enum; only what the mod calls).
package net.minecraft.util;

public enum EnumActionResult
{
	SUCCESS, PASS, FAIL;
}
