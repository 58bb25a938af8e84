/*
 * Builds the pickaxe items as interface constants, most from two generic pick classes configured
 * by constructor arguments and one from a dedicated no-argument class. Most constructions are
 * chained with addRecipe, whose result must still be an ItemTerrariaPick because it is assigned to
 * such a field. The lambda passed in receives a stack source and a recipe target, and registers
 * one crafting or anvil recipe. These lambdas run only when something invokes them, so the block,
 * item and tag constants they name are read then, not while this interface initializes.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;
import com.zeitheron.hammercore.utils.java.consumers.Consumer2;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick;
import org.evralor.terraria.common.content.items.tools.pickaxes.ItemLowReachPick;
import org.evralor.terraria.common.content.items.tools.pickaxes.ItemMeteoriteMiningPick;
import org.evralor.terraria.common.content.items.tools.pickaxes.ItemMoltenPick;
import org.evralor.terraria.common.content.items.tools.pickaxes.ItemSimplePick;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * Fields are implicitly public static final and initialize in textual order when the interface is
 * first used.
 */
@SimplyRegister(prefix = "pickaxes/")
public interface PickaxesTC
{
	@InternalItemId(882)
	@RegistryName("cactus")
	ItemTerrariaPick CACTUS_PICKAXE = new ItemSimplePick(1, "cactus", 35F, 23, 18 / 3.6F, 54 / 3.6F)
			.addRecipe((stack, c) -> c.addCraftingRecipe(stack.stack(), BlocksTC.CACTUS.stack(15)));

	@InternalItemId(3509)
	@RegistryName("copper")
	ItemTerrariaPick COPPER_PICKAXE = new ItemLowReachPick(1, "copper", 35F, 23, 4F, 15F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.COPPER_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(3503)
	@RegistryName("tin")
	ItemTerrariaPick TIN_PICKAXE = new ItemSimplePick(3, "tin", 35F, 21, 5F, 14F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.TIN_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(1)
	@RegistryName("iron")
	ItemTerrariaPick IRON_PICKAXE = new ItemSimplePick(3, "iron", 40F, 20, 5F, 13F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.IRON_BAR.stack(12), TagsTC.Items.WOOD.ingredient(3)));

	@InternalItemId(3497)
	@RegistryName("lead")
	ItemTerrariaPick LEAD_PICKAXE = new ItemSimplePick(3, "lead", 43F, 19, 6F, 12F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.LEAD_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(3515)
	@RegistryName("silver")
	ItemTerrariaPick SILVER_PICKAXE = new ItemSimplePick(4, "silver", 45F, 19, 6F, 11F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.SILVER_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(1917)
	@RegistryName("candy_cane")
	ItemTerrariaPick CANDY_CANE_PICKAXE = new ItemMeteoriteMiningPick(2, "candy_cane", 55F, 20, 7F, 16F);

	@InternalItemId(4059)
	@RegistryName("fossil")
	ItemTerrariaPick FOSSIL_PICKAXE = new ItemSimplePick(3, "fossil", 55F, 18, 8F, 14F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.STURDY_FOSSIL.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(1320)
	@RegistryName("bone")
	ItemTerrariaPick BONE_PICKAXE = new ItemSimplePick(2, "bone", 50F, 19, 8F, 11F);

	@InternalItemId(3491)
	@RegistryName("tungsten")
	ItemTerrariaPick TUNGSTEN_PICKAXE = new ItemSimplePick(5, "tungsten", 50F, 21, 6F, 19F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.TUNGSTEN_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(3521)
	@RegistryName("gold")
	ItemTerrariaPick GOLD_PICKAXE = new ItemMeteoriteMiningPick(6, "gold", 55F, 20, 6F, 17F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.GOLD_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(3485)
	@RegistryName("platinum")
	ItemTerrariaPick PLATINUM_PICKAXE = new ItemMeteoriteMiningPick(6, "platinum", 59F, 19, 7F, 15F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.PLATINUM_BAR.stack(12), TagsTC.Items.WOOD.ingredient(4)));

	@InternalItemId(2341)
	@RegistryName("reaver_shark")
	ItemTerrariaPick REAVER_SHARK_PICKAXE = new ItemSimplePick(6, "reaver_shark", 59F, 22, 16F, 13F);

	@InternalItemId(103)
	@RegistryName("demonite")
	ItemTerrariaPick DEMONITE_PICKAXE = new ItemSimplePick(7, "demonite", 65F, 20, 9F, 15F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.DEMONITE_BAR.stack(12), ItemsTC.SHADOW_SCALE.stack(6)));

	@InternalItemId(798)
	@RegistryName("crimtane")
	ItemTerrariaPick CRIMTANE_PICKAXE = new ItemSimplePick(7, "crimtane", 70F, 22, 12F, 24F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.CRIMTANE_BAR.stack(12), ItemsTC.TISSUE_SAMPLE.stack(6)));

	@InternalItemId(122)
	@RegistryName("molten")
	ItemTerrariaPick MOLTEN_PICKAXE = new ItemMoltenPick()
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.HELLSTONE_BAR.stack(20)));

	@InternalItemId(776)
	@RegistryName("cobalt")
	ItemTerrariaPick COBALT_PICKAXE = new ItemSimplePick(6, "cobalt", 110F, 25, 10F, 13F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.COBALT_BAR.stack(15)));

	@InternalItemId(1188)
	@RegistryName("palladium")
	ItemTerrariaPick PALLADIUM_PICKAXE = new ItemSimplePick(6, "palladium", 130F, 25, 12F, 11F)
			.addRecipe((stack, c) -> c.addPrehardmodeAnvilRecipe(stack.stack(), BlocksTC.PALLADIUM_BAR.stack(15)));
}
