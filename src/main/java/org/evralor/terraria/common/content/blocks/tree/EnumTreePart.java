package org.evralor.terraria.common.content.blocks.tree;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;

/**
 * The pieces a tree is built from: roots beside the lowest trunk block, the trunk, branches
 * sticking out of the trunk and the leaf crown on top.
 */
public enum EnumTreePart
		implements IStringSerializable
{
	/**
	 * The declaration order is the saved block metadata, so reordering or inserting values changes
	 * the parts of trees already in worlds.
	 */
	TRUNK(null),
	ROOT_NORTH(EnumFacing.NORTH),
	ROOT_SOUTH(EnumFacing.SOUTH),
	ROOT_WEST(EnumFacing.WEST),
	ROOT_EAST(EnumFacing.EAST),
	BRANCH_NORTH(EnumFacing.NORTH),
	BRANCH_SOUTH(EnumFacing.SOUTH),
	BRANCH_WEST(EnumFacing.WEST),
	BRANCH_EAST(EnumFacing.EAST),
	LEAF(null);
	
	/**
	 * The side of the trunk this part grows on, null for the trunk and the leaves.
	 */
	public final EnumFacing side;
	
	EnumTreePart(EnumFacing side)
	{
		this.side = side;
	}
	
	public boolean isBranch()
	{
		// This depends on the branch constants' names starting with BRANCH.
		return name().startsWith("BRANCH");
	}
	
	public static EnumTreePart branch(EnumFacing side)
	{
		// This relies on the four roots and the four branches each being declared north, south,
		// west, east in a row. For example, EAST gives BRANCH_NORTH + 3.
		return values()[BRANCH_NORTH.ordinal() + offset(side)];
	}
	
	public static EnumTreePart root(EnumFacing side)
	{
		return values()[ROOT_NORTH.ordinal() + offset(side)];
	}
	
	private static int offset(EnumFacing side)
	{
		switch(side)
		{
		case SOUTH:
			return 1;
		case WEST:
			return 2;
		case EAST:
			return 3;
		default:
			// Any non-horizontal side falls back to north.
			return 0;
		}
	}
	
	@Override
	public String func_176610_l()
	{
		return name().toLowerCase();
	}
}
