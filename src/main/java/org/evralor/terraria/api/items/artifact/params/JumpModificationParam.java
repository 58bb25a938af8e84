package org.evralor.terraria.api.items.artifact.params;

import com.zeitheron.hammercore.utils.SoundObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Asks an artifact for extra jumps in the air.
 */
public class JumpModificationParam
{
	public final ItemStack stack;
	public final EntityPlayer player;

	public JumpModificationParam(ItemStack stack, EntityPlayer player)
	{
		this.stack = stack;
		this.player = player;
	}

	public static class Result
	{
		/**
		 * How many extra jumps the artifact grants while in the air.
		 */
		public final int addedJumps;
		public final SoundObject sound;
		/** The upward speed of each extra jump. */
		public final float velocity;
		/** Effects shown every tick while the jump rises. */
		@Nullable
		public Consumer<EntityPlayerMP> fx;

		public Result(int addedJumps, SoundObject sound, float velocity)
		{
			this.addedJumps = addedJumps;
			this.sound = sound;
			this.velocity = velocity;
		}
	}
}
