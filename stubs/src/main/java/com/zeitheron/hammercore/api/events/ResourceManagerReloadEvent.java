// Stand-in for the library class com.zeitheron.hammercore.api.events.ResourceManagerReloadEvent (only what the mod uses).
package com.zeitheron.hammercore.api.events;

import java.util.function.Predicate;

import net.minecraft.client.resources.IResourceManager;
import net.minecraftforge.client.resource.IResourceType;
import net.minecraftforge.fml.common.eventhandler.Event;

/** Posted when the client's resources are reloaded, with the kinds of resources reloaded. */
public class ResourceManagerReloadEvent
		extends Event
{
	private final IResourceManager manager;
	private final Predicate<IResourceType> types;

	public ResourceManagerReloadEvent(IResourceManager manager, Predicate<IResourceType> types)
	{
		this.manager = manager;
		this.types = types;
	}

	public boolean isType(IResourceType type)
	{
		return types.test(type);
	}
}
