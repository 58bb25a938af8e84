/*
 * Exercises item use on the shared server through the mod's own player data: potions, coin merging
 * and conversion, the extra data each item carries, releasing critters and explosive blasts.
 * Potions are used through swing, which puts the stack in the selected slot and runs one
 * player-data update with the attack key down and one with it up. The other cases call item,
 * economy or explosive methods directly, on world state the test lays out itself.
 */
package org.evralor.terraria.common.content.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.items.extras.IExtraItem;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemBomb;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemGrenade;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.CrittersTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.junit.jupiter.api.Test;

public class ItemUseTest
		extends ServerTest
{
	/**
	 * Unlike the join helpers in the other test classes, this one only adds the player to the
	 * player list: there is no network handler, no floor and no spawn in the world.
	 */
	static EntityPlayerMP join(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		return player;
	}

	/** One press and release of the attack button with the stack in the selected slot. */
	static void swing(PlayerDataTC pd, ItemStack stack)
	{
		pd.playerInventory.func_70299_a(pd.selectedSlot, stack);
		// Each key state is followed by its own update60 call, so the press and the release are
		// seen in separate updates.
		pd.keyboard.setState(KeyMapTC.KeyButtonTC.ATTACK.id(), true);
		pd.update60();
		pd.keyboard.setState(KeyMapTC.KeyButtonTC.ATTACK.id(), false);
		pd.update60();
	}

	@Test
	public void healingPotionHealsAndGivesPotionSicknessWhichBlocksTheNext()
	{
		EntityPlayerMP player = join("Drinker");
		PlayerDataTC pd = PlayerDataTC.get(player);
		// Health of 10 leaves room for the potion to heal.
		player.func_70606_j(10F);
		ItemStack potions = new ItemStack(PotionsTC.LESSER_HEALING_POTION, 2);
		swing(pd, potions);
		// Health should end at 60, or at the player's maximum if that is lower. Potion sickness
		// should last 60 seconds at 20 ticks each, which is 1200 ticks.
		assertEquals(Math.min(player.func_110138_aP(), 60F), player.func_110143_aJ());
		assertEquals(60 * 20, pd.activeBuffs().getTimeLeftFor(BuffsTC.POTION_SICKNESS));
		assertEquals(1, potions.func_190916_E());

		// While sickness is active, a second potion neither heals nor is used up.
		player.func_70606_j(10F);
		swing(pd, potions);
		assertEquals(10F, player.func_110143_aJ());
		assertEquals(1, potions.func_190916_E());
	}

	@Test
	public void manaPotionRestoresManaUpToTheMaximum()
	{
		PlayerDataTC pd = PlayerDataTC.get(join("Mage"));
		// Mana of 1 is far below the maximum, so one lesser potion should fill it exactly to
		// maxMana.
		pd.mana().mana = 1F;
		ItemStack potion = new ItemStack(PotionsTC.LESSER_MANA_POTION);
		swing(pd, potion);
		assertEquals(pd.mana().maxMana, pd.mana().mana);
		// A stack of one is left empty after its use.
		assertTrue(potion.func_190926_b());
	}

	@Test
	public void coinsMergeIntoTheCoinSlotsAndAFullStackBecomesTheNextCoin()
	{
		PlayerDataTC pd = PlayerDataTC.get(join("Banker"));
		// 60 and then 39 copper merge into coin slot 0 as one stack of 99.
		pd.giveOrDrop(new ItemStack(ItemsTC.COPPER_COIN, 60));
		pd.giveOrDrop(new ItemStack(ItemsTC.COPPER_COIN, 39));
		assertEquals(99, pd.coinInventory.func_70301_a(0).func_190916_E());
		// The hundredth copper turns the slot into one silver coin, and slots 1 to 3 stay empty.
		pd.giveOrDrop(new ItemStack(ItemsTC.COPPER_COIN));
		assertEquals(ItemsTC.SILVER_COIN, pd.coinInventory.func_70301_a(0).func_77973_b());
		assertEquals(1, pd.coinInventory.func_70301_a(0).func_190916_E());
		for(int i = 1; i < 4; ++i)
			assertTrue(pd.coinInventory.func_70301_a(i).func_190926_b());

		// value(4, 3, 2, 1) is converted back into four stacks, highest coin first: platinum, then
		// counts 2 and 3, then 4 copper. So the arguments run from copper up to platinum.
		NonNullList<ItemStack> coins = Economy.valueToCoins(Economy.value(4, 3, 2, 1));
		assertEquals(4, coins.size());
		assertEquals(ItemsTC.PLATINUM_COIN, coins.get(0).func_77973_b());
		assertEquals(2, coins.get(1).func_190916_E());
		assertEquals(3, coins.get(2).func_190916_E());
		assertEquals(ItemsTC.COPPER_COIN, coins.get(3).func_77973_b());
		assertEquals(4, coins.get(3).func_190916_E());
	}

	@Test
	public void anItemCarriesItsGameIdAndWorthInItsExtraData()
	{
		// The item patch gives every item its extra data; registration and the coin's constructor fill it.
		assertSame(((IExtraItem) ItemsTC.SILVER_COIN).getExtra(), ItemExtraDataTC.get(ItemsTC.SILVER_COIN));
		assertEquals(Optional.of(72), InternalItemIdBindings.getItemId(ItemsTC.SILVER_COIN));
		// The silver coin sells for 100 and buys for 500, five times its sell value.
		assertEquals(100, Economy.getSellValue(new ItemStack(ItemsTC.SILVER_COIN)));
		assertEquals(500, Economy.getBuyValue(new ItemStack(ItemsTC.SILVER_COIN)));
	}

	@Test
	public void critterItemReleasesItsCritterOnTheClickedFace()
	{
		EntityPlayerMP player = join("Catcher");
		ItemStack bunnies = new ItemStack(CrittersTC.BUNNY, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, bunnies);
		BlockPos ground = new BlockPos(-20, 64, 7);
		world.func_175656_a(ground, BlocksTC.MARBLE.func_176223_P());
		// The item's block-use method is called directly, on the UP face of the marble at (-20,
		// 64, 7).
		CrittersTC.BUNNY.func_180614_a(player, world, ground, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1F, 0.5F);
		// Every bunny in the world is matched, and exactly one must exist.
		List<EntityBunny> released = world.func_175644_a(EntityBunny.class, e -> true);
		assertEquals(1, released.size());
		Entity bunny = released.get(0);
		// The bunny stands at the centre of the clicked block's top: x = -20 + 0.5 = -19.5 and y =
		// 64 + 1 = 65.
		assertEquals(-19.5D, bunny.field_70165_t);
		assertEquals(65D, bunny.field_70163_u);
		assertEquals(1, bunnies.func_190916_E());
	}

	@Test
	public void bombBreaksWhatItsPowerCanAndAGrenadeBreaksNothing()
	{
		EntityPlayerMP thrower = join("Demolitionist");
		BlockPos c = new BlockPos(100, 70, 100);
		// The blocks below, north and west of c are within the blast radius. The marble three
		// above c is not.
		world.func_175656_a(c.func_177977_b(), BlocksTC.MARBLE.func_176223_P());
		world.func_175656_a(c.func_177978_c(), BlocksTC.STONE_CORRUPTED.func_176223_P());
		world.func_175656_a(c.func_177976_e(), BlocksTC.LUMINITE_ORE.func_176223_P());
		world.func_175656_a(c.func_177981_b(3), BlocksTC.MARBLE.func_176223_P());
		EntityGeneralAmmo bomb = new EntityGeneralAmmo(world, thrower);
		bomb.ammo = (ItemBomb) ItemsTC.BOMB;
		// The bomb sits at the centre of block c, and calling onAmmoExpired directly sets off the
		// blast there.
		bomb.func_70107_b(100.5D, 70.5D, 100.5D);
		((ItemBomb) ItemsTC.BOMB).onAmmoExpired(bomb);
		// Radius 2 at power 70: corrupt stone (65) breaks; luminite is explosion-proof.
		assertTrue(world.func_175623_d(c.func_177977_b()));
		assertTrue(world.func_175623_d(c.func_177978_c()));
		assertEquals(BlocksTC.LUMINITE_ORE, world.func_180495_p(c.func_177976_e()).func_177230_c());
		assertEquals(BlocksTC.MARBLE, world.func_180495_p(c.func_177981_b(3)).func_177230_c());

		// A grenade's blast (negative power) leaves every block.
		world.func_175656_a(c.func_177977_b(), BlocksTC.MARBLE.func_176223_P());
		EntityGeneralAmmo grenade = new EntityGeneralAmmo(world, thrower);
		grenade.ammo = (ItemGrenade) ItemsTC.GRENADE;
		grenade.func_70107_b(100.5D, 70.5D, 100.5D);
		((ItemGrenade) ItemsTC.GRENADE).onAmmoExpired(grenade);
		// The block below is still there, so the grenade broke nothing.
		assertFalse(world.func_175623_d(c.func_177977_b()));
	}
}
