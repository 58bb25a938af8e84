// Stand-in for Minecraft 1.12.2's net.minecraft.util.ClassInheritanceMultiMap (host class; only what the mod calls).
package net.minecraft.util;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One flat list here, without Minecraft's per-class lists; baseClass is never read.
 */
public class ClassInheritanceMultiMap<T> extends AbstractSet<T>
{
	private final Class<T> baseClass;
	private final List<T> values = new ArrayList<>();

	public ClassInheritanceMultiMap(Class<T> baseClass)
	{
		this.baseClass = baseClass;
	}

	@Override
	public boolean add(T t)
	{
		if(values.contains(t))
			return false;
		return values.add(t);
	}

	@Override
	public boolean remove(Object o)
	{
		return values.remove(o);
	}

	@Override
	public Iterator<T> iterator()
	{
		return values.iterator();
	}

	@Override
	public int size()
	{
		return values.size();
	}
}
