package org.evralor.terraria.api.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;

/**
 * Which banner item belongs to which kind of entity (a banner is earned by killing enough of
 * them).
 */
public class BannerManager
{
	private static final Map<Class<? extends Entity>, Item> BANNERS = new ConcurrentHashMap<>();

	public static void registerBanner(Class<? extends Entity> entityType, Item banner)
	{
		// Null arguments are dropped without notice.
		if(entityType != null && banner != null)
			BANNERS.put(entityType, banner);
	}

	/**
	 * The banner of the entity's kind (or of the nearest registered superclass), or null.
	 */
	@Nullable
	public static Item getBanner(Class<?> entityType)
	{
		// Walks up to Entity itself and stops before Object; a null or non-entity class gives
		// null.
		for(Class<?> c = entityType; c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass())
		{
			Item banner = BANNERS.get(c);
			if(banner != null)
				return banner;
		}
		return null;
	}
}
