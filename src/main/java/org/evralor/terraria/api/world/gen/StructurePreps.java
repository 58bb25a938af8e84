/*
 * Carries the inputs for generating one big structure: the registered definition, a UUID and a
 * prime seed. They round-trip through NBT under the keys Id, UID and Seed, and createSeededRandom
 * builds random generators from the seed.
 */
package org.evralor.terraria.api.world.gen;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.utils.ImprovedRandom;

public final class StructurePreps
{
	private final BigStructureDefinition definition;
	public final UUID id;
	public final long primeSeed;
	
	public StructurePreps(BigStructureDefinition definition, UUID id, long primeSeed)
	{
		this.definition = definition;
		this.id = id;
		this.primeSeed = primeSeed;
	}
	
	public StructurePreps(NBTTagCompound tag)
	{
		// The registry lookup result is stored as is. StructureGenerationResult skips actions when
		// getDefinition returns null.
		this.definition = RegistriesTC.BIG_STRUCTURES().getValue(new ResourceLocation(tag.func_74779_i("Id")));
		this.id = tag.func_186857_a("UID");
		this.primeSeed = tag.func_74763_f("Seed");
	}
	
	public ImprovedRandom createSeededRandom()
	{
		// Every call starts a new generator from the same seed, so each caller sees the same
		// sequence.
		return new ImprovedRandom(primeSeed);
	}
	
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// Reads the definition's registry name, so this needs a non-null definition.
		nbt.func_74778_a("Id", definition.getRegistryName().toString());
		nbt.func_186854_a("UID", id);
		nbt.func_74772_a("Seed", primeSeed);
		return nbt;
	}
	
	public BigStructureDefinition getDefinition()
	{
		return definition;
	}
	
	public UUID getId()
	{
		return id;
	}
	
	public long getPrimeSeed()
	{
		return primeSeed;
	}
}
