/*
 * Holds the attachments of one owner, keyed by id. The map is filled by gather from the factories
 * registered for a class, then edited through the attach, remove and get methods.
 */
package org.evralor.terraria.api.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

/**
 * The data attached to one object.
 */
public class DataAttachmentStorage
		implements IDataAttachable
{
	/**
	 * Insertion order is kept. Attaching a second entry with the same id replaces the first but
	 * keeps its original position.
	 */
	protected final Map<ResourceLocation, DataAttachment> attachments = new LinkedHashMap<>();

	/**
	 * Attaches what the factories registered for the type make for this owner.
	 */
	public <T> void gather(Class<? extends T> type, T owner)
	{
		for(Function<Object, DataAttachment> factory : DataAttachment.getFactories(type))
		{
			DataAttachment a = factory.apply(owner);
			if(a != null)
				attachData(a);
		}
	}

	@Override
	public void attachData(DataAttachment attachment)
	{
		attachments.put(attachment.getId(), attachment);
	}

	@Override
	public boolean removeAttachableData(ResourceLocation id)
	{
		return attachments.remove(id) != null;
	}

	@Override
	public DataAttachment getAttachment(ResourceLocation id)
	{
		return attachments.get(id);
	}

	@Override
	public boolean holdsNoAttachableData()
	{
		return attachments.isEmpty();
	}
}
