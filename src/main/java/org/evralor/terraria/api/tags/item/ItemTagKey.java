/*
 * Ties an item tag name to the item tag type and turns it into recipe ingredients: rawIngredient
 * wraps this key in a TagIngredient, and ingredient pairs that with a count.
 */
package org.evralor.terraria.api.tags.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.crafting.CountableIngredient;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tags.TagTypeRegistry;

public class ItemTagKey
		extends TagKey<Item>
{
	public ItemTagKey(ResourceLocation key)
	{
		super(key, TagTypeRegistry.ITEMS);
	}
	
	public CountableIngredient ingredient(int count)
	{
		return new CountableIngredient(rawIngredient(), count);
	}
	
	public TagIngredient rawIngredient()
	{
		return new TagIngredient(this);
	}
}
