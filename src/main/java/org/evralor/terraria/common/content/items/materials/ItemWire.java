package org.evralor.terraria.common.content.items.materials;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.api.items.IWireHighlightItem;
import org.evralor.terraria.common.content.items.ItemSimpleMaterial;

/**
 * Wire, laid by the wrenches; holding it shows the wires in the world.
 */
public class ItemWire
		extends ItemSimpleMaterial
		implements IWireHighlightItem
{
	/**
	 * Always true: holding wire shows the wires to every player, with no further check.
	 */
	public boolean showWiresFor(EntityPlayer player)
	{
		return true;
	}
}
