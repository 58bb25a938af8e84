package org.evralor.terraria.api.blocks;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyInteger;

/**
 * Block state properties shared by the mod's blocks.
 */
public class BlockProperties
{
	/**
	 * This is the same object as the vanilla horizontal facing, so states built from it line up
	 * with vanilla code.
	 */
	public static final PropertyDirection HORIZONTAL_FACING = BlockHorizontal.FACING;
	/** The second (upper / side) part of a two-part block. */
	public static final PropertyBool OFFSET = PropertyBool.func_177716_a("offset");
	public static final PropertyBool CEILING = PropertyBool.func_177716_a("ceiling");
	public static final PropertyBool ENABLED = PropertyBool.func_177716_a("enabled");
	public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
	/**
	 * Only the values 0, 1 and 2 are allowed.
	 */
	public static final PropertyInteger AGE_0_2 = PropertyInteger.func_177719_a("age", 0, 2);
}
