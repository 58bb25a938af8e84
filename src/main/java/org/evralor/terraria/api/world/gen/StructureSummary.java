/*
 * A persistent snapshot of a generated structure: the definition, UUID and prime seed taken from
 * StructurePreps, plus the block range it occupies. It is written to and read from NBT, with the
 * range under the key Range.
 */
package org.evralor.terraria.api.world.gen;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.forge.BlockRange;

public final class StructureSummary
{
	public final BigStructureDefinition definition;
	public final BlockRange range;
	public final UUID id;
	public final long primeSeed;
	
	public StructureSummary(StructurePreps preps, BlockRange range)
	{
		this.definition = preps.getDefinition();
		this.range = range;
		this.id = preps.id;
		this.primeSeed = preps.primeSeed;
	}
	
	public StructureSummary(NBTTagCompound tag)
	{
		this.definition = RegistriesTC.BIG_STRUCTURES().getValue(new ResourceLocation(tag.func_74779_i("Id")));
		// The range is rebuilt from the array that serializeNBT stores under "Range" via
		// range.serialize().
		this.range = BlockRange.create(tag.func_74759_k("Range"));
		this.id = tag.func_186857_a("UID");
		this.primeSeed = tag.func_74763_f("Seed");
	}
	
	public boolean isValid()
	{
		// Only the definition lookup is checked. A registry name that did not resolve on load
		// makes the summary invalid.
		return definition != null;
	}
	
	public ImprovedRandom createSeededRandom()
	{
		return new ImprovedRandom(primeSeed);
	}
	
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74783_a("Range", range.serialize());
		// Dereferences the definition, so only valid summaries can be serialized.
		nbt.func_74778_a("Id", definition.getRegistryName().toString());
		nbt.func_186854_a("UID", id);
		nbt.func_74772_a("Seed", primeSeed);
		return nbt;
	}
}
