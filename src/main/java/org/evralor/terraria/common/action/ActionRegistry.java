/*
 * Keeps each synced action type under its registry name, in registration order, and turns string
 * ids back into types.
 */
package org.evralor.terraria.common.action;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * The action types by registry name.
 */
public class ActionRegistry
{
	private static final Map<ResourceLocation, SyncedActionType<?, ?>> TYPES = new LinkedHashMap<>();

	public static <T extends SyncedActionType<?, ?>> T register(T type)
	{
		ResourceLocation id = type.getRegistryName();
		if(id == null)
			throw new IllegalArgumentException("Action type " + type + " has no registry name!");
		// A second type under a name already taken is refused instead of replacing the first.
		if(TYPES.containsKey(id))
			throw new IllegalArgumentException("Duplicate action type " + id + "!");
		TYPES.put(id, type);
		return type;
	}

	public static SyncedActionType<?, ?> get(String id)
	{
		// Null or empty ids give null without building a ResourceLocation.
		return id == null || id.isEmpty() ? null : TYPES.get(new ResourceLocation(id));
	}
}
