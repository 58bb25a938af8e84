// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.statemap.DefaultStateMapper (host class; only what the mod calls).
package net.minecraft.client.renderer.block.statemap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public class DefaultStateMapper extends StateMapperBase
{
	@Override
	protected ModelResourceLocation func_178132_a(IBlockState state)
	{
		return new ModelResourceLocation(state.func_177230_c().getRegistryName(), func_178131_a(state.func_177228_b()));
	}
}
