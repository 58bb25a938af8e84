/*
 * Declares bow items under the bows/ prefix, each an ItemTerrariaBow built from five numbers;
 * every bow except marrow attaches a recipe callback, and the result of that chain is stored as
 * the field. Wood bows use a plain crafting recipe costing 10 of the matching wood block, while
 * ore bows use the prehardmode anvil recipe costing 7 bars, or 8 for the demon and tendon bows.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaBow;
import org.evralor.terraria.init.BlocksTC;

@SimplyRegister(prefix = "bows/")
public interface BowsTC
{
	/**
	 * Wooden is the only bow with 6.1F as its second number; every later bow up to platinum uses
	 * 6.6F, and demon and tendon use 6.7F.
	 */
	@InternalItemId(39)
	@RegistryName("wooden")
	ItemBaseTC WOODEN_BOW = new ItemTerrariaBow(4, 6.1F, 30, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_FOREST.stack(10)));

	/**
	 * Boreal, copper, palm and rich mahogany are built with identical numbers, 6, 6.6F, 29, 4, 0,
	 * so they differ only in recipe.
	 */
	@InternalItemId(2747)
	@RegistryName("boreal")
	ItemBaseTC BOREAL_WOOD_BOW = new ItemTerrariaBow(6, 6.6F, 29, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_BOREAL.stack(10)));

	@InternalItemId(3504)
	@RegistryName("copper")
	ItemBaseTC COPPER_BOW = new ItemTerrariaBow(6, 6.6F, 29, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.COPPER_BAR.stack(7)));

	@InternalItemId(2515)
	@RegistryName("palm")
	ItemBaseTC PALM_WOOD_BOW = new ItemTerrariaBow(6, 6.6F, 29, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_PALM.stack(10)));

	@InternalItemId(658)
	@RegistryName("rich_mahogany")
	ItemBaseTC RICH_MAHOGANY_BOW = new ItemTerrariaBow(6, 6.6F, 29, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_RICH_MAHOGANY.stack(10)));

	@InternalItemId(3498)
	@RegistryName("tin")
	ItemBaseTC TIN_BOW = new ItemTerrariaBow(7, 6.6F, 28, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.TIN_BAR.stack(7)));

	@InternalItemId(655)
	@RegistryName("ebonwood")
	ItemBaseTC EBONWOOD_BOW = new ItemTerrariaBow(8, 6.6F, 28, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_CORRUPTED.stack(10)));

	@InternalItemId(99)
	@RegistryName("iron")
	ItemBaseTC IRON_BOW = new ItemTerrariaBow(8, 6.6F, 28, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.IRON_BAR.stack(7)));

	@InternalItemId(923)
	@RegistryName("shadewood")
	ItemBaseTC SHADEWOOD_BOW = new ItemTerrariaBow(8, 6.6F, 28, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_SHADE.stack(10)));

	@InternalItemId(3492)
	@RegistryName("lead")
	ItemBaseTC LEAD_BOW = new ItemTerrariaBow(9, 6.6F, 27, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.LEAD_BAR.stack(7)));

	/**
	 * Declaration order is not sorted by the first number: pearlwood's 12 sits between lead's 9
	 * and silver's 9.
	 */
	@InternalItemId(661)
	@RegistryName("pearlwood")
	ItemBaseTC PEARLWOOD_BOW = new ItemTerrariaBow(12, 6.6F, 27, 4, 0)
			.addRecipe((i, c) -> c.addCraftingRecipe(i.stack(), BlocksTC.WOOD_PEARL.stack(10)));

	@InternalItemId(3510)
	@RegistryName("silver")
	ItemBaseTC SILVER_BOW = new ItemTerrariaBow(9, 6.6F, 27, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.SILVER_BAR.stack(7)));

	@InternalItemId(3486)
	@RegistryName("tungsten")
	ItemBaseTC TUNGSTEN_BOW = new ItemTerrariaBow(10, 6.6F, 26, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.TUNGSTEN_BAR.stack(7)));

	@InternalItemId(3516)
	@RegistryName("gold")
	ItemBaseTC GOLD_BOW = new ItemTerrariaBow(11, 6.6F, 26, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.GOLD_BAR.stack(7)));

	@InternalItemId(3480)
	@RegistryName("platinum")
	ItemBaseTC PLATINUM_BOW = new ItemTerrariaBow(13, 6.6F, 25, 4, 0)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.PLATINUM_BAR.stack(7)));

	/**
	 * Demon and tendon are the first bows with 1 as the last argument; tendon's first value of 19
	 * exceeds every earlier one, while its third, 30, matches wooden's.
	 */
	@InternalItemId(44)
	@RegistryName("demon")
	ItemBaseTC DEMON_BOW = new ItemTerrariaBow(14, 6.7F, 25, 4, 1)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.DEMONITE_BAR.stack(8)));

	@InternalItemId(796)
	@RegistryName("tendon")
	ItemBaseTC TENDON_BOW = new ItemTerrariaBow(19, 6.7F, 30, 4, 1)
			.addRecipe((i, c) -> c.addPrehardmodeAnvilRecipe(i.stack(), BlocksTC.CRIMTANE_BAR.stack(8)));

	/**
	 * Marrow registers no recipe here, and its 4.7F last argument shows that this parameter takes
	 * a fractional value, unlike the 0 and 1 used above.
	 */
	@InternalItemId(682)
	@RegistryName("marrow")
	ItemBaseTC MARROW_BOW = new ItemTerrariaBow(53, 11F, 19, 9, 4.7F);
}
