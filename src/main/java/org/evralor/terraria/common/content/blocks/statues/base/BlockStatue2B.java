package org.evralor.terraria.common.content.blocks.statues.base;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A stone statue two blocks wide and two blocks tall; heightPx (above 16) sets its box height.
 */
public class BlockStatue2B
		extends Block2x2x1
{
	public BlockStatue2B(float heightPx)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(1.5F);
		// Set after the superclass constructor, so this value replaces whatever the base set.
		this.heightPx = heightPx;
		inTab(ItemTabsTC.TI_STATUES);
	}
}
