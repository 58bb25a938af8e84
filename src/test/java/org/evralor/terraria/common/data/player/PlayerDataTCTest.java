/*
 * Checks the per-player data store on a dedicated server of its own, started once in a temp game
 * directory instead of extending ServerTest. It covers saving on stop and loading for the same
 * profile, an unreadable file surviving a stop, the data tick driven by the world tick, and NBT
 * reads that keep held parts, reset missing ones and skip unknown ids. PlayerDataTC.get looks data
 * up by player, so after DataLoaderTC.serverStart a new player object with the same profile must
 * come from the file. The tests stop and restart data loading on the one static server.
 */
package org.evralor.terraria.common.data.player;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.common.data.player.impl.PlayerManaData;
import org.evralor.terraria.init.BuffsTC;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class PlayerDataTCTest
{
	@TempDir
	static File gameDir;
	static DedicatedServer server;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
	}

	@Test
	public void playerDataIsSavedOnStopAndLoadedForTheSamePlayer()
	{
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Saver");
		PlayerDataTC pd = PlayerDataTC.get(new EntityPlayerMP(server, server.func_71218_a(0), profile));
		// Distinct values in mana, health and buffs check each part's round trip separately.
		pd.mana().manaCrystals = 4;
		pd.mana().mana = 57.5F;
		pd.health().lifeCrystals = 6;
		pd.activeBuffs().applyBuff(BuffsTC.BATTLE, 300, 0);

		ServerLaunchWrapper.stop(server);
		// Stopping should write the player's data under the world save folder, at
		// terraria/players/<uuid>.dat.
		assertTrue(new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "terraria/players/" + profile.getId() + ".dat").isFile());

		// The next start forgets what it held and reads the player's file.
		DataLoaderTC.serverStart(server);
		PlayerDataTC back = PlayerDataTC.get(new EntityPlayerMP(server, server.func_71218_a(0), profile));
		// A different object shows the data was read from the file, not kept from before the stop.
		assertNotSame(pd, back);
		assertEquals(4, back.mana().manaCrystals);
		assertEquals(57.5F, back.mana().mana);
		assertEquals(6, back.health().lifeCrystals);
		// The buff's 300 ticks come back unchanged, because nothing ticked between the save and
		// the load.
		assertEquals(300, back.activeBuffs().getTimeLeftFor(BuffsTC.BATTLE));
	}

	@Test
	public void aPlayerFileThatCannotBeReadIsLeftAsItIsOnStop() throws IOException
	{
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Unread");
		File file = new File(server.func_71218_a(0).func_72860_G().func_75765_b(), "terraria/players/" + profile.getId() + ".dat");
		// The folder chain is created here because the world save may not have terraria/players
		// yet.
		file.getParentFile().mkdirs();
		// A file cut short after the compressed stream's header.
		byte[] cut = { 0x1F, (byte) 0x8B, 8 };
		Files.write(file.toPath(), cut);

		// Start, load the player, then stop. The failed read must keep the stop from overwriting
		// the file with new data.
		DataLoaderTC.serverStart(server);
		PlayerDataTC.get(new EntityPlayerMP(server, server.func_71218_a(0), profile));
		DataLoaderTC.serverStop();
		assertArrayEquals(cut, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aPlayerTickingInTheWorldRunsItsDataTick()
	{
		EntityPlayerMP player = new EntityPlayerMP(server, server.func_71218_a(0), new GameProfile(UUID.randomUUID(), "Ticker"));
		player.func_70107_b(0.5, 200, 0.5);
		server.func_71218_a(0).func_72838_d(player);
		PlayerDataTC pd = PlayerDataTC.get(player);
		// These values make one tick visible: the iframes go from 3 to 2, and the 99 is replaced
		// by the recomputed 25.
		pd.iframe = 3;
		pd.safeFallDistance = 99;
		server.func_71218_a(0).func_72939_s();
		// update_start counts the iframes down; update_end recomputes the safe fall distance.
		assertEquals(2, pd.iframe);
		assertEquals(25F, pd.safeFallDistance);
	}

	@Test
	public void readingReplacesThePartsAndSkipsUnknownOnes()
	{
		PlayerDataTC pd = new PlayerDataTC();
		PlayerManaData mana = pd.mana();
		mana.manaCrystals = 2;
		pd.health().lifeCrystals = 3;
		NBTTagCompound nbt = pd.serializeNBT();
		// Parts are stored as a list of compounds under Datas, each named by an Id string.
		NBTTagList parts = nbt.func_150295_c("Datas", 10);
		NBTTagCompound unknown = new NBTTagCompound();
		unknown.func_74778_a("Id", "no_such_part");
		parts.func_74742_a(unknown);
		// Walking the list from the end keeps a removal from shifting an entry that has not been
		// checked yet.
		for(int i = parts.func_74745_c() - 1; i >= 0; --i)
			if("health".equals(parts.func_150305_b(i).func_74779_i("Id")))
				parts.func_74744_a(i);
		// 1000 is past the last layer, to test the wrap.
		nbt.func_74768_a("WorldLayer", 1000);

		// Mana is set to 9 before reading, so reading back 2 proves the tag's value replaced it.
		mana.manaCrystals = 9;
		pd.deserializeNBT(nbt);
		// The held part is read in place; a part missing from the tag starts over.
		assertTrue(pd.mana() == mana);
		assertEquals(2, mana.manaCrystals);
		assertEquals(0, pd.health().lifeCrystals);
		// An out-of-range layer wraps instead of failing.
		assertEquals(1000 % pd.playerWorldLayer.getDeclaringClass().getEnumConstants().length, pd.playerWorldLayer.ordinal());
	}

	@Test
	public void aPartIdIsRegisteredOnce()
	{
		// Registering mana a second time throws, and the first registration stays in force.
		assertThrows(RuntimeException.class, () -> BasePlayerDataTC.register("mana", PlayerManaData.class, PlayerManaData::new));
		assertEquals(PlayerManaData.class, BasePlayerDataTC.getType("mana"));
	}
}
