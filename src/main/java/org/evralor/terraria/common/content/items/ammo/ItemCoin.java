/*
 * A coin item that stacks up to the API's coin limit and binds its copper value into the item's
 * extra data.
 */
package org.evralor.terraria.common.content.items.ammo;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.ICoin;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A coin worth {@link #value} copper coins.
 */
public class ItemCoin
		extends ItemBaseTC
		implements ICoin
{
	public final long value;

	public ItemCoin(long value)
	{
		this.value = value;
		func_77625_d(TerrariaCraftAPI.COIN_MAX_STACK);
		inTab(ItemTabsTC.TI_ITEMS.sub("coins"));
		// The bound value is an int, so any value above Integer.MAX_VALUE is stored as 2147483647.
		ItemExtraDataTC.get(this).bindValue((int) Math.min(Integer.MAX_VALUE, value));
	}
}
