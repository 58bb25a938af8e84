// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelBakery (host class with Forge's additions; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;

// Keeps the block definitions, variant names and baked models; reads no model files.
public class ModelBakery
{
	protected final IResourceManager field_177598_f;
	protected final TextureMap field_177609_j;
	protected final BlockModelShapes field_177610_k;
	protected final IRegistry<ModelResourceLocation, IBakedModel> field_177605_n = new RegistrySimple<>();
	protected Map<ResourceLocation, ModelBlockDefinition> field_177612_i = new LinkedHashMap<>();
	protected final Map<ModelBlockDefinition, Collection<ModelResourceLocation>> field_188642_k = new LinkedHashMap<>();
	private final Map<Item, List<String>> field_177613_u = new HashMap<>();

	public ModelBakery(IResourceManager resourceManager, TextureMap textureMap, BlockModelShapes blockModelShapes)
	{
		field_177598_f = resourceManager;
		field_177609_j = textureMap;
		field_177610_k = blockModelShapes;
	}

	protected ModelBlockDefinition func_177586_a(ResourceLocation location)
	{
		// Only definitions already in the map are found, while Minecraft loads missing ones from
		// the blockstate files and caches them.
		ModelBlockDefinition def = field_177612_i.get(location);
		if(def == null)
		{
			throw new IllegalStateException(new FileNotFoundException(location.toString()));
		}
		return def;
	}

	protected void registerMultipartVariant(ModelBlockDefinition definition, Collection<ModelResourceLocation> locations)
	{
		field_188642_k.put(definition, locations);
	}

	protected void func_188640_b()
	{
	}

	protected void func_177590_d()
	{
	}

	protected void func_177592_e()
	{
	}

	protected List<String> func_177596_a(Item item)
	{
		return field_177613_u.computeIfAbsent(item, i -> new ArrayList<>(List.of(String.valueOf(i.getRegistryName()))));
	}

	protected ResourceLocation func_177583_a(String location)
	{
		// Any text after # is kept in the path, while Minecraft strips it first.
		ResourceLocation rl = new ResourceLocation(location);
		return new ResourceLocation(rl.func_110624_b(), "item/" + rl.func_110623_a());
	}
}
