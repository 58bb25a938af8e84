/*
 * Slope tile that stores an inner block state and a flip flag, both in synced properties, behind
 * ISlopedTile. getSlopedState returns air when no state is stored. Unlike the slab tile, setting
 * the state makes no func_175704_b call, and both NBT methods are empty, so the data travels only
 * through the synced properties.
 */
package org.evralor.terraria.common.content.tiles.misc;

import com.zeitheron.hammercore.net.props.NetPropertyBool;
import com.zeitheron.hammercore.tile.TileSyncable;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;

import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.net.props.NetPropertyBlockState;

public class TileSlope
		extends TileSyncable
		implements ISlopedTile
{
	final NetPropertyBlockState innerState = new NetPropertyBlockState(this);
	/**
	 * Orientation flag, read through isFlipped and changed only through setFlipped.
	 */
	final NetPropertyBool flip = new NetPropertyBool(this);
	
	@Override
	public IBlockState getSlopedState()
	{
		if(innerState.get() == null) return Blocks.AIR.getDefaultState();
		return innerState.get();
	}
	
	@Override
	public void setSlopedState(IBlockState state)
	{
		innerState.set(state);
	}
	
	public boolean isFlipped()
	{
		return flip.get();
	}
	
	@Override
	public String slopeId()
	{
		return "slope";
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void addProperties(Map<String, Object> properties, RayTraceResult trace)
	{
		Block b = getSlopedState().getBlock();
		// The value is the registry name, then '#', then the meta of the stored state, with air
		// used when empty.
		properties.put("sloped", b.getRegistryName() + "#" + b.getMetaFromState(getSlopedState()));
	}
	
	public void setFlipped(boolean b)
	{
		flip.set(b);
	}
}
