/*
 * Plain data holder for a pressure plate's renderer. Its fields are not saved to NBT, and it
 * allows the block-breaking overlay to render.
 */
package org.evralor.terraria.common.content.tiles;

import net.minecraft.tileentity.TileEntity;

public class TilePressurePlate
		extends TileEntity
{
	public long sinceChangedState;
	public int animateDirection;
	public String plateModel = "terraria:textures/models/pressure_plate_blue.png";
	
	@Override
	public boolean canRenderBreaking()
	{
		return true;
	}
}
