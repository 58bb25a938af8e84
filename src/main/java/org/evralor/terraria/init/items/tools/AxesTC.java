/*
 * Declares axe items under the axes/ prefix; every one except copper is built by ItemSimpleAxe
 * from a material name and four numbers.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.tools.axes.ItemCopperAxe;
import org.evralor.terraria.common.content.items.tools.axes.ItemSimpleAxe;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaAxe;

@SimplyRegister(prefix = "axes/")
public interface AxesTC
{
	/**
	 * Copper alone uses its own class and passes no arguments.
	 */
	@InternalItemId(3506)
	@RegistryName("copper")
	ItemTerrariaAxe COPPER_AXE = new ItemCopperAxe();
	
	/**
	 * Along the ore tiers the first number falls from 28 to 25 and the last rises from 40 to 60;
	 * neighbours can be equal, as tungsten and gold both use 26, 7, 18, 55.
	 */
	@InternalItemId(3500)
	@RegistryName("tin")
	ItemTerrariaAxe TIN_AXE = new ItemSimpleAxe(
			"tin",
			28, 4F, 20F, 40F
	);
	
	@InternalItemId(10)
	@RegistryName("iron")
	ItemTerrariaAxe IRON_AXE = new ItemSimpleAxe(
			"iron",
			27, 5F, 19F, 45F
	);
	
	@InternalItemId(3494)
	@RegistryName("lead")
	ItemTerrariaAxe LEAD_AXE = new ItemSimpleAxe(
			"lead",
			28, 6F, 18F, 50F
	);
	
	@InternalItemId(3512)
	@RegistryName("silver")
	ItemTerrariaAxe SILVER_AXE = new ItemSimpleAxe(
			"silver",
			26, 6F, 18F, 50F
	);
	
	@InternalItemId(3488)
	@RegistryName("tungsten")
	ItemTerrariaAxe TUNGSTEN_AXE = new ItemSimpleAxe(
			"tungsten",
			26, 7F, 18F, 55F
	);
	
	@InternalItemId(3518)
	@RegistryName("gold")
	ItemTerrariaAxe GOLD_AXE = new ItemSimpleAxe(
			"gold",
			26, 7F, 18F, 55F
	);
	
	@InternalItemId(3482)
	@RegistryName("platinum")
	ItemTerrariaAxe PLATINUM_AXE = new ItemSimpleAxe(
			"platinum",
			25, 8F, 17F, 60F
	);
	
	/**
	 * Demonite and crimtane break that progression, with second values of 20 and 22 against at
	 * most 8 before, and a shared last value of 75.
	 */
	@InternalItemId(45)
	@RegistryName("demonite")
	ItemTerrariaAxe DEMONITE_AXE = new ItemSimpleAxe(
			"demonite",
			30, 20F, 15F, 75F
	);
	
	@InternalItemId(799)
	@RegistryName("crimtane")
	ItemTerrariaAxe CRIMTANE_AXE = new ItemSimpleAxe(
			"crimtane",
			32, 22F, 15F, 75F
	);
}
