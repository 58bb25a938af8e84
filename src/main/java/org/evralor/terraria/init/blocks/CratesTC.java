/*
 * Declares the crate blocks as constants, registered under the crates/ prefix given to
 * @SimplyRegister. Each crate has a short registry name and an internal item id, and none has a
 * tile id. Each crate is constructed with the TerraLootManager constant of the same name.
 */
package org.evralor.terraria.init.blocks;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.crates.BlockBaseCrate;
import org.evralor.terraria.common.content.blocks.crates.BlockBaseCrate6Dir;
import org.evralor.terraria.common.loot.TerraLootManager;

@SimplyRegister(prefix = "crates/")
public interface CratesTC
{
	/**
	 * Registry names stay short, such as "wooden", because the annotation prefix supplies the
	 * crates/ part.
	 */
	@InternalItemId(2334)
	@RegistryName("wooden")
	BlockBaseCrate WOODEN_CRATE = new BlockBaseCrate(TerraLootManager.WOODEN_CRATE);

	@InternalItemId(2335)
	@RegistryName("iron")
	BlockBaseCrate IRON_CRATE = new BlockBaseCrate(TerraLootManager.IRON_CRATE);

	@InternalItemId(2336)
	@RegistryName("golden")
	BlockBaseCrate GOLDEN_CRATE = new BlockBaseCrate(TerraLootManager.GOLDEN_CRATE);

	@InternalItemId(3208)
	@RegistryName("jungle")
	BlockBaseCrate JUNGLE_CRATE = new BlockBaseCrate(TerraLootManager.JUNGLE_CRATE);

	@InternalItemId(3206)
	@RegistryName("sky")
	BlockBaseCrate SKY_CRATE = new BlockBaseCrate(TerraLootManager.SKY_CRATE);

	/**
	 * The corrupt and ocean crates are built as BlockBaseCrate6Dir, and their fields carry that
	 * type. The other nine crates use BlockBaseCrate.
	 */
	@InternalItemId(3203)
	@RegistryName("corrupt")
	BlockBaseCrate6Dir CORRUPT_CRATE = new BlockBaseCrate6Dir(TerraLootManager.CORRUPT_CRATE);

	@InternalItemId(3204)
	@RegistryName("crimson")
	BlockBaseCrate CRIMSON_CRATE = new BlockBaseCrate(TerraLootManager.CRIMSON_CRATE);

	@InternalItemId(3205)
	@RegistryName("dungeon")
	BlockBaseCrate DUNGEON_CRATE = new BlockBaseCrate(TerraLootManager.DUNGEON_CRATE);

	@InternalItemId(4405)
	@RegistryName("frozen")
	BlockBaseCrate FROZEN_CRATE = new BlockBaseCrate(TerraLootManager.FROZEN_CRATE);

	@InternalItemId(4407)
	@RegistryName("oasis")
	BlockBaseCrate OASIS_CRATE = new BlockBaseCrate(TerraLootManager.OASIS_CRATE);

	@InternalItemId(5002)
	@RegistryName("ocean")
	BlockBaseCrate6Dir OCEAN_CRATE = new BlockBaseCrate6Dir(TerraLootManager.OCEAN_CRATE);
}
