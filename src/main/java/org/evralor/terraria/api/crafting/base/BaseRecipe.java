/*
 * Base for recipes that can carry DataAttachment objects, kept in a DataAttachmentStorage that is
 * created only when first needed. setup asks the storage to gather data for baseType and this
 * recipe. If nothing ends up attached, it drops the storage again, so the read methods treat a
 * null storage as holding nothing.
 */
package org.evralor.terraria.api.crafting.base;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.data.DataAttachment;
import org.evralor.terraria.api.data.DataAttachmentStorage;
import org.evralor.terraria.api.data.IDataAttachable;

public abstract class BaseRecipe
		implements IRecipe, IDataAttachable
{
	/**
	 * Null until first needed, and set back to null by setup when empty; getDataStorage recreates
	 * it on demand.
	 */
	private DataAttachmentStorage dataStorage;
	private final Class<? extends BaseRecipe> baseType;
	
	protected final ResourceLocation id;
	
	public BaseRecipe(Class<? extends BaseRecipe> baseType, ResourceLocation id)
	{
		this.baseType = baseType;
		this.id = id;
	}
	
	@Override
	public void setup()
	{
		DataAttachmentStorage storage = getDataStorage();
		storage.gather(baseType, Cast.cast(this));
		if(storage.holdsNoAttachableData())
			dataStorage = null;
	}
	
	@Override
	public final ResourceLocation getId()
	{
		return id;
	}
	
	public DataAttachmentStorage getDataStorage()
	{
		if(dataStorage == null)
			dataStorage = new DataAttachmentStorage();
		return dataStorage;
	}
	
	@Override
	public void attachData(DataAttachment attachment)
	{
		getDataStorage().attachData(attachment);
	}
	
	@Override
	public boolean removeAttachableData(ResourceLocation id)
	{
		// Reads the field rather than calling getDataStorage, so removing from a recipe with no
		// data does not allocate storage.
		return dataStorage != null && dataStorage.removeAttachableData(id);
	}
	
	@Override
	public DataAttachment getAttachment(ResourceLocation id)
	{
		return dataStorage == null ? null : getDataStorage().getAttachment(id);
	}
	
	@Override
	public boolean holdsNoAttachableData()
	{
		return dataStorage == null || dataStorage.holdsNoAttachableData();
	}
}
