package org.evralor.terraria.common.content.blocks.tree;

import java.util.function.Predicate;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.stack.IStackProvider;

/**
 * What a kind of tree is made of and how it grows: the wood it drops, the dust its leaves shed,
 * the trunk height range, how often branches and roots appear and which soil it stands on.
 */
public class TreeConfiguration
{
	public IStackProvider wood;
	public IStackProvider leafDrop;
	public String leafDust;
	/**
	 * Counts trunk blocks only, not the crown. Use height() to keep 1 <= min <= max.
	 */
	public int minHeight = 5, maxHeight = 12;
	/**
	 * Chance in percent per trunk block (above the lowest two) to grow a branch, and per side to
	 * grow a root.
	 */
	public int branchChance = 15, rootChance = 40;
	/**
	 * Chance in percent for a leaf crown to drop its leafDrop.
	 */
	public int leafDropChance = 33;
	public float hardness = 2F;
	public SoundType sound = SoundTypesTC.COMMON;
	/**
	 * Any soil is accepted by default. generate() still needs a solid top face under the trunk.
	 */
	public Predicate<IBlockState> soil = state -> true;
	
	/**
	 * leafDrop starts null, so crowns drop nothing until leafDrop() is called.
	 */
	public TreeConfiguration(IStackProvider wood, String leafDust)
	{
		this.wood = wood;
		this.leafDust = leafDust;
	}
	
	public TreeConfiguration height(int min, int max)
	{
		// For example, height(0, -3) gives 1..1 and height(6, 4) gives 6..6.
		this.minHeight = Math.max(1, min);
		this.maxHeight = Math.max(this.minHeight, max);
		return this;
	}
	
	public TreeConfiguration branches(int branchChance, int rootChance)
	{
		// Both are percents: 0 never grows the part, 100 or more always grows it where there is
		// room.
		this.branchChance = branchChance;
		this.rootChance = rootChance;
		return this;
	}
	
	public TreeConfiguration leafDrop(IStackProvider drop, int chance)
	{
		this.leafDrop = drop;
		this.leafDropChance = chance;
		return this;
	}
	
	public TreeConfiguration hardness(float hardness)
	{
		this.hardness = hardness;
		return this;
	}
	
	public TreeConfiguration sound(SoundType sound)
	{
		this.sound = sound;
		return this;
	}
	
	public TreeConfiguration soil(Predicate<IBlockState> soil)
	{
		this.soil = soil;
		return this;
	}
}
