// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum (host class; only what the mod calls).
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T>
{
	private final ImmutableSet<T> allowedValues;
	private final Map<String, T> nameToValue = new HashMap<>();

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed)
	{
		super(name, valueClass);
		allowedValues = ImmutableSet.copyOf(allowed);
		// A repeated name silently replaces the earlier value here; the game's constructor throws
		// IllegalArgumentException for values that share a name.
		for(T t : allowed)
			nameToValue.put(t.func_176610_l(), t);
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz)
	{
		return func_177707_a(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177707_a(String name, Class<T> clazz, Collection<T> values)
	{
		return new PropertyEnum<>(name, clazz, values);
	}

	@Override
	public Collection<T> func_177700_c()
	{
		return allowedValues;
	}

	@Override
	public Optional<T> func_185929_b(String value)
	{
		return Optional.fromNullable(nameToValue.get(value));
	}

	@Override
	public String func_177702_a(T value)
	{
		return value.func_176610_l();
	}
}
