// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MaterialLogic (host class; only what the mod calls).
package net.minecraft.block.material;

public class MaterialLogic extends Material
{
	public MaterialLogic(MapColor color)
	{
		super(color);

		func_76225_o();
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
