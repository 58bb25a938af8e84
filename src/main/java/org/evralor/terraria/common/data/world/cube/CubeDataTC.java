/*
 * Holds the per-cube state attached to each cubic-chunks cube as a capability: a lazily filled map
 * from data class to BaseCubeDataTC instance, a world count of broken altars, and sync flags.
 * capAttach creates the holder and also stores it on the cube via ICubeTC, so get(ICube) and the
 * capability reach the same object. Each tick creates all registered data types once, ticks the
 * ITickable ones, runs random fluid and block ticks, then pushes pending changes to clients.
 * Saving and loading go through the capability provider, which delegates to serializeNBT and
 * deserializeNBT.
 */
package org.evralor.terraria.common.data.world.cube;

import com.zeitheron.hammercore.utils.base.Cast;

import io.github.opencubicchunks.cubicchunks.api.world.CubeEvent;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.blocks.ICubeRandomTickable;
import org.evralor.terraria.api.world.data.ICubeTC;
import org.evralor.terraria.common.content.fluids.IFluid;
import org.evralor.terraria.common.data.world.cube.impl.CubeAltarData;
import org.evralor.terraria.common.data.world.cube.impl.CubeFluidData;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.PacketReRenderBlockRange;
import org.evralor.terraria.net.world.PacketSyncCubeInfo;
import org.evralor.terraria.utils.Luck;
import org.evralor.terraria.utils.forge.GameThreadHelper;
import org.evralor.terraria.world.api.WorldgenHelper;

@Mod.EventBusSubscriber
public class CubeDataTC
		implements INBTSerializable<NBTTagCompound>, ITickable
{
	public final ICube cube;
	/**
	 * Keyed by the exact runtime class. It may hold null for a class with no registration.
	 */
	final Map<Class, BaseCubeDataTC> datas = new HashMap<>();
	/**
	 * The subset of datas that implements ITickable, in order of creation. It must be kept in step
	 * with datas.
	 */
	final List<ITickable> tickableData = new ArrayList<>();

	/**
	 * CubeAltarData reads this each tick, and raising it makes cubes generate ores for each new
	 * index.
	 */
	public int worldAltarsBroken = 0;
	/**
	 * Number of random block positions tried per tick.
	 */
	public int randomTickSpeed = 3;

	/**
	 * dirty triggers a PacketSyncCubeInfo on the next tick. renderDirty also triggers a re-render
	 * of the cube's whole block range.
	 */
	public boolean dirty;
	public boolean renderDirty;

	/**
	 * Set once the data is loaded from tags or a sync request has been sent, so get(ICube) asks
	 * the server at most once.
	 */
	protected boolean synced = false;
	boolean firstTick;

	public CubeDataTC(ICube cube)
	{
		this.cube = cube;
	}

	/**
	 * Creates on first request and caches the result, including null, so later calls for an
	 * unregistered class return null without retrying.
	 */
	public <T extends BaseCubeDataTC> T getData(Class<T> type)
	{
		if(datas.containsKey(type))
			return type.cast(datas.get(type));
		BaseCubeDataTC d = BaseCubeDataTC.create(type, this);
		datas.put(type, d);
		if(d instanceof ITickable)
			tickableData.add(ITickable.class.cast(d));
		return type.cast(d);
	}

	public CubeWireData wires()
	{
		return getData(CubeWireData.class);
	}

	public CubeAltarData altars()
	{
		return getData(CubeAltarData.class);
	}

	public CubeFluidData fluids()
	{
		return getData(CubeFluidData.class);
	}

	@Override
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		// DATA
		NBTTagList list = new NBTTagList();
		for(BaseCubeDataTC data : datas.values())
			if(data != null)
				list.func_74742_a(data.serializeNBT());
		nbt.func_74782_a("Datas", list);

		return nbt;
	}

	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		// The replacement map is built in full before the live map and tickable list are cleared.
		// Unknown ids are skipped and the rest replace the previous contents.
		Map<Class, BaseCubeDataTC> datas = new HashMap<>();

		NBTTagList list = nbt.func_150295_c("Datas", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			BaseCubeDataTC data = BaseCubeDataTC.createAndLoadFromNBT(list.func_150305_b(i), this);
			if(data != null)
				datas.put(data.getClass(), data);
		}

		this.datas.clear();
		this.tickableData.clear();
		this.datas.putAll(datas);

		datas.values().stream().filter(p -> p instanceof ITickable).map(ITickable.class::cast).forEach(tickableData::add);
		// Marks the data as received, so get(ICube) will not request a sync afterwards.
		synced = true;
	}

	@Override
	public void func_73660_a()
	{
		World world = cube.getWorld();
		// On the first tick every registered type is created through getData, so each exists, and
		// tickable ones run, even if never requested.
		if(!firstTick)
		{
			firstTick = true;
			BaseCubeDataTC.getRegistryEntries().forEach(this::getData);
		}

		world.field_72984_F.func_76320_a("updateSubs");
		if(!tickableData.isEmpty())
			for(ITickable tickable : tickableData)
				tickable.func_73660_a();

		world.field_72984_F.func_76318_c("randomFluidTick");
		// In about one tick in 20, picks one random position in the cube and, if it holds a mixing
		// finite fluid block, runs that block's func_180650_b.
		if(Luck.RNG.nextInt(20) == 0)
		{
			BlockPos upd = cube.getCoords().randomPopulationPos(Luck.RNG);
			IBlockState state;
			if((state = cube.getBlockState(upd)).func_177230_c() instanceof IFluid.BlockFiniteFluidMixing)
			{
				IFluid.BlockFiniteFluidMixing<?> block = (IFluid.BlockFiniteFluidMixing<?>) state.func_177230_c();
				block.func_180650_b(world, upd, state, Luck.RNG);
			}
		}

		world.field_72984_F.func_76318_c("randomBlockTick");
		for(int i = 0; i < randomTickSpeed; ++i)
		{
			// Each axis draws 0 to 15, so with randomTickSpeed 3, three positions inside this cube
			// are tried per tick. Only ICubeRandomTickable blocks react.
			BlockPos upd = cube.getCoords().localToBlock(Luck.RNG.nextInt(16), Luck.RNG.nextInt(16), Luck.RNG.nextInt(16));
			IBlockState state;
			if((state = cube.getBlockState(upd)).func_177230_c() instanceof ICubeRandomTickable)
				((ICubeRandomTickable) state.func_177230_c()).randomCubeTick(world, upd, state, Luck.RNG);
		}

		world.field_72984_F.func_76318_c("network");
		// The sync packet is built before renderDirty is cleared, so it carries the current render
		// flag.
		if(dirty)
		{
			Net.sendToDimension(new PacketSyncCubeInfo(this, renderDirty), world);
			dirty = false;
		}
		if(renderDirty)
		{
			PacketReRenderBlockRange.renderUpdate(world, cube.getCoords().getMinBlockPos(), cube.getCoords().getMaxBlockPos());
			renderDirty = false;
		}
		world.field_72984_F.func_76319_b();
	}

	public void onUnload()
	{
		datas.values().forEach(BaseCubeDataTC::onUnload);
	}

	public static CubeDataTC get(IBlockAccess world, BlockPos pos)
	{
		// A non-cubic access is first mapped through WorldgenHelper. The result is null if it is
		// still not a cubic world or is not a cubic world by isCubicWorld.
		if(!(world instanceof ICubicWorld))
			world = WorldgenHelper.getWorld(world);

		if(world instanceof ICubicWorld)
		{
			ICubicWorld icw = (ICubicWorld) world;
			return icw.isCubicWorld() ? CubeDataTC.get(icw.getCubeFromBlockCoords(pos)) : null;
		}

		return null;
	}

	public static CubeDataTC get(ICube cube)
	{
		CubeDataTC cd = ((ICubeTC) cube).getTCData();
		World w = cube.getWorld();
		// When w.field_72995_K is set and nothing has been synced yet, one PacketSyncCubeInfo is
		// sent to the server, scheduled through GameThreadHelper.
		if(w.field_72995_K && !cd.synced)
		{
			GameThreadHelper.runOnMainThread(Side.SERVER, w, () -> Net.sendToServer(new PacketSyncCubeInfo(cube, true)));
			cd.synced = true;
		}
		return cd;
	}

	/**
	 * Filled in by Forge capability injection and null until then.
	 */
	@CapabilityInject(CubeDataTC.class)
	public static final Capability<CubeDataTC> CAPABILITY_DATA = null;

	@SubscribeEvent
	public static void capAttach(AttachCapabilitiesEvent<ICube> e)
	{
		ICube cube = e.getObject();
		if(cube != null)
		{
			// The same CubeDataTC is exposed as the capability and stored on the cube, so both
			// paths share one instance.
			CubeDataProviderTC provider = new CubeDataProviderTC(cube);
			e.addCapability(InfoTC.id("cube_data"), provider);
			((ICubeTC) cube).setTCData(provider.data);
		}
	}

	@SubscribeEvent
	public static void cubeUnload(CubeEvent.Unload e)
	{
		// Passes the cube unload on to the onUnload of each data instance.
		CubeDataTC cd = e.getCube().getCapability(CAPABILITY_DATA, null);
		if(cd != null) cd.onUnload();
	}

	/**
	 * Capability provider that owns one CubeDataTC per cube and delegates saving and loading to
	 * it.
	 */
	public static class CubeDataProviderTC
			implements ICapabilityProvider, INBTSerializable<NBTTagCompound>
	{
		public final CubeDataTC data;

		public CubeDataProviderTC(ICube cube)
		{
			data = new CubeDataTC(cube);
		}

		@Override
		public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA;
		}

		@Nullable
		@Override
		public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing)
		{
			return capability == CAPABILITY_DATA ? Cast.cast(data) : null;
		}

		@Override
		public NBTTagCompound serializeNBT()
		{
			return data.serializeNBT();
		}

		@Override
		public void deserializeNBT(NBTTagCompound nbt)
		{
			data.deserializeNBT(nbt);
		}
	}
}
