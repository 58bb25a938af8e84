// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerContainerEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class PlayerContainerEvent extends PlayerEvent
{
	private final Container container;

	public PlayerContainerEvent(EntityPlayer player, Container container)
	{
		super(player);
		this.container = container;
	}

	public Container getContainer()
	{
		return container;
	}

	public static class Open extends PlayerContainerEvent
	{
		public Open(EntityPlayer player, Container container)
		{
			super(player, container);
		}
	}

}
