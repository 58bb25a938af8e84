// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.data.IMetadataSectionSerializer (host class; only what the mod calls).
package net.minecraft.client.resources.data;

import com.google.gson.JsonDeserializer;

public interface IMetadataSectionSerializer<T extends IMetadataSection> extends JsonDeserializer<T>
{
	String func_110483_a();
}
