/*
 * Exercises the merchant's shop and the mod's display names on the shared test server. join builds
 * a player with a fresh random UUID and hands it to the server. The shop tests read prices from
 * the merchant's vending interaction, sell through an ItemSlotSell placed in a throwaway
 * ContainerTerraria, and buy by passing PacketChooseNPCOption and PacketGrabItem to send. send
 * executes each packet server-side for the given player. The last test compares translated names
 * and messages with fixed English words.
 */
package org.evralor.terraria.api.npc.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.net.HCNet;
import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.net.PacketContext;

import java.util.Arrays;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.client.CPacketUseEntity;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.npc.ui.NPCInteractionContainer;
import org.evralor.terraria.api.npc.ui.vending.VendingInteraction;
import org.evralor.terraria.api.npc.ui.vending.VendorInventory;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.common.container.ContainerVending;
import org.evralor.terraria.common.container.slots.ItemSlotPurchase;
import org.evralor.terraria.common.container.slots.ItemSlotSell;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.NPCsTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.net.gui.PacketChooseNPCOption;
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
		// Returns the price of the first entry whose stack holds the item; orElseThrow fails the
		// test if the shop does not stock it.
		return goods.getEntries().stream().filter(e -> e.stack.func_77973_b() == item).findFirst().orElseThrow().price;
	}

	@Test
	public void theMerchantAsksAPriceAndASellSlotBuysItemsBack()
	{
		EntityPlayerMP player = join("Shopper");
		Item TORCH = Item.func_150898_a(BlocksTC.TORCH);
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The merchant's interaction must be a DialogInteraction whose subs map holds a
		// VendingInteraction under DialogInteraction.VENDING, or the casts fail.
		VendingInteraction shop = (VendingInteraction) ((DialogInteraction) NPCsTC.MERCHANT.getInteraction()).subs.get(DialogInteraction.VENDING);
		// The goods are built on the server for this player and then decoded by readGoods, so the
		// prices checked are the ones readGoods yields.
		VendorInventory goods = shop.readGoods(shop.createDataOnServer(player, null));
		assertEquals(50, price(goods, TORCH));
		assertEquals(300, price(goods, PotionsTC.LESSER_HEALING_POTION));

		// The slot wraps a one-place SellInv at index 0 and pays its earnings into pd.
		ItemSlotSell slot = new ItemSlotSell(new ItemSlotSell.SellInv(1), 0, pd, 0, 0, 16, 16, 18, 18);
		// The anonymous container only exists to call addItemSlot on the slot from its
		// initializer; the container itself is not kept.
		new ContainerTerraria()
		{
			{
				addItemSlot(slot);
			}
		};
		// Ten torches at a fifth of the price of 50, so 10 coins each, come to the 100 checked
		// below.
		PacketGrabItem.set(slot, new ItemStack(TORCH, 10));
		// The merchant pays a fifth of the price for each torch.
		assertEquals(100, pd.getTotalCoins());
		// An item with no value is refused.
		assertFalse(slot.isStackValid(new ItemStack(BlocksTC.DIRT)));
	}

	@Test
	public void theSellSlotKeepsWhatItTookAndPaysOnlyForMore()
	{
		PlayerDataTC pd = PlayerDataTC.get(join("Seller"));
		Item TORCH = Item.func_150898_a(BlocksTC.TORCH);
		ItemSlotSell slot = new ItemSlotSell(new ItemSlotSell.SellInv(1), 0, pd, 0, 0, 16, 16, 18, 18);
		new ContainerTerraria()
		{
			{
				addItemSlot(slot);
			}
		};
		PacketGrabItem.set(slot, new ItemStack(TORCH, 10));
		PacketGrabItem.set(slot, new ItemStack(TORCH, 15));
		// Going from 10 to 15 torches pays only for the five new ones: 100 for the first ten plus
		// 5 × 10 makes 150, and the slot keeps all 15.
		assertEquals(15, slot.getStack().func_190916_E());
		assertEquals(150, pd.getTotalCoins());
		// The 150 coins are taken from pd before onPreSetStack is given ItemStack.field_190927_a,
		// after which the slot must hold an empty stack.
		pd.takeCoins(150);
		slot.onPreSetStack(ItemStack.field_190927_a);
		assertTrue(slot.getStack().func_190926_b());
	}

	static void send(IPacket packet, EntityPlayerMP player)
	{
		// The packet passes through HCNet.roundTrip and is then executed in a server-side
		// PacketContext carrying this player, as if the player had sent it.
		HCNet.roundTrip(packet).executeOnServer(new PacketContext(Side.SERVER, server, player));
	}

	@Test
	public void aRightClickTalksAndTheShopSellsToWhoCanPay()
	{
		EntityPlayerMP player = join("Customer");
		new NetHandlerPlayServer(server, player);
		PlayerDataTC pd = PlayerDataTC.get(player);
		EntityNPC npc = new EntityNPC(world).withType(NPCsTC.MERCHANT);
		npc.func_70107_b(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v);
		world.func_72838_d(npc);

		player.field_71135_a.func_147340_a(new CPacketUseEntity(npc, EnumHand.MAIN_HAND));
		NPCInteractionContainer talk = (NPCInteractionContainer) player.field_71070_bA;
		// The right click must open an NPCInteractionContainer whose data offers shop, close and
		// happiness in exactly that order.
		assertEquals(Arrays.asList("shop", "close", "happiness"), DialogInteraction.getOptions(talk.data));

		// Choosing shop with the talk window's id must replace the open container with a
		// ContainerVending, or the cast on the next line fails.
		send(new PacketChooseNPCOption("shop", talk.field_75152_c), player);
		ContainerVending shop = (ContainerVending) player.field_71070_bA;
		int windowId = shop.field_75152_c;
		ItemSlotPurchase torches = shop.slots.stream().filter(s -> s instanceof ItemSlotPurchase).map(s -> (ItemSlotPurchase) s).filter(s -> s.stack.func_77973_b() == Item.func_150898_a(BlocksTC.TORCH)).findFirst().orElseThrow();
		// One coin short of the torch price: the grab must leave the cursor empty and the balance
		// untouched at value − 1.
		pd.giveCoins(torches.value - 1);
		send(new PacketGrabItem().fill(torches.getSlotNumber(), windowId, 0, 0), player);
		assertTrue(PacketGrabItem.getCursor(pd).func_190926_b());
		assertEquals(torches.value - 1, pd.getTotalCoins());

		// With the missing coin added, the balance equals the price exactly, so the purchase goes
		// through and spends it down to 0.
		pd.giveCoins(1);
		send(new PacketGrabItem().fill(torches.getSlotNumber(), windowId, 0, 0), player);
		assertEquals(BlocksTC.TORCH.stack().func_77973_b(), PacketGrabItem.getCursor(pd).func_77973_b());
		assertEquals(0, pd.getTotalCoins());
		// After the sale every purchase slot must still carry a price above zero.
		assertTrue(shop.slots.stream().filter(s -> s instanceof ItemSlotPurchase).allMatch(s -> ((ItemSlotPurchase) s).value > 0));

		// The screen closed on the client closes the server's shop.
		new CPacketCloseWindow(windowId).func_148833_a(player.field_71135_a);
		assertSame(player.field_71069_bz, player.field_71070_bA);
	}

	@Test
	public void namesAndMessagesReadAsWords()
	{
		// Each check expects readable English, so a name or message that comes out as anything
		// else fails.
		assertEquals("Wooden Crate", new ItemStack(BlocksTC.WOODEN_CRATE).func_82833_r());
		assertEquals("Lesser Healing Potion", new ItemStack(PotionsTC.LESSER_HEALING_POTION).func_82833_r());
		assertEquals("Bunny", new EntityBunny(server.func_71218_a(0)).func_70005_c_());
		// Only the ending is fixed for the zombie, so any words before Zombie still pass.
		assertTrue(new EntityZombie(server.func_71218_a(0)).func_70005_c_().endsWith("Zombie"));
		String name = new EntityNPC(world).withType(NPCsTC.MERCHANT).getThisEntityName().func_150260_c();
		// The merchant's name must be one entry of the comma-separated merchant names translation,
		// and one capitalised word such as Abc.
		assertTrue(Arrays.asList(I18n.func_74838_a("npc.terraria:merchant.names").split(",")).contains(name), name);
		assertTrue(name.matches("[A-Z][a-z]+"), name);
		// The translated merchant type is nested as the argument of the summon message, giving
		// Summoned Merchant.
		assertEquals("Summoned Merchant", new TextComponentTranslation("command.terraria:npc_summon.ok", new TextComponentTranslation("npc.terraria:merchant.type")).func_150260_c());
	}
}
