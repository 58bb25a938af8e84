// Stand-in for the library class com.zeitheron.hammercore.tile.TileSyncable (only what the mod uses).
package com.zeitheron.hammercore.tile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.zeitheron.hammercore.net.props.IPropertyChangeHandler;
import com.zeitheron.hammercore.net.props.NetPropertyAbstract;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.RayTraceResult;

/** A tile whose data (its own NBT and its synced properties) is saved and sent to the clients on change. */
public class TileSyncable
		extends TileEntity
		implements IPropertyChangeHandler
{
	protected final List<NetPropertyAbstract<?>> properties = new ArrayList<>();
	protected Random rand = new Random();

	public void writeNBT(NBTTagCompound nbt)
	{
	}

	public void readNBT(NBTTagCompound nbt)
	{
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt)
	{
		super.func_189515_b(nbt);
		NBTTagCompound tag = new NBTTagCompound();
		writeNBT(tag);
		nbt.func_74782_a("tags", tag);
		NBTTagCompound props = new NBTTagCompound();
		for(NetPropertyAbstract<?> p : properties)
			props.func_74782_a(Integer.toString(p.id), p.writeToNBT(new NBTTagCompound()));
		nbt.func_74782_a("Properties", props);
		return nbt;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		NBTTagCompound props = nbt.func_74775_l("Properties");
		for(NetPropertyAbstract<?> p : properties)
			if(props.func_74764_b(Integer.toString(p.id)))
				p.readFromNBT(props.func_74775_l(Integer.toString(p.id)));
		readNBT(nbt.func_74775_l("tags"));
	}

	@Override
	public int registerProperty(NetPropertyAbstract<?> prop)
	{
		properties.add(prop);
		return properties.size() - 1;
	}

	@Override
	public void notifyOfChange(NetPropertyAbstract<?> prop)
	{
		sendChangesToNearby();
	}

	/** Marks the tile changed and has the world send the block's update to the players around. */
	public void sendChangesToNearby()
	{
		func_70296_d();
		if(field_145850_b != null && !field_145850_b.field_72995_K)
		{
			IBlockState state = field_145850_b.func_180495_p(field_174879_c);
			field_145850_b.func_184138_a(field_174879_c, state, state, 3);
		}
	}

	public void sync()
	{
		sendChangesToNearby();
	}

	public Random getRNG()
	{
		return rand;
	}

	public boolean hasGui()
	{
		return false;
	}

	public Object getClientGuiElement(EntityPlayer player)
	{
		return null;
	}

	public Object getServerGuiElement(EntityPlayer player)
	{
		return null;
	}

	/** Adds the values shown for this tile (e.g. by a look-at overlay). */
	public void addProperties(Map<String, Object> properties, RayTraceResult trace)
	{
	}
}
