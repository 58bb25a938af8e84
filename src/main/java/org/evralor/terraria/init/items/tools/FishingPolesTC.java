/*
 * Declares fishing pole items under the fishing_poles/ prefix, each built by its own class with no
 * arguments, so every pole's behaviour lives in that class and none is configured here. No recipes
 * are attached in this file.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.tools.fishing.ItemChumFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemCorruptFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemCrimsonFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemFiberglassFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemGoldenFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemMechanicFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemReinforcedFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemScarabFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemSittingDuckFishingPole;
import org.evralor.terraria.common.content.items.tools.fishing.ItemWoodFishingPole;

@SimplyRegister(prefix = "fishing_poles/")
public interface FishingPolesTC
{
	/**
	 * Item numbers do not follow declaration order: 2289, 2291 and 2293 come first, and
	 * fiberglass's 2292 is declared after the chum and scarab poles in the 4000 range.
	 */
	@InternalItemId(2289)
	@RegistryName("wood")
	ItemBaseTC WOOD_FISHING_POLE = new ItemWoodFishingPole();
	
	@InternalItemId(2291)
	@RegistryName("reinforced")
	ItemBaseTC REINFORCED_FISHING_POLE = new ItemReinforcedFishingPole();
	
	@InternalItemId(2293)
	@RegistryName("corrupt")
	ItemBaseTC CORRUPT_FISHING_POLE = new ItemCorruptFishingPole();
	
	@InternalItemId(2421)
	@RegistryName("crimson")
	ItemBaseTC CRIMSON_FISHING_POLE = new ItemCrimsonFishingPole();
	
	/**
	 * Chum and scarab carry the only numbers above 4000 in this list.
	 */
	@InternalItemId(4325)
	@RegistryName("chum")
	ItemBaseTC CHUM_FISHING_POLE = new ItemChumFishingPole();
	
	@InternalItemId(4442)
	@RegistryName("scarab")
	ItemBaseTC SCARAB_FISHING_POLE = new ItemScarabFishingPole();
	
	@InternalItemId(2292)
	@RegistryName("fiberglass")
	ItemBaseTC FIBERGLASS_FISHING_POLE = new ItemFiberglassFishingPole();
	
	@InternalItemId(2295)
	@RegistryName("mechanic")
	ItemBaseTC MECHANIC_FISHING_POLE = new ItemMechanicFishingPole();
	
	@InternalItemId(2296)
	@RegistryName("sitting_duck")
	ItemBaseTC SITTING_DUCK_FISHING_POLE = new ItemSittingDuckFishingPole();
	
	/**
	 * Golden is declared last, yet its number 2294 falls between the corrupt pole's 2293 and the
	 * mechanic pole's 2295.
	 */
	@InternalItemId(2294)
	@RegistryName("golden")
	ItemBaseTC GOLDEN_FISHING_POLE = new ItemGoldenFishingPole();
}
