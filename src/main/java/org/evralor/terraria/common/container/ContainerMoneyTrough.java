/*
 * Lays out a storage screen: the constructor adds the player's main, coin and ammo slots, then the
 * storage's slots, each through slot with 16-pixel items in 18-pixel cells. The screen stays open
 * only while the storage accepts the player.
 */
package org.evralor.terraria.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A storage screen (chest, piggy bank, safe, money trough): the storage's slots, ten per row, over
 * the player's main inventory, coins and ammo.
 */
public class ContainerMoneyTrough
		extends ContainerTerraria
{
	public static final int ITEM = 16, SLOT = 18;

	public final EntityPlayer player;
	public final PlayerDataTC playerData;
	public final IInventory inventory;

	public ContainerMoneyTrough(EntityPlayer player, IInventory inventory)
	{
		this.player = player;
		this.playerData = PlayerDataTC.get(player);
		this.inventory = inventory;
		PlayerDataTC pd = playerData;

		for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			slot(pd.playerInventory, i, 4 + (i % 10) * SLOT, 4 + (i / 10) * SLOT);
		// The main grid is 10 cells of 18 after a 4-pixel margin, so coins sit at x 188 and ammo
		// at x 206, both starting one row down.
		int rightOfMain = 4 + 10 * SLOT + 4;
		for(int i = 0; i < pd.coinInventory.func_70302_i_(); ++i)
			slot(pd.coinInventory, i, rightOfMain, 4 + SLOT + i * SLOT);
		for(int i = 0; i < pd.ammoInventory.func_70302_i_(); ++i)
			slot(pd.ammoInventory, i, rightOfMain + SLOT, 4 + SLOT + i * SLOT);

		// 4 + 5 * 18 + 8 = 102 leaves an 8-pixel gap under five main rows; for example, storage
		// slot 13 lands at x 58, y 120.
		int top = 4 + 5 * SLOT + 8;
		for(int i = 0; i < inventory.func_70302_i_(); ++i)
			slot(inventory, i, 4 + (i % 10) * SLOT, top + (i / 10) * SLOT);
	}

	protected ItemSlot slot(IInventory inventory, int index, int x, int y)
	{
		return addItemSlot(new ItemSlot(inventory, index, x, y, ITEM, ITEM, SLOT, SLOT));
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		return inventory.func_70300_a(player);
	}
}
