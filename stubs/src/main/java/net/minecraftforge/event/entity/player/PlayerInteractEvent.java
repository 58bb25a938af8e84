// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.relauncher.Side;

public class PlayerInteractEvent extends PlayerEvent
{
	private final EnumHand hand;
	private final BlockPos pos;
	private final EnumFacing face;

	private PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face)
	{
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public EnumHand getHand()
	{
		return hand;
	}

	public ItemStack getItemStack()
	{
		return getEntityPlayer().func_184586_b(hand);
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public EnumFacing getFace()
	{
		return face;
	}

	public World getWorld()
	{
		return getEntityPlayer().func_130014_f_();
	}

	public Side getSide()
	{
		return getWorld().field_72995_K ? Side.CLIENT : Side.SERVER;
	}

	@Cancelable
	public static class LeftClickBlock extends PlayerInteractEvent
	{
		private final Vec3d hitVec;
		private Result useBlock = Result.DEFAULT;
		private Result useItem = Result.DEFAULT;

		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec)
		{
			super(player, EnumHand.MAIN_HAND, pos, face);
			this.hitVec = hitVec;
		}

		public Vec3d getHitVec()
		{
			return hitVec;
		}

		public Result getUseBlock()
		{
			return useBlock;
		}

		public void setUseBlock(Result triggerBlock)
		{
			useBlock = triggerBlock;
		}

		public Result getUseItem()
		{
			return useItem;
		}

		public void setUseItem(Result triggerItem)
		{
			useItem = triggerItem;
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
