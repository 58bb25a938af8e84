/*
 * Declares wing items as constants built from ItemTerrariaWings with chained setters, under the
 * artifacts/wings/ prefix given to @SimplyRegister.
 */
package org.evralor.terraria.init.items.artifacts;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.annotation.InternalItemId;
import org.evralor.terraria.common.content.items.artifact.movement.wings.ItemDevWings;
import org.evralor.terraria.common.content.items.artifact.movement.wings.ItemTerrariaWings;

@SimplyRegister(prefix = "artifacts/wings/")
public interface WingsTC
{
	/**
	 * Each setter returns the wings, so the chain's end is what the field holds; fledgling's
	 * height of 18 compares with 106 for angel and demon, and all three use an acceleration of
	 * 108.
	 */
	@InternalItemId(4978)
	@RegistryName("fledgling")
	ItemTerrariaWings FLEDGLING_WINGS = new ItemTerrariaWings()
			.setFtHeight(18)
			.setHorizontalAcceleration(108);
	
	@InternalItemId(493)
	@RegistryName("angel")
	ItemTerrariaWings ANGEL_WINGS = new ItemTerrariaWings()
			.setFtHeight(106)
			.setHorizontalAcceleration(108);
	
	@InternalItemId(492)
	@RegistryName("demon")
	ItemTerrariaWings DEMON_WINGS = new ItemTerrariaWings()
			.setFtHeight(106)
			.setHorizontalAcceleration(108);
	
	@InternalItemId(761)
	@RegistryName("fairy")
	ItemTerrariaWings FAIRY_WINGS = new ItemTerrariaWings()
			.setFtHeight(135)
			.setHorizontalAcceleration(125);
	
	/**
	 * The five dev wings use ItemDevWings with no setters or item id, and their field names do not
	 * match their dev_ registry names, so look them up by the registry name.
	 */
	@RegistryName("dev_aurora")
	ItemTerrariaWings DEV_EVRALOR_WINGS = new ItemDevWings();
	
	@RegistryName("dev_birch")
	ItemTerrariaWings DEV_FLAMB_WINGS = new ItemDevWings();
	
	@RegistryName("dev_cobalt")
	ItemTerrariaWings DEV_JAR_WINGS = new ItemDevWings();
	
	@RegistryName("dev_dune")
	ItemTerrariaWings DEV_GANZA_WINGS = new ItemDevWings();
	
	@RegistryName("dev_ember")
	ItemTerrariaWings DEV_ASHRYMAN_WINGS = new ItemDevWings();
}
