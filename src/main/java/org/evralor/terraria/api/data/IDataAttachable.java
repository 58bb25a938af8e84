package org.evralor.terraria.api.data;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Something other code may hang extra data onto, by id.
 */
public interface IDataAttachable
{
	/**
	 * Attaches the data, replacing any with the same id.
	 */
	void attachData(DataAttachment attachment);

	/**
	 * @return whether there was data with that id.
	 */
	boolean removeAttachableData(ResourceLocation id);

	/**
	 * Null when nothing is attached under that id.
	 */
	@Nullable
	DataAttachment getAttachment(ResourceLocation id);

	boolean holdsNoAttachableData();
}
