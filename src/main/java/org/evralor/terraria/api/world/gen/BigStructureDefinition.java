package org.evralor.terraria.api.world.gen;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

/**
 * Registry entry for one kind of big structure. It decides how many to make, where each goes and
 * how each is built, and reads and writes its saved form.
 */
public abstract class BigStructureDefinition
		extends IForgeRegistryEntry.Impl<BigStructureDefinition>
{
	/**
	 * The priority of this structure, compared to others.<br>
	 * It's used to specify the placement order.<br><br>
	 *
	 * <b>Larger priority values take higher priority!</b><br>
	 * So a structure with a priority of <b>0</b> is<br>
	 * generated later on than one with a priority of <b>10</b>.
	 */
	public abstract int getPriority();
	
	/**
	 * rand is seeded from the registry name and world seed, so a given world always yields the
	 * same count.
	 */
	public abstract int getStructureCount(ImprovedRandom rand, TerrariaCubeGenerator cubeGen);
	
	/**
	 * Estimates where this structure could be generated.<br><br>
	 *
	 * <b>You should NOT determine whether this structure can be generated here.</b>
	 * Always return a non-null block position, or the structure will not generate!<br><br>
	 *
	 * If it cannot generate -- return null in {@link #startStructure}.
	 *
	 * @return An estimated position where the structure could be generated. Can be altered in {@link #startStructure}.
	 */
	@Nullable
	public abstract BlockPos determineGenerationPosition(int index, StructurePreps preps, TerrariaCubeGenerator cubeGen);
	
	/**
	 * Finds a place to generate the structure.<br>
	 * The placement of the structure is performed off-thread.<br><br>
	 *
	 * <b>Do not generate blocks in this method!</b><br>
	 * It has to return a BigStructure instance to be used for generation later.<br>
	 * This method only finds the properties of the structure, such as positioning.<br>
	 * <br>
	 * This allows the game to place structures in parallel AND save them to disk without losing the data.<br>
	 * <br>
	 * - If the structure cannot generate where the position indicates -- return null.
	 */
	@Nullable
	public abstract BigStructure startStructure(BlockPos pos, int index, StructurePreps preps, TerrariaCubeGenerator cubeGen);
	
	/**
	 * Runs both steps on exe. A null from either step gives an empty result, not a failed future.
	 * A thrown exception completes the future exceptionally and surfaces at join().
	 */
	public CompletableFuture<StructureGenerationResult> generateStructure(int index, StructurePreps preps, TerrariaCubeGenerator cubeGen, Executor exe)
	{
		return CompletableFuture.supplyAsync(() ->
		{
			BlockPos pos = determineGenerationPosition(index, preps, cubeGen);
			if(pos == null) return StructureGenerationResult.empty(preps);
			BigStructure str = startStructure(pos, index, preps, cubeGen);
			if(str == null) return StructureGenerationResult.empty(preps);
			return str.generate();
		}, exe);
	}
	
	/**
	 * Performs a named action stored in the structure while a cube containing it is populated.
	 */
	public void performAction(String action, TerrariaCubeGenerator cubeGen, World world, BlockPos pos, ImprovedRandom rand)
	{
	}
	
	/**
	 * Must mirror write(); override both together.
	 */
	public ConfiguredStructure read(StructureSummary summary, NBTTagCompound nbt)
	{
		return new ConfiguredStructure(summary, nbt);
	}
	
	public NBTTagCompound write(ConfiguredStructure structure)
	{
		return structure.serializeNBT();
	}
}
