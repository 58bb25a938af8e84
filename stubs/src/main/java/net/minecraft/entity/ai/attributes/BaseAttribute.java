// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.BaseAttribute (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public abstract class BaseAttribute implements IAttribute
{
	private final IAttribute parent;
	private final String name;
	private final double defaultValue;
	private boolean shouldWatch;

	/**
	 * Minecraft rejects a null name here; this stub stores it and fails only when hashing or
	 * comparing.
	 */
	protected BaseAttribute(@Nullable IAttribute parent, String name, double defaultValue)
	{
		this.parent = parent;
		this.name = name;
		this.defaultValue = defaultValue;
	}

	@Override
	public String func_111108_a()
	{
		return name;
	}

	@Override
	public double func_111110_b()
	{
		return defaultValue;
	}

	@Override
	public boolean func_111111_c()
	{
		return shouldWatch;
	}

	public BaseAttribute func_111112_a(boolean watch)
	{
		shouldWatch = watch;
		return this;
	}

	@Override
	@Nullable
	public IAttribute func_180372_d()
	{
		return parent;
	}

	@Override
	public int hashCode()
	{
		return name.hashCode();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof IAttribute && name.equals(((IAttribute) o).func_111108_a());
	}
}
