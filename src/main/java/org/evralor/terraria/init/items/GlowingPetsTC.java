/*
 * Registers the glowing pet items under "pets/glowing/". Each ItemGlowingPet takes its pet type
 * from GlowingPetTypesTC, and reading that field makes Java initialise GlowingPetTypesTC first if
 * it has not been initialised yet.
 */
package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.pets.ItemGlowingPet;
import org.evralor.terraria.init.entities.GlowingPetTypesTC;

@SimplyRegister(prefix = "pets/glowing/")
public interface GlowingPetsTC
{
	@InternalItemId(3062)
	@RegistryName("crimson_heart")
	ItemGlowingPet CRIMSON_HEART = new ItemGlowingPet(GlowingPetTypesTC.CRIMSON_HEART);
}
