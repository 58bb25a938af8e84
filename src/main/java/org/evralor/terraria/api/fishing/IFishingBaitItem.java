package org.evralor.terraria.api.fishing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.common.content.entity.projectile.EntityFishingBobber;

/**
 * Bait: its power adds to the fishing power. Items that do not implement this can be given a
 * power with {@link #bind}.
 */
public interface IFishingBaitItem
{
	/**
	 * A concurrent map, read and written without further locking.
	 */
	Map<Item, Float> BOUND_POWERS = new ConcurrentHashMap<>();

	/**
	 * The bait power, 0 to 1 (0.25 for 25%).
	 */
	float getBaitPower(ItemStack stack, EntityPlayer player);

	/**
	 * Runs when the bobber with this bait is pulled in, with the catch about to be dropped.
	 *
	 * @return DENY to keep the bobber out, ALLOW when this bait dropped the catch itself, DEFAULT
	 * for the usual drop.
	 */
	default Event.Result onBobberRetract(EntityFishingBobber bobber, NonNullList<ItemStack> catches)
	{
		return Event.Result.DEFAULT;
	}

	static void bind(Item item, float power)
	{
		// A null item is ignored; binding an item again replaces its power.
		if(item != null)
			BOUND_POWERS.put(item, power);
	}

	/**
	 * The bait power of the stack; 0 when it is no bait.
	 */
	static float getFishingPowerFromStack(ItemStack stack, EntityPlayer player)
	{
		if(stack == null || stack.func_190926_b())
			return 0F;
		Item item = stack.func_77973_b();
		// The item's own power takes precedence over a bound one.
		if(item instanceof IFishingBaitItem)
			return ((IFishingBaitItem) item).getBaitPower(stack, player);
		return BOUND_POWERS.getOrDefault(item, 0F);
	}
}
