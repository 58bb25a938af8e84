/*
 * Extends the biome type with a second pair of block maps for curse conversion, plus an ore block
 * and an altar that subclasses assign. Both constructors register through the superclass with the
 * curse flag set. A climate with no parent makes it a natural curse, and a parent makes it a
 * sub-curse. cursify returns the curse itself, so findClosest never swaps one curse for another.
 */
package org.evralor.terraria.api.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.Block2x2x2;

public abstract class WorldBiomeTypeCurse
		extends WorldBiomeType
{
	/**
	 * Holds Blocks.field_150350_a until a subclass sets its own ore.
	 */
	protected Block ore = Blocks.field_150350_a;
	protected Block2x2x2 altar;
	
	public WorldBiomeTypeCurse(ResourceLocation id, Climate climate)
	{
		super(id, true, climate);
	}
	
	public WorldBiomeTypeCurse(ResourceLocation id, WorldBiomeTypeCurse superCurse, Climate climate)
	{
		super(id, true, superCurse, climate);
	}
	
	/**
	 * Curse maps mirror the biome maps: mapCurseBlock keeps them in pairs, and applyCurse and
	 * revertCurse read them the same way.
	 */
	protected final Map<Block, IBlockState> curseBlk2StateMap = new HashMap<>();
	protected final Map<IBlockState, IBlockState> curseState2StateMap = new HashMap<>();
	protected final Map<IBlockState, Block> curseState2BlkMap = new HashMap<>();
	protected final Map<IBlockState, IBlockState> curseState2State2Map = new HashMap<>();
	
	public WorldBiomeType mapCurseBlock(IBlockState src, IBlockState dst)
	{
		curseState2StateMap.put(src, dst);
		// The first src registered for a dst stays the reverse target; later ones only overwrite
		// the forward entry.
		if(!curseState2State2Map.containsKey(dst))
			curseState2State2Map.put(dst, src);
		return this;
	}
	
	public WorldBiomeType mapCurseBlock(Block src, IBlockState dst)
	{
		curseBlk2StateMap.put(src, dst);
		if(!curseState2BlkMap.containsKey(dst))
			curseState2BlkMap.put(dst, src);
		return this;
	}
	
	public IBlockState applyCurse(World world, BlockPos pos, IBlockState state)
	{
		return applyCurse(state);
	}
	
	public IBlockState applyCurse(IBlockState state)
	{
		// An exact-state mapping is checked before a block-wide one. An unmapped state is returned
		// as is.
		if(curseState2StateMap.containsKey(state))
			return curseState2StateMap.get(state);
		if(curseBlk2StateMap.containsKey(state.func_177230_c()))
			return curseBlk2StateMap.get(state.func_177230_c());
		return state;
	}
	
	public IBlockState revertCurse(IBlockState state)
	{
		if(curseState2State2Map.containsKey(state))
			return curseState2State2Map.get(state);
		// Reverting a block-wide mapping gives a state obtained from the source Block, not the
		// original state.
		if(curseState2BlkMap.containsKey(state))
			return curseState2BlkMap.get(state).func_176223_P();
		return state;
	}
	
	public IBlockState revertCurse(World world, BlockPos pos, IBlockState state)
	{
		return revertCurse(state);
	}
	
	@Override
	public WorldBiomeType cursify(WorldBiomeType curse)
	{
		return this;
	}
	
	public Block getOre()
	{
		return ore;
	}
	
	public Block2x2x2 getAltar()
	{
		return altar;
	}
}
