// Stand-in for Forge 1.12.2's net.minecraftforge.common.ForgeHooks (host class; only what the mod calls).
package net.minecraftforge.common;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;

public class ForgeHooks
{
	public static void onLivingJump(EntityLivingBase entity)
	{
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(entity));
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
		if(slot == -1)
			return false;
		if(InventoryPlayer.func_184435_e(slot))
			player.field_71071_by.field_70461_c = slot;
		else
			Minecraft.func_71410_x().field_71442_b.func_187100_a(slot);
		return true;
	}
}
