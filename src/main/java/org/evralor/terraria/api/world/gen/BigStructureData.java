/*
 * Plans every registered big structure for one world in parallel, stores each result as its own
 * compressed NBT file, and later answers cube generation from that data. The constructor loads the
 * summary list from disk. generateStructures fills any empty summary slots, saves each structure
 * file on a worker thread, and then saves the summary file. place, populate and isAnyStructureAt
 * scan the summaries by range and get full structures through getStructure, which reads them from
 * disk on first use and caches them in loaded. Both kinds of file are written with a
 * rename-to-.bak step that is undone if the write fails.
 */
package org.evralor.terraria.api.world.gen;

import com.google.common.base.Stopwatch;

import io.github.opencubicchunks.cubicchunks.api.util.Coords;
import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;
import io.github.opencubicchunks.cubicchunks.api.worldgen.CubePrimer;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.core.IServerTC;
import org.evralor.terraria.common.data.DataLoaderTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Java;
import org.evralor.terraria.utils.java.TicklessLerp;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class BigStructureData
{
	protected final MinecraftServer server;
	protected final File dataDir;
	protected final long seed;
	/**
	 * Held weakly so this object does not keep the world reachable; getWorld returns null once it
	 * has been collected.
	 */
	protected final WeakReference<WorldServer> world;
	
	protected boolean hasGenerated = false;
	/**
	 * Indexed by global structure index; a slot stays null when that structure is not yet
	 * generated or its generation gave no result.
	 */
	protected final List<StructureSummary> summaries = new ArrayList<>();
	/**
	 * Cache of full structures by summary id, filled both by generation and by lazy reads in
	 * getStructure.
	 */
	protected final Map<UUID, ConfiguredStructure> loaded = new HashMap<>();
	
	public BigStructureData(MinecraftServer server, WorldServer world)
	{
		this.server = server;
		this.seed = world.func_72905_C();
		this.world = new WeakReference<>(world);
		// Structure data lives under terraria/big_structures inside the server's world directory;
		// load runs at once, so summaries from an earlier run are in place before any generation
		// call.
		this.dataDir = new File(IServerTC.get(server).getWorldDirectory(), "terraria" + File.separator + "big_structures");
		load();
	}
	
	/**
	 * Per-definition seed built from its registry name and the world seed; below it seeds the
	 * random that draws the structure count, so one world seed gives one count.
	 */
	public long getStructureSeed(TerrariaCubeGenerator cubeGen, BigStructureDefinition struct)
	{
		return Java.hashCode(struct.getRegistryName(), cubeGen.worldSeed);
	}
	
	/**
	 * Per-structure seed mixing the registry namespace, path, index within the definition's run
	 * and the world seed, so it does not shift when another definition's count changes.
	 */
	public static long getStructureSeed(int relativeIndex, TerrariaCubeGenerator cubeGen, BigStructureDefinition struct)
	{
		ResourceLocation reg = struct.getRegistryName();
		return Java.hashCode(reg.func_110624_b(), reg.func_110623_a(), relativeIndex, cubeGen.worldSeed);
	}
	
	public void generateStructures(TerrariaCubeGenerator cubeGen)
	{
		// Runs at most once per instance; hasGenerated is set only at the very end, so an
		// exception midway leaves it false.
		if(hasGenerated) return;
		
		TicklessLerp progress = new TicklessLerp();
		
		// Publishes this run's progress through a shared static supplier, which is cleared again
		// after all saves finish.
		DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PROGRESS = progress::get;
		
		TerrariaCraft.LOG.info("Performing structure calculation...");
		
		Stopwatch sw = Stopwatch.createStarted();
		
		// startIndices holds each definition's first global index, counts holds its structure
		// count, and indices maps every global index back to its definition. Example: A with 2 and
		// B with 3 puts A at 0-1 and B at 2-4, so B starts at 2 and total is 5.
		Object2IntMap<BigStructureDefinition> startIndices = new Object2IntOpenHashMap<>();
		Object2IntMap<BigStructureDefinition> counts = new Object2IntOpenHashMap<>();
		Int2ObjectMap<BigStructureDefinition> indices = new Int2ObjectOpenHashMap<>();
		
		// Sorted by negated priority, so the highest priority comes first and takes the lowest
		// global indices; place later sets blocks in this index order.
		List<Map.Entry<ResourceLocation, BigStructureDefinition>> eset = RegistriesTC.BIG_STRUCTURES().getEntries()
				.stream()
				.sorted(Comparator.comparingInt(entry -> -entry.getValue().getPriority()))
				.collect(Collectors.toList());
				
		int total = 0;
		for(Map.Entry<ResourceLocation, BigStructureDefinition> e : eset)
		{
			long seed = getStructureSeed(cubeGen, e.getValue());
			BigStructureDefinition str = e.getValue();
			
			int structures = str.getStructureCount(new ImprovedRandom(seed), cubeGen);
			
			startIndices.put(str, total);
			counts.put(str, structures);
			for(int i = 0; i < structures; ++i)
				indices.put(total++, str);
		}
		
		TerrariaCraft.LOG.info("Determined {} total big structures to generate, performing generation.", total);
		
		// Pads the list to total so every index exists; slots already filled from the loaded
		// summary file are kept and not regenerated below.
		while(summaries.size() < total)
			summaries.add(null);
		
		List<CompletableFuture<StructureGenerationResult>> structures = new ArrayList<>();
		List<CompletableFuture<?>> saveFutures = new ArrayList<>();
		// A cached pool creates threads as tasks arrive, so all queued structures can run at the
		// same time; the same pool also runs the file saves.
		ExecutorService exec = Executors.newCachedThreadPool();
		
		for(int i = 0; i < total; ++i)
			if(summaries.get(i) == null)
			{
				BigStructureDefinition st = indices.get(i);
				int beginIdx = startIndices.getInt(st);
				// i - beginIdx is the position within the definition's run, e.g. global index 4
				// with B starting at 2 gives 2.
				long seed = getStructureSeed(i - beginIdx, cubeGen, st);
				StructurePreps preps = new StructurePreps(st, UUID.randomUUID(), seed);
				structures.add(st.generateStructure(i - beginIdx, preps, cubeGen, exec));
			} else structures.add(null);
		
		TerrariaCraft.LOG.info("Queued up {} structures for generation on all available CPU threads.", total);
		
		// Results are joined strictly in index order, so logs, progress and summary slots advance
		// in that order even when tasks finish out of order; join rethrows a task's exception
		// wrapped in a CompletionException.
		for(int i = 0; i < total; ++i)
		{
			CompletableFuture<StructureGenerationResult> ft = structures.get(i);
			
			if(summaries.get(i) == null)
			{
				BigStructureDefinition bstr = indices.get(i);
				
				if(ft == null)
				{
					TerrariaCraft.LOG.error("Missing structure future at structure index {} (should have generated {})", i, bstr.getRegistryName());
					continue;
				}
				
				StructureGenerationResult f = ft.join();
				
				if(f == null)
				{
					TerrariaCraft.LOG.error("Null structure result at structure index {} (should have generated {})", i, bstr.getRegistryName());
					continue;
				}
				
				// sIdx is the 1-based position within the definition's run; with B starting at 2,
				// index 4 gives 3.
				int sIdx = i - startIndices.getInt(bstr) + 1;
				int sCount = counts.getInt(bstr);
				
				TerrariaCraft.LOG.info("[{}/{}]: Structure {}[{}/{}] generated.", i + 1, total, bstr
						.getRegistryName(), sIdx, sCount);
				
				DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PHRASE = (i + 1) + "/" + total + " " + bstr.getRegistryName() + ": " + sIdx + "/" + sCount;
				// The target is the share of whole structures done plus this definition's share,
				// e.g. i 0, total 4, sIdx 1, sCount 2 gives 0.25 + 0.125 = 0.375.
				progress.lerpTo(((i + 1) / (float) total) + ((float) sIdx / sCount / total), 100L);
				
				ConfiguredStructure str = f.toStructure();
				summaries.set(i, str.summary);
				
				// Written off-thread; the instance captured here is the same one cached in loaded,
				// so later lookups skip the disk.
				saveFutures.add(CompletableFuture.runAsync(() -> saveStructure(str), exec));
				
				loaded.put(str.summary.id, str);
			}
		}
		
		progress.lerpTo(1F, 100L);
		
		// Every structure file must finish before the summary is saved, so the summary never lists
		// an id whose file is still being written.
		for(CompletableFuture<?> ff : saveFutures)
			ff.join();
		
		exec.shutdown();
		try
		{
			while(!exec.awaitTermination(30L, TimeUnit.SECONDS));
		} catch(InterruptedException e)
		{
			TerrariaCraft.LOG.error("Failed to shutdown executor in 30 seconds. This is bad.", e);
		}
		
		DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PROGRESS = null;
		DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PHRASE = null;
		save();
		
		TerrariaCraft.LOG.info("{} structures were calculated and saved in {} ms.", total, sw.stop().elapsed(TimeUnit.MILLISECONDS));
		
		hasGenerated = true;
	}
	
	protected File getStructureFile(UUID id)
	{
		File dir = new File(dataDir, "generated");
		// Creates the generated folder on first use; each structure gets one file, named by its
		// UUID with a .dat suffix.
		if(!dir.isDirectory()) dir.mkdirs();
		return new File(dir, id + ".dat");
	}
	
	protected void saveStructure(ConfiguredStructure str)
	{
		File file = getStructureFile(str.summary.id);
		File fileBak = new File(file.getAbsolutePath() + ".bak");
		
		// Backup scheme: the old file becomes .bak, the new file is written, and the backup is
		// dropped on success; if no old file exists, both calls do nothing.
		fileBak.delete(); // Remove previous backup
		file.renameTo(fileBak); // Set backup
		
		NBTTagCompound tag = str.summary.definition.write(str);
		
		try(OutputStream out = Files.newOutputStream(file.toPath()))
		{
			CompressedStreamTools.func_74799_a(tag, out);
			fileBak.delete(); // Successful save -> backup no longer needed.
		} catch(IOException ex)
		{
			// On failure the partial file is removed and the backup restored; the IOException is
			// neither logged nor rethrown.
			file.delete(); // File is broken
			fileBak.renameTo(file);
		}
	}
	
	public ConfiguredStructure getStructure(StructureSummary id)
	{
		// When the mapping function returns null, the HashMap stores nothing, so a failed read is
		// tried again on the next call and callers must handle null.
		return loaded.computeIfAbsent(id.id, uuid ->
		{
			File file = getStructureFile(uuid);
			
			try(InputStream in = Files.newInputStream(file.toPath()))
			{
				return id.definition.read(id, CompressedStreamTools.func_74796_a(in));
			} catch(IOException ex)
			{
				TerrariaCraft.LOG.error("Failed to load structure of type " + id.definition.getRegistryName() + "! This is not good...");
				return null;
			}
		});
	}
	
	public void place(int cubeX, int cubeY, int cubeZ, CubePrimer primer)
	{
		for(int i = 0; i < summaries.size(); ++i)
		{
			StructureSummary sum = summaries.get(i);
			// range.containsCube is a quick bound check; only after it passes is the full
			// structure fetched, possibly from disk.
			if(sum != null && sum.range.containsCube(cubeX, cubeY, cubeZ))
			{
				ConfiguredStructure str = getStructure(sum);
				if(str != null) str.place(cubeX, cubeY, cubeZ, primer);
			}
		}
	}
	
	public void populate(TerrariaCubeGenerator cubeGen, ICube cube)
	{
		for(int i = 0; i < summaries.size(); ++i)
		{
			StructureSummary sum = summaries.get(i);
			if(sum != null && sum.range.contains(cube.getCoords()))
			{
				ConfiguredStructure str = getStructure(sum);
				if(str != null)
				{
					// Starts from the summary's seeded random, then reseeds it with its first long
					// mixed with the cube coordinates, so each cube of a structure gets a sequence
					// that repeats for the same summary and cube.
					ImprovedRandom rng = str.summary.createSeededRandom();
					rng.setSeed(Coords.coordsSeedHash(rng.nextLong(), cube.getX(), cube.getY(), cube.getZ()));
					// Each action tuple carries the block position in a and the action name in b,
					// both passed to the definition's performAction.
					str.getActionsInCube(cube.getCoords()).forEach(action -> sum.definition.performAction(action.b(), cubeGen, cube.getWorld(), action.a(), rng));
				}
			}
		}
	}
	
	protected void serializeNBT(NBTTagCompound nbt)
	{
		nbt.func_74757_a("HasGenerated", hasGenerated);
		NBTTagList lst = new NBTTagList();
		for(StructureSummary summary : summaries)
			lst.func_74742_a(summary == null ? new NBTTagCompound() : summary.serializeNBT());
		nbt.func_74782_a("Summaries", lst);
	}
	
	protected void deserializeNBT(NBTTagCompound nbt)
	{
		hasGenerated = nbt.func_74767_n("HasGenerated");
		
		summaries.clear();
		
		// A missing Summaries key yields an empty list, and so no summaries.
		NBTTagList lst = nbt.func_150295_c("Summaries", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < lst.func_74745_c(); ++i)
		{
			NBTTagCompound tag = lst.func_150305_b(i);
			
			if(tag.func_82582_d()) summaries.add(null);
			else
			{
				StructureSummary s = new StructureSummary(tag);
				
				if(!s.isValid())
				{
					TerrariaCraft.LOG.warn("Failed to read structure summary for {}. It will not generate.", tag.func_74779_i("Id"));
					continue;
				} else summaries.add(s);
			}
		}
	}
	
	public void load()
	{
		if(!dataDir.isDirectory()) dataDir.mkdirs();
		
		File summaryFile = new File(dataDir, "summary.dat");
		
		// Falls back to summary.dat.bak only when reading summary.dat throws; if both fail,
		// summaries stays empty and hasGenerated stays false.
		if(summaryFile.isFile())
		{
			try(InputStream in = Files.newInputStream(summaryFile.toPath()))
			{
				deserializeNBT(CompressedStreamTools.func_74796_a(in));
			} catch(IOException ex)
			{
				// File may be corrupted
				summaryFile = new File(dataDir, "summary.dat.bak");
				if(summaryFile.isFile())
				{
					try(InputStream in = Files.newInputStream(summaryFile.toPath()))
					{
						deserializeNBT(CompressedStreamTools.func_74796_a(in));
					} catch(IOException ignored)
					{
					}
				}
			}
		}
	}
	
	public void save()
	{
		if(!dataDir.isDirectory()) dataDir.mkdirs();
		
		File summaryFile = new File(dataDir, "summary.dat");
		File summaryFileBak = new File(dataDir, "summary.dat.bak");
		
		// Same backup-then-write scheme as saveStructure, applied to the summary file.
		summaryFileBak.delete(); // Remove previous backup
		summaryFile.renameTo(summaryFileBak); // Set backup
		
		NBTTagCompound tag = new NBTTagCompound();
		serializeNBT(tag);
		
		try(OutputStream out = Files.newOutputStream(summaryFile.toPath()))
		{
			CompressedStreamTools.func_74799_a(tag, out);
			summaryFileBak.delete(); // Successful save -> backup no longer needed.
		} catch(IOException ex)
		{
			summaryFile.delete(); // File is broken
			summaryFileBak.renameTo(summaryFile);
		}
	}
	
	public MinecraftServer getServer()
	{
		return server;
	}
	
	public WorldServer getWorld()
	{
		// May return null once the world has been garbage collected.
		return world.get();
	}
	
	public boolean isAnyStructureAt(CubePos pos)
	{
		for(int i = 0; i < summaries.size(); ++i)
		{
			StructureSummary sum = summaries.get(i);
			if(sum != null && sum.range.contains(pos))
			{
				ConfiguredStructure str = getStructure(sum);
				// Requires an actual block of the structure in that cube, not only an overlapping
				// range; this check may load the structure file.
				if(str != null && str.set.getPositionsInCube(pos).findAny().isPresent())
					return true;
			}
		}
		return false;
	}
}
