package org.evralor.terraria.api.items.extras;

import javax.annotation.Nullable;

import net.minecraft.item.Item;

/**
 * The mod's extra data of an item: its internal (game) id, its coin value and whether it burns in
 * lava.
 */
public class ItemExtraDataTC
{
	protected final Item item;
	/**
	 * Null until setInternalItemId is called. Callers must handle null.
	 */
	protected Integer internalItemId;
	protected int sellValue, buyValue;
	/**
	 * Items burn in lava unless setBurnsInLava(false) is called.
	 */
	protected boolean burnsInLava = true;

	public ItemExtraDataTC(Item item)
	{
		this.item = item;
	}

	public static ItemExtraDataTC get(Item item)
	{
		// Throws ClassCastException for an item that does not implement IExtraItem.
		return ((IExtraItem) item).getExtra();
	}

	public Item getItem()
	{
		return item;
	}

	@Nullable
	public Integer getInternalItemId()
	{
		return internalItemId;
	}

	public void setInternalItemId(int id)
	{
		this.internalItemId = id;
	}

	/**
	 * A vendor pays the sell value and asks the buy value.
	 */
	public ItemExtraDataTC bindValue(int sellValue, int buyValue)
	{
		this.sellValue = sellValue;
		this.buyValue = buyValue;
		return this;
	}

	/**
	 * Buying costs five times what selling gives.
	 */
	public ItemExtraDataTC bindValue(int sellValue)
	{
		// For example, a sell value of 20 gives a buy value of 100. Above Integer.MAX_VALUE / 5
		// the product wraps around to a wrong value.
		return bindValue(sellValue, sellValue * 5);
	}

	public int getSellValue()
	{
		return sellValue;
	}

	public int getBuyValue()
	{
		return buyValue;
	}

	public ItemExtraDataTC setBurnsInLava(boolean burnsInLava)
	{
		this.burnsInLava = burnsInLava;
		return this;
	}

	public boolean shouldBurnInLava()
	{
		return burnsInLava;
	}
}
