// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer (host class; only what the mod calls).
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/**
 * Property names and value names go unchecked here; the game throws IllegalArgumentException for
 * any name outside lower-case letters, digits and underscores.
 */
public class BlockStateContainer
{
	private final Block block;
	private final ImmutableSortedMap<String, IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;

	public BlockStateContainer(Block block, IProperty<?>... properties)
	{
		this.block = block;
		Map<String, IProperty<?>> map = new HashMap<>();
		for(IProperty<?> p : properties)
			map.put(p.func_177701_a(), p);
		this.properties = ImmutableSortedMap.copyOf(map);
		List<ImmutableMap<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(ImmutableMap.of());
		for(IProperty<?> p : this.properties.values())
		{
			List<ImmutableMap<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for(ImmutableMap<IProperty<?>, Comparable<?>> m : combos)
				for(Comparable<?> v : p.func_177700_c())
					next.add(ImmutableMap.<IProperty<?>, Comparable<?>>builder().putAll(m).put(p, v).build());
			combos = next;
		}
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new LinkedHashMap<>();
		List<IBlockState> states = new ArrayList<>();
		for(ImmutableMap<IProperty<?>, Comparable<?>> m : combos)
		{
			StateImplementation s = createState(block, m);
			table.put(m, s);
			states.add(s);
		}
		for(StateImplementation s : table.values())
			s.table = table;
		validStates = ImmutableList.copyOf(states);
	}

	/**
	 * Forge's form of this hook also receives a map of unlisted properties; subclasses here can
	 * override only this two-argument version.
	 */
	protected StateImplementation createState(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties)
	{
		return new StateImplementation(block, properties);
	}

	public ImmutableList<IBlockState> func_177619_a()
	{
		return validStates;
	}

	public IBlockState func_177621_b()
	{
		return validStates.get(0);
	}

	public Collection<IProperty<?>> func_177623_d()
	{
		return properties.values();
	}

	@Override
	public String toString()
	{
		return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties.keySet() + "}";
	}

	public static class StateImplementation implements IBlockState
	{
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> properties;
		private Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table;

		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> properties)
		{
			this.block = block;
			this.properties = properties;
		}

		@Override
		public Collection<IProperty<?>> func_177227_a()
		{
			return properties.keySet();
		}

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property)
		{
			Comparable<?> v = properties.get(property);
			if(v == null)
				throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			return property.func_177699_b().cast(v);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value)
		{
			Comparable<?> cur = properties.get(property);
			if(cur == null)
				throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			if(cur.equals(value))
				return this;
			if(!property.func_177700_c().contains(value))
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block.getRegistryName() + ", it is not an allowed value");
			Map<IProperty<?>, Comparable<?>> m = new HashMap<>(properties);
			m.put(property, value);
			StateImplementation s = table.get(m);
			return s != null ? s : this;
		}

		@Override
		public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b()
		{
			return properties;
		}

		@Override
		public Block func_177230_c()
		{
			return block;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public String toString()
		{
			StringBuilder b = new StringBuilder(String.valueOf(block.getRegistryName()));
			if(!properties.isEmpty())
			{
				b.append('[');
				boolean first = true;
				for(Map.Entry<IProperty<?>, Comparable<?>> e : properties.entrySet())
				{
					b.append(first ? "" : ",").append(e.getKey().func_177701_a()).append('=').append(((IProperty) e.getKey()).func_177702_a(e.getValue()));
					first = false;
				}
				b.append(']');
			}
			return b.toString();
		}
	}

	public Collection<IProperty<?>> getProperties()
	{
		return func_177623_d();
	}

	public ImmutableList<IBlockState> getValidStates()
	{
		return func_177619_a();
	}
}
