/*
 * A translucent ground-pile block with a fixed box that lights up in one of two ways. When
 * ColoredLightManager reports coloured light as active, it uses produceColoredLight; otherwise it
 * uses a plain light value of 7.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockGroundPile;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A glowing crystal shard growing on the ground; it breaks with a touch of any tool.
 */
public class BlockCrystalShard
		extends BlockGroundPile
		implements IGlowingBlock, ISpelunkable
{
	public BlockCrystalShard()
	{
		// The box spans 0.1875 to 0.8125 on x and z (3 to 13 px) and is 0.75 (12 px) high.
		super(Material.field_151592_s, new AxisAlignedBB(0.1875, 0, 0.1875, 0.8125, 0.75, 0.8125), true);
		func_149672_a(SoundTypesTC.CRYSTAL);
		inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The light sits 0.4 up, a little below the block's centre, with a radius of 6.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5).color(0xD070FF, false).radius(6).build();
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// 0 while coloured light is active and 7 otherwise, so the two kinds of light are never
		// used together.
		return ColoredLightManager.isColoredLightActive() ? 0 : 7;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
}
