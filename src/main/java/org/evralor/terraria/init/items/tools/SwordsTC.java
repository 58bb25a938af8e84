/*
 * Registers the shortswords under "swords/". The iron one is an ItemTerrariaShortsword given 10,
 * 13 and the name "iron", which matches its RegistryName.
 */
package org.evralor.terraria.init.items.tools;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaShortsword;

@SimplyRegister(prefix = "swords/")
public interface SwordsTC
{
	@InternalItemId(4)
	@RegistryName("iron")
	ItemTerrariaShortsword IRON_SWORD = new ItemTerrariaShortsword(10, 13, "iron");
}
