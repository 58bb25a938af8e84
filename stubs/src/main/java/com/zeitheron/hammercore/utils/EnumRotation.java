// Stand-in for the library class com.zeitheron.hammercore.utils.EnumRotation (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.Locale;

import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.util.IStringSerializable;

public enum EnumRotation implements IStringSerializable
{
	NORTH, SOUTH, WEST, EAST;

	public static final PropertyEnum<EnumRotation> FACING = PropertyEnum.func_177709_a("facing", EnumRotation.class);

	@Override
	public String func_176610_l()
	{
		return name().toLowerCase(Locale.ROOT);
	}
}
