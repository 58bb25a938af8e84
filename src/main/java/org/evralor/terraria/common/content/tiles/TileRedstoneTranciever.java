/*
 * Ticking tile for a transceiver block: in wire mode on the server it watches redstone power and
 * triggers the wire network on each rise from unpowered to powered. Any exception thrown during
 * the tick is caught and dropped.
 */
package org.evralor.terraria.common.content.tiles;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

import org.evralor.terraria.common.content.blocks.mechanical.BlockRedstoneTranciever.EnumDir;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

public class TileRedstoneTranciever
		extends TileEntity
		implements ITickable
{
	public int powerEmission = 0;
	
	/**
	 * Power state from the last check, used to detect changes.
	 */
	public boolean hasActivated = false;
	
	@Override
	public void func_73660_a()
	{
		IBlockState state = field_145850_b.func_180495_p(field_174879_c);
		try
		{
			EnumDir dir = state.func_177229_b(EnumDir.DIRECTION);
			if(dir == EnumDir.wire && !field_145850_b.field_72995_K)
			{
				// Counts power coming from any side at any strength above zero.
				boolean gettingPowered = field_145850_b.func_175687_A(field_174879_c) > 0;
				// Only a change acts: holding power does not trigger again, and a drop only
				// updates the flag.
				if(gettingPowered != hasActivated)
				{
					if(gettingPowered)
						WireNetwork.defineActivateDef_threaded(field_145850_b, field_174879_c);
					hasActivated = gettingPowered;
				}
			} else if(dir == EnumDir.redstone && !field_145850_b.field_72995_K)
			{
			}
		} catch(Throwable err)
		{
		}
	}
}
