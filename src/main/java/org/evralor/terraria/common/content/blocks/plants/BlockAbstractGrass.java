/*
 * Base for small plants that must sit on a soil each subclass defines: they do not collide, are
 * not opaque or full, use the cut-out layer, take random ticks and are shifted on X and Z. Random
 * ticks, neighbour changes and canPoppableStay all ask isSoil about the block directly below. The
 * random tick removes a plant with func_175698_g, while a neighbour change uses func_175655_b with
 * true. Hot fluids destroy it. Only swords and melee weapons give it a non-zero break speed.
 */
package org.evralor.terraria.common.content.blocks.plants;

import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.IHouseAir;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;

public abstract class BlockAbstractGrass
		extends BlockBaseTC
		implements IDartHarvestable, ICaveFormableBlock, IPoppableBlock, IHouseAir, IFloodableBlock
{
	public BlockAbstractGrass()
	{
		super(Material.field_151585_k);
		func_149672_a(SoundTypesTC.GRASS);
		func_149711_c(0);
		// A null tool class with level 0, and minToolPower 0 below, leave no tool requirement on
		// the plant.
		this.setHarvestLevel(null, 0);

		func_149675_a(true);

		this.canCollide = false;
		this.minToolPower = 0;
	}

	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		// Forge fluid temperatures are in kelvin, so the limit is 273 + 60 = 333: a fluid at 300
		// is withstood, one at 1300 is not.
		return fluid.getTemperature() < (273 + 60);
	}

	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		return true;
	}

	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		return isSoil(world.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// Soil is checked before super runs, so a plant whose soil is gone is removed before the
		// inherited tick logic.
		if(!isSoil(worldIn.func_180495_p(pos.func_177977_b())))
			worldIn.func_175698_g(pos);
		super.func_180645_a(worldIn, pos, state, random);
	}

	/**
	 * World and position are unused here, so every call gives the default state; overriders can
	 * use them to pick a variant.
	 */
	public IBlockState createGrassState(World world, BlockPos pos)
	{
		return func_176223_P();
	}

	@Nonnull
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	/**
	 * Decides what may lie directly below; every support check in this class, and placement in
	 * Block3StageCrop, goes through it.
	 */
	public abstract boolean isSoil(IBlockState state);

	@Override
	public float func_180647_a(@Nonnull IBlockState state, @Nonnull EntityPlayer player, @Nonnull World world, @Nonnull BlockPos pos)
	{
		// Speed depends only on the held item: 10 for ItemSword or IMeleeWeapon, 0 for anything
		// else, including an empty hand.
		Item item = player.func_184614_ca().func_77973_b();
		return item instanceof ItemSword || item instanceof IMeleeWeapon ? 10F : 0;
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!isSoil(worldIn.func_180495_p(pos.func_177977_b())))
			worldIn.func_175655_b(pos, true);
	}

	/**
	 * Adds nothing to collidingBoxes, matching canCollide being false.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean b)
	{
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		return true;
	}

	@Override
	public EnumOffsetType func_176218_Q()
	{
		return EnumOffsetType.XZ;
	}

	@Nonnull
	@Override
	public Vec3d func_190949_e(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// The inherited offset is used only when this block is really at pos; for any other block
		// Vec3d.field_186680_a is returned.
		if(worldIn.func_180495_p(pos).func_177230_c() != this) return Vec3d.field_186680_a;
		return super.func_190949_e(state, worldIn, pos);
	}
}
