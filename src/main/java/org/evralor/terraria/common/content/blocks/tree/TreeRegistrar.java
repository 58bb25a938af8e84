package org.evralor.terraria.common.content.blocks.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.init.BlocksTC;

/**
 * One kind of tree: builds its block from a configuration, names it "trees/" plus the given name
 * and registers it (with no item) as soon as it is created, then grows trees of it on request.
 */
public class TreeRegistrar
{
	/**
	 * Every registrar ever constructed, in creation order.
	 */
	private static final List<TreeRegistrar> TREES = new ArrayList<>();
	
	public final String name;
	public final TreeConfiguration configuration;
	protected final BlockTerrariaTree tree;
	
	public TreeRegistrar(String name, TreeConfiguration configuration, Function<TreeConfiguration, ? extends BlockTerrariaTree> factory)
	{
		this.name = name;
		this.configuration = configuration;
		// The block is built from the same configuration object this registrar keeps, then named
		// and registered right away.
		this.tree = factory.apply(configuration);
		this.tree.func_149663_c("trees/" + name);
		BlocksTC.registerBlock(tree, "terraria", true);
		TREES.add(this);
	}
	
	public TreeRegistrar(String name, TreeConfiguration configuration)
	{
		// The default factory builds a BlockForestTree.
		this(name, configuration, BlockForestTree::new);
	}
	
	public BlockTerrariaTree getTree()
	{
		return tree;
	}
	
	public IBlockState getDefaultState()
	{
		return tree.func_176223_P();
	}
	
	/**
	 * Grows a tree whose trunk starts at pos; false when the spot does not allow it.
	 */
	public boolean generateTree(World world, BlockPos pos)
	{
		// Trees are grown with the world's own random.
		return tree.generate(world, pos, world.field_73012_v);
	}
	
	public static List<TreeRegistrar> getTrees()
	{
		// A read-only view that also shows registrars created later.
		return Collections.unmodifiableList(TREES);
	}
}
