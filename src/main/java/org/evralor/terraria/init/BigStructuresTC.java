/*
 * Declares the big world structures as constants that HammerCore's @SimplyRegister scan registers
 * under their @RegistryName ids. Other code reaches each definition through these fields.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.common.content.big_structures.BigStructureCorruptedChasms;
import org.evralor.terraria.common.content.big_structures.BigStructureCrimsonChasms;
import org.evralor.terraria.common.content.big_structures.BigStructurePyramid;

/**
 * The big structures a Terraria world places, planned once per world by BigStructureData.
 */
@SimplyRegister
public class BigStructuresTC
{
	/**
	 * The id string is what names a structure in the registry, so renaming it changes that
	 * structure's id.
	 */
	@RegistryName("pyramid")
	public static final BigStructureDefinition PYRAMID = new BigStructurePyramid();
	@RegistryName("corrupted_chasms")
	public static final BigStructureDefinition CORRUPTED_CHASMS = new BigStructureCorruptedChasms();
	@RegistryName("crimson_chasms")
	public static final BigStructureDefinition CRIMSON_CHASMS = new BigStructureCrimsonChasms();
}
