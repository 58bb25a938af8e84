package org.evralor.terraria.api.events;

import java.util.function.BiConsumer;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * The mod's built-in resource pack is being filled: listeners add generated resources (made when
 * first asked for) or replace existing ones, by path.
 */
public class ReloadBuiltinResourcesEvent
		extends Event
{
	/**
	 * Both sinks come from the pack being filled, and resources are keyed by path.
	 */
	protected final BiConsumer<ResourceLocation, String> lazy;
	protected final BiConsumer<ResourceLocation, String> override;

	public ReloadBuiltinResourcesEvent(BiConsumer<ResourceLocation, String> lazy, BiConsumer<ResourceLocation, String> override)
	{
		this.lazy = lazy;
		this.override = override;
	}

	/**
	 * Adds a resource that is used only where no other pack has it.
	 */
	public void addResource(ResourceLocation path, String content)
	{
		lazy.accept(path, content);
	}

	/**
	 * Replaces a resource of the pack.
	 */
	public void overrideResource(ResourceLocation path, String content)
	{
		// Unlike addResource, this content replaces what the pack already holds at that path.
		override.accept(path, content);
	}
}
