// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MaterialTransparent (host class; only what the mod calls).
package net.minecraft.block.material;

public class MaterialTransparent extends Material
{
	public MaterialTransparent(MapColor color)
	{
		super(color);
		func_76231_i();
	}

	@Override
	public boolean func_76220_a()
	{
		return false;
	}

	@Override
	public boolean func_76228_b()
	{
		return false;
	}

	@Override
	public boolean func_76230_c()
	{
		return false;
	}
}
