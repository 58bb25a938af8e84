package org.evralor.terraria.common.content.items.grab_bags;

/**
 * What an item's own right click in an inventory leaves to the default handling.
 */
public enum EnumActionResponse
{
	/**
	 * The item did nothing; the slot handles the click as usual.
	 */
	PROCEED_DEFAULT,
	/**
	 * The item handled the click; nothing else happens.
	 */
	PREVENT_ALL
}
