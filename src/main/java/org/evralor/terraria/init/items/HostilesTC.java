/*
 * Registers items for hostile mobs under "hostiles/". Each ItemHostile is built from the matching
 * HostileEntityTypesTC type, and its type argument ties the item to that entity class, here
 * EntityGreenSlime.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.entity.hostile.slimes.EntityGreenSlime;
import org.evralor.terraria.common.content.items.consumables.hostile.ItemHostile;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

@SimplyRegister(prefix = "hostiles/")
public interface HostilesTC
{
	@RegistryName("green_slime")
	ItemHostile<EntityGreenSlime> GREEN_SLIME = new ItemHostile<>(HostileEntityTypesTC.GREEN_SLIME);
}
