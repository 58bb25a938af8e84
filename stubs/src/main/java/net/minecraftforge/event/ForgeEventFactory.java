// Stand-in for Forge 1.12.2's net.minecraftforge.event.ForgeEventFactory (host class; only what the mod calls).
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ForgeEventFactory
{
	/**
	 * @return -1 when the pickup was canceled, 1 when a listener allowed it outright, 0 to go on
	 *         as usual.
	 */
	public static int onItemPickup(EntityItem entityItem, EntityPlayer player)
	{
		Event event = new EntityItemPickupEvent(player, entityItem);
		if(MinecraftForge.EVENT_BUS.post(event))
			return -1;
		return event.getResult() == Event.Result.ALLOW ? 1 : 0;
	}

	/** @return true when a listener set the new world's spawn and canceled the default search. */
	public static boolean onCreateWorldSpawn(World world, WorldSettings settings)
	{
		return MinecraftForge.EVENT_BUS.post(new WorldEvent.CreateSpawnPosition(world, settings));
	}

	/** @return true when a listener canceled the impact. */
	public static boolean onProjectileImpact(Entity entity, RayTraceResult ray)
	{
		return MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(entity, ray));
	}

	/**
	 * Asks the listeners for the capabilities of a new object (an entity, tile entity, stack,
	 * world, ...) and returns them combined, or null when there are none.
	 */
	@Nullable
	public static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T provider, @Nullable ICapabilityProvider parent)
	{
		AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, provider);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getCapabilities().size() > 0 || parent != null ? new CapabilityDispatcher(event.getCapabilities(), parent) : null;
	}
}
