// Stand-in for the hammeranims mod's org.evralor.hammeranims.core.utils.InstanceHelpers (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.core.utils;

import net.minecraft.nbt.NBTTagCompound;

public class InstanceHelpers
{
	public static NBTTagCompound newNBTCompound()
	{
		return new NBTTagCompound();
	}
}
