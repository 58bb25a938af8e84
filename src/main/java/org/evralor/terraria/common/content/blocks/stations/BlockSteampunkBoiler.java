/*
 * Defines a 2x2x1 crafting-station block that takes its collision boxes from BoundingBoxGenerator
 * and, through spawnFX, releases a dust particle near one upper corner. The constructor registers
 * the block with the generator that the collision method queries first. The superclass is used
 * only when the generator returns false. spawnFX uses the linked tile to pace the effect and ties
 * each particle's life to the block state it was spawned for.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;
import java.util.Random;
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

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFXLinkableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockSteampunkBoiler
		extends Block2x2x1
		implements IFXLinkableBlock
{
	public BlockSteampunkBoiler()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.COMMON);
		heightPx = 31.6F;
		minToolPower = 0;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// If the generator returns true the superclass is skipped; if false, the superclass adds
		// the boxes instead.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	@Override
	public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
	{
		// Runs only where OFFSET is false, and only on calls where tile.atTickRate(2) holds.
		if(!state.func_177229_b(OFFSET) && tile.atTickRate(2))
		{
			EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
			Random random = world.field_73012_v;
			// Each particle keeps this as its exist condition; it stays true only while the state
			// read from the world at pos is the same object as this call's state, so replacing or
			// changing the block turns it false.
			BooleanSupplier canExist = () -> world.func_180495_p(pos) == state;
			// The four cases mirror each other: the spawn point is always 1.935 above the block,
			// and the horizontal offsets are swapped or reflected about 0.5 as the facing turns,
			// e.g. NORTH at (0.2, 0.65) and SOUTH at (0.8, 0.35); a vertical facing matches no
			// case and spawns nothing.
			switch(face)
			{
				case NORTH:
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.2f, pos.func_177956_o() + 1.935f, pos.func_177952_p() + 0.65f), 0x1F)
							.setGravity(-0.06f)
							.setFrameCount(3)
							.setMaxAge(15)
							.setVelocity(Vec3d.field_186680_a.func_72441_c(-0.03f, 0f, (random.nextFloat() - random.nextFloat()) * 0.005f))
							.setScale(1f + (random.nextFloat() - random.nextFloat()) * 0.3f)
							.setExistCondition(canExist)
							.spawn();
					return;
				case SOUTH:
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.8f, pos.func_177956_o() + 1.935f, pos.func_177952_p() + 0.35f), 0x1F)
							.setGravity(-0.06f)
							.setFrameCount(3)
							.setMaxAge(15)
							.setVelocity(Vec3d.field_186680_a.func_72441_c(0.03f, 0f, (random.nextFloat() - random.nextFloat()) * 0.005f))
							.setScale(1f + (random.nextFloat() - random.nextFloat()) * 0.3f)
							.setExistCondition(canExist)
							.spawn();
					return;
				case EAST:
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.35f, pos.func_177956_o() + 1.935f, pos.func_177952_p() + 0.2f), 0x1F)
							.setGravity(-0.06f)
							.setFrameCount(3)
							.setMaxAge(15)
							.setVelocity(Vec3d.field_186680_a.func_72441_c((random.nextFloat() - random.nextFloat()) * 0.005f, 0f, -0.03f))
							.setScale(1f + (random.nextFloat() - random.nextFloat()) * 0.3f)
							.setExistCondition(canExist)
							.spawn();
					return;
				case WEST:
					FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.65f, pos.func_177956_o() + 1.935f, pos.func_177952_p() + 0.8f), 0x1F)
							.setGravity(-0.06f)
							.setFrameCount(3)
							.setMaxAge(15)
							.setVelocity(Vec3d.field_186680_a.func_72441_c((random.nextFloat() - random.nextFloat()) * 0.005f, 0f, 0.03f))
							.setScale(1f + (random.nextFloat() - random.nextFloat()) * 0.3f)
							.setExistCondition(canExist)
							.spawn();
					return;
			}
		}
	}
}
