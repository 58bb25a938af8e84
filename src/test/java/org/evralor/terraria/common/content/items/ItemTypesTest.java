/*
 * Checks item behaviour on the shared server and world from ServerTest: picking up hearts and mana
 * stars, hearts owned by someone else, the light pet slot, axe speed order, opening herb bags,
 * firing from ammo slots and saving a shot in flight. join builds a player on its own marble floor
 * and spawns it. tick repeats func_72939_s. count sums stacks in the Terraria inventory. Each test
 * joins at its own x (0, 40, 80, 120, 160, 200, 240), which keeps the 9-block-wide floors apart in
 * the single shared world. Inventory actions go through PacketGrabItem and attack presses through
 * PacketKeyState, both run on the server side.
 */
package org.evralor.terraria.common.content.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.net.PacketContext;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.GuiManager;
import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.client.gui.api.inventory.ContainerTerraria;
import org.evralor.terraria.common.content.entity.minions.pets.PetCrimsonHeart;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.content.items.grab_bags.ItemHerbBag;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.GlowingPetsTC;
import org.evralor.terraria.init.items.tools.AxesTC;
import org.evralor.terraria.net.gui.PacketGrabItem;
import org.evralor.terraria.net.key.PacketKeyState;
import org.junit.jupiter.api.Test;

public class ItemTypesTest
		extends ServerTest
{
	/** A player in the world on marble at x (y 101, z 0), facing north. */
	static EntityPlayerMP join(String name, int x)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		new NetHandlerPlayServer(server, player);
		server.func_184103_al().func_181057_v().add(player);
		// The floor is 9 by 17 blocks: 4 blocks each side in x, and from 12 blocks north (negative
		// z) to 4 south, which leaves room in front of the player.
		for(int dx = -4; dx <= 4; ++dx)
			for(int dz = -12; dz <= 4; ++dz)
				world.func_175656_a(new BlockPos(x + dx, 100, dz), BlocksTC.MARBLE.func_176223_P());
		// The +0.5 puts the player at the centre of block x.
		player.func_70012_b(x + 0.5D, 101D, 0.5D, 180F, 0F);
		world.func_72838_d(player);
		return player;
	}

	static void tick(int ticks)
	{
		for(int i = 0; i < ticks; ++i)
			world.func_72939_s();
	}

	/**
	 * Walks every slot and matches by item only, ignoring damage and NBT. For example, hearts of 2
	 * and 1 in two slots give 3.
	 */
	static int count(PlayerDataTC pd, ItemStack of)
	{
		int n = 0;
		for(int i = 0; i < pd.playerInventory.func_70302_i_(); ++i)
			if(pd.playerInventory.func_70301_a(i).func_77973_b() == of.func_77973_b())
				n += pd.playerInventory.func_70301_a(i).func_190916_E();
		return n;
	}

	@Test
	public void aHeartHealsAndAStarRestoresManaAsTheyArePickedUp()
	{
		EntityPlayerMP player = join("Healed", 0);
		PlayerDataTC pd = PlayerDataTC.get(player);
		tick(1);
		player.func_70606_j(50F);
		pd.mana().mana = 1F;
		// Both pickups are spawned on the player's own position at floor height, so they are
		// collected within the two ticks that follow.
		world.func_72838_d(new EntityLargeItem(world, player.field_70165_t, 101D, player.field_70161_v, ItemsTC.HEART.stack()));
		world.func_72838_d(new EntityLargeItem(world, player.field_70165_t, 101D, player.field_70161_v, ItemsTC.MANA_STAR.stack()));
		tick(2);
		// From 50 health the heart brings the player to 70, a gain of 20. The star fills mana from
		// 1 up to maxMana.
		assertEquals(70F, player.func_110143_aJ());
		assertEquals(pd.mana().maxMana, pd.mana().mana);
		// Neither item may reach the inventory, and neither item entity may still be alive. Both
		// must be used up on pickup.
		assertEquals(0, count(pd, ItemsTC.HEART.stack()) + count(pd, ItemsTC.MANA_STAR.stack()));
		assertTrue(world.func_175644_a(EntityLargeItem.class, e -> !e.field_70128_L).isEmpty());
	}

	@Test
	public void aHeartOwnedBySomeoneElseNeitherHealsNorIsUsedUp()
	{
		EntityPlayerMP player = join("Passerby", 200);
		tick(1);
		player.func_70606_j(50F);
		EntityLargeItem heart = new EntityLargeItem(world, player.field_70165_t, 101D, player.field_70161_v, ItemsTC.HEART.stack());
		// Writing the heart to NBT, changing its Owner tag and reading it back marks it as someone
		// else's before it is spawned.
		NBTTagCompound nbt = new NBTTagCompound();
		heart.func_70014_b(nbt);
		nbt.func_74778_a("Owner", "Someone");
		heart.func_70037_a(nbt);
		world.func_72838_d(heart);
		tick(2);
		assertEquals(50F, player.func_110143_aJ());
		// A count still at 1 shows the heart was not used up.
		assertEquals(1, heart.func_92059_d().func_190916_E());
	}

	@Test
	public void theCrimsonHeartInTheLightPetSlotSummonsItsPetAndTakenOutRemovesIt()
	{
		EntityPlayerMP player = join("Owner", 40);
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The Terraria inventory must be open, because the grab packets act on its container and
		// carry its window id.
		GuiManager.EnumGuiID.TERRARIA_INVENTORY.openGui(player, world, player.func_180425_c());
		ContainerTerraria ctr = (ContainerTerraria) player.field_71070_bA;
		pd.playerInventory.func_70299_a(5, GlowingPetsTC.CRIMSON_HEART.stack());
		PacketContext net = new PacketContext(Side.SERVER, server, player);
		// Action -4 moves the clicked stack into the light pet slot.
		new PacketGrabItem().fill(5, ctr.field_75152_c, -4, 0).executeOnServer2(net);
		// The slot fills at once, but the pet only appears after a tick. It must be the single
		// live pet, with this player as owner.
		assertFalse(pd.lightPetInventory.func_70301_a(0).func_190926_b());
		tick(1);
		List<PetCrimsonHeart> pets = world.func_175644_a(PetCrimsonHeart.class, e -> !e.field_70128_L);
		assertEquals(1, pets.size());
		assertEquals(player, pets.get(0).getOwner());

		// The light pet slot's index is looked up in the container rather than fixed in the test.
		int slot = ctr.slots.indexOf(ctr.slots.stream().filter(s -> s.getInventory() == pd.lightPetInventory).findFirst().get());
		// Action 0 on the pet slot puts its stack on the cursor. Once the heart leaves the slot,
		// the pet must be gone after the next tick.
		new PacketGrabItem().fill(slot, ctr.field_75152_c, 0, 0).executeOnServer2(net);
		assertEquals(GlowingPetsTC.CRIMSON_HEART, PacketGrabItem.getCursor(pd).func_77973_b());
		tick(1);
		assertTrue(world.func_175644_a(PetCrimsonHeart.class, e -> !e.field_70128_L).isEmpty());
	}

	@Test
	public void theLeadAxeChopsBetweenTheIronAndTheSilverAxe()
	{
		EntityPlayerMP player = join("Lumberjack", 240);
		float lead = AxesTC.LEAD_AXE.getToolSpeed(player, AxesTC.LEAD_AXE.stack());
		// The assertion message carries the lead speed, so a failure shows the value.
		assertTrue(lead >= AxesTC.IRON_AXE.getToolSpeed(player, AxesTC.IRON_AXE.stack()), "" + lead);
		assertTrue(lead <= AxesTC.SILVER_AXE.getToolSpeed(player, AxesTC.SILVER_AXE.stack()), "" + lead);
	}

	@Test
	public void aHerbBagRightClickedInTheInventoryOpensAndShiftTakesOne()
	{
		EntityPlayerMP player = join("Herbalist", 120);
		PlayerDataTC pd = PlayerDataTC.get(player);
		GuiManager.EnumGuiID.TERRARIA_INVENTORY.openGui(player, world, player.func_180425_c());
		ContainerTerraria ctr = (ContainerTerraria) player.field_71070_bA;
		pd.playerInventory.func_70299_a(5, ItemsTC.HERB_BAG.stack(3));
		PacketContext net = new PacketContext(Side.SERVER, server, player);
		// Action 1 on the bag stack opens one bag: the stack goes from 3 to 2 and at least 4 herbs
		// appear.
		new PacketGrabItem().fill(5, ctr.field_75152_c, 1, 0).executeOnServer2(net);
		assertEquals(2, pd.playerInventory.func_70301_a(5).func_190916_E());
		int herbs = 0;
		// Herbs are counted over every inventory slot by membership in ItemHerbBag.DROPS.
		for(ItemStack stack : pd.playerInventory)
			if(ItemHerbBag.DROPS.contains(stack.func_77973_b())) herbs += stack.func_190916_E();
		assertTrue(herbs >= 4);
		// With the first KeybindContext flag set, the same action puts one bag on the cursor
		// instead of opening it, leaving 1 in the slot.
		new PacketGrabItem().fill(5, ctr.field_75152_c, 1, new KeybindContext(true, false, false).asInt()).executeOnServer2(net);
		assertEquals(1, pd.playerInventory.func_70301_a(5).func_190916_E());
		assertEquals(ItemsTC.HERB_BAG, PacketGrabItem.getCursor(pd).func_77973_b());
	}

	@Test
	public void anArrowGoesIntoTheAmmoSlotsAndTheBowFiresIt()
	{
		EntityPlayerMP player = join("Archer", 80);
		PlayerDataTC pd = PlayerDataTC.get(player);
		// The ammo slot must accept the arrow before the stack of 3 is placed there.
		assertTrue(pd.ammoInventory.func_94041_b(0, ItemsTC.WOODEN_ARROW.stack()));
		pd.ammoInventory.func_70299_a(0, ItemsTC.WOODEN_ARROW.stack(3));
		player.func_184611_a(EnumHand.MAIN_HAND, ItemsTC.WOODEN_BOW.stack());
		PacketContext net = new PacketContext(Side.SERVER, server, player);
		// A press and a release one tick apart fire once, so the arrow stack drops from 3 to 2 and
		// exactly one shot uses the wooden arrow.
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), true).executeOnServer2(net);
		tick(1);
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), false).executeOnServer2(net);
		assertEquals(2, pd.ammoInventory.func_70301_a(0).func_190916_E());
		List<EntityGeneralAmmo> shots = world.func_175644_a(EntityGeneralAmmo.class, e -> e.ammo == ItemsTC.WOODEN_ARROW);
		assertEquals(1, shots.size());
		// The bow's 4 and the arrow's 5.
		assertEquals(9F, shots.get(0).getActualDamage());
	}

	@Test
	public void aSpaceGunShotInFlightIsSavedWithTheWorld() throws Exception
	{
		EntityPlayerMP player = join("Spaceman", 160);
		player.func_184611_a(EnumHand.MAIN_HAND, ItemsTC.SPACE_GUN.stack());
		PacketContext net = new PacketContext(Side.SERVER, server, player);
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), true).executeOnServer2(net);
		tick(1);
		new PacketKeyState(KeyMapTC.KeyButtonTC.ATTACK.id(), false).executeOnServer2(net);
		// The gun's shot is picked out by its null ammoStack, and there must be exactly one.
		assertEquals(1, world.func_175644_a(EntityGeneralAmmo.class, e -> e.ammoStack == null).size());
		// The test passes when func_73044_a with true finishes without an exception while the shot
		// is still in flight.
		world.func_73044_a(true, null);
	}
}
