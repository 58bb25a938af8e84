/*
 * Defines the tree kinds as TreeRegistrar constants, each built from a name, a TreeConfiguration
 * and a constructor reference to the tree block class. The configuration pairs a stack provider
 * that reads a BlocksTC field with a string and a soil test. The soil test takes a block state and
 * accepts it only when its func_177230_c result is, by reference, the BlocksTC block named.
 */
package org.evralor.terraria.init.blocks;

import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.blocks.tree.BlockBorealTree;
import org.evralor.terraria.common.content.blocks.tree.BlockForestTree;
import org.evralor.terraria.common.content.blocks.tree.BlockMushroomTree;
import org.evralor.terraria.common.content.blocks.tree.BlockShadeTree;
import org.evralor.terraria.common.content.blocks.tree.TreeConfiguration;
import org.evralor.terraria.common.content.blocks.tree.TreeRegistrar;
import org.evralor.terraria.init.BlocksTC;

/**
 * The trees that grass grows. Each registrar registers its block when the constant is created;
 * the wood and soil are looked up when used, so BlocksTC need not be done by then.
 */
public interface TreesTC
{
	TreeRegistrar FOREST_TREE = new TreeRegistrar("forest", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_FOREST), "3")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_FOREST), BlockForestTree::new);
	/**
	 * Pink sakura and yellow willow share the forest tree's stack provider, string, soil and
	 * BlockForestTree; only the registrar name differs.
	 */
	TreeRegistrar PINK_SAKURA_TREE = new TreeRegistrar("pink_sakura", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_FOREST), "3")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_FOREST), BlockForestTree::new);
	TreeRegistrar YELLOW_WILLOW_TREE = new TreeRegistrar("yellow_willow", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_FOREST), "3")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_FOREST), BlockForestTree::new);
	/**
	 * The corrupted tree reuses BlockForestTree too, but reads WOOD_CORRUPTED, uses "14" and
	 * accepts only GRASS_CORRUPTED.
	 */
	TreeRegistrar CORRUPTED_TREE = new TreeRegistrar("corrupted", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_CORRUPTED), "14")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_CORRUPTED), BlockForestTree::new);
	/**
	 * Shade trees accept GRASS_CRIMSON as soil, while boreal trees accept only BlocksTC.SNOW.
	 */
	TreeRegistrar SHADE_TREE = new TreeRegistrar("shade", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_SHADE), "5")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_CRIMSON), BlockShadeTree::new);
	TreeRegistrar BOREAL_TREE = new TreeRegistrar("boreal", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.WOOD_BOREAL), "3")
			.soil(s -> s.func_177230_c() == BlocksTC.SNOW), BlockBorealTree::new);
	/**
	 * The two mushroom trees count as one kind; a grown tree mixes their parts.
	 */
	TreeRegistrar MUSHROOM_TREE_1 = new TreeRegistrar("mushroom_1", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.MUSHROOM_GLOWING_PLANT), "41")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_GLOWING).branches(0, 0), BlockMushroomTree::new);
	/**
	 * Same configuration as MUSHROOM_TREE_1, including branches(0, 0); only the registrar name
	 * differs.
	 */
	TreeRegistrar MUSHROOM_TREE_2 = new TreeRegistrar("mushroom_2", new TreeConfiguration(IStackProvider.accessor(() -> BlocksTC.MUSHROOM_GLOWING_PLANT), "41")
			.soil(s -> s.func_177230_c() == BlocksTC.GRASS_GLOWING).branches(0, 0), BlockMushroomTree::new);
}
