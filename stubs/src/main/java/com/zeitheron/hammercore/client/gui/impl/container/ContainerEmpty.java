// Stand-in for the library class com.zeitheron.hammercore.client.gui.impl.container.ContainerEmpty (only what the mod uses).
package com.zeitheron.hammercore.client.gui.impl.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** A container with no slots. */
public class ContainerEmpty
		extends Container
{
	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return true;
	}
}
