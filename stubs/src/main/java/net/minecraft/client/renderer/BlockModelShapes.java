// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BlockModelShapes (host class; only what the mod calls).
package net.minecraft.client.renderer;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.BlockStateMapper;

/**
 * For a state with no stored model, it tries the mapper's variant before falling back to the
 * missing model; Minecraft returns the missing model at once.
 */
public class BlockModelShapes
{
	public final Map<IBlockState, IBakedModel> field_178129_a = new IdentityHashMap<>();
	private final BlockStateMapper field_178127_b = new BlockStateMapper();
	private final ModelManager field_178128_c;

	public BlockModelShapes(ModelManager manager)
	{
		field_178128_c = manager;
	}

	public BlockStateMapper func_178120_a()
	{
		return field_178127_b;
	}

	public IBakedModel func_178125_b(IBlockState state)
	{
		IBakedModel model = field_178129_a.get(state);
		if(model == null)
		{
			ModelResourceLocation mrl = field_178127_b.func_188181_b(state.func_177230_c()).get(state);
			model = mrl == null ? field_178128_c.func_174951_a() : field_178128_c.func_174953_a(mrl);
		}
		return model;
	}

	// Every state's model, looked up once by its variant.
	public void func_178124_c()
	{
		field_178129_a.clear();
		for(Map.Entry<IBlockState, ModelResourceLocation> e : field_178127_b.func_178446_a().entrySet())
			field_178129_a.put(e.getKey(), field_178128_c.func_174953_a(e.getValue()));
	}
}
