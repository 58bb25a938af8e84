// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockLiquid (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;

public class BlockLiquid extends Block
{
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);

	/**
	 * Random ticks stay off here, while the vanilla constructor turns them on for liquids.
	 */
	protected BlockLiquid(Material material)
	{
		super(material);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, field_176367_b);
	}

	@Override
	public net.minecraft.block.state.IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(field_176367_b, meta & 15);
	}

	@Override
	public int func_176201_c(net.minecraft.block.state.IBlockState state)
	{
		return state.func_177229_b(field_176367_b);
	}

	public static float func_149801_b(int meta)
	{
		if(meta >= 8)
			meta = 0;
		return (meta + 1) / 9F;
	}
}
