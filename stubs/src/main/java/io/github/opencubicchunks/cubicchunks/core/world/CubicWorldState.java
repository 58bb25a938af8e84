// Stand-in for Cubic Chunks' cube cache of a cubic world (other mod; what ICubicWorld's calls need).
package io.github.opencubicchunks.cubicchunks.core.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.CubeDataEvent;
import io.github.opencubicchunks.cubicchunks.api.world.CubeEvent;
import io.github.opencubicchunks.cubicchunks.api.world.CubeUnWatchEvent;
import io.github.opencubicchunks.cubicchunks.api.world.CubeWatchEvent;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.world.ICubeProvider;
import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldType;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;
import io.github.opencubicchunks.cubicchunks.core.world.cube.Cube;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldType;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The loaded cubes of one world. On a server a missing cube is made by asking the world's
 * ICubeGenerator for its blocks, which are written into the world; a cube is populated once the
 * cubes its populator writes into exist. Cube events go to MinecraftForge.EVENT_BUS.
 */
public class CubicWorldState
		implements ICubeProvider
{
	private static final Map<World, CubicWorldState> STATES = Collections.synchronizedMap(new WeakHashMap<>());

	private final World world;
	private final Map<CubePos, Cube> cubes = new LinkedHashMap<>();
	private final Set<Long> generatedColumns = new HashSet<>();
	private final Set<CubePos> watched = new HashSet<>();
	private final Set<CubePos> tickets = new HashSet<>();
	private final Map<CubePos, NBTTagCompound> saved = new HashMap<>();
	private ICubeGenerator generator;
	private boolean generatorMade;
	private int populating;

	static
	{
		MinecraftForge.EVENT_BUS.register(CubicWorldState.class);
	}

	public CubicWorldState(World world)
	{
		this.world = world;
	}

	@SubscribeEvent
	public static void worldUnload(WorldEvent.Unload e)
	{
		CubicWorldState state = STATES.get(e.getWorld());
		if(state != null)
			state.unloadCubes();
	}

	/** Saves every loaded cube (to the world's folder, cubes/x.y.z.dat); what is saved is read back when the cube loads again. */
	public synchronized void saveCubes()
	{
		for(Cube cube : cubes.values())
			save(cube);
	}

	private void save(Cube cube)
	{
		NBTTagCompound data = cube.writeToNBT();
		MinecraftForge.EVENT_BUS.post(new CubeDataEvent.Save(cube, data));
		saved.put(cube.getCoords(), data);
		File file = file(cube.getCoords());
		if(file != null)
			try
			{
				file.getParentFile().mkdirs();
				CompressedStreamTools.func_74793_a(data, file);
			} catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
	}

	@Nullable
	private File file(CubePos pos)
	{
		if(world.field_72995_K || world.func_72860_G() == null)
			return null;
		// This stub writes one file per cube, while Cubic Chunks keeps cubes in region files, so
		// their saves cannot be read by each other.
		return new File(world.func_72860_G().func_75765_b(), "cubes/" + pos.getX() + "." + pos.getY() + "." + pos.getZ() + ".dat");
	}

	/** Unloads every cube: saved, no longer watched, unloaded. */
	public synchronized void unloadCubes()
	{
		for(Cube cube : new ArrayList<>(cubes.values()))
		{
			save(cube);
			if(watched.remove(cube.getCoords()))
				MinecraftForge.EVENT_BUS.post(new CubeUnWatchEvent(cube));
			MinecraftForge.EVENT_BUS.post(new CubeEvent.Unload(cube));
		}
		cubes.clear();
	}

	public static CubicWorldState of(World world)
	{
		return STATES.computeIfAbsent(world, CubicWorldState::new);
	}

	public static boolean isCubic(World world)
	{
		WorldType type = world.func_175624_G();
		return type instanceof ICubicWorldType && ((ICubicWorldType) type).hasCubicGeneratorForWorld(world);
	}

	@Nullable
	public synchronized ICubeGenerator getGenerator()
	{
		if(!generatorMade)
		{
			generatorMade = true;
			if(!world.field_72995_K && isCubic(world))
				generator = ((ICubicWorldType) world.func_175624_G()).createCubeGenerator(world);
		}
		return generator;
	}

	/** The cubes a player sees (within the given cube radius of the entity's cube), generated, populated and watched. */
	public void loadAround(Entity entity, int radiusXZ, int radiusY)
	{
		CubePos center = CubePos.fromEntity(entity);
		for(int x = -radiusXZ; x <= radiusXZ; x++)
			for(int y = -radiusY; y <= radiusY; y++)
				for(int z = -radiusXZ; z <= radiusXZ; z++)
					getPopulatedCube(center.getX() + x, center.getY() + y, center.getZ() + z);
	}

	/** A spawn cube: generated, populated and watched while the world is loaded. */
	public synchronized ICube addTicket(int cubeX, int cubeY, int cubeZ)
	{
		tickets.add(new CubePos(cubeX, cubeY, cubeZ));
		return getPopulatedCube(cubeX, cubeY, cubeZ);
	}

	/** The watched cubes that no ticket keeps and no player sees (within the radius) are no longer watched. */
	public void unwatchAwayFrom(List<? extends Entity> players, int radius)
	{
		// In this stub, unwatched cubes stay loaded until the world unloads, while Cubic Chunks
		// also unloads cubes nothing needs.
		List<Cube> away = new ArrayList<>();
		synchronized(this)
		{
			for(CubePos pos : watched)
				if(!tickets.contains(pos) && !seenBy(players, pos, radius))
					away.add(cubes.get(pos));
			for(Cube cube : away)
				watched.remove(cube.getCoords());
		}
		for(Cube cube : away)
			MinecraftForge.EVENT_BUS.post(new CubeUnWatchEvent(cube));
	}

	/** Whether the cube lies within the given cube radius of one of the players. */
	public static boolean seenBy(List<? extends Entity> players, CubePos pos, int radius)
	{
		return players.stream().map(CubePos::fromEntity).anyMatch(at -> Math.abs(pos.getX() - at.getX()) <= radius && Math.abs(pos.getY() - at.getY()) <= radius && Math.abs(pos.getZ() - at.getZ()) <= radius);
	}

	public synchronized List<ICube> getLoadedCubes()
	{
		return new ArrayList<>(cubes.values());
	}

	@Nullable
	@Override
	public synchronized ICube getLoadedCube(int cubeX, int cubeY, int cubeZ)
	{
		return cubes.get(new CubePos(cubeX, cubeY, cubeZ));
	}

	/** The cube, loaded or generated; a cube only touched (by a block read or write) is not populated. */
	@Override
	public synchronized ICube getCube(int cubeX, int cubeY, int cubeZ)
	{
		return generate(new CubePos(cubeX, cubeY, cubeZ));
	}

	/**
	 * The cube, generated and populated, as the spawn area and the players' views need it. Cubes
	 * first asked for while a populator runs are only generated, so population does not spread
	 * from cube to cube. Only these cubes are watched; a cube only generated is not.
	 */
	public synchronized ICube getPopulatedCube(int cubeX, int cubeY, int cubeZ)
	{
		Cube cube = generate(new CubePos(cubeX, cubeY, cubeZ));
		// Only this cube's own populator runs here, unlike Cubic Chunks, which also runs the
		// populators that write into it (getFullPopulationRequirements) before the cube counts as
		// fully populated.
		if(!cube.isPopulated() && populating == 0 && getGenerator() != null)
			populate(cube);
		// This stub posts one watch event per cube, spawn cubes included, while Cubic Chunks posts
		// it for each player who starts watching the cube.
		if(!world.field_72995_K && watched.add(cube.getCoords()))
			MinecraftForge.EVENT_BUS.post(new CubeWatchEvent(cube));
		return cube;
	}

	private Cube generate(CubePos pos)
	{
		Cube cube = cubes.get(pos);
		if(cube != null)
			return cube;
		cube = new Cube(world, pos);
		cubes.put(pos, cube);
		NBTTagCompound data = saved.remove(pos);
		File file = data == null ? file(pos) : null;
		if(file != null)
			try
			{
				data = CompressedStreamTools.func_74797_a(file);
			} catch(IOException e)
			{
				throw new UncheckedIOException(e);
			}
		ICubeGenerator gen = getGenerator();
		// a cube lies within one chunk column
		Chunk chunk = world.func_175726_f(pos.getMinBlockPos());
		long column = (long) pos.getX() << 32 | (pos.getZ() & 0xFFFFFFFFL);
		if(gen != null && generatedColumns.add(column))
			gen.generateColumn(chunk);
		if(gen != null && data == null)
		{
			CubePrimer primer = gen.generateCube(pos.getX(), pos.getY(), pos.getZ());
			IBlockState air = Blocks.field_150350_a.func_176223_P();
			for(int x = 0; x < 16; x++)
				for(int y = 0; y < 16; y++)
					for(int z = 0; z < 16; z++)
					{
						IBlockState state = primer.getSetState(x, y, z);
						if(state != null && state != air)
						{
							// Generated blocks go straight into storage, without block callbacks.
							chunk.setState(pos.localToBlock(x, y, z), state);
						}
					}
		}
		AttachCapabilitiesEvent<ICube> attach = new AttachCapabilitiesEvent<>(ICube.class, cube);
		MinecraftForge.EVENT_BUS.post(attach);
		cube.setCapabilities(attach.getCapabilities());
		if(data != null)
			cube.readFromNBT(data);
		MinecraftForge.EVENT_BUS.post(new CubeEvent.Load(cube));
		MinecraftForge.EVENT_BUS.post(new CubeDataEvent.Load(cube, data != null ? data : new NBTTagCompound()));
		for(Entity entity : new ArrayList<>(cube.getEntitySet()))
			world.func_72838_d(entity);
		return cube;
	}

	private void populate(Cube cube)
	{
		ICubeGenerator gen = getGenerator();
		CubePos pos = cube.getCoords();
		gen.getPopulationPregenerationRequirements(cube).forEachPoint((dx, dy, dz) -> generate(pos.add(dx, dy, dz)));
		cube.setPopulated(true);
		++populating;
		try
		{
			gen.populate(cube);
		} finally
		{
			--populating;
		}
	}
}
