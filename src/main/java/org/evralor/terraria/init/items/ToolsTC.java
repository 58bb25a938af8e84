/*
 * Declares miscellaneous tool items as interface constants, which Java makes public static final
 * and builds when the interface is initialized. Each constant pairs a HammerCore @RegistryName
 * with an @InternalItemId number, except the purple wrench, which has none. By extending the
 * per-category tool interfaces, ToolsTC also exposes all of their constants under one name.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.api.entity.bugnet.BugNetLevel;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.magic.ItemMagicMirror;
import org.evralor.terraria.common.content.items.tools.misc.ItemBugNet;
import org.evralor.terraria.common.content.items.tools.misc.ItemLeafWand;
import org.evralor.terraria.common.content.items.tools.misc.ItemLivingWoodWand;
import org.evralor.terraria.common.content.items.tools.wiring.ItemWireCutter;
import org.evralor.terraria.common.content.items.tools.wiring.ItemWrench;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.internal.WiresTC;
import org.evralor.terraria.init.items.tools.AxesTC;
import org.evralor.terraria.init.items.tools.BowsTC;
import org.evralor.terraria.init.items.tools.FishingPolesTC;
import org.evralor.terraria.init.items.tools.GunsTC;
import org.evralor.terraria.init.items.tools.HammersTC;
import org.evralor.terraria.init.items.tools.PickaxesTC;
import org.evralor.terraria.init.items.tools.ShortswordsTC;
import org.evralor.terraria.init.items.tools.SwordsTC;
import org.evralor.terraria.init.items.tools.YoyosTC;

/**
 * The ten extended interfaces, including the nested ShortswordsTC.SpearsTC, make a name such as
 * ToolsTC.COPPER_AXE resolve to the same field as AxesTC.COPPER_AXE.
 */
@SimplyRegister
public interface ToolsTC
		extends AxesTC, PickaxesTC, BowsTC, FishingPolesTC, YoyosTC, HammersTC, SwordsTC, ShortswordsTC, ShortswordsTC.SpearsTC, GunsTC
{
	// Tools
	
	@InternalItemId(510)
	@RegistryName("wire_cutter")
	ItemBaseTC WIRE_CUTTER = new ItemWireCutter();
	
	/**
	 * Each wrench gets a lambda that returns its wire id, so the WiresTC field is read when the
	 * lambda runs, not when the wrench is built; the colours differ only in that id.
	 */
	@InternalItemId(509)
	@RegistryName("wrench_red")
	ItemBaseTC RED_WRENCH = new ItemWrench(() -> WiresTC.RED_WIRE_ID);
	
	@InternalItemId(851)
	@RegistryName("wrench_green")
	ItemBaseTC GREEN_WRENCH = new ItemWrench(() -> WiresTC.GREEN_WIRE_ID);
	
	@InternalItemId(850)
	@RegistryName("wrench_blue")
	ItemBaseTC BLUE_WRENCH = new ItemWrench(() -> WiresTC.BLUE_WIRE_ID);
	
	@InternalItemId(3612)
	@RegistryName("wrench_yellow")
	ItemBaseTC YELLOW_WRENCH = new ItemWrench(() -> WiresTC.YELLOW_WIRE_ID);
	
	/**
	 * An anonymous subclass whose instance initializer runs after the ItemWrench constructor and
	 * sets blue rarity and a value of 4000.
	 */
	@RegistryName("wrench_purple")
	ItemBaseTC PURPLE_WRENCH = new ItemWrench(() -> WiresTC.PURPLE_WIRE_ID)
	{
		{
			withRarity(ItemRarity.BLUE).withValue(4000);
		}
	};
	
	/**
	 * Smelts at any furnace tier into the mirror's stack from 10 glass, 8 bars matching the
	 * gold-or-platinum tag and 3 diamonds; ICY_MIRROR shares the class but gets no recipe.
	 */
	@InternalItemId(50)
	@RegistryName("magic_mirror")
	ItemBaseTC MAGIC_MIRROR = new ItemMagicMirror()
			.addRecipe((i, c) -> c.addSmeltingRecipe(i.stack(), FurnaceTier.ANY, BlocksTC.GLASS.stack(10),
					TagsTC.Items.BARS_GOLD_OR_PLATINUM.ingredient(8), MaterialsTC.GEMS_DIAMOND.stack(3)
			));
	
	@InternalItemId(3199)
	@RegistryName("ice_mirror")
	ItemBaseTC ICY_MIRROR = new ItemMagicMirror();
	
	/**
	 * The three nets share ItemBugNet and differ only in the BugNetLevel passed in.
	 */
	@InternalItemId(1991)
	@RegistryName("bug_net")
	ItemBaseTC BUG_NET = new ItemBugNet(BugNetLevel.NORMAL);
	
	@InternalItemId(4821)
	@RegistryName("lavaproof_bug_net")
	ItemBaseTC LAVAPROOF_BUG_NET = new ItemBugNet(BugNetLevel.LAVAPROOF);
	
	@InternalItemId(3183)
	@RegistryName("golden_bug_net")
	ItemBaseTC GOLDEN_BUG_NET = new ItemBugNet(BugNetLevel.GOLDEN);
	
	@InternalItemId(832)
	@RegistryName("living_wood_wand")
	ItemBaseTC LIVING_WOOD_WAND = new ItemLivingWoodWand();
	
	/**
	 * As with the wrenches, the leaf block sits behind a lambda and is read only when that lambda
	 * is called.
	 */
	@InternalItemId(933)
	@RegistryName("living_leaf_wand")
	ItemBaseTC LEAF_WAND = new ItemLeafWand(() -> BlocksTC.LIVING_LEAF);
}
