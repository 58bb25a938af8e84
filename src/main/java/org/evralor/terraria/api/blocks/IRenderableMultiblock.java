package org.evralor.terraria.api.blocks;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.tiles.TileRenderableLinkable;

/**
 * A multiblock drawn as a whole by the tile of its origin.
 */
public interface IRenderableMultiblock
{
	/**
	 * @param breakProgress the break overlay texture, or null.
	 */
	@SideOnly(Side.CLIENT)
	void renderMultiblock(TileRenderableLinkable origin, float partialTicks, ResourceLocation breakProgress);
}
