package org.evralor.terraria.common.content.items.magic;

import org.evralor.terraria.api.items.functional.IManaUsingItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;

/**
 * An item subclass that weapons of magic should inherit.
 * <p>
 * Provides mana functionality through {@link IManaUsingItem}.
 */
public class ItemMagicWeapon
		extends ItemBaseTC
		implements IManaUsingItem
{
}
