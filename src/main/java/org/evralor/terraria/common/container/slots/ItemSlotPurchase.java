/*
 * Shop slot that shows one item for sale with its coin price and charges the player when the item
 * is taken. It is backed by a one-slot read-only inventory, so the offered stack is never changed
 * and getStack hands out copies. During a set, onPreSetStack records whether the player can pay,
 * getStack returns empty if they cannot, setStack takes the coins when the slot is emptied, and
 * onPostSetStack resets the flag.
 */
package org.evralor.terraria.common.container.slots;

import com.zeitheron.hammercore.HammerCore;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.tooltip.I18nTooltipElement;
import org.evralor.terraria.api.tooltip.StackTooltipElement;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.SoundsTC;

public class ItemSlotPurchase
		extends ItemSlot
{
	/**
	 * The item on offer; value is its price, compared with the player's total coins and turned
	 * once into coin stacks for the tooltip.
	 */
	public final ItemStack stack;
	public final int value;
	private final NonNullList<ItemStack> coins;
	public final PlayerDataTC player;
	
	public ItemSlotPurchase(PlayerDataTC player, ItemStack stack, int value, int x, int y, int itemWidth, int itemHeight, int slotWidth, int slotHeight)
	{
		super(new ReadonlyInv(stack), 0, x, y, itemWidth, itemHeight, slotWidth, slotHeight);
		this.player = player;
		this.stack = stack;
		this.value = value;
		this.coins = Economy.valueToCoins(value);
	}
	
	@Override
	public void handleItemTooltip(ItemStack stack, TooltipBody lines)
	{
		TooltipLine ln = new TooltipLine();
		ln.add(new I18nTooltipElement("gui.terraria:buy"));
		for(ItemStack coin : coins)
			ln.add(new StackTooltipElement(coin, 12, 12, true));
		lines.add(ln);
	}
	
	/**
	 * Starts true so getStack shows the offer outside a set; only the window between onPreSetStack
	 * and onPostSetStack can make it false.
	 */
	private boolean hasEnoughCoins = true;
	
	@Override
	public void onPreSetStack(ItemStack stack)
	{
		hasEnoughCoins = player.getTotalCoins() >= value;
	}
	
	@Override
	public void onPostSetStack()
	{
		hasEnoughCoins = true;
	}
	
	/**
	 * Always the empty stack; getStack returns it when the offered stack itself is empty.
	 */
	public final ItemStack bought = ItemStack.field_190927_a;
	
	protected boolean playSound;
	
	@Override
	public boolean isStackValid(ItemStack stack)
	{
		// Only an empty stack is valid, so nothing can be put into the shop slot.
		return stack.func_190926_b();
	}
	
	@Override
	public ItemStack getStack()
	{
		// An unaffordable purchase sees an empty slot, so nothing is handed out; otherwise a fresh
		// copy is returned each time, leaving the offered stack untouched.
		return stack.func_190926_b() ? bought : !hasEnoughCoins ? ItemStack.field_190927_a : stack.func_77946_l();
	}
	
	@Override
	public void setStack(ItemStack stack)
	{
		// Coins are taken only when the slot is set to empty, meaning the item was taken out, and
		// the check in onPreSetStack passed; with value 150 and 100 coins, the flag is false and
		// no coins move.
		if(hasEnoughCoins && stack.func_190926_b())
		{
			this.playSound = true;
			this.player.takeCoins(value);
		}
		// The sync is skipped while multistacking.
		if(!this.multiStacking)
			this.markDirty();
	}
	
	@Override
	public void startMultistacking()
	{
		super.startMultistacking();
		this.playSound = false;
	}
	
	@Override
	public void markDirty()
	{
		// Schedules the listener container's change sync through HammerCore on the main thread of
		// the effective side.
		HammerCore.pipelineProxy.runFromMainThread(FMLCommonHandler.instance().getEffectiveSide(), listener::func_75142_b);
	}
	
	@Override
	public void stopMultistacking()
	{
		super.stopMultistacking();
		this.playSound = false;
	}
	
	@Override
	public Object getTakeOutSound()
	{
		return SoundsTC.COINS;
	}
	
	/**
	 * One-slot inventory that always returns a copy of the offered stack and ignores every write,
	 * removal and field access.
	 */
	private static class ReadonlyInv
			implements IInventory
	{
		public final ItemStack stack;
		
		public ReadonlyInv(ItemStack stack)
		{
			this.stack = stack;
		}
		
		@Override
		public int func_70302_i_()
		{
			return 1;
		}
		
		@Override
		public boolean func_191420_l()
		{
			return stack.func_190926_b();
		}
		
		@Override
		public ItemStack func_70301_a(int index)
		{
			return stack.func_77946_l();
		}
		
		@Override
		public ItemStack func_70298_a(int index, int count)
		{
			return ItemStack.field_190927_a;
		}
		
		@Override
		public ItemStack func_70304_b(int index)
		{
			return ItemStack.field_190927_a;
		}
		
		@Override
		public void func_70299_a(int index, ItemStack stack)
		{
		}
		
		@Override
		public int func_70297_j_()
		{
			return Integer.MAX_VALUE;
		}
		
		@Override
		public void func_70296_d()
		{
		}
		
		@Override
		public boolean func_70300_a(EntityPlayer player)
		{
			return true;
		}
		
		@Override
		public void func_174889_b(EntityPlayer player)
		{
		}
		
		@Override
		public void func_174886_c(EntityPlayer player)
		{
		}
		
		@Override
		public boolean func_94041_b(int index, ItemStack stack)
		{
			return false;
		}
		
		@Override
		public int func_174887_a_(int id)
		{
			return 0;
		}
		
		@Override
		public void func_174885_b(int id, int value)
		{
		}
		
		@Override
		public int func_174890_g()
		{
			return 0;
		}
		
		@Override
		public void func_174888_l()
		{
		}
		
		@Override
		public String func_70005_c_()
		{
			return null;
		}
		
		@Override
		public boolean func_145818_k_()
		{
			return false;
		}
		
		@Override
		public ITextComponent func_145748_c_()
		{
			return null;
		}
	}
}
