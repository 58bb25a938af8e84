package org.evralor.terraria.common.content.blocks.misc;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.Block1x2x1;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.misc.TileGardenGnome;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A two-block garden gnome; its tile brings luck to players nearby. Gnomes caught by daylight
 * turn into one.
 */
public class BlockGardenGnome
		extends Block1x2x1
{
	public BlockGardenGnome()
	{
		super(Material.field_151576_e);
		heightPx = 24F;
		minToolPower = 0F;
		toolMineModifier = .2F;
		inTab(ItemTabsTC.TI_FURNITURE);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Class<TileLinkable> getTileClass()
	{
		// Class<TileGardenGnome> can't be cast straight to Class<TileLinkable>, so the cast goes
		// through Class<?>.
		return (Class<TileLinkable>) (Class<?>) TileGardenGnome.class;
	}
	
	@Override
	public TileLinkable newTile()
	{
		// Each placed gnome gets its own tile instance.
		return new TileGardenGnome();
	}
}
