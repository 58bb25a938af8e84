/*
 * Stores a grave's death-cause text and shows it in a GUI. The value is kept in deathCause and
 * mirrored as JSON into deathCauseSync, which getDeathCause reads when field_72995_K is set.
 * setDeathCause and readNBT both refresh the mirror. Only deathCause is written to NBT, under the
 * key Cause.
 */
package org.evralor.terraria.common.content.tiles.misc;

import com.zeitheron.hammercore.client.gui.impl.container.ContainerEmpty;
import com.zeitheron.hammercore.net.props.NetPropertyString;
import com.zeitheron.hammercore.tile.TileSyncable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.util.Constants.NBT;

import org.evralor.terraria.client.gui.terra.GuiGrave;

public class TileGrave
		extends TileSyncable
{
	/**
	 * Holds the JSON form of deathCause and is rewritten on every set and every NBT read.
	 */
	private final NetPropertyString deathCauseSync = new NetPropertyString(this);
	
	private ITextComponent deathCause;
	
	public void setDeathCause(ITextComponent deathCause)
	{
		this.deathCause = deathCause;
		deathCauseSync.set(ITextComponent.Serializer.componentToJson(deathCause));
	}
	
	public ITextComponent getDeathCause()
	{
		// When field_72995_K is set, the component is parsed from the synced JSON instead of the
		// local field.
		if(field_145850_b != null && field_145850_b.field_72995_K)
			return ITextComponent.Serializer.jsonToComponent(deathCauseSync.get());
		return deathCause;
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
		if(deathCause != null)
			nbt.setString("Cause", ITextComponent.Serializer.componentToJson(deathCause));
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		if(nbt.hasKey("Cause", NBT.TAG_STRING))
			deathCause = ITextComponent.Serializer.jsonToComponent(nbt.getString("Cause"));
		else
			deathCause = null;
		
		// Runs after both branches, so the synced copy follows whatever was just loaded, including
		// a missing cause.
		deathCauseSync.set(ITextComponent.Serializer.componentToJson(deathCause));
	}
	
	@Override
	public boolean hasGui()
	{
		// Reads the field directly rather than going through getDeathCause, so a GUI is offered
		// only while a cause is stored.
		return deathCause != null;
	}
	
	@Override
	public Object getServerGuiElement(EntityPlayer player)
	{
		return new ContainerEmpty();
	}
	
	@Override
	public Object getClientGuiElement(EntityPlayer player)
	{
		ITextComponent txt = getDeathCause();
		// Returns null when no cause is known, and in that case no client GUI is built.
		return txt != null ? new GuiGrave(new ContainerEmpty(), txt) : null;
	}
}
