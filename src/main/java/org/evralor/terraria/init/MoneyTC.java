/*
 * Binds coin values to items during pre-initialization by looking up each registered item's
 * internal id in the value table and storing the result in its extra data. It returns at once
 * unless the active mod container holds the TerrariaCraft instance, and logs each link plus a
 * final count.
 */
package org.evralor.terraria.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.asm.dev.InternalItemIdBindings;

public class MoneyTC
{
	public static void initEconomy(FMLPreInitializationEvent e)
	{
		if(!(Loader.instance().activeModContainer().getMod() instanceof TerrariaCraft)) return;
		int registered = 0;

		for(Item item : ForgeRegistries.ITEMS)
		{
			ItemExtraDataTC ed = ItemExtraDataTC.get(item);
			Integer id = ed.getInternalItemId();
			if(id == null) continue;

			// Ids with no binding become 0 and, like negative values, fail the check below.
			int value = InternalItemIdBindings.valueById(id).orElse(0);

			if(value > 0)
			{
				// The first argument uses integer division by five, so a value of 103 binds 20 and
				// 103, and any value below 5 binds 0 as the first argument.
				ed.bindValue(value / 5, value);
				++registered;
				TerrariaCraft.LOG.info("Linked {} to have value of {}.", item.getRegistryName(), value);
			}
		}

		TerrariaCraft.LOG.info("Loaded {} coin values for items.", registered);
	}
}
