// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.RangedAttribute (host class; only what the mod calls).
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute extends BaseAttribute
{
	private final double minimumValue;
	private final double maximumValue;
	private String description;

	public RangedAttribute(@Nullable IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue)
	{
		super(parent, name, defaultValue);
		if(minimumValue > maximumValue)
			throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
		if(defaultValue < minimumValue || defaultValue > maximumValue)
			throw new IllegalArgumentException("Default value must be within the range of the attribute");
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	public RangedAttribute func_111117_a(String description)
	{
		this.description = description;
		return this;
	}

	public String func_111116_f()
	{
		return description;
	}

	@Override
	public double func_111109_a(double value)
	{
		return Math.max(minimumValue, Math.min(maximumValue, value));
	}
}
