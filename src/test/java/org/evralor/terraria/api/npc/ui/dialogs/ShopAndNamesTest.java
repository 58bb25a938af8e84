package org.evralor.terraria.api.npc.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.common.container.slots.ItemSlotSell;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.net.gui.PacketGrabItem;
import org.junit.jupiter.api.Test;

public class ShopAndNamesTest
		extends ServerTest
{
	static EntityPlayerMP join(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		return player;
	}

	static int price(VendorInventory goods, Item item)
	{
		return goods.getEntries().stream().filter(e -> e.stack.func_77973_b() == item).findFirst().orElseThrow().price;
	}

	@Test
	public void theMerchantAsksAPriceAndASellSlotBuysItemsBack()
	{
		EntityPlayerMP player = join("Shopper");
		Item TORCH = Item.func_150898_a(BlocksTC.TORCH);
		PlayerDataTC pd = PlayerDataTC.get(player);
		VendingInteraction shop = (VendingInteraction) ((DialogInteraction) NPCsTC.MERCHANT.getInteraction()).subs.get(DialogInteraction.VENDING);
		VendorInventory goods = shop.readGoods(shop.createDataOnServer(player, null));
		assertEquals(50, price(goods, TORCH));
		assertEquals(300, price(goods, PotionsTC.LESSER_HEALING_POTION));

		ItemSlotSell slot = new ItemSlotSell(new ItemSlotSell.SellInv(1), 0, pd, 0, 0, 16, 16, 18, 18);
		new ContainerTerraria()
		{
			{
				addItemSlot(slot);
			}
		};
		PacketGrabItem.set(slot, new ItemStack(TORCH, 10));
		// The merchant pays a fifth of the price for each torch.
		assertEquals(100, pd.getTotalCoins());
		// An item with no value is refused.
		assertFalse(slot.isStackValid(new ItemStack(BlocksTC.DIRT)));
	}

	@Test
	public void namesAndMessagesReadAsWords()
	{
		assertEquals("Wooden Crate", new ItemStack(BlocksTC.WOODEN_CRATE).func_82833_r());
		assertEquals("Lesser Healing Potion", new ItemStack(PotionsTC.LESSER_HEALING_POTION).func_82833_r());
		assertEquals("Bunny", new EntityBunny(server.func_71218_a(0)).func_70005_c_());
		assertTrue(new EntityZombie(server.func_71218_a(0)).func_70005_c_().endsWith("Zombie"));
		assertEquals("Summoned Merchant", new TextComponentTranslation("command.terraria:npc_summon.ok", new TextComponentTranslation("npc.terraria:merchant.type")).func_150260_c());
	}
}
