// Stand-in for the mccue mod's org.evralor.mccue.api.base.RgbRegistry (other mod by this mod's maker; written from this mod's calls only; lights nothing).
package org.evralor.mccue.api.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class RgbRegistry
{
	private static final Map<ResourceLocation, RgbTrigger> TRIGGERS = new ConcurrentHashMap<>();

	public static void register(RgbTrigger trigger)
	{
		TRIGGERS.put(trigger.id, trigger);
	}

	@Nullable
	public static RgbTrigger getTriggerById(ResourceLocation id)
	{
		return TRIGGERS.get(id);
	}
}
