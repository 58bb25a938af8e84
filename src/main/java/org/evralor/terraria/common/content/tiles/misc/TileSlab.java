/*
 * Slab tile that holds another block state in a synced property and exposes it through
 * ISlopedTile. getSlopedState returns air when nothing is stored. setSlopedState stores the state
 * and calls func_175704_b over this tile's own position. Nothing goes into NBT, and readNBT only
 * repeats that call when field_72995_K is set.
 */
package org.evralor.terraria.common.content.tiles.misc;

import com.zeitheron.hammercore.tile.TileSyncable;

import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.RayTraceResult;

import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.net.props.NetPropertyBlockState;

public class TileSlab
		extends TileSyncable
		implements ISlopedTile
{
	final NetPropertyBlockState innerState = new NetPropertyBlockState(this);
	
	@Override
	public IBlockState getSlopedState()
	{
		// A null value means no inner state has been set, so air is returned and callers never
		// receive null.
		if(innerState.get() == null) return Blocks.AIR.getDefaultState();
		return innerState.get();
	}
	
	@Override
	public void setSlopedState(IBlockState state)
	{
		innerState.set(state);
		// The same position is passed as both arguments, so the call covers only this tile's
		// block.
		field_145850_b.func_175704_b(field_174879_c, field_174879_c);
	}
	
	@Override
	public String slopeId()
	{
		return "slab";
	}
	
	@Override
	public void writeNBT(NBTTagCompound nbt)
	{
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt)
	{
		if(field_145850_b != null && field_145850_b.field_72995_K)
			field_145850_b.func_175704_b(field_174879_c, field_174879_c);
	}
	
	@Override
	public void addProperties(Map<String, Object> properties, RayTraceResult trace)
	{
		Block b = getSlopedState().getBlock();
		// For a stored block with registry name r and meta 3 this puts "r#3"; with nothing stored
		// it describes air.
		properties.put("slabbed", b.getRegistryName() + "#" + b.getMetaFromState(getSlopedState()));
	}
}
