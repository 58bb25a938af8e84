/*
 * A small glowing ground pile with no item of its own that takes random ticks. On a tick while
 * func_72935_r holds it is removed. A player touching it breaks it with drops, which give one
 * ItemsTC.FALLEN_STAR stack. Its light comes from produceColoredLight, or from a plain value of 12
 * when ColoredLightManager reports coloured light as inactive.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockGroundPile;
import org.evralor.terraria.init.ItemsTC;

/**
 * A star that fell in the night. It glows, breaks at a touch into a fallen star item, and fades
 * away once the day comes.
 */
public class BlockFallenStar
		extends BlockGroundPile
		implements INoItemBlock, IGlowingBlock
{
	public BlockFallenStar()
	{
		// The box spans 4 to 12 px on x and z and is 8 px high.
		super(Material.field_151592_s, new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.5, 0.75), false);
		// func_180650_b relies on these random ticks to remove the star.
		func_149675_a(true);
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Acts only where field_72995_K is false and only while func_72935_r holds; at other times
		// the star stays in place.
		if(!worldIn.field_72995_K && worldIn.func_72935_r()) worldIn.func_175698_g(pos);
	}
	
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Only players trigger it. func_175655_b is called with true, and getDrops decides what
		// falls out.
		if(!worldIn.field_72995_K && entityIn instanceof EntityPlayer) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// One FALLEN_STAR stack, whatever the fortune.
		drops.add(ItemsTC.FALLEN_STAR.stack());
	}
	
	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Picking gives the star item as well, since the block has no item of its own.
		return ItemsTC.FALLEN_STAR.stack();
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The light sits 0.25 up with a radius of 10.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.25, pos.func_177952_p() + 0.5).color(0xFFEE66, false).radius(10).build();
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// 0 while coloured light is active and 12 otherwise, so the two kinds of light are never
		// used together.
		return ColoredLightManager.isColoredLightActive() ? 0 : 12;
	}
}
