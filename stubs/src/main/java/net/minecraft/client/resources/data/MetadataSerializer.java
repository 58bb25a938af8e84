// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.data.MetadataSerializer (host class; only what the mod calls).
package net.minecraft.client.resources.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

// Keeps the section serializers by name and reads a section out of a .mcmeta object.
public class MetadataSerializer
{
	private final Map<String, Class<?>> sectionTypes = new HashMap<>();
	private final GsonBuilder gsonBuilder = new GsonBuilder();
	private Gson gson;

	public <T extends IMetadataSection> void registerMetadataSectionType(IMetadataSectionSerializer<T> serializer, Class<T> clazz)
	{
		sectionTypes.put(serializer.func_110483_a(), clazz);
		gsonBuilder.registerTypeHierarchyAdapter(clazz, serializer);
		gson = null;
	}
}
