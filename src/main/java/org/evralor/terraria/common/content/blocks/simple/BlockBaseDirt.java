/*
 * Builds the shared soil block: the material defaults to ground, the sound is the common one,
 * hardness is 0.5, and it is listed under the soils tab.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A soft soil block that any pickaxe digs quickly.
 */
public class BlockBaseDirt
		extends BlockBaseTC
{
	public BlockBaseDirt(Material material)
	{
		super(material);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(0.5F);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_SOILS);
	}
	
	public BlockBaseDirt()
	{
		// The no-argument form uses the ground material.
		this(Material.field_151578_c);
	}
}
