/*
 * A treasure bag holds a loot callback that fills a list of stacks. Opening spends one bag unless
 * the player is in creative, plays the grab sound, rolls the loot with a random seeded from the
 * player's random, and gives each stack to the player or drops it. Opening happens on the server,
 * either from a hand right-click that hits nothing or from a right-click in an inventory GUI
 * without shift.
 */
package org.evralor.terraria.common.content.items.grab_bags;

import com.zeitheron.hammercore.raytracer.RayTracer;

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
import org.evralor.terraria.api.items.IDrops4AllPlayers;
import org.evralor.terraria.api.items.IInventoryRightClickable;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Translator;

/**
 * A boss's treasure bag, dropped for every player in expert mode. Opened by right-click, in hand
 * or in the inventory GUI, it gives the loot that it replaces.
 */
public class ItemTreasureBag
		extends ItemBaseTC
		implements IInventoryRightClickable, IDrops4AllPlayers
{
	public interface BagLoot
	{
		void createBagDrop(World world, ImprovedRandom rand, NonNullList<ItemStack> drops);
	}
	
	protected final BagLoot loot;
	
	public ItemTreasureBag(BagLoot loot)
	{
		this.loot = loot;
		hasTooltip = true;
		inTab(ItemTabsTC.TI_TREASURE_BAGS);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine[] getBuiltinTooltip()
	{
		return new TooltipLine[]{ Translator.tooltipE("rctoopen").asLine() };
	}
	
	protected void open(EntityPlayer player, PlayerDataTC data, ItemStack stack)
	{
		// The bag is used up before the loot is rolled; in creative it stays.
		if(!data.isCreative()) stack.func_190918_g(1);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.GRAB, player.field_70170_p, player.func_174791_d(), 0.75F, 1F, SoundCategory.PLAYERS);
		NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
		loot.createBagDrop(player.field_70170_p, new ImprovedRandom(player.func_70681_au()), stacks);
		stacks.forEach(data::giveOrDrop);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		// The bag opens only when the retrace finds nothing and the world is not the client's, so
		// clicks aimed at something leave it shut.
		if(RayTracer.retrace(playerIn) == null && !worldIn.field_72995_K)
			PlayerDataTC.optionally(playerIn).ifPresent(pd -> open(playerIn, pd, playerIn.func_184586_b(handIn)));
		// The parent's result is returned whether or not the bag opened.
		return super.func_77659_a(worldIn, playerIn, handIn);
	}
	
	@Override
	public EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack, KeybindContext keys)
	{
		// A shift-click is passed to the default slot handling and the bag stays shut.
		if(keys.shift) return EnumActionResponse.PROCEED_DEFAULT;
		open(player, data, stack);
		// Stops the slot from also handling the click as a normal one.
		return EnumActionResponse.PREVENT_ALL;
	}
}
