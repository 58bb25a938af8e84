// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;
	private final BlockPos pos;
	private final EnumFacing face;

	/**
	 * A null player, hand or position is accepted here, while Forge rejects each with a null
	 * check.
	 */
	private PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * Both results stay DEFAULT in this stub, which has no setters. In Forge, listeners set
		 * them, and canceling the event sets both to DENY.
		 */
		private Result useBlock = Result.DEFAULT;
		private Result useItem = Result.DEFAULT;

		/**
		 * The hitVec argument is ignored here, while Forge keeps it for getHitVec.
		 */
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec)
		{
			super(player, hand, pos, face);
		}

		public Result getUseBlock()
		{
			return useBlock;
		}

		public Result getUseItem()
		{
			return useItem;
		}
	}

	@Cancelable
	public static class RightClickItem extends PlayerInteractEvent
	{
		public RightClickItem(EntityPlayer player, EnumHand hand)
		{
			super(player, hand, new BlockPos(player), null);
		}
	}

	@Cancelable
	public static class EntityInteract extends PlayerInteractEvent
	{
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target)
		{
			super(player, hand, new BlockPos(target), null);
			this.target = target;
		}

		public Entity getTarget()
		{
			return target;
		}
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent
	{
		private final Vec3d hitVec;

		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec)
		{
			super(player, EnumHand.MAIN_HAND, pos, face);
			this.hitVec = hitVec;
		}
	}

	public static class LeftClickEmpty extends PlayerInteractEvent
	{
		public LeftClickEmpty(EntityPlayer player)
		{
			super(player, EnumHand.MAIN_HAND, new BlockPos(player), null);
		}
	}
}
