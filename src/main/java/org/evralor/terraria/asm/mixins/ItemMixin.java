/*
 * Gives each Item its own ItemExtraDataTC, created when the item is constructed and bound to it,
 * and returns it through the getExtra method of IExtraItem.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.item.Item;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.terraria.api.items.extras.IExtraItem;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;

@Implements(@Interface(iface = IExtraItem.class, prefix = "iwe$"))
@Mixin(Item.class)
public class ItemMixin
{
	@Unique
	private final ItemExtraDataTC tc$extra = new ItemExtraDataTC((Item) (Object) this);

	public ItemExtraDataTC iwe$getExtra()
	{
		return tc$extra;
	}
}
