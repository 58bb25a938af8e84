// Stand-in for Forge 1.12.2's net.minecraftforge.common.config.ConfigCategory (host class; only what the mod calls).
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ConfigCategory
{
	private final String name;
	private String comment;
	private final ConfigCategory parent;
	private final List<ConfigCategory> children = new ArrayList<>();
	private final Map<String, Property> properties = new TreeMap<>();
	private boolean changed;

	public ConfigCategory(String name)
	{
		this(name, null);
	}

	public ConfigCategory(String name, ConfigCategory parent)
	{
		this.name = name;
		this.parent = parent;
		if(parent != null)
			parent.children.add(this);
	}

	public String getName()
	{
		return name;
	}

	public String getQualifiedName()
	{
		return parent == null ? name : parent.getQualifiedName() + Configuration.CATEGORY_SPLITTER + name;
	}

	public ConfigCategory getParent()
	{
		return parent;
	}

	public boolean isChild()
	{
		return parent != null;
	}

	/**
	 * Returns the live child list, whereas Forge hands out an immutable copy.
	 */
	public List<ConfigCategory> getChildren()
	{
		return children;
	}

	public String getComment()
	{
		return comment;
	}

	public ConfigCategory setComment(String comment)
	{
		this.comment = comment;
		return this;
	}

	public boolean containsKey(String key)
	{
		return properties.containsKey(key);
	}

	public Property get(String key)
	{
		return properties.get(key);
	}

	public Property put(String key, Property value)
	{
		changed = true;
		return properties.put(key, value);
	}

	public Property remove(String key)
	{
		changed = true;
		return properties.remove(key);
	}

	public Set<String> keySet()
	{
		return properties.keySet();
	}

	public Collection<Property> values()
	{
		return properties.values();
	}

	public boolean isEmpty()
	{
		return properties.isEmpty();
	}

	public boolean hasChanged()
	{
		if(changed)
			return true;
		for(Property prop : properties.values())
			if(prop.hasChanged())
				return true;
		for(ConfigCategory child : children)
			if(child.hasChanged())
				return true;
		return false;
	}

	void resetChangedState()
	{
		changed = false;
		for(Property prop : properties.values())
			prop.resetChangedState();
		for(ConfigCategory child : children)
			child.resetChangedState();
	}

	@Override
	public String toString()
	{
		return getQualifiedName();
	}
}
