package org.evralor.terraria.api.client.fx;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.utils.SidedExecutor;

/**
 * Gore (the pieces an entity bursts into) of the mods that turned it on; it is shown on the client.
 */
public class GoreManager
{
	/**
	 * A concurrent set, so enabling and checking may happen on different threads.
	 */
	private static final Set<String> ENABLED = Collections.newSetFromMap(new ConcurrentHashMap<>());

	/**
	 * Looks for gore definitions of the mod's entities.
	 */
	public static void enableGoreForMod(String modid)
	{
		// Adding the same mod twice has no further effect.
		ENABLED.add(modid);
	}

	public static boolean isGoreEnabledFor(String modid)
	{
		return ENABLED.contains(modid);
	}

	public static void spawnGore(Entity entity, Map<String, String> props)
	{
		spawnGore(entity, Vec3d.field_186680_a, props);
	}

	/**
	 * Bursts the entity's gore parts that match the properties, moved by the offset.
	 */
	public static void spawnGore(Entity entity, Vec3d offset, Map<String, String> props)
	{
		// Null entities, and entities whose world lacks this flag, are ignored.
		if(entity == null || !entity.field_70170_p.field_72995_K)
			return;
		// Runs through SidedExecutor so the client-only handler is reached only on the client
		// side.
		SidedExecutor.runOn(Side.CLIENT, () ->
		{
			GoreManagerClient.EntityGoreHandler handler = GoreManagerClient.getHandler(entity);
			// Entities with no gore definitions have no handler and burst into nothing.
			if(handler != null)
				handler.spawn(entity, offset, props);
		});
	}
}
