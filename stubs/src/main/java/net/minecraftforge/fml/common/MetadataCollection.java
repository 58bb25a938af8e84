// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.MetadataCollection (host class; only what the mod calls).
package net.minecraftforge.fml.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The metadata known per mod id; a mod without an entry gets a fresh one.
 */
public class MetadataCollection
{
	private final Map<String, ModMetadata> metadatas = new HashMap<>();

	public void add(ModMetadata meta)
	{
		metadatas.put(meta.modId, meta);
	}

	public ModMetadata getMetadataForId(String modId, Map<String, Object> extraData)
	{
		ModMetadata meta = metadatas.get(modId);
		if(meta == null)
		{
			meta = new ModMetadata();
			meta.modId = modId;
			Object name = extraData != null ? extraData.get("name") : null;
			meta.name = name != null ? name.toString() : modId;
			metadatas.put(modId, meta);
		}
		return meta;
	}
}
