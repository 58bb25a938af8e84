/*
 * Defines an abstract floor plate that turns its POWERED property on when a matching entity
 * touches it, and off again once none remain in its box. Subclasses pick which entities count
 * through getEntityClass and getPredicate. A press sets POWERED, fires the wire network on the
 * server, swaps in a new TilePressurePlate that animates one way, and plays a sound. The release
 * path in func_180650_b does the same with the other direction but sends no wire signal. The plate
 * needs a solid upward face beneath it and is removed when that support is gone.
 */
package org.evralor.terraria.common.content.blocks.mechanical;

import com.google.common.base.Predicate;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.internal.blocks.IItemBlock;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.item.ItemTerrariaPressurePlate;
import org.evralor.terraria.common.content.tiles.TilePressurePlate;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;

public abstract class BlockTerrariaPressurePlate<ENTITY extends Entity>
		extends BlockBaseTC
		implements IItemBlock, IWireInteractionBlock, ITileBlock<TilePressurePlate>, IFloodableBlock
{
	/**
	 * Full-width box only 0.0625 (one sixteenth) tall, returned as the plate's shape by
	 * func_185496_a.
	 */
	public static final AxisAlignedBB BLOCK_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);

	/**
	 * Starts unpowered; minToolPower 0 and toolMineModifier .1 set fields inherited from the base
	 * block class.
	 */
	public BlockTerrariaPressurePlate()
	{
		super(Material.field_151594_q);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149711_c(1);
		this.func_180632_j(func_176223_P().func_177226_a(BlockProperties.POWERED, false));
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_PRESSURE_PLATES);
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemTerrariaPressurePlate(this, blockItemTags);
	}

	/**
	 * Each new tile starts with animateDirection 1, the same value the release path uses, and
	 * takes its model path from getPlateTexture.
	 */
	public TileEntity func_149915_a(World world, int meta)
	{
		TilePressurePlate tpp = new TilePressurePlate();
		tpp.animateDirection = 1;
		tpp.plateModel = getPlateTexture();
		return tpp;
	}

	/**
	 * Builds a texture path from the two parts of the registry name: the first part, then
	 * ":textures/models/", then the second part and ".png".
	 */
	public String getPlateTexture()
	{
		ResourceLocation rn = getRegistryName();
		return rn.func_110624_b() + ":textures/models/" + rn.func_110623_a() + ".png";
	}

	@Override
	public Class<TilePressurePlate> getTileClass()
	{
		return TilePressurePlate.class;
	}

	/**
	 * Calls func_180645_a with the shared RANDOM first, then removes the plate if the UP face of
	 * pos.func_177977_b() is not solid, the same check used by func_176198_a and func_189540_a.
	 */
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		this.func_180645_a(worldIn, pos, state, RANDOM);

		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
		{
			worldIn.func_175655_b(pos, true);
		}
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
		{
			worldIn.func_175655_b(pos, true);
		}
	}

	/**
	 * Adds nothing to collidingBoxes, so the plate contributes no collision box.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState)
	{
		;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return BLOCK_AABB;
	}

	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	/**
	 * Metadata 0 means powered and every other value means unpowered; func_176201_c writes powered
	 * as 0 and unpowered as 1, so 0 and 1 round-trip, while 5 reads as unpowered and is stored
	 * back as 1.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return this.func_176223_P().func_177226_a(BlockProperties.POWERED, meta == 0);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		boolean powered = state.func_177229_b(BlockProperties.POWERED);
		return powered ? 0 : 1;
	}

	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, getProperties());
	}

	/**
	 * Properties handed to the state container by func_180661_e; the metadata mapping in this
	 * class covers only POWERED.
	 */
	public IProperty[] getProperties()
	{
		return new IProperty[] { BlockProperties.POWERED };
	}

	public abstract Class<ENTITY> getEntityClass();

	public abstract Predicate<Entity> getPredicate();

	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		super.func_180634_a(worldIn, pos, state, entityIn);
		Predicate<Entity> userPredicate = getPredicate();
		// Wraps the subclass predicate so an entity must also be added to the world and not have
		// field_70128_L set; a null subclass predicate accepts any entity that passes those two
		// checks.
		Predicate<Entity> predicate = e -> e.isAddedToWorld() && !e.field_70128_L && (userPredicate == null || userPredicate.apply(e));

		// Only an unpowered plate reacts, and only to entities whose class is getEntityClass or a
		// subtype of it, so further contact while already pressed changes nothing.
		if(!state.func_177229_b(BlockProperties.POWERED) && getEntityClass().isAssignableFrom(entityIn.getClass()) && (predicate == null || predicate.apply(entityIn)))
		{
			if(!worldIn.field_72995_K)
			{
				// The wire activation runs only on the server and gets its own BlockPos copy of
				// pos.
				WireNetwork.defineActivateDef_threaded(worldIn, new BlockPos(pos));
			}

			// After the state is written with flag 3, the tile is replaced by a new one whose
			// animateDirection is 0, opposite the 1 used on creation and release.
			worldIn.func_180501_a(pos, this.func_176223_P().func_177226_a(BlockProperties.POWERED, true), 3);

			TilePressurePlate tpp = new TilePressurePlate();
			tpp.animateDirection = 0;
			tpp.plateModel = getPlateTexture();
			worldIn.func_175690_a(pos, tpp);

			if(!worldIn.field_72995_K)
			{
				SoundsTC.MECH.playAsBlock(worldIn, pos, .5F, 1F);
			}
		}

		// This sits outside the press branch, so it runs on every contact, passing this block and
		// 10 to func_175684_a.
		worldIn.func_175684_a(BlockPos.func_177969_a(pos.func_177986_g()), this, 10);
	}

	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		Predicate<Entity> predicate = getPredicate();

		// Uses the raw subclass predicate, without the alive and added-to-world checks applied on
		// contact; with a null predicate, every entity of getEntityClass inside field_185505_j
		// offset to pos counts.
		List<ENTITY> entitiesInBox = predicate == null ?
				worldIn.func_72872_a(getEntityClass(), field_185505_j.func_186670_a(pos)) :
				worldIn.func_175647_a(getEntityClass(), field_185505_j.func_186670_a(pos), predicate);

		// Releases only when powered and the box holds no matching entity; unlike a press, no wire
		// network call is made here.
		if(state.func_177229_b(BlockProperties.POWERED) && entitiesInBox.size() == 0)
		{
			worldIn.func_180501_a(pos, this.func_176223_P().func_177226_a(BlockProperties.POWERED, false), 3);

			TilePressurePlate tpp = new TilePressurePlate();
			tpp.animateDirection = 1;
			tpp.plateModel = getPlateTexture();
			worldIn.func_175690_a(pos, tpp);

			if(!worldIn.field_72995_K)
			{
				SoundsTC.MECH.playAsBlock(worldIn, pos, .5F, 1F);
			}
		}
	}

	/**
	 * ENTITYBLOCK_ANIMATED goes with the TilePressurePlate that every tile-creating path sets up
	 * with plateModel and animateDirection.
	 */
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
}
