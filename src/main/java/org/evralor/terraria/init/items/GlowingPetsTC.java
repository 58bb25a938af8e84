package org.evralor.terraria.init.items;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.ItemSimpleMaterial;

@SimplyRegister(prefix = "pets/glowing/")
public interface GlowingPetsTC
{
	@InternalItemId(3062)
	@RegistryName("crimson_heart")
	ItemSimpleMaterial CRIMSON_HEART = new ItemSimpleMaterial();
}
