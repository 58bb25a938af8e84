package org.evralor.terraria.api.items.artifact;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An accessory worn in the artifact slots.
 */
public interface IArtifact
{
	@Nullable
	static IArtifact get(ItemStack stack)
	{
		// Null when the stack is null, when func_190926_b() holds for it, or when its item is not
		// an IArtifact.
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof IArtifact ? (IArtifact) stack.func_77973_b() : null;
	}

	/**
	 * By default any slot accepts the artifact.
	 */
	default boolean canEquipArtifact(ItemStack stack, EntityPlayer player, int slot, PlayerDataTC data)
	{
		return true;
	}

	default void onArtifactWearStart(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}

	default void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}

	default void onArtifactWearStop(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
	}

	/**
	 * The defense the artifact adds while worn.
	 */
	default int getDefense(ItemStack stack)
	{
		return 0;
	}

	default void onPlayerFall(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data, LivingFallEvent event)
	{
	}

	/**
	 * What the artifact does for the capability, or null when it does nothing for it.
	 */
	@Nullable
	default <RESULT, PARAM> RESULT getCapability(ArtifactCapability<PARAM, RESULT> cap, PARAM parameter)
	{
		// Null is the answer for every capability the artifact does not handle.
		return null;
	}
}
