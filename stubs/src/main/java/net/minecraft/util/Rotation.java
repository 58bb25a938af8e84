// Stand-in for Minecraft 1.12.2's net.minecraft.util.Rotation (host enum; only what the mod calls).
package net.minecraft.util;

public enum Rotation
{
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;
}
