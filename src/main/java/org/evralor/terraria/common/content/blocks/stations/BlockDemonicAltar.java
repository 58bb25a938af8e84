package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.api.INoItemBlock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.TagsTC;

/**
 * The altar of the corruption, only found in the world (it has no item). Altar recipes need one
 * nearby. It withstands everything until hardmode, then only a strong hammer breaks it; each one
 * broken that way counts towards the hardmode ores of the world. It drops nothing.
 */
public class BlockDemonicAltar
		extends Block2x2x2
		implements INoItemBlock
{
	public BlockDemonicAltar()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(5F);
		toolType = BlockHarvestManager.ToolTypeBase.HAMMER;
		minToolPower = 80F;
		toolMineModifier = 0.025F;
		// 24 pixels is one and a half blocks of height.
		heightPx = 24F;
		inTab();
		addToTag(TagsTC.Blocks.ALTAR);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		// A result of 0 before hardmode is what keeps the altar from being broken then.
		if(!WorldDataTC.get(worldIn).hardmode)
			return 0F;
		return super.func_180647_a(state, player, worldIn, pos);
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Counted only where field_72995_K is false and a non-creative player is given. A player
		// without data counts as not creative.
		if(!worldIn.field_72995_K && player != null && !PlayerDataTC.optionally(player).map(PlayerDataTC::isCreative).orElse(false))
		{
			WorldDataTC wd = WorldDataTC.get(worldIn);
			if(wd.hardmode)
			{
				++wd.altarsBroken;
				// Marked dirty after each increment so the new count is kept.
				wd.markDirty();
			}
		}
		super.func_176208_a(worldIn, pos, state, player);
	}
	
	@Override
	public int func_149745_a(Random random)
	{
		// Zero, so nothing drops however the altar is broken.
		return 0;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
