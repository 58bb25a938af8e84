// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.statemap.StateMapperBase (host class; only what the mod calls).
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper
{
	protected Map<IBlockState, ModelResourceLocation> field_178133_b = new LinkedHashMap<>();

	// "name=value" pairs sorted by property name and joined by commas ("normal" when none).
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public String func_178131_a(Map<IProperty<?>, Comparable<?>> values)
	{
		Map<String, String> sorted = new TreeMap<>();
		for(Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet())
		{
			IProperty p = e.getKey();
			sorted.put(p.func_177701_a(), p.func_177702_a(e.getValue()));
		}
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String, String> e : sorted.entrySet())
		{
			if(sb.length() > 0)
			{
				sb.append(',');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.length() == 0 ? "normal" : sb.toString();
	}

	@Override
	public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block)
	{
		// This stub starts a fresh map on each call, so only this block's states come back;
		// Minecraft keeps adding to one map.
		field_178133_b = new LinkedHashMap<>();
		for(IBlockState state : block.func_176194_O().func_177619_a())
		{
			field_178133_b.put(state, func_178132_a(state));
		}
		return field_178133_b;
	}

	protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
