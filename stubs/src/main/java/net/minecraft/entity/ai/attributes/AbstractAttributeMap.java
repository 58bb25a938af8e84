// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.AbstractAttributeMap (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

public abstract class AbstractAttributeMap
{
	protected final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<>();
	/**
	 * Minecraft keys this map by name case-insensitively; this stub's map needs the exact case.
	 */
	protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<>();

	@Nullable
	public IAttributeInstance func_111151_a(IAttribute attribute)
	{
		return attributes.get(attribute);
	}

	@Nullable
	public IAttributeInstance func_111152_a(String name)
	{
		return attributesByName.get(name);
	}

	public IAttributeInstance func_111150_b(IAttribute attribute)
	{
		if(attributesByName.containsKey(attribute.func_111108_a()))
			throw new IllegalArgumentException("Attribute is already registered!");
		IAttributeInstance instance = func_180376_c(attribute);
		attributesByName.put(attribute.func_111108_a(), instance);
		attributes.put(attribute, instance);
		return instance;
	}

	protected abstract IAttributeInstance func_180376_c(IAttribute attribute);

	public Collection<IAttributeInstance> func_111146_a()
	{
		return attributesByName.values();
	}
}
