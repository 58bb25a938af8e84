// Stand-in for Minecraft 1.12.2's net.minecraft.world.EnumSkyBlock (host enum; only what the mod calls).
package net.minecraft.world;

public enum EnumSkyBlock
{
	SKY(15), BLOCK(0);

	public final int field_77198_c;

	EnumSkyBlock(int value)
	{
		field_77198_c = value;
	}
}
