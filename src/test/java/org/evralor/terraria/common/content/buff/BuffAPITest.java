/*
 * Runs the buff system on a dedicated server that is started once for the whole class in a
 * temporary game directory. Each test gets a new ghost from spawn. The buffs are driven through
 * the IBuffAPI provider or through the entity's own IBuffData. The tests check expiry, immunity,
 * saving to and reading from NBT, and that the entity-data lookup keeps no strong reference. start
 * must run before any test and stop after all of them, because every test uses the same world.
 */
package org.evralor.terraria.common.content.buff;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.ref.WeakReference;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ServerLaunchWrapper;

import org.evralor.terraria.api.buffs.IBuffAPI;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.content.entity.hostile.EntityGhost;
import org.evralor.terraria.common.data.entity.EntityDataTC;
import org.evralor.terraria.common.data.entity.impl.EntityBuffData;
import org.evralor.terraria.init.BuffsTC;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BuffAPITest
{
	/**
	 * JUnit sets this once per class, so all tests share one server directory.
	 */
	@TempDir
	static File gameDir;
	static DedicatedServer server;
	static World world;

	@BeforeAll
	static void start()
	{
		server = ServerLaunchWrapper.start(gameDir);
		// Every test spawns into the first entry of field_71305_c.
		world = server.field_71305_c[0];
	}

	@AfterAll
	static void stop()
	{
		ServerLaunchWrapper.stop(server);
	}

	static EntityGhost spawn()
	{
		EntityGhost ghost = new EntityGhost(world);
		ghost.func_70107_b(0.5, 200, 0.5);
		world.func_72838_d(ghost);
		return ghost;
	}

	@Test
	public void anAppliedBuffTicksDownWithTheWorldAndExpires()
	{
		IBuffAPI api = IBuffAPI.BuffAPIProvider.buffApi;
		EntityGhost ghost = spawn();
		// The lookup by registry name must return the same SLOW instance, not an equal copy.
		assertSame(BuffsTC.SLOW, api.getBuff(BuffsTC.SLOW.getRegistryName()));
		api.applyBuff(BuffsTC.SLOW, ghost, 3, 0);
		assertTrue(api.isBuffActive(BuffsTC.SLOW, ghost));
		// A re-application keeps the longer time.
		api.applyBuff(BuffsTC.SLOW, ghost, 1, 0);
		assertEquals(3, IBuffData.get(ghost).getTimeLeftFor(BuffsTC.SLOW));
		// The assertions expect each func_72939_s call to take one from the time left: 3 at first,
		// 1 after two calls, and gone after the third, with activeBuffs then empty.
		world.func_72939_s();
		world.func_72939_s();
		assertEquals(1, IBuffData.get(ghost).getTimeLeftFor(BuffsTC.SLOW));
		world.func_72939_s();
		assertFalse(api.isBuffActive(BuffsTC.SLOW, ghost));
		assertTrue(IBuffData.get(ghost).activeBuffs().isEmpty());
	}

	@Test
	public void anImmuneEntityShrugsItsDebuffsOff()
	{
		EntityGhost ghost = spawn();
		IBuffData buffs = IBuffData.get(ghost);
		// The ghost is expected to refuse POISONED yet accept WEAK. Refusal is decided per buff
		// type, not for every buff at once.
		buffs.applyBuff(BuffsTC.POISONED, 100, 0);
		buffs.applyBuff(BuffsTC.WEAK, 100, 0);
		assertFalse(buffs.isBuffActive(BuffsTC.POISONED));
		assertTrue(buffs.isBuffActive(BuffsTC.WEAK));
	}

	@Test
	public void activeBuffsSurviveSavingAndLoading()
	{
		EntityGhost ghost = spawn();
		IBuffData.get(ghost).applyBuff(BuffsTC.WEAK, 40, 2);
		NBTTagCompound nbt = new NBTTagCompound();
		((EntityBuffData) IBuffData.get(ghost)).writeToNBT(nbt);
		// A second, new ghost shows that the time of 40 comes from the NBT, not from state it
		// shares with the first ghost.
		EntityGhost other = spawn();
		((EntityBuffData) IBuffData.get(other)).readFromNBT(nbt);
		assertEquals(40, IBuffData.get(other).getTimeLeftFor(BuffsTC.WEAK));
	}

	@Test
	public void dataOfAnEntityWithoutTheCapabilityLetsTheEntityGo() throws InterruptedException
	{
		// The EntityItem is never spawned and only the weak reference holds it. It can be
		// collected only if EntityDataTC.get keeps no strong reference to it.
		WeakReference<Entity> item = new WeakReference<>(new EntityItem(world));
		assertNotNull(EntityDataTC.get(item.get()));
		// Up to 50 rounds of gc with 20 ms waits, about one second at most, and the loop stops as
		// soon as the referent is cleared.
		for(int i = 0; i < 50 && item.get() != null; ++i)
		{
			System.gc();
			Thread.sleep(20);
		}
		assertNull(item.get());
	}
}
