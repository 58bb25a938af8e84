/*
 * Lists the shortsword items as interface constants, each made from ItemTerrariaShortsword with
 * two ints and a material string equal to its registry name, under a "shortswords/" prefix. A
 * nested interface groups the spear-type items under its own "spears/" prefix. Those items are
 * built from their own classes but declared as ItemTerrariaShortsword.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaShortsword;
import org.evralor.terraria.common.content.items.tools.weapons.spears.ItemRottedFork;
import org.evralor.terraria.common.content.items.tools.weapons.spears.ItemSpear;
import org.evralor.terraria.common.content.items.tools.weapons.spears.ItemSwordfish;
import org.evralor.terraria.common.content.items.tools.weapons.spears.ItemTrident;

@SimplyRegister(prefix = "shortswords/")
public interface ShortswordsTC
{
	@InternalItemId(3507)
	@RegistryName("copper")
	ItemTerrariaShortsword COPPER_SHORTSWORD = new ItemTerrariaShortsword(5, 13, "copper");

	@InternalItemId(3501)
	@RegistryName("tin")
	ItemTerrariaShortsword TIN_SHORTSWORD = new ItemTerrariaShortsword(7, 12, "tin");

	@InternalItemId(6)
	@RegistryName("iron")
	ItemTerrariaShortsword IRON_SHORTSWORD = new ItemTerrariaShortsword(8, 12, "iron");

	@InternalItemId(3495)
	@RegistryName("lead")
	ItemTerrariaShortsword LEAD_SHORTSWORD = new ItemTerrariaShortsword(9, 12, "lead");

	@InternalItemId(3513)
	@RegistryName("silver")
	ItemTerrariaShortsword SILVER_SHORTSWORD = new ItemTerrariaShortsword(9, 12, "silver");

	@InternalItemId(3489)
	@RegistryName("tungsten")
	ItemTerrariaShortsword TUNGSTEN_SHORTSWORD = new ItemTerrariaShortsword(10, 11, "tungsten");

	@InternalItemId(3519)
	@RegistryName("gold")
	ItemTerrariaShortsword GOLD_SHORTSWORD = new ItemTerrariaShortsword(11, 11, "gold");

	@InternalItemId(3483)
	@RegistryName("platinum")
	ItemTerrariaShortsword PLATINUM_SHORTSWORD = new ItemTerrariaShortsword(13, 10, "platinum");

	/**
	 * A member interface is implicitly public and static, and it initializes on its own when one
	 * of its fields is first used, not together with ShortswordsTC.
	 */
	@SimplyRegister(prefix = "spears/")
	interface SpearsTC
	{
		@InternalItemId(280)
		@RegistryName("spear")
		ItemTerrariaShortsword SPEAR = new ItemSpear();

		@InternalItemId(2332)
		@RegistryName("swordfish")
		ItemTerrariaShortsword SWORDFISH = new ItemSwordfish();

		@InternalItemId(277)
		@RegistryName("trident")
		ItemTerrariaShortsword TRIDENT = new ItemTrident();

		@InternalItemId(802)
		@RegistryName("rotted_fork")
		ItemTerrariaShortsword ROTTED_FORK = new ItemRottedFork();
	}
}
