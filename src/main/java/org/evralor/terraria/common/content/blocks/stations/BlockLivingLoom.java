/*
 * Defines a 2x2x1 wooden loom station. Like the other stations, it takes collision boxes from
 * BoundingBoxGenerator and falls back to the inherited ones. It can be placed only where the block
 * below has a solid top face.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockLivingLoom
		extends Block2x2x1
{
	public BlockLivingLoom()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement is decided only by World.isSideSolid on the UP face of the single position
		// below pos; no other condition is checked here.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
}
