// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockTorch (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public class BlockTorch extends Block
{
	public static final PropertyDirection field_176596_a = PropertyDirection.func_177712_a("facing", f -> f != EnumFacing.DOWN);

	protected BlockTorch()
	{
		// Game enables random ticks.
		super(Material.field_151594_q);
	}
}
