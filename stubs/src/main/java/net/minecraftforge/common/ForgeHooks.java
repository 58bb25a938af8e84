// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeHooks (host class; only what the mod calls).
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeHooks
{
	/** @return true when the death was canceled */
	public static boolean onLivingDeath(EntityLivingBase entity, DamageSource source)
	{
		return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, source));
	}

	public static void onLivingJump(EntityLivingBase entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
	}

	public static PlayerInteractEvent.RightClickBlock onRightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face, Vec3d hitVec)
	{
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face, hitVec);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	public static PlayerInteractEvent.LeftClickBlock onLeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face, Vec3d hitVec)
	{
		PlayerInteractEvent.LeftClickBlock event = new PlayerInteractEvent.LeftClickBlock(player, pos, face, hitVec);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** @return null to go on, else the result of the canceled click */
	@Nullable
	public static EnumActionResult onItemRightClick(EntityPlayer player, EnumHand hand)
	{
		// A canceled click gives PASS here; Forge returns the canceling handler's chosen result.
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)) ? EnumActionResult.PASS : null;
	}

	@Nullable
	public static EnumActionResult onInteractEntity(EntityPlayer player, Entity entity, EnumHand hand)
	{
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, entity)) ? EnumActionResult.PASS : null;
	}

	/** @return the experience to drop, or -1 when the break was canceled */
	public static int onBlockBreakEvent(World world, GameType gameType, EntityPlayerMP player, BlockPos pos)
	{
		// No event is posted for these modes here; Forge posts it pre-canceled, and for adventure
		// only if the held item can't destroy the block.
		if(gameType == GameType.SPECTATOR || gameType == GameType.ADVENTURE)
			return -1;
		BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(world, pos, world.func_180495_p(pos), player);
		// Uncanceled breaks give 0 here; Forge returns the event's experience to drop.
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : 0;
	}

	public static LivingKnockBackEvent onLivingKnockBack(EntityLivingBase target, Entity attacker, float strength, double ratioX, double ratioZ)
	{
		LivingKnockBackEvent event = new LivingKnockBackEvent(target, attacker, strength, ratioX, ratioZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** Middle click: selects the picked block's or entity's stack when the player holds it. */
	public static boolean onPickBlock(RayTraceResult target, EntityPlayer player, World world)
	{
		ItemStack result;
		boolean isCreative = player.field_71075_bZ.field_75098_d;
		if(target.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			IBlockState state = world.func_180495_p(target.func_178782_a());
			if(state.func_177230_c().isAir(state, world, target.func_178782_a()))
				return false;
			result = state.func_177230_c().getPickBlock(state, target, world, target.func_178782_a(), player);
		} else if(target.field_72313_a == RayTraceResult.Type.ENTITY && target.field_72308_g != null && isCreative)
			result = target.field_72308_g.getPickedResult(target);
		else
			return false;
		if(result.func_190926_b())
			return false;
		int slot = player.field_71071_by.func_184429_b(result);
		// In creative mode Forge puts a picked stack the player lacks into the hand; here that
		// case returns false.
		if(slot == -1)
			return false;
		if(InventoryPlayer.func_184435_e(slot))
			player.field_71071_by.field_70461_c = slot;
		else
			Minecraft.func_71410_x().field_71442_b.func_187100_a(slot);
		return true;
	}
}
