/*
 * Lets an implementer store and return a single item stack.
 */
package org.evralor.terraria.common.content.entity;

import net.minecraft.item.ItemStack;

public interface IEntityItemHolder
{
	void setContainedStack(ItemStack stack);
	
	ItemStack getContainedStack();
}
