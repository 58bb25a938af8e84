package org.evralor.terraria.common.content.blocks.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;

import org.evralor.terraria.common.content.blocks.base.BlockGroundPile;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

/**
 * A small find lying on a beach (a shell, a starfish). Every pile, and every other block added
 * with addPile, goes into one weighted list that beaches pick from.
 */
public class BlockBeachPile
		extends BlockGroundPile
		implements WeightedRandomF.IWeightedElement
{
	/**
	 * PILES and WEIGHTED always grow together in addPile, so they stay the same length.
	 */
	private static final List<Block> PILES = new ArrayList<>();
	private static final List<WeightedRandomF.IWeightedElement> WEIGHTED = new ArrayList<>();
	
	public static <T extends Block & WeightedRandomF.IWeightedElement> void addPile(T pile)
	{
		// A pile added twice is ignored, so its weight never counts twice.
		if(PILES.contains(pile)) return;
		PILES.add(pile);
		WEIGHTED.add(pile);
	}
	
	/**
	 * A pile picked by weight, or null while none is registered.
	 */
	@Nullable
	public static Block getRandomPile(Random rand)
	{
		// The cast holds because addPile accepts only blocks.
		return (Block) WeightedRandomF.getRandomItem(rand, WEIGHTED);
	}
	
	protected final float weight;
	
	public BlockBeachPile(float weight)
	{
		super(Material.field_151576_e, new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.1875, 0.75), true);
		this.weight = weight;
		inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
	}
	
	@Override
	protected void registerHook()
	{
		// Every beach pile adds itself to the shared list when registered.
		addPile(this);
	}
	
	@Override
	public float getWeight()
	{
		return weight;
	}
}
