/*
 * Checks content that arrived together, using ServerTest's shared world: registrations, summoning
 * King Slime, sticky bombs, statues, the pyramid's pot action, banners from kills, wing state
 * packets, hit numbers, blasts and dungeon bricks. join adds a player to the server's list without
 * spawning it and returns its PlayerDataTC. swing drives item use through that data rather than by
 * ticking the world. Tests that count packets first clear HCNet.INSTANCE.delivered, then count its
 * entries by the type of each entry's first element.
 */
package org.evralor.terraria.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.zeitheron.hammercore.net.HCNet;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.ServerTest;
import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.blocks.simple.BlockBricksDungeon;
import org.evralor.terraria.common.content.entity.EntityLootManager;
import org.evralor.terraria.common.content.entity.bosses.KingSlime;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityBunny;
import org.evralor.terraria.common.content.entity.hostile.EntityZombie;
import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;
import org.evralor.terraria.common.content.entity.projectile.EntityLargeItem;
import org.evralor.terraria.common.content.entity.projectile.EntitySpaceGunLaser;
import org.evralor.terraria.common.content.items.consumables.explosives.ItemBomb;
import org.evralor.terraria.common.content.tiles.TileDartTrap;
import org.evralor.terraria.common.content.tiles.TileLinkableBanner;
import org.evralor.terraria.common.content.tiles.statues.base.ISpawningStatueTile;
import org.evralor.terraria.common.content.tiles.statues.base.TileSpawningStatue;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.blocks.BannersTC;
import org.evralor.terraria.init.blocks.StatuesTC;
import org.evralor.terraria.init.items.artifacts.WingsTC;
import org.evralor.terraria.net.player.PacketSetWingState;
import org.evralor.terraria.net.util.PacketEnemyDefeatMessage;
import org.evralor.terraria.net.util.PacketSpawnNumber;
import org.evralor.terraria.net.world.PacketCreateExplosionFX;
import org.junit.jupiter.api.Test;

public class JoinedContentTest
		extends ServerTest
{
	static PlayerDataTC join(String name)
	{
		// No network handler is made and the player is never spawned, so tests reach it only
		// through its data.
		EntityPlayerMP player = new EntityPlayerMP(server, world, new GameProfile(UUID.randomUUID(), name));
		server.func_184103_al().func_181057_v().add(player);
		return PlayerDataTC.get(player);
	}

	static void swing(PlayerDataTC pd, ItemStack stack)
	{
		// The caller's own stack goes into the slot, so the test can read its count afterwards to
		// see how much was used.
		pd.playerInventory.func_70299_a(pd.selectedSlot, stack);
		pd.keyboard.setState(KeyMapTC.KeyButtonTC.ATTACK.id(), true);
		// update60 runs once with attack held and once after release, which makes one full press.
		pd.update60();
		pd.keyboard.setState(KeyMapTC.KeyButtonTC.ATTACK.id(), false);
		pd.update60();
	}

	static ResourceLocation id(String path)
	{
		return new ResourceLocation("terraria", path);
	}

	@Test
	public void theFirstCommitsContentStandsInItsRegistries()
	{
		assertSame(ItemsTC.STICKY_BOMB, ForgeRegistries.ITEMS.getValue(id("explosives/sticky_bomb")));
		assertSame(ItemsTC.SUSPICIOUS_LOOKING_EYE, ForgeRegistries.ITEMS.getValue(id("summoning/suspicious_looking_eye")));
		assertSame(BlocksTC.BIG_ROCK, ForgeRegistries.BLOCKS.getValue(id("ambient/big_rock")));
		assertSame(BlocksTC.UNDERWORLD_POT, ForgeRegistries.BLOCKS.getValue(BlocksTC.UNDERWORLD_POT.getRegistryName()));
		assertSame(BannersTC.GREEN_SLIME_BANNER, ForgeRegistries.BLOCKS.getValue(id("banners/green_slime")));
		assertEquals(id("projectiles/space_gun_laser"), EntityList.func_191306_a(EntitySpaceGunLaser.class));
		assertNotNull(EntityRegistry.getEntry(EntityLargeItem.class));
		// Exactly three big structures must be registered.
		assertEquals(3, RegistriesTC.BIG_STRUCTURES().getValuesCollection().size());
		assertSame(BigStructuresTC.PYRAMID, RegistriesTC.BIG_STRUCTURES().getValue(id("pyramid")));
		// Tile entities of the new blocks save under a mapping.
		assertNotNull(new TileLinkableBanner().func_189515_b(new NBTTagCompound()));
		assertNotNull(new TileDartTrap().func_189515_b(new NBTTagCompound()));
	}

	@Test
	public void theSlimeCrownSummonsKingSlime()
	{
		PlayerDataTC pd = join("Summoner");
		ItemStack crown = new ItemStack(ItemsTC.SLIME_CROWN, 2);
		// From a stack of 2 crowns one is used, and exactly one King Slime must exist afterwards.
		swing(pd, crown);
		assertEquals(1, world.func_175644_a(KingSlime.class, e -> true).size());
		assertEquals(1, crown.func_190916_E());
	}

	@Test
	public void aThrownStickyBombIsASavedProjectileThatSticks()
	{
		PlayerDataTC pd = join("Sticky");
		ItemStack bombs = new ItemStack(ItemsTC.STICKY_BOMB, 3);
		swing(pd, bombs);
		List<EntityGeneralAmmo> thrown = world.func_175644_a(EntityGeneralAmmo.class, e -> e.ammo == ItemsTC.STICKY_BOMB);
		assertEquals(1, thrown.size());
		assertTrue(thrown.get(0).isSticky);
		// The thrown bomb must be saved under the general_ammo entity id and be marked sticky. One
		// of the 3 bombs is used.
		assertEquals(id("projectiles/general_ammo"), EntityList.func_191301_a(thrown.get(0)));
		assertEquals(2, bombs.func_190916_E());
	}

	@Test
	public void aStatueCarriesItsTileWhichSpawnsWhenSignalled()
	{
		BlockPos pos = new BlockPos(40, 70, 40);
		world.func_175656_a(pos, StatuesTC.STATUE_HEART.func_176223_P());
		TileEntity tile = world.func_175625_s(pos);
		assertTrue(tile instanceof TileSpawningStatue);
		// The statue's tile must write to NBT. requestSpawn followed by one tick call must spawn a
		// heart item.
		assertNotNull(tile.func_189515_b(new NBTTagCompound()));
		((ISpawningStatueTile) tile).requestSpawn();
		((TileSpawningStatue) tile).tick();
		assertFalse(world.func_175644_a(EntityLargeItem.class, e -> e.func_92059_d().func_77973_b() == ItemsTC.HEART).isEmpty());
	}

	@Test
	public void thePyramidPlacesItsPotThroughItsAction()
	{
		BlockPos pos = new BlockPos(-60, 70, 30);
		// Sandstone goes under pos first. The call passes null for its other arguments, and the
		// pot is expected at pos.
		world.func_175656_a(pos.func_177977_b(), BlocksTC.SANDSTONE.func_176223_P());
		BigStructuresTC.PYRAMID.performAction("place_pot", null, world, pos, null);
		assertSame(BlocksTC.PYRAMID_POT, world.func_180495_p(pos).func_177230_c());
	}

	@Test
	public void everyFiftiethKillOfAKindDropsItsBannerAndIsAnnounced()
	{
		PlayerDataTC pd = join("Slayer");
		// Clearing delivered keeps packets from earlier tests out of the count.
		HCNet.INSTANCE.delivered.clear();
		// The zombie is never spawned; only its drops are rolled, once per loop.
		EntityZombie zombie = new EntityZombie(world);
		int banners = 0;
		// 100 rolls with a banner on every fiftieth kill give 2 banners and 2 defeat messages, and
		// the player's zombie kill count reaches 100.
		for(int i = 0; i < 100; ++i)
		{
			NonNullList<ItemStack> drops = EntityLootManager.alloc();
			EntityLootManager.createAuxDrops(zombie, DamageSourcesTC.causeTerrariaPlayerDamage(pd.getPlayer(), null, false), drops);
			banners += (int) drops.stream().filter(s -> s.func_77973_b() == Item.func_150898_a(BannersTC.ZOMBIE_BANNER)).count();
		}
		assertEquals(2, banners);
		assertEquals(100, pd.kills().kills.get("terraria:hostile/zombie").intValue());
		assertEquals(2, HCNet.INSTANCE.delivered.stream().filter(p -> p[0] instanceof PacketEnemyDefeatMessage).count());
	}

	@Test
	public void wingsTellTheirStateOnlyWhenItChanges()
	{
		PlayerDataTC pd = join("Flyer");
		EntityPlayer player = pd.getPlayer();
		ItemStack wings = new ItemStack(WingsTC.FLEDGLING_WINGS);
		HCNet.INSTANCE.delivered.clear();
		// With field_70122_E false, field_70703_bu true and a TC_WingTime of 10, the first tick's
		// state is new and sent. The second tick repeats it and sends nothing. Setting
		// field_70122_E to true changes it again, so 2 packets are sent in all.
		player.field_70122_E = false;
		player.field_70703_bu = true;
		player.getEntityData().func_74768_a("TC_WingTime", 10);
		WingsTC.FLEDGLING_WINGS.onArtifactWearTick(player, wings, 0, pd);
		WingsTC.FLEDGLING_WINGS.onArtifactWearTick(player, wings, 0, pd);
		player.field_70122_E = true;
		WingsTC.FLEDGLING_WINGS.onArtifactWearTick(player, wings, 0, pd);
		assertEquals(2, HCNet.INSTANCE.delivered.stream().filter(p -> p[0] instanceof PacketSetWingState).count());
	}

	@Test
	public void aHitSendsItsNumberAndABlastItsEffect()
	{
		PlayerDataTC pd = join("Blaster");
		HCNet.INSTANCE.delivered.clear();
		EntityBunny bunny = new EntityBunny(world);
		bunny.func_70107_b(10.5D, 80D, 10.5D);
		world.func_72838_d(bunny);
		// attackEntity must report a hit, and a PacketSpawnNumber must be queued.
		assertTrue(EnumDamageType.MELEE.attackEntity(bunny, pd.getPlayer(), 3F));
		assertTrue(HCNet.INSTANCE.delivered.stream().anyMatch(p -> p[0] instanceof PacketSpawnNumber));

		// The bomb entity is never spawned. onAmmoExpired is called directly to set it off where
		// it stands and queue PacketCreateExplosionFX.
		EntityGeneralAmmo bomb = new EntityGeneralAmmo(world, pd.getPlayer());
		bomb.ammo = (ItemBomb) ItemsTC.BOMB;
		bomb.func_70107_b(200.5D, 70.5D, 200.5D);
		((ItemBomb) ItemsTC.BOMB).onAmmoExpired(bomb);
		assertTrue(HCNet.INSTANCE.delivered.stream().anyMatch(p -> p[0] instanceof PacketCreateExplosionFX));
	}

	@Test
	public void dungeonBricksStandABombAndABlast()
	{
		BlockBricksDungeon bricks = new BlockBricksDungeon();
		BlockPos pos = new BlockPos(-100, 70, -100);
		world.func_175656_a(pos, bricks.func_176223_P());
		EntityGeneralAmmo bomb = new EntityGeneralAmmo(world, join("Sapper").getPlayer());
		bomb.ammo = (ItemBomb) ItemsTC.BOMB;
		// The bomb sits one block east of the brick's centre at -99.5, 70.5, -99.5. The bricks
		// must survive it, and then also a func_72876_a blast of 4 at the same point.
		bomb.func_70107_b(-98.5D, 70.5D, -99.5D);
		((ItemBomb) ItemsTC.BOMB).onAmmoExpired(bomb);
		assertSame(bricks, world.func_180495_p(pos).func_177230_c());
		world.func_72876_a(null, -98.5D, 70.5D, -99.5D, 4F, true);
		assertSame(bricks, world.func_180495_p(pos).func_177230_c());
		// No dungeon bricks are registered, so none may stay to be saved.
		world.func_175698_g(pos);
	}
}
