/*
 * Shop slot where the player sells items for coins and can buy back what was sold. Putting items
 * in pays out their sell value per item added, while taking a stack out charges that value back. A
 * take the player cannot afford, or a partial take, finds the slot empty. onPreSetStack computes
 * the buy-back price and whether it is affordable, getStack and setStack act on them, and
 * onPostSetStack clears them.
 */
package org.evralor.terraria.common.container.slots;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StackTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.client.gui.api.inventory.BigDummyInventory;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.content.items.ammo.ItemCoin;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemSlotSell
		extends ItemSlot
{
	public final PlayerDataTC player;
	protected final SellInv sellInv;
	
	public ItemSlotSell(SellInv sellInv, int sellSlot, PlayerDataTC player, int x, int y, int itemWidth, int itemHeight, int slotWidth, int slotHeight)
	{
		super(sellInv, sellSlot, x, y, itemWidth, itemHeight, slotWidth, slotHeight);
		this.sellInv = sellInv;
		this.player = player;
	}
	
	@Override
	public void handleItemTooltip(ItemStack stack, TooltipBody lines)
	{
		int value = Economy.getSellValue(stack);
		
		TooltipLine ln = new TooltipLine();
		ln.add(new I18nTooltipElement("gui.terraria:buy"));
		for(ItemStack coin : Economy.valueToCoins(value))
			ln.add(new StackTooltipElement(coin, 12, 12, true));
		lines.add(ln);
	}
	
	private boolean hasEnoughCoinsToBuyBack = false;
	private int buyCoins = 0;
	
	@Override
	public void onPreSetStack(ItemStack stack)
	{
		ItemStack prev = getStack();
		// Counts the items being removed: a stored 5 going to 0 gives 5, so at a sell value of 10,
		// buyCoins is 50.
		int inserted = prev.func_190916_E() - stack.func_190916_E();
		buyCoins = inserted > 0 ? Economy.getSellValue(prev) * inserted : 0;
		// Buy-back needs the whole stack taken and at least buyCoins held; a partial take leaves
		// buyCoins positive with this false, so getStack hides the stack.
		hasEnoughCoinsToBuyBack = !prev.func_190926_b() && stack.func_190926_b() && player.getTotalCoins() >= buyCoins;
	}
	
	@Override
	public ItemStack getStack()
	{
		// A buy-back the player cannot pay for finds the slot empty, as a purchase slot does.
		return buyCoins > 0 && !hasEnoughCoinsToBuyBack ? ItemStack.field_190927_a : super.getStack();
	}
	
	@Override
	public void setStack(ItemStack stack)
	{
		// Reads through super so the buy-back gate in getStack cannot hide the stored stack.
		ItemStack prev = super.getStack();
		int inserted = stack.func_190916_E() - prev.func_190916_E();
		sellInv.func_70299_a(index, stack);
		
		// A different item replacing the stored one, or a count that did not grow, is handled as a
		// removal and pays nothing out.
		if((!prev.func_190926_b() && !ItemStack.func_179545_c(prev, stack)) || inserted <= 0)
		{
			if(hasEnoughCoinsToBuyBack && stack.func_190926_b() && buyCoins > 0)
			{
				SoundsTC.COINS.playAsPlayer(player.getPlayer(), 1, 1);
				player.takeCoins(buyCoins);
			}
			
			sellInv.func_70296_d();
			listener.func_75142_b();
			return;
		}
		
		// Pays the sell value per added item: adding 3 to a stored 2 with a sell value of 10 gives
		// 30 coins.
		int value = Economy.getSellValue(stack) * inserted;
		
		sellInv.func_70296_d();
		listener.func_75142_b();
		player.giveCoins(value);
		SoundsTC.COINS.playAsPlayer(player.getPlayer(), 1, 1);
	}
	
	@Override
	public void onPostSetStack()
	{
		hasEnoughCoinsToBuyBack = false;
		buyCoins = 0;
	}
	
	@Override
	public boolean isStackValid(ItemStack stack)
	{
		// An occupied slot accepts only more of the same item; an empty one accepts any non-coin
		// item with a positive sell value.
		ItemStack stored = getStack();
		
		if(!stored.func_190926_b())
			return ItemStack.func_179545_c(stored, stack);
		
		return !stack.func_190926_b() && Economy.getSellValue(stack) > 0 && !(stack.func_77973_b() instanceof ItemCoin);
	}
	
	@Override
	public Object getTakeOutSound()
	{
		return SoundsTC.COINS;
	}
	
	public static class SellInv
			extends BigDummyInventory
	{
		public SellInv(int size)
		{
			super(size);
		}
	}
}
