package org.evralor.terraria.common.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.client.gui.api.inventory.ItemSlot;
import org.evralor.terraria.common.container.slots.ItemSlotArtifact;
import org.evralor.terraria.common.container.slots.ItemSlotPet;
import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The player's own inventory screen: the main inventory (10 by 5) at the top left with coins,
 * ammo and the trash bin beside it; on the right edge, columns of equipment, vanity and dye
 * slots (armor under artifacts, or the pet/mount/hook slots in the same places; the inventory
 * tabs show one set and move the other away).
 */
public class ContainerNewInventory
		extends ContainerTerraria
{
	public static final int ITEM = 16, SLOT = 18;

	public final EntityPlayer player;
	public final PlayerDataTC playerData;

	public ContainerNewInventory(EntityPlayer player)
	{
		this.player = player;
		this.playerData = PlayerDataTC.get(player);
		PlayerDataTC pd = playerData;

		for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			slot(pd.playerInventory, i, 4 + (i % 10) * SLOT, 4 + (i / 10) * SLOT);
		int rightOfMain = 4 + 10 * SLOT + 4;
		for(int i = 0; i < pd.coinInventory.func_70302_i_(); ++i)
			slot(pd.coinInventory, i, rightOfMain, 4 + SLOT + i * SLOT);
		for(int i = 0; i < pd.ammoInventory.func_70302_i_(); ++i)
			slot(pd.ammoInventory, i, rightOfMain + SLOT, 4 + SLOT + i * SLOT);
		// The trash bin is in the last column, just under the fifth main row: x = 4 + 162 = 166, y
		// = 4 + 90 + 4 = 98.
		slot(pd.trashInventory, 0, 4 + 9 * SLOT, 4 + 5 * SLOT + 4);

		// Right edge, bottom up: armor, then artifacts above it; three columns for worn, vanity
		// and dye slots.
		int artifacts = pd.artifactInventory.func_70302_i_();
		// rows counts armor and artifact slots together, and armor sits above every artifact row.
		// With 4 armor and 6 artifacts, armor slot 0 is at y = -8 - 10 * 18 = -188.
		int rows = pd.armorInventory.func_70302_i_() + artifacts;
		for(int i = 0; i < pd.armorInventory.func_70302_i_(); ++i)
		{
			int y = -8 - (rows - i) * SLOT;
			slot(pd.armorInventory, i, -4 - SLOT, y);
			slot(EnumInventoryType.ARMOR_INVENTORY.vanityInventory(pd), i, -4 - 2 * SLOT, y);
			slot(EnumInventoryType.ARMOR_INVENTORY.dyeInventory(pd), i, -4 - 3 * SLOT, y);
		}
		// ItemSlotArtifact gets the container index of the first artifact slot. It is taken before
		// they are added, so the armor slots must come first.
		int firstArtifact = slots.size();
		for(int i = 0; i < artifacts; ++i)
		{
			// Artifacts fill the bottom rows; the last one is at y = -8 - 18 = -26.
			int y = -8 - (artifacts - i) * SLOT;
			addItemSlot(new ItemSlotArtifact(pd, firstArtifact, pd.artifactInventory, i, -4 - SLOT, y, ITEM, ITEM, SLOT, SLOT));
			slot(EnumInventoryType.ARTIFACT_INVENTORY.vanityInventory(pd), i, -4 - 2 * SLOT, y);
			slot(EnumInventoryType.ARTIFACT_INVENTORY.dyeInventory(pd), i, -4 - 3 * SLOT, y);
		}

		EnumInventoryType[] misc = { EnumInventoryType.PET_INVENTORY, EnumInventoryType.LIGHT_PET_INVENTORY, EnumInventoryType.CART_INVENTORY, EnumInventoryType.MOUNT_INVENTORY, EnumInventoryType.HOOK_INVENTORY };
		for(int i = 0; i < misc.length; ++i)
		{
			// The misc slots reuse the y values of the top rows, so they share places with armor
			// and artifacts. The tabs show only one of the two sets.
			int y = -8 - (rows - i) * SLOT;
			IInventory inv = pd.getInventory(misc[i]);
			if(misc[i] == EnumInventoryType.PET_INVENTORY || misc[i] == EnumInventoryType.LIGHT_PET_INVENTORY)
				addItemSlot(new ItemSlotPet(pd, inv, 0, -4 - SLOT, y, ITEM, ITEM, SLOT, SLOT));
			else
				slot(inv, 0, -4 - SLOT, y);
			slot(misc[i].vanityInventory(pd), 0, -4 - 2 * SLOT, y);
			slot(misc[i].dyeInventory(pd), 0, -4 - 3 * SLOT, y);
		}
	}

	protected ItemSlot slot(IInventory inventory, int index, int x, int y)
	{
		return addItemSlot(new ItemSlot(inventory, index, x, y, ITEM, ITEM, SLOT, SLOT));
	}
}
