package org.evralor.terraria.api.events;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A killed entity's extra drops (beyond its loot) are gathered; listeners may add to them.
 */
public class CreateAuxiliaryDropsEvent
		extends Event
{
	public final Entity entity;
	public final DamageSource source;
	/**
	 * The list is kept as passed, so additions land in the caller's list.
	 */
	public final NonNullList<ItemStack> drops;
	/** The data of the player who killed it, or null. */
	@Nullable
	public final PlayerDataTC attacker;

	public CreateAuxiliaryDropsEvent(Entity entity, DamageSource source, NonNullList<ItemStack> drops, @Nullable PlayerDataTC attacker)
	{
		this.entity = entity;
		this.source = source;
		this.drops = drops;
		this.attacker = attacker;
	}

	public void add(ItemStack stack)
	{
		// Null and empty stacks are dropped silently. Adding straight to drops skips this check.
		if(stack != null && !stack.func_190926_b())
			drops.add(stack);
	}
}
