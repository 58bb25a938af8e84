// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelRotation (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

public enum ModelRotation
{
	X0_Y0(0, 0);

	private final int field_177545_r;
	private final int field_177544_s;

	ModelRotation(int x, int y)
	{
		field_177545_r = x;
		field_177544_s = y;
	}
}
