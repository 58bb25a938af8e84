// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.gameevent.PlayerEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event
{
	public final EntityPlayer player;

	private PlayerEvent(EntityPlayer player)
	{
		this.player = player;
	}

	public static class PlayerLoggedInEvent extends PlayerEvent
	{
		public PlayerLoggedInEvent(EntityPlayer player)
		{
			super(player);
		}
	}

	public static class PlayerRespawnEvent extends PlayerEvent
	{
		/**
		 * Stored, but nothing here reads it; Forge exposes it through isEndConquered().
		 */
		private final boolean endConquered;

		public PlayerRespawnEvent(EntityPlayer player, boolean endConquered)
		{
			super(player);
			this.endConquered = endConquered;
		}
	}

	public static class ItemPickupEvent extends PlayerEvent
	{
		private final ItemStack stack;
		/**
		 * Stored, but nothing here reads it; Forge exposes it through getOriginalEntity().
		 */
		private final EntityItem originalEntity;

		public ItemPickupEvent(EntityPlayer player, EntityItem entPickedUp, ItemStack stack)
		{
			super(player);
			this.originalEntity = entPickedUp;
			this.stack = stack;
		}

		public ItemStack getStack()
		{
			return stack;
		}
	}
}
