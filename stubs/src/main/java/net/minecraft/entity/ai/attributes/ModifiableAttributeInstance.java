// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ModifiableAttributeInstance implements IAttributeInstance
{
	private final AbstractAttributeMap attributeMap;
	private final IAttribute genericAttribute;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;
	private boolean needsUpdate = true;
	private double cachedValue;

	public ModifiableAttributeInstance(AbstractAttributeMap attributeMap, IAttribute genericAttribute)
	{
		this.attributeMap = attributeMap;
		this.genericAttribute = genericAttribute;
		this.baseValue = genericAttribute.func_111110_b();
	}

	@Override
	public IAttribute func_111123_a()
	{
		return genericAttribute;
	}

	@Override
	public double func_111125_b()
	{
		return baseValue;
	}

	@Override
	public void func_111128_a(double baseValue)
	{
		if(baseValue != this.baseValue)
		{
			this.baseValue = baseValue;
			func_111131_f();
		}
	}

	/**
	 * Minecraft also tells the owning map here, which marks instances of child attributes for
	 * update too; this stub sets only its own flag.
	 */
	private void func_111131_f()
	{
		needsUpdate = true;
	}

	@Override
	public Collection<AttributeModifier> func_111130_a(int operation)
	{
		List<AttributeModifier> list = new ArrayList<>();
		for(AttributeModifier m : modifiers.values())
			if(m.func_111169_c() == operation)
				list.add(m);
		return list;
	}

	@Override
	public Collection<AttributeModifier> func_111122_c()
	{
		return new ArrayList<>(modifiers.values());
	}

	@Override
	public boolean func_180374_a(AttributeModifier modifier)
	{
		return modifiers.containsKey(modifier.func_111167_a());
	}

	@Override
	@Nullable
	public AttributeModifier func_111127_a(UUID uuid)
	{
		return modifiers.get(uuid);
	}

	@Override
	public void func_111121_a(AttributeModifier modifier)
	{
		if(modifiers.containsKey(modifier.func_111167_a()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.func_111167_a(), modifier);
		func_111131_f();
	}

	@Override
	public void func_111124_b(AttributeModifier modifier)
	{
		modifiers.remove(modifier.func_111167_a());
		func_111131_f();
	}

	@Override
	public void func_188479_b(UUID uuid)
	{
		modifiers.remove(uuid);
		func_111131_f();
	}

	@Override
	public void func_142049_d()
	{
		modifiers.clear();
		func_111131_f();
	}

	@Override
	public double func_111126_e()
	{
		if(needsUpdate)
		{
			cachedValue = computeValue();
			needsUpdate = false;
		}
		return cachedValue;
	}

	/**
	 * Minecraft also folds in modifiers from instances of the parent attribute chain in the same
	 * map; this stub uses only its own.
	 */
	private double computeValue()
	{
		// Operation 0 adds to the base, 1 adds a multiple of that sum, 2 multiplies the result.
		double base = baseValue;
		for(AttributeModifier m : func_111130_a(0))
			base += m.func_111164_d();
		double value = base;
		for(AttributeModifier m : func_111130_a(1))
			value += base * m.func_111164_d();
		for(AttributeModifier m : func_111130_a(2))
			value *= 1.0D + m.func_111164_d();
		return genericAttribute.func_111109_a(value);
	}
}
