// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatBase (host class; only what the mod calls).
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

public class StatBase
{
	public final String field_75975_e;
	private final ITextComponent statName;

	public StatBase(String id, ITextComponent name)
	{
		field_75975_e = id;
		statName = name;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof StatBase && field_75975_e.equals(((StatBase) o).field_75975_e);
	}

	@Override
	public int hashCode()
	{
		return field_75975_e.hashCode();
	}
}
