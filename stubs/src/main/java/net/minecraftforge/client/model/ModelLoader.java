// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.ModelLoader (host class; only what the mod calls).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.block.statemap.IStateMapper;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class ModelLoader extends ModelBakery
{
	private static final Map<Block, IStateMapper> customStateMappers = new HashMap<>();

	private final Map<ResourceLocation, Exception> loadingExceptions = new HashMap<>();

	public ModelLoader(IResourceManager resourceManager, TextureMap map, BlockModelShapes shapes)
	{
		super(resourceManager, map, shapes);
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
