// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.vanilla.SoundCategoryFactory (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api.vanilla;

import net.minecraft.util.SoundCategory;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Adds constants to the SoundCategory enum at run time (once per enum name), so values() and the
 * by-name lookup find them.
 */
public class SoundCategoryFactory
{
	public static synchronized SoundCategory create(String enumName, String categoryName)
	{
		for(SoundCategory c : SoundCategory.values())
			if(c.name().equals(enumName))
				return c;
		return EnumHelper.addEnum(SoundCategory.class, enumName, new Class<?>[] { String.class }, categoryName);
	}
}
