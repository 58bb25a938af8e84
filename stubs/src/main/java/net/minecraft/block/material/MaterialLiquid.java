// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MaterialLiquid (host class; only what the mod calls).
package net.minecraft.block.material;

public class MaterialLiquid extends Material
{
	public MaterialLiquid(MapColor color)
	{
		super(color);
		func_76231_i();
	}

	@Override
	public boolean func_76224_d()
	{
		return true;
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
