// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.statemap.BlockStateMapper (host class; only what the mod calls).
package net.minecraft.client.renderer.block.statemap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;

// Keeps a state mapper per block; other blocks map with the default mapper.
public class BlockStateMapper
{
	private final Map<Block, IStateMapper> field_178450_a = new IdentityHashMap<>();

	public Map<IBlockState, ModelResourceLocation> func_188181_b(Block block)
	{
		IStateMapper mapper = field_178450_a.get(block);
		return (mapper == null ? new DefaultStateMapper() : mapper).func_178130_a(block);
	}

	public Set<ResourceLocation> func_188182_a(Block block)
	{
		Set<ResourceLocation> set = new HashSet<>();
		for(ModelResourceLocation mrl : func_188181_b(block).values())
		{
			set.add(new ResourceLocation(mrl.func_110624_b(), mrl.func_110623_a()));
		}
		return set;
	}

	public Map<IBlockState, ModelResourceLocation> func_178446_a()
	{
		Map<IBlockState, ModelResourceLocation> all = new HashMap<>();
		// Only blocks that have a mapper of their own are gathered in this stub; Minecraft goes
		// through every block in the block registry.
		for(Block block : field_178450_a.keySet())
		{
			all.putAll(func_188181_b(block));
		}
		return all;
	}
}
