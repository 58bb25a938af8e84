/*
 * Forge event carrying the player and the animation builder. Handlers add layers through the
 * builder field or getBuilder, which return the same object.
 */
package org.evralor.terraria.api.entity.animations;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.hammeranims.api.animsys.AnimationSystem;

/**
 * A player's animation system is being built; listeners may add layers.
 */
public class SetupPlayerAnimationsEvent
		extends PlayerEvent
{
	public final AnimationSystem.Builder builder;

	public SetupPlayerAnimationsEvent(EntityPlayer player, AnimationSystem.Builder builder)
	{
		super(player);
		this.builder = builder;
	}

	public AnimationSystem.Builder getBuilder()
	{
		return builder;
	}
}
