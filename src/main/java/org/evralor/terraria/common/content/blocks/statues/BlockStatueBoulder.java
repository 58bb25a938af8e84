/*
 * Boulder statue 28 pixels tall. A wire signal does not spawn anything here; it only marks the
 * main part's TileStatueBoulder.
 */
package org.evralor.terraria.common.content.blocks.statues;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.common.content.blocks.statues.base.BlockStatue2B;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.statues.TileStatueBoulder;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

/**
 * A two-block statue that lets a boulder roll out when a wire signal reaches it (see
 * TileStatueBoulder for the cooldown).
 */
public class BlockStatueBoulder
		extends BlockStatue2B
		implements IWireNetAcceptor
{
	public BlockStatueBoulder()
	{
		super(28F);
	}
	
	@Override
	public TileLinkable newTile()
	{
		// Each statue gets a TileStatueBoulder; getTileClass casts through a raw Class to fit the
		// TileLinkable type.
		return new TileStatueBoulder();
	}
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Class<TileLinkable> getTileClass()
	{
		return (Class) TileStatueBoulder.class;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork signal)
	{
		// The signal may reach any part, so the position is first resolved to the main part. Tiles
		// of any other type are ignored.
		TileEntity tile = world.func_175625_s(TileLinkable.getBlockPosition(world, pos));
		if(tile instanceof TileStatueBoulder)
			((TileStatueBoulder) tile).isSpawnDirty = true;
	}
}
