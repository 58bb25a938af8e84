package org.evralor.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Holding this item (a wrench, a wire cutter, a mechanism) shows the wires in the world.
 */
public interface IWireHighlightItem
{
	/**
	 * Asked for each player, so one holder can be shown the wires while another is not.
	 */
	boolean showWiresFor(EntityPlayer player);
}
