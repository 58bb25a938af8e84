/*
 * Replaces Forge's pick-block handling on the client so that, in creative mode, it searches the
 * mod's own player inventory before the vanilla one. The target is turned into an item stack, as
 * vanilla does. Then a match in PlayerDataTC either becomes the selected slot or is swapped into
 * it. If there is no match, the code falls back to the vanilla inventory lookup.
 */
package org.evralor.terraria.asm.mixins.client;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.evralor.terraria.common.data.player.PlayerDataTC;

@Mixin(ForgeHooks.class)
public class ForgeHooksMixin
{
	@SuppressWarnings("resource")
	@Overwrite(remap = false)
	public static boolean onPickBlock(RayTraceResult target, EntityPlayer player, World world)
	{
		ItemStack result;
		boolean isCreative = player.field_71075_bZ.field_75098_d;
		TileEntity te = null;
		if(target.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			IBlockState state = world.func_180495_p(target.func_178782_a());
			if(state.func_177230_c().isAir(state, world, target.func_178782_a()))
				return false;
			
			// Tile entity data is copied only in creative mode while func_146271_m holds.
			if(isCreative && GuiScreen.func_146271_m() && state.func_177230_c().hasTileEntity(state))
			{
				te = world.func_175625_s(target.func_178782_a());
			}
			
			result = state.func_177230_c().getPickBlock(state, target, world, target.func_178782_a(), player);
		} else if(target.field_72313_a == RayTraceResult.Type.ENTITY && target.field_72308_g != null && isCreative)
		{
			result = target.field_72308_g.getPickedResult(target);
		} else
		{
			return false;
		}
		
		// An empty pick result means nothing to select.
		if(result.func_190926_b())
			return false;
		
		if(te != null)
		{
			Minecraft.func_71410_x().func_184119_a(result, te);
		}
		
		// Only creative mode searches the mod inventory; survival goes straight to the vanilla
		// lookup below.
		if(isCreative)
		{
			PlayerDataTC pd = PlayerDataTC.get(player);
			for(int i = 0; i < pd.playerInventory.func_70302_i_(); i++)
			{
				ItemStack stack = pd.playerInventory.func_70301_a(i);
				if(stack.func_77969_a(result))
				{
					// A match in slots 0 to 9 is selected in place; a match in any later slot is
					// swapped with the current selected slot. For example, a match at slot 14 with
					// slot 3 selected swaps slots 14 and 3.
					if(i < 10) pd.selectedSlot = i;
					else pd.playerInventory.swap(i, pd.selectedSlot);
					return true;
				}
			}
		}
		
		// A result of -1 means the vanilla inventory has no matching stack, so nothing changes.
		int slot = player.field_71071_by.func_184429_b(result);
		if(slot != -1)
		{
			// Hotbar slots are selected directly; other slots go through the player controller.
			if(InventoryPlayer.func_184435_e(slot))
				player.field_71071_by.field_70461_c = slot;
			else
				Minecraft.func_71410_x().field_71442_b.func_187100_a(slot);
			return true;
		} else
		{
			return false;
		}
	}
}
