/*
 * Defines a 2x2x2 stone furnace station that gives off fire particles on the client. Collision
 * works as for the other stations: boxes come from the BoundingBoxGenerator registration, and the
 * inherited collision is used only when the generator adds none. On each spawnFX call, a flame
 * spawns only from the part whose OFFSET is false and only on ticks that the tile's atTickRate(7)
 * accepts. That flame's position and heading depend on the block's horizontal facing. Each
 * particle carries a condition that stays true only while the world holds the same state at the
 * spawning position.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;
import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFXLinkableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockLihzahrdFurnace
		extends Block2x2x2
		implements IFXLinkableBlock, ICustomDescriptor
{
	public BlockLihzahrdFurnace()
	{
		super(Material.field_151576_e);
		func_149715_a(0.8F);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(3.5F);
		setHarvestLevel("pickaxe", 0);
		heightPx = 31.5F;
		minToolPower = 0;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// This is the same collision rule as the keg: generated boxes come first, and the super
		// call runs only when the generator returns false.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
	{
		// Only the main (non-offset) part emits flames, every 7 ticks
		if(!state.func_177229_b(OFFSET) && tile.atTickRate(7))
		{
			EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
			
			// Captures the state passed in and compares it by reference with the live state at
			// pos, so any change there, including a new facing or removal, makes the condition
			// false.
			BooleanSupplier canExist = () -> world.func_180495_p(pos) == state;
			
			// Only the four horizontal facings have a case; any other facing value spawns nothing.
			switch(face)
			{
				case NORTH:
					// Each jitter term (nextFloat - nextFloat) lies between -1 and 1. For NORTH,
					// the flame therefore sits at x+1 give or take about 0.156 blocks (2.5/16) and
					// at z+0.75 give or take 0.0625 (1/16), one block up, with velocity -0.03 on
					// z. The texture is "fire_0" or "fire_1".
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(
							pos.func_177958_n() + 1 + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 2.5F / 16F,
							pos.func_177956_o() + 1, pos.func_177952_p() + 0.75F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 1F / 16F
					), "fire_" + world.field_73012_v.nextInt(2)).setGravity(-0.015F).setFrameCount(6).setMaxAge(20).setVelocity(new Vec3d(0, 0, -0.03F)).staticRotation(0).setScale(2).setShaded(false).setExistCondition(canExist).spawn();
					break;
				case SOUTH:
					// SOUTH mirrors NORTH: x jitters around the block's own x edge, z sits at
					// +0.25, and the velocity points toward +z.
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(
							pos.func_177958_n() + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 2.5F / 16F,
							pos.func_177956_o() + 1, pos.func_177952_p() + 0.25F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 1F / 16F
					), "fire_" + world.field_73012_v.nextInt(2)).setGravity(-0.015F).setFrameCount(6).setMaxAge(20).setVelocity(new Vec3d(0, 0, +0.03F)).staticRotation(0).setScale(2).setShaded(false).setExistCondition(canExist).spawn();
					break;
				case EAST:
					// EAST swaps the axes: the wide 2.5/16 jitter runs along z around z+1, the
					// narrow 1/16 jitter runs along x around x+0.25, and the velocity is +0.03 on
					// x.
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(
							pos.func_177958_n() + 0.25F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 1F / 16F,
							pos.func_177956_o() + 1, pos.func_177952_p() + 1 + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 2.5F / 16F
					), "fire_" + world.field_73012_v.nextInt(2)).setGravity(-0.015F).setFrameCount(6).setMaxAge(20).setVelocity(new Vec3d(+0.03F, 0, 0)).staticRotation(0).setScale(2).setShaded(false).setExistCondition(canExist).spawn();
					break;
				case WEST:
					// WEST uses x+0.75 and z+0 with velocity -0.03 on x, mirroring EAST's x+0.25
					// and z+1.
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(
							pos.func_177958_n() + 0.75F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 1F / 16F,
							pos.func_177956_o() + 1, pos.func_177952_p() + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 2.5F / 16F
					), "fire_" + world.field_73012_v.nextInt(2)).setGravity(-0.015F).setFrameCount(6).setMaxAge(20).setVelocity(new Vec3d(-0.03F, 0, 0)).staticRotation(0).setScale(2).setShaded(false).setExistCondition(canExist).spawn();
					break;
			}
		}
	}
}
