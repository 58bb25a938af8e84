// Stand-in for the hammerlib mod's org.evralor.hammerlib.abstractions.sources.IObjectSource (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammerlib.abstractions.sources;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A saved reference to an object of a world (an entity, a tile...), found again by get.
 */
public interface IObjectSource<T>
{
	NBTTagCompound writeSource();

	IObjectSourceType getType();

	Class<T> getBaseType();

	@Nullable
	T get(World world);
}
