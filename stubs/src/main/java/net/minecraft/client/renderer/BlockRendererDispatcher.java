// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockRendererDispatcher (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.crash.CrashReport;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.ReportedException;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldType;

public class BlockRendererDispatcher
{
	/**
	 * Built here over a new model manager, while Minecraft's constructor receives the shapes.
	 */
	private final BlockModelShapes field_175028_a = new BlockModelShapes(new ModelManager());
	private final BlockModelRenderer field_175027_c;
	private final BlockFluidRenderer field_175025_e;

	public BlockRendererDispatcher(BlockColors colors)
	{
		field_175027_c = new BlockModelRenderer(colors);
		field_175025_e = new BlockFluidRenderer(colors);
	}

	public BlockModelShapes func_175023_a()
	{
		return field_175028_a;
	}

	public boolean func_175018_a(IBlockState state, BlockPos pos, IBlockAccess world, BufferBuilder buffer)
	{
		try
		{
			EnumBlockRenderType type = state.func_185901_i();
			if(type == EnumBlockRenderType.INVISIBLE)
				return false;
			if(world.func_175624_G() != WorldType.field_180272_g)
				state = state.func_185899_b(world, pos);
			switch(type)
			{
				case MODEL:
					IBakedModel model = func_184389_a(state);
					return field_175027_c.func_178267_a(world, model, state.func_177230_c().getExtendedState(state, world, pos), pos, buffer, true);
				case LIQUID:
					return field_175025_e.func_178270_a(world, state, pos, buffer);
				default:
					return false;
			}
		} catch(Throwable t)
		{
			// The crash report lacks the block and position details that Minecraft adds.
			throw new ReportedException(CrashReport.func_85055_a(t, "Tesselating block in world"));
		}
	}

	/**
	 * Empty here, while Minecraft draws the block's model with the breaking texture.
	 */
	public void func_175020_a(IBlockState state, BlockPos pos, TextureAtlasSprite texture, IBlockAccess world)
	{
	}

	public IBakedModel func_184389_a(IBlockState state)
	{
		return field_175028_a.func_178125_b(state);
	}
}
