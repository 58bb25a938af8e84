// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;

public class BlockRendererDispatcher
{
	private final BlockModelShapes field_175028_a = new BlockModelShapes(new ModelManager());
	private final BlockModelRenderer field_175027_c = new BlockModelRenderer();

	public BlockModelShapes func_175023_a()
	{
		return field_175028_a;
	}

	public BlockModelRenderer func_175019_b()
	{
		return field_175027_c;
	}

	public IBakedModel func_184389_a(IBlockState state)
	{
		return field_175028_a.func_178125_b(state);
	}
}
