// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity.player;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerEvent extends LivingEvent
{
	private final EntityPlayer entityPlayer;

	public PlayerEvent(EntityPlayer player)
	{
		super(player);
		entityPlayer = player;
	}

	public EntityPlayer getEntityPlayer()
	{
		return entityPlayer;
	}

	@Cancelable
	public static class BreakSpeed extends PlayerEvent
	{
		private final IBlockState state;
		private final float originalSpeed;
		private float newSpeed;
		private final BlockPos pos;

		public BreakSpeed(EntityPlayer player, IBlockState state, float original, BlockPos pos)
		{
			super(player);
			this.state = state;
			this.originalSpeed = original;
			this.newSpeed = original;
			this.pos = pos;
		}

		/**
		 * This stub has no setter, so this always returns the speed passed to the constructor; in
		 * Forge a listener can change it through setNewSpeed.
		 */
		public float getNewSpeed()
		{
			return newSpeed;
		}
	}
}
