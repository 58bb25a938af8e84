/*
 * Implements a single-use oyster that, when opened, rolls the OYSTER loot table with the player
 * and world data as context. The func_77659_a override opens it only when RayTracer finds nothing
 * and field_72995_K is false; the IInventoryRightClickable hook opens it from an inventory GUI
 * unless shift is held. Either way func_190918_g is skipped for creative players, the GRAB sound
 * plays and every stack goes to giveOrDrop.
 */
package org.evralor.terraria.common.content.items.grab_bags;

import com.zeitheron.hammercore.raytracer.RayTracer;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.IInventoryRightClickable;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.loot.TerraLootContext;
import org.evralor.terraria.common.loot.TerraLootManager;
import org.evralor.terraria.common.loot.TerraLootTable;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Translator;

public class ItemOyster
		extends ItemBaseTC
		implements IInventoryRightClickable
{
	public ItemOyster()
	{
		hasTooltip = true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		return new TooltipLine[]{ Translator.tooltipE("rctoopen").asLine() };
	}
	
	/**
	 * With no table registered under OYSTER the list comes back empty; otherwise the table fills
	 * it using an ImprovedRandom wrapped around rng.
	 */
	public NonNullList<ItemStack> generate(TerraLootContext wdata, Random rng)
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		
		TerraLootTable table = TerraLootManager.getTableById(TerraLootManager.OYSTER);
		if(table != null) table.drop(stacks, wdata, new ImprovedRandom(rng));
		
		return stacks;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// The loot is rolled only when the player's data is present; the superclass result is
		// returned whether or not the oyster opened.
		if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd ->
			{
				if(!pd.isCreative()) playerIn.func_184586_b(handIn).func_190918_g(1);
				TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, worldIn, playerIn.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
				generate(new TerraLootContext().withWorldData(WorldDataTC.get(worldIn)).withPlayer(playerIn), playerIn.func_70681_au()).forEach(pd::giveOrDrop);
			});
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack, KeybindContext keys)
	{
		// PREVENT_ALL after opening stops any further handling of the click, while shift returns
		// PROCEED_DEFAULT untouched.
		if(keys.shift) return EnumActionResponse.PROCEED_DEFAULT;
		if(!data.isCreative()) stack.func_190918_g(1);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
		generate(new TerraLootContext().withWorldData(WorldDataTC.get(player.field_70170_p)).withPlayer(player), player.func_70681_au()).forEach(data::giveOrDrop);
		return EnumActionResponse.PREVENT_ALL;
	}
}
