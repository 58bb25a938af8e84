/*
 * Serves the mod's assets as a resource pack that answers lookups from three sources:
 * overridenResources, the IResourceProvider for the terraria domain, and JSON in lazyResources.
 * setup posts ReloadBuiltinResourcesEvent so listeners can fill both maps. registerItem and
 * registerBlock add generated item models and blockstates. Stream lookups try overrides first,
 * then provider files, then the generated entries.
 */
package org.evralor.terraria.client.assets;

import com.google.common.base.Suppliers;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.lib.zlib.json.JSONObject;
import com.zeitheron.hammercore.utils.base.EvtBus;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import net.minecraft.block.Block;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.IMetadataSection;
import net.minecraft.client.resources.data.MetadataSerializer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.client.resource.ISelectiveResourceReloadListener;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.terraria.api.events.ReloadBuiltinResourcesEvent;
import org.evralor.terraria.api.items.IBuiltinModelItem;

public class TerrariaResourcePack
		implements IResourcePack, ISelectiveResourceReloadListener
{
	final Supplier<IResourceProvider> resources;

	public TerrariaResourcePack(Supplier<IResourceProvider> gresources)
	{
		// Memoizing means the wrapped supplier is called at most once, on the first getProvider,
		// and later calls reuse that result.
		resources = Suppliers.memoize(gresources::get);
	}

	public IResourceProvider getProvider()
	{
		return resources.get();
	}

	/**
	 * Checked before any other source and for every domain.
	 */
	public final Map<ResourceLocation, String> overridenResources = new HashMap<>();
	/**
	 * A fallback, used only when no override and no provider file match.
	 */
	public final Map<ResourceLocation, String> lazyResources = new HashMap<>();

	@Override
	public Set<String> func_110587_b()
	{
		return Collections.singleton("terraria");
	}

	public void setup()
	{
		// Listeners receive the maps' put methods: the first fills lazyResources and the second
		// fills overridenResources.
		EvtBus.postSafe(MinecraftForge.EVENT_BUS, new ReloadBuiltinResourcesEvent(lazyResources::put, overridenResources::put));
	}

	public void registerItem(Item item)
	{
		if(item instanceof IBuiltinModelItem)
		{
			IBuiltinModelItem mod = (IBuiltinModelItem) item;
			JSONObject body = mod.createItemModel();
			// The key is models/item/<registry path>.json in the item's domain; replaceAll turns
			// escaped \/ pairs back into plain slashes, e.g. a\/b becomes a/b.
			lazyResources.put(new ResourceLocation(item.getRegistryName().func_110624_b(), "models/item/" + item.getRegistryName().func_110623_a() + ".json"), body.toString().replaceAll("\\\\/", "/"));
		}
	}

	public void registerBlock(Block block)
	{

		// Such blocks get a Forge blockstate whose single normal variant uses the terraria:empty
		// model.
		if(block instanceof INoBlockstate)
			lazyResources.put(new ResourceLocation(block.getRegistryName().func_110624_b(), "blockstates/" + block.getRegistryName().func_110623_a() + ".json"), "{\"forge_marker\":1,\"defaults\":{\"model\":\"terraria:empty\"},\"variants\":{\"normal\":[{}]}}");
	}

	@Override
	public InputStream func_110590_a(ResourceLocation loc)
			throws IOException
	{

		if(overridenResources.containsKey(loc))
			return new ByteArrayInputStream(overridenResources.get(loc).getBytes(StandardCharsets.UTF_8));

		// The provider is asked only for the terraria domain; an empty Optional falls through to
		// the generated entries.
		if(loc.func_110624_b().equals("terraria"))
		{
			InputStream inProvider = getProvider().getInputStream(loc).orElse(null);
			if(inProvider != null)
				return inProvider;
		}

		if(lazyResources.containsKey(loc))
			return new ByteArrayInputStream(lazyResources.get(loc).getBytes(StandardCharsets.UTF_8));

		// When no source matches, the exception names the missing location.
		throw new FileNotFoundException(loc.toString());
	}

	@Override
	public BufferedImage func_110586_a()
			throws IOException
	{
		// The pack image is read from the classpath logo, and try-with-resources closes the
		// stream.
		try(InputStream in = getClass().getResourceAsStream("/assets/terraria/logo.png"))
		{
			return ImageIO.read(in);
		}
	}

	@Override
	public boolean func_110589_b(ResourceLocation loc)
	{
		return overridenResources.containsKey(loc) ||
				getProvider().resourceExists(loc) ||
				lazyResources.containsKey(loc);
	}

	@Override
	public <T extends IMetadataSection> T func_135058_a(MetadataSerializer serializer, String name)
			throws IOException
	{
		// Returns null for every section name, so the pack supplies no metadata.
		return null;
	}

	@Override
	public String func_130077_b()
	{
		return "TerrariaCraft - Resources @ " + getProvider();
	}

	@Override
	public void onResourceManagerReload(IResourceManager resMan, Predicate<IResourceType> type)
	{
	}
}
