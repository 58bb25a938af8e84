package org.evralor.terraria.common.content.items.armor;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;

import org.evralor.terraria.api.client.animators.RotationAngles;
import org.evralor.terraria.api.enums.EnumArmor;

/**
 * Keeps, per entity, the pose it was last drawn in, for the set's after image.
 */
public class ItemAncientShadowArmor
		extends ItemBaseArmor
{
	/**
	 * Weak keys let an entity's state go once nothing else holds the entity.
	 */
	private static final Map<Entity, ShadowState> STATES = new WeakHashMap<>();

	public ItemAncientShadowArmor(EnumArmor slot, String material)
	{
		super(slot, material, 6, 7, 6);
	}

	public static ShadowState getNowState(Entity entity)
	{
		// Every access locks the map, since WeakHashMap is not synchronized.
		synchronized(STATES)
		{
			return STATES.computeIfAbsent(entity, e -> new ShadowState());
		}
	}

	public static class ShadowState
	{
		public RotationAngles angles;
	}
}
