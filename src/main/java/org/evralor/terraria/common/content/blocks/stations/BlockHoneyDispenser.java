/*
 * Defines a 2x2x2 pickaxe-mined crafting station that periodically shows honey drips on the
 * client. spawnFX, reached through IFXLinkableBlock with the block's TileLinkable, picks a spawn
 * point from HORIZONTAL_FACING and launches a falling drop particle. When that drop expires, its
 * onExpire callback spawns a short, static second particle where it ended. Both particles check
 * that the block state at pos is unchanged, so replacing or breaking the block cancels them.
 * Collisions come from BoundingBoxGenerator first, as in the other stations.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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
import org.evralor.terraria.api.client.fx.ParticleData;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockHoneyDispenser
		extends Block2x2x2
		implements IFXLinkableBlock
{
	public BlockHoneyDispenser()
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149711_c(1.5F);
		this.setHarvestLevel("pickaxe", 0);
		this.toolMineModifier = 1F / 40F;
		this.minToolPower = 0;
		this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		this.inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// BoundingBoxGenerator's boxes are used first, and the parent's only when it returns
		// false.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile)
	{
		// Effects come only from states whose OFFSET property is false, and only on calls where
		// tile.atTickRate(21) is true; every other call returns without spawning anything.
		if(state.func_177229_b(OFFSET) || !tile.atTickRate(21))
			return;
		
		EnumFacing face = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		// Block states are shared instances, so == detects any change of the block at pos,
		// including its removal; both particles carry this condition.
		BooleanSupplier canExist = () -> world.func_180495_p(pos) == state;
		// Runs when the first drop expires and places a second sprite at the drop's final position
		// fx.pos, with gravity 0, three frames and a maximum age of 9.
		Consumer<ParticleData> onExpire = fx -> FXDispatcher.INSTANCE.createDust(world, fx.pos, "doney_drop_2")
				.setGravity(0f)
				.setFrameCount(3)
				.setMaxAge(9)
				.setVelocity(Vec3d.field_186680_a)
				.staticRotation(0f)
				.staticAlpha(0.8f)
				.setScale(2f)
				.setExistCondition(canExist)
				.spawn();
		
		// Each horizontal facing places the drop one block above pos at a different edge point;
		// NORTH uses (x + 0.2, y + 1, z + 1), and SOUTH mirrors it to (x + 0.8, y + 1, z). Facings
		// outside these four cases spawn nothing.
		switch(face)
		{
			case NORTH:
			{
				// Gravity 0.1 lets this drop fall during its four-frame life of maximum age 12,
				// after which onExpire spawns the second sprite.
				FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.2f, pos.func_177956_o() + 1f, pos.func_177952_p() + 1), "doney_drop_1")
						.setGravity(0.1f)
						.setFrameCount(4)
						.setMaxAge(12)
						.setVelocity(Vec3d.field_186680_a)
						.staticRotation(0f)
						.staticAlpha(0.8f)
						.setScale(2f)
						.setOnExpire(onExpire)
						.setExistCondition(canExist)
						.spawn();
				break;
			}
			case SOUTH:
			{
				FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 0.8f, pos.func_177956_o() + 1f, pos.func_177952_p()), "doney_drop_1")
						.setGravity(0.1f)
						.setFrameCount(4)
						.setMaxAge(12)
						.setVelocity(Vec3d.field_186680_a)
						.staticRotation(0f)
						.staticAlpha(0.8f)
						.setScale(2f)
						.setOnExpire(onExpire)
						.setExistCondition(canExist)
						.spawn();
				break;
			}
			// EAST and WEST follow the same pattern on the other axis, at (x, y + 1, z + 0.2) and
			// (x + 1, y + 1, z + 0.8) respectively.
			case EAST:
			{
				FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n(), pos.func_177956_o() + 1f, pos.func_177952_p() + 0.2f), "doney_drop_1")
						.setGravity(0.1f)
						.setFrameCount(4)
						.setMaxAge(12)
						.setVelocity(Vec3d.field_186680_a)
						.staticRotation(0f)
						.staticAlpha(0.8f)
						.setScale(2f)
						.setOnExpire(onExpire)
						.setExistCondition(canExist)
						.spawn();
				break;
			}
			case WEST:
			{
				FXDispatcher.INSTANCE.createDust(world, new Vec3d(pos.func_177958_n() + 1, pos.func_177956_o() + 1f, pos.func_177952_p() + 0.8f), "doney_drop_1")
						.setGravity(0.1f)
						.setFrameCount(4)
						.setMaxAge(12)
						.setVelocity(Vec3d.field_186680_a)
						.staticRotation(0f)
						.staticAlpha(0.8f)
						.setScale(2f)
						.setOnExpire(onExpire)
						.setExistCondition(canExist)
						.spawn();
				break;
			}
		}
	}
	
}
