/*
 * Holds a read-only list of mist entries, each with a weight, width, height and name, where the
 * weight serves WeightedRandomF selection. The section builds the list from an NBT list of
 * compounds, one entry per compound in order, and returns a shared empty instance for any other
 * input.
 */
package org.evralor.terraria.common.content.data_sections;

import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.resource.TcDataSection;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

public class EctoMistDataSection
{
	private static final EctoMistDataSection EMPTY = new EctoMistDataSection(Collections.emptyList());
	
	protected final List<MistEntry> entries;
	
	public EctoMistDataSection(List<MistEntry> entries)
	{
		// Callers get an unmodifiable view, so the list cannot be changed through getEntries.
		this.entries = Collections.unmodifiableList(entries);
	}
	
	public List<MistEntry> getEntries()
	{
		return entries;
	}
	
	public static class MistEntry
			implements WeightedRandomF.IWeightedElement
	{
		/**
		 * Relative chance of this entry being picked, read as a float from the weight key.
		 */
		public final float weight;
		public final int width, height;
		public final String name;
		
		public MistEntry(NBTTagCompound tag)
		{
			this.weight = tag.func_74760_g("weight");
			this.width = tag.func_74762_e("width");
			this.height = tag.func_74762_e("height");
			this.name = tag.func_74779_i("name");
		}
		
		@Override
		public float getWeight()
		{
			return weight;
		}
	}
	
	public static class EctoMistSection
			extends TcDataSection<EctoMistDataSection>
	{
		@Override
		public EctoMistDataSection deserialize(NBTBase nbt)
		{
			if(nbt instanceof NBTTagList)
			{
				NBTTagList lst = (NBTTagList) nbt;
				// A list whose elements are not compounds yields the empty section as a whole
				// rather than a partial one.
				if(lst.func_150303_d() != Constants.NBT.TAG_COMPOUND)
					return EMPTY;
				ImmutableList.Builder<MistEntry> builder = ImmutableList.builder();
				for(int i = 0; i < lst.func_74745_c(); ++i)
				{
					builder.add(new MistEntry(lst.func_150305_b(i)));
				}
				return new EctoMistDataSection(builder.build());
			}
			return EMPTY;
		}
		
		@Override
		public EctoMistDataSection getDefault()
		{
			return EMPTY;
		}
		
		@Override
		public Class<EctoMistDataSection> type()
		{
			return EctoMistDataSection.class;
		}
	}
}
