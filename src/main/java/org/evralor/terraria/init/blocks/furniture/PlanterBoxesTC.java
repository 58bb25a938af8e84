/*
 * Declares eight planter box blocks as shared constants under the "planter_boxes/" prefix. All are
 * plain no-argument BlockPlanterBox instances, so the RegistryName and InternalItemId on each
 * field are the only things that tell them apart here.
 */
package org.evralor.terraria.init.blocks.furniture;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.blocks.BlockPlanterBox;

@SimplyRegister(prefix = "planter_boxes/")
public interface PlanterBoxesTC
{
	/**
	 * The ids 3215 to 3222 cover all eight boxes once each. They are not declared in id order; for
	 * example, blinkroot's 3219 comes before waterleaf's 3220 and shiverthorn's 3221.
	 */
	@InternalItemId(3215)
	@RegistryName("daybloom")
	BlockPlanterBox DAYBLOOM_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3216)
	@RegistryName("moonglow")
	BlockPlanterBox MOONGLOW_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3219)
	@RegistryName("blinkroot")
	BlockPlanterBox BLINKROOT_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3221)
	@RegistryName("shiverthorn")
	BlockPlanterBox SHIVERTHORN_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3220)
	@RegistryName("waterleaf")
	BlockPlanterBox WATERLEAFT_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3222)
	@RegistryName("fireblossom")
	BlockPlanterBox FIREBLOSSOM_PLANTER_BOX = new BlockPlanterBox();
	
	/**
	 * The two deathweed boxes come from identical constructor calls and are separated only by
	 * their paths and by the ids 3217 and 3218.
	 */
	@InternalItemId(3217)
	@RegistryName("deathweed_corrupted")
	BlockPlanterBox DEATHWEED_CORRUPTED_PLANTER_BOX = new BlockPlanterBox();
	
	@InternalItemId(3218)
	@RegistryName("deathweed_crimson")
	BlockPlanterBox DEATHWEED_CRIMSON_PLANTER_BOX = new BlockPlanterBox();
}
