// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockRendererDispatcher
{
	private final BlockModelShapes field_175028_a = new BlockModelShapes(new ModelManager());

	public BlockModelShapes func_175023_a()
	{
		return field_175028_a;
	}

	// Nothing is put in the buffer, so nothing is reported drawn.
	public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess world, BufferBuilder buffer)
	{
		return false;
	}

	public void func_175020_a(IBlockState state, BlockPos pos, TextureAtlasSprite texture, IBlockAccess world)
	{
	}

	public IBakedModel func_184389_a(IBlockState state)
	{
		return field_175028_a.func_178125_b(state);
	}
}
