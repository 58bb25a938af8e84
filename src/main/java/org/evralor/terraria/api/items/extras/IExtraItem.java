package org.evralor.terraria.api.items.extras;

/**
 * Added to every item (by a mixin): the item's extra data of the mod.
 */
public interface IExtraItem
{
	/**
	 * Never expected to be missing, because ItemExtraDataTC.get casts every item to this
	 * interface.
	 */
	ItemExtraDataTC getExtra();
}
