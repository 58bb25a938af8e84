/*
 * Collects named values that loot conditions read by key: builder methods store world flags,
 * events, layer bounds, ore choices, position and player, and return this for chaining. Keys are
 * lowercased on write and on lookup, so matching ignores case.
 */
package org.evralor.terraria.common.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.AlternativeOre;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.IntRangePredicate;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class TerraLootContext
		implements Function<String, Object>
{
	public final Map<String, Object> properties = new HashMap<>();
	
	/**
	 * Stays null until withWorldData runs, so getWorldData is empty before then.
	 */
	WorldDataTC worldDataTC;
	
	public TerraLootContext put(String key, Object value)
	{
		properties.put(key.toLowerCase(), value);
		return this;
	}
	
	public Optional<WorldDataTC> getWorldData()
	{
		return Optional.ofNullable(worldDataTC);
	}
	
	public TerraLootContext withWorldData(World wd)
	{
		return withWorldData(WorldDataTC.get(wd));
	}
	
	public TerraLootContext withWorldData(WorldDataTC wd)
	{
		worldDataTC = wd;
		put("hardmode", wd.hardmode);
		put("expert", wd.expert);
		put("world", wd);
		// Each active event name becomes a key set to true; a name equal to an earlier key
		// overwrites that value.
		wd.activeEvents.forEach(event -> put(event, true));
		
		WorldSize size = wd.getWorldSize();
		
		for(EnumLayer layer : EnumLayer.VANILLA_LAYERS)
		{
			IntRangePredicate range = size.getLayerSpread(layer);
			
			// Keys are stored lowercased, so a layer named A yields the keys a_maxy and a_miny.
			put(layer.name() + "_maxY", range.maxY);
			put(layer.name() + "_minY", range.minY);
		}
		
		for(ResourceLocation loc : AlternativeOre.getOreIds())
		{
			AlternativeOre ore = AlternativeOre.byId(loc);
			
			Block chosen = ore.forWorld(wd.getWorldSeed());
			for(Block oreBlock : ore.ores)
			{
				// Only the block this ore picks for the world seed is flagged true; its
				// alternatives get false, each keyed as ore: plus its registry name.
				boolean val = oreBlock == chosen;
				put("ore:" + oreBlock.getRegistryName(), val);
			}
		}
		
		return this;
	}
	
	public TerraLootContext withPosition(BlockPos pos)
	{
		put("x", pos.func_177958_n());
		put("y", pos.func_177956_o());
		put("z", pos.func_177952_p());
		return this;
	}
	
	public TerraLootContext withPlayer(EntityPlayer playerIn)
	{
		withPosition(playerIn.func_180425_c());
		put("player", playerIn);
		return this;
	}
	
	@Override
	public Object apply(String s)
	{
		return properties.get(s.toLowerCase());
	}
}
