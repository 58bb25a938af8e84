// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader (host class; only what the mod calls).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.google.common.base.Joiner;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimaps;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelBlockDefinition;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.BlockStateMapper;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.ProgressManager;

public class ModelLoader extends ModelBakery
{
	private static final Map<Block, IStateMapper> customStateMappers = new HashMap<>();

	private final Map<ResourceLocation, Exception> loadingExceptions = new HashMap<>();
	private final Map<ModelResourceLocation, IModel> stateModels = new LinkedHashMap<>();
	private final Map<ModelResourceLocation, ModelBlockDefinition> multipartDefinitions = new LinkedHashMap<>();

	public ModelLoader(IResourceManager resourceManager, TextureMap map, BlockModelShapes shapes)
	{
		super(resourceManager, map, shapes);
	}

	// Loads the blocks' and items' models, then bakes each model once (the missing model as itself) into the registry.
	public IRegistry<ModelResourceLocation, IBakedModel> setupModelRegistry()
	{
		// Unlike Forge, no model textures are loaded or stitched before baking; sprites are looked
		// up in the texture map as it already stands.
		func_188640_b();
		func_177590_d();
		IModel missing = ModelLoaderRegistry.getMissingModel();
		IBakedModel missingBaked = missing.bake(missing.getDefaultState(), DefaultVertexFormats.field_176599_b, defaultTextureGetter());
		Map<IModel, IBakedModel> baked = new HashMap<>();
		HashMultimap<IModel, ModelResourceLocation> models = Multimaps.invertFrom(Multimaps.forMap(stateModels), HashMultimap.create());
		ProgressManager.ProgressBar bar = ProgressManager.push("ModelLoader: baking", models.keySet().size());
		for(IModel model : models.keySet())
		{
			bar.step("[" + Joiner.on(", ").join(models.get(model)) + "]");
			if(model == getMissingModel())
				baked.put(model, missingBaked);
			else
				baked.put(model, model.bake(model.getDefaultState(), DefaultVertexFormats.field_176599_b, defaultTextureGetter()));
		}
		ProgressManager.pop(bar);
		for(Map.Entry<ModelResourceLocation, IModel> e : stateModels.entrySet())
			field_177605_n.func_82595_a(e.getKey(), baked.get(e.getValue()));
		return field_177605_n;
	}

	@Override
	protected void func_188640_b()
	{
		BlockStateMapper mapper = field_177610_k.func_178120_a();
		for(Block block : Block.field_149771_c)
			for(ResourceLocation location : mapper.func_188182_a(block))
			{
				ModelBlockDefinition definition;
				try
				{
					definition = func_177586_a(location);
				} catch(RuntimeException e)
				{
					storeException(location, e);
					continue;
				}
				Map<IBlockState, ModelResourceLocation> map = mapper.func_188181_b(block);
				if(definition.func_188002_b())
					for(ModelResourceLocation variant : map.values())
						if(location.equals(variant))
							multipartDefinitions.put(variant, definition);
				for(ModelResourceLocation variant : map.values())
					if(location.equals(variant))
						stateModels.put(variant, load(variant));
			}
	}

	@Override
	protected void func_177590_d()
	{
		func_177592_e();
		for(Item item : Item.field_150901_e)
			for(String s : func_177596_a(item))
			{
				ModelResourceLocation memory = getInventoryVariant(s);
				IModel model;
				try
				{
					model = ModelLoaderRegistry.getModel(memory);
				} catch(Exception blockstateException)
				{
					// Forge stores one exception with both causes under the inventory variant and
					// aliases that variant to the file; here only the file failure is stored,
					// under its path.
					model = load(func_177583_a(s));
				}
				stateModels.put(memory, model);
			}
	}

	private IModel load(ResourceLocation location)
	{
		try
		{
			return ModelLoaderRegistry.getModel(location);
		} catch(Exception e)
		{
			storeException(location, e);
			return ModelLoaderRegistry.getMissingModel();
		}
	}

	protected void storeException(ResourceLocation location, Exception exception)
	{
		loadingExceptions.put(location, exception);
	}

	public IModel getMissingModel()
	{
		return ModelLoaderRegistry.getMissingModel();
	}

	public static void setCustomStateMapper(Block block, IStateMapper mapper)
	{
		// Only recorded here; Forge later registers these mappers with the block model shapes.
		customStateMappers.put(block, mapper);
	}

	public static ModelResourceLocation getInventoryVariant(String s)
	{
		if(s.contains("#"))
			return new ModelResourceLocation(s);
		return new ModelResourceLocation(s, "inventory");
	}

	public static Function<ResourceLocation, TextureAtlasSprite> defaultTextureGetter()
	{
		return location -> Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
	}
}
