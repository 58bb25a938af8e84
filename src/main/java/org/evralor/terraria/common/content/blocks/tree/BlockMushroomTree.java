/*
 * A glowing mushroom tree built from two registered variants that count as one tree. Each placed
 * part is split between the variants by chance, and leaves and branches emit coloured light.
 */
package org.evralor.terraria.common.content.blocks.tree;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.utils.ListUtils;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.init.blocks.TreesTC;

public class BlockMushroomTree
		extends BlockTerrariaTree
		implements IGlowingBlock
{
	public BlockMushroomTree(TreeConfiguration configuration)
	{
		super(configuration);
	}

	@Override
	protected boolean thisTree(IBlockState state)
	{
		// Either variant counts as this tree, so a tree mixing both is treated as one.
		return state.func_177230_c() == TreesTC.MUSHROOM_TREE_1.getTree() || state.func_177230_c() == TreesTC.MUSHROOM_TREE_2.getTree();
	}

	@Override
	protected IBlockState getTreePart(World world, BlockPos origin, BlockPos placePos, EnumTreePart part, Random rand)
	{
		// Leaves use the second variant 25 times in 100 and the first otherwise; other parts pick
		// one of the two through ListUtils.random.
		if(part == EnumTreePart.LEAF)
			if(rand.nextInt(100) < 25)
				return TreesTC.MUSHROOM_TREE_2.getDefaultState().func_177226_a(TREE_PART, part);
			else return TreesTC.MUSHROOM_TREE_1.getDefaultState().func_177226_a(TREE_PART, part);
		TreeRegistrar tree = ListUtils.random(Arrays.asList(TreesTC.MUSHROOM_TREE_1, TreesTC.MUSHROOM_TREE_2), rand);
		return tree.getDefaultState().func_177226_a(TREE_PART, part);
	}

	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Leaves light a radius of 7 and branches 3 in the same colour; other parts return null.
		if(state.func_177229_b(TREE_PART) == EnumTreePart.LEAF)
			return ColoredLight.builder()
					.pos(pos)
					.color(0.1F, 0.1F, 0.65F, 0.33F)
					.radius(7)
					.build();
		if(state.func_177229_b(TREE_PART).isBranch())
			return ColoredLight.builder()
					.pos(pos)
					.color(0.1F, 0.1F, 0.65F, 0.33F)
					.radius(3)
					.build();
		return null;
	}
}
