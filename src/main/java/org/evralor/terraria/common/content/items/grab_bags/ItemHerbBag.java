/*
 * Implements a herb bag that gives a random set of distinct items taken from the DROPS list, each
 * in a small random stack. It opens through the func_77659_a override when RayTracer finds nothing
 * and field_72995_K is false, or by a non-shift right click in an inventory GUI. Both paths skip
 * func_190918_g for creative players, play the GRAB sound and give each stack through giveOrDrop.
 */
package org.evralor.terraria.common.content.items.grab_bags;

import com.zeitheron.hammercore.raytracer.RayTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketSoundEffect;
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
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.Translator;

public class ItemHerbBag
		extends ItemBaseTC
		implements IInventoryRightClickable
{
	/**
	 * Candidate items for generate; it is read by copying, so one bag never repeats an item.
	 */
	public static final List<Item> DROPS = new ArrayList<>();
	
	public ItemHerbBag()
	{
		hasTooltip = true;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		return new TooltipLine[]{ Translator.tooltipE("rctoopen").asLine() };
	}
	
	public NonNullList<ItemStack> generate(Random r)
	{
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		
		List<Item> options = new ArrayList<>(DROPS);
		// The number of picks is 2 + (0 to 2) + (1 on a one-in-three roll), giving 2 to 5; for
		// example, rolls 1 and 0 give 4.
		int drops = 2 + r.nextInt(3) + (r.nextInt(3) == 0 ? 1 : 0);
		// The loop stops early when the copied list runs out, so an empty DROPS gives an empty
		// result.
		while(!options.isEmpty() && --drops >= 0)
		{
			// The stack size is 2 + (0 to 2), plus 1 to 4 on a one-in-three roll, giving 2 to 8;
			// for example, 2, then 0, then 3 gives 8.
			int count = 2 + r.nextInt(3) + (r.nextInt(3) == 0 ? 1 + r.nextInt(4) : 0);
			Item item = options.remove(r.nextInt(options.size()));
			stacks.add(new ItemStack(item, count));
		}
		
		return stacks;
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd ->
			{
				if(!pd.isCreative()) playerIn.func_184586_b(handIn).func_190918_g(1);
				TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, worldIn, playerIn.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
				generate(playerIn.func_70681_au()).forEach(pd::giveOrDrop);
			});
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack, KeybindContext keys)
	{
		if(keys.shift) return EnumActionResponse.PROCEED_DEFAULT;
		if(!data.isCreative()) stack.func_190918_g(1);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
		generate(player.func_70681_au()).forEach(data::giveOrDrop);
		// Besides playSound, the GRAB sound is also sent straight to this player's connection at
		// full volume and pitch.
		player.field_71135_a.func_147359_a(new SPacketSoundEffect(SoundsTC.GRAB.sound, SoundCategory.PLAYERS, player.field_70165_t, player.field_70163_u, player.field_70161_v, 1F, 1F));
		return EnumActionResponse.PREVENT_ALL;
	}
}
