package org.evralor.terraria.client.gui.api.inventory;

/**
 * An inventory whose stacks can be marked as favourite.
 */
public interface IFaveContainerInventory
{
	boolean canHoldFaves();
}
