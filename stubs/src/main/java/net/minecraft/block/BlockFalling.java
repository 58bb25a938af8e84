// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFalling (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockFalling extends Block
{
	public BlockFalling(Material material)
	{
		// Game also sets creative tab.
		super(material);
	}

	public static boolean func_185759_i(IBlockState state)
	{
		Material m = state.func_185904_a();
		return state.func_177230_c() == net.minecraft.init.Blocks.field_150480_ab || m == Material.field_151579_a || m == Material.field_151586_h || m == Material.field_151587_i;
	}
}
