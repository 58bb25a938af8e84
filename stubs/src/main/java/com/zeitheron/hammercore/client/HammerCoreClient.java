// Stand-in for the library class com.zeitheron.hammercore.client.HammerCoreClient (only what the mod uses).
package com.zeitheron.hammercore.client;

import java.util.ArrayList;
import java.util.List;

import com.zeitheron.hammercore.HammerCore;

import net.minecraft.block.Block;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.data.MetadataSerializer;

public class HammerCoreClient
{
	/** Resource packs added to the game's default ones. */
	public static final List<IResourcePack> RESOURCE_PACKS = new ArrayList<>();
	private static final MetadataSerializer METADATA_SERIALIZER = new MetadataSerializer();

	public static void injectResourcePack(IResourcePack pack)
	{
		RESOURCE_PACKS.add(pack);
	}

	public static MetadataSerializer getMetadataSerializer()
	{
		return METADATA_SERIALIZER;
	}

	/** The block gets no blockstate model. */
	public static void emptyBlockState(Block block)
	{
		HammerCore.renderProxy.noModel(block);
	}
}
