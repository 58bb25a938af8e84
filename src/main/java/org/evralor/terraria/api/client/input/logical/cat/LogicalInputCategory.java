/*
 * Describes a category that groups logical inputs: an id plus a float sort order, with two
 * built-in categories at orders 0 and 1. The translation key is built from the id's domain and
 * path.
 */
package org.evralor.terraria.api.client.input.logical.cat;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;

/**
 * A group of logical inputs on the controls screen, ordered by sort order.
 */
public class LogicalInputCategory
{
	public static final LogicalInputCategory GAMEPLAY = new LogicalInputCategory(InfoTC.id("gameplay"), 0F);
	public static final LogicalInputCategory MOVEMENT = new LogicalInputCategory(InfoTC.id("movement"), 1F);

	private final ResourceLocation id;
	private final float sortOrder;

	public LogicalInputCategory(ResourceLocation id, float sortOrder)
	{
		this.id = id;
		this.sortOrder = sortOrder;
	}

	public ResourceLocation getId()
	{
		return id;
	}

	public float getSortOrder()
	{
		return sortOrder;
	}

	public String getTranslationKey()
	{
		// For an id with domain "a" and path "b", the key is "controls.category.a.b".
		return "controls.category." + id.func_110624_b() + "." + id.func_110623_a();
	}
}
