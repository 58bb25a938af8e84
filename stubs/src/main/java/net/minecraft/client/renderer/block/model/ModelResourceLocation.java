// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation
{
	private final String field_177519_c;

	public ModelResourceLocation(String pathIn)
	{
		this(pathIn.contains("#") ? pathIn.substring(0, pathIn.indexOf('#')) : pathIn, pathIn.contains("#") ? pathIn.substring(pathIn.indexOf('#') + 1) : "normal");
	}

	public ModelResourceLocation(ResourceLocation location, String variant)
	{
		this(location.toString(), variant);
	}

	public ModelResourceLocation(String location, String variant)
	{
		super(location);
		field_177519_c = variant.toLowerCase(Locale.ROOT);
	}

	public String func_177518_c()
	{
		return field_177519_c;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof ModelResourceLocation && super.equals(o) && field_177519_c.equals(((ModelResourceLocation) o).field_177519_c);
	}

	@Override
	public int hashCode()
	{
		return 31 * super.hashCode() + field_177519_c.hashCode();
	}

	@Override
	public String toString()
	{
		return super.toString() + '#' + field_177519_c;
	}
}
