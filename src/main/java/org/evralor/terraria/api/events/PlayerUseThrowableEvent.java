package org.evralor.terraria.api.events;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A player throws a throwable item; listeners may keep it from being used up.
 */
public class PlayerUseThrowableEvent
		extends PlayerDataEvent
{
	public final EnumDamageType damageType;
	public final ItemStack stack;
	/**
	 * Starts true. Once keepItem is called, nothing here sets it back.
	 */
	protected boolean useItem = true;

	public PlayerUseThrowableEvent(PlayerDataTC data, EnumDamageType damageType, ItemStack stack)
	{
		super(data);
		this.damageType = damageType;
		this.stack = stack;
	}

	/**
	 * The throw does not use the item up.
	 */
	public void keepItem()
	{
		useItem = false;
	}

	public boolean doUseItem()
	{
		// False as soon as any listener has called keepItem.
		return useItem;
	}
}
