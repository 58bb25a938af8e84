/*
 * Holds the eleven hammer items as interface constants, each constructed once when the interface
 * initializes and tagged with a registry name and an internal item id. The class annotation adds a
 * "hammers/" prefix, so short material names such as "wood" or "iron" are not unique on their own.
 * The same names reappear in the pickaxe and shortsword tables under other prefixes.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.content.items.tools.hammers.ItemBorealHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemCopperHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemGoldHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemIronHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemLeadHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemPlatinumHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemRichMahoganyHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemSilverHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemTinHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemTungstenHammer;
import org.evralor.terraria.common.content.items.tools.hammers.ItemWoodenHammer;

@SimplyRegister(prefix = "hammers/")
public interface HammersTC
{
	/**
	 * Every hammer is declared as ItemBaseTC and built with a no-argument constructor, so
	 * material-specific settings live in each hammer class. The pickaxes, by contrast, receive
	 * theirs as constructor arguments.
	 */
	@InternalItemId(196)
	@RegistryName("wood")
	ItemBaseTC WOODEN_HAMMER = new ItemWoodenHammer();

	@InternalItemId(657)
	@RegistryName("rich_mahogany")
	ItemBaseTC RICH_MAHOGANY_HAMMER = new ItemRichMahoganyHammer();

	@InternalItemId(2746)
	@RegistryName("boreal")
	ItemBaseTC BOREAL_HAMMER = new ItemBorealHammer();

	@InternalItemId(3505)
	@RegistryName("copper")
	ItemBaseTC COPPER_HAMMER = new ItemCopperHammer();

	@InternalItemId(3499)
	@RegistryName("tin")
	ItemBaseTC TIN_HAMMER = new ItemTinHammer();

	/**
	 * The id numbers follow neither material nor field order; iron has 7 while wood has 196.
	 * Nothing should rely on them being sequential.
	 */
	@InternalItemId(7)
	@RegistryName("iron")
	ItemBaseTC IRON_HAMMER = new ItemIronHammer();

	@InternalItemId(3493)
	@RegistryName("lead")
	ItemBaseTC LEAD_HAMMER = new ItemLeadHammer();

	@InternalItemId(3511)
	@RegistryName("silver")
	ItemBaseTC SILVER_HAMMER = new ItemSilverHammer();

	@InternalItemId(3487)
	@RegistryName("tungsten")
	ItemBaseTC TUNGSTEN_HAMMER = new ItemTungstenHammer();

	@InternalItemId(3517)
	@RegistryName("gold")
	ItemBaseTC GOLD_HAMMER = new ItemGoldHammer();

	@InternalItemId(3481)
	@RegistryName("platinum")
	ItemBaseTC PLATINUM_HAMMER = new ItemPlatinumHammer();
}
