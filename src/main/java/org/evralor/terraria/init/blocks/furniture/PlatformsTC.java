/*
 * Declares five wooden platform blocks as constants under the "furniture/platforms/" prefix. Each
 * is a no-argument BlockPlatform told apart only by its RegistryName and InternalItemId.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.furniture.BlockPlatform;

@SimplyRegister(prefix = "furniture/platforms/")
public interface PlatformsTC
{
	// <editor-fold defaultstate="collapsed" desc="Group: Wooden">
	@InternalItemId(94)
	@RegistryName("forest")
	BlockPlatform WOOD_PLATFORM = new BlockPlatform();
	
	/**
	 * The RegistryName "corrupted" does not repeat the field name, just as "forest" and "shade"
	 * differ from theirs. The string, not the field name, gives the path segment.
	 */
	@InternalItemId(631)
	@RegistryName("corrupted")
	BlockPlatform EBONWOOD_PLATFORM = new BlockPlatform();
	
	@InternalItemId(913)
	@RegistryName("shade")
	BlockPlatform SHADEWOOD_PLATFORM = new BlockPlatform();
	
	@InternalItemId(632)
	@RegistryName("rich_mahogany")
	BlockPlatform RICH_MAHOGANY_PLATFORM = new BlockPlatform();
	
	@InternalItemId(2629)
	@RegistryName("livingwood")
	BlockPlatform LIVINGWOOD_PLATFORM = new BlockPlatform();
	// </editor-fold>
}
