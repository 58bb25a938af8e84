/*
 * Extends the candle with a tile entity and a dimmer light. On the server, a right-click or a
 * workbench click toggles it with a tick sound. While it is lit on a workbench, nearby players get
 * the WATER_CANDLE buff. Its flames rise faster in a fixed colour, and its item gets a tooltip.
 */
package org.evralor.terraria.common.content.blocks.mechanical.candles;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.tile.TileSyncableTickable;

import java.awt.Color;
import java.util.Random;
import java.util.function.BooleanSupplier;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.common.content.tiles.furniture.TileWorkbench;
import org.evralor.terraria.common.content.tiles.lighting.TileWaterCandle;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.SoundsTC;

public class BlockWaterCandle
		extends BlockCandleBase
		implements ITileBlock<TileWaterCandle>
{
	public BlockWaterCandle()
	{
		this(0x7AC5FF);
	}

	public BlockWaterCandle(int color)
	{
		super(color);
		// Positive gravity, opposite in sign to the base candle's -0.016.
		this.flameGravity = .03F;
	}

	@Override
	public void onTickOnWorkbench(IBlockState state, TileSyncableTickable tile)
	{
		// Acts only for a lit candle sub-state and only when atTickRate(10) holds; each player
		// whose func_174831_c value against pos is below 40 * 40 = 1600 then gets WATER_CANDLE
		// with 20 (twice the tick interval) and 0.
		if(state.func_177230_c() instanceof BlockCandleBase && state.func_177229_b(BlockProperties.ENABLED) && tile.atTickRate(10))
		{
			World world = tile.func_145831_w();
			BlockPos pos = tile.func_174877_v();

			for(EntityPlayer player : world.field_73010_i)
			{
				if(player.func_174831_c(pos) < 40 * 40)
					PlayerDataTC.get(player).activeBuffs().applyBuff(BuffsTC.WATER_CANDLE, 20, 0);
			}
		}
	}

	@Override
	public WorkbenchUseAction getSubClickAction(World world, EntityPlayer player, BlockPos pos, IBlockState subState, TileWorkbench workbench)
	{
		// Toggling and the sound happen only on the server, and the sound only when toggle reports
		// a flip, while SWING_ARM is returned on both sides.
		if(!world.field_72995_K)
		{
			if(toggle(world, pos))
			{
				SoundsTC.MENU_TICK.playAsBlock(world, pos, 1F, 1F);
			}
		}
		return WorkbenchUseAction.SWING_ARM;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Same toggle-and-sound logic as the workbench click; returns true on both sides, even
		// when nothing was toggled.
		if(!worldIn.field_72995_K)
		{
			if(toggle(worldIn, pos))
			{
				SoundsTC.MENU_TICK.playAsBlock(worldIn, pos, 1F, 1F);
			}
		}
		return true;
	}

	/**
	 * Light level 4, which also makes the coloured radius 5.
	 */
	@Override
	protected int getVanillaLightLevel()
	{
		return 4;
	}

	@Override
	public Class<TileWaterCandle> getTileClass()
	{
		return TileWaterCandle.class;
	}

	@Override
	public TileWaterCandle newTile()
	{
		return new TileWaterCandle();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		if(stateIn.func_177229_b(ENABLED))
		{
			double x = pos.func_177958_n() + .5;
			double y = pos.func_177956_o() + (4 + rand.nextDouble() * 4) / 16D;
			double z = pos.func_177952_p() + .5;

			BlockPos apos = pos.func_185334_h();
			BooleanSupplier canExist = () -> worldIn.func_180495_p(apos).func_177230_c() == stateIn.func_177230_c();

			// Uses a fixed particle colour instead of the color field, and a stronger upward bias
			// (1 instead of 0.5) scaled to 1/32, with a max age of 50.
			FXDispatcher.INSTANCE.createDust(worldIn, new Vec3d(x, y, z), "6_c")
					.setVelocity(Vec3d.field_186680_a)
					.setExistCondition(canExist)
					.setGravity(flameGravity)
					.setEmission(1F)
					.setColor(new Color(0x167DB9))
					.setVelocity(new Vec3d(rand.nextGaussian() - rand.nextGaussian(), 1, rand.nextGaussian() - rand.nextGaussian()).func_72432_b().func_186678_a(1 / 32D))
					.setFrameCount(3)
					.setMaxAge(50)
					.spawn();
		}
	}

	/**
	 * Same item as the base candle, with withTooltip applied.
	 */
	@Override
	protected ItemBlockCandleBase createItemBlock()
	{
		ItemBlockCandleBase item = super.createItemBlock();
		item.withTooltip();
		return item;
	}
}
