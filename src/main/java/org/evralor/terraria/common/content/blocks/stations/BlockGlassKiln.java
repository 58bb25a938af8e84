/*
 * Defines a glowing 2x2x2 crafting-station block that has no furnace tier. Its constructor sets
 * mining values and the crafting-station tab, tags it to prevent meteorite spawns, and registers
 * it with BoundingBoxGenerator, whose boxes take precedence in collision checks. It keeps the
 * inherited height and item block. It adds a placement rule that depends on whether a neighbouring
 * block is solid.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockGlassKiln
		extends Block2x2x2
		implements IGlowingMultiblock
{
	public BlockGlassKiln()
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149711_c(1.5F);
		this.setHarvestLevel("pickaxe", 0);
		this.minToolPower = 0;
		this.toolMineModifier = 1F / 40F;
		this.inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// This is the same fallback as the other stations: the parent's collision boxes are used
		// only when BoundingBoxGenerator returns false.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while coloured lighting is on, which leaves produceLight as the only light
		// source, and 11 otherwise.
		return ColoredLightManager.isColoredLightActive() ? 0 : 11;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement is allowed only when the position given by pos.func_177977_b() has a solid UP
		// face; this override makes no other check on the target space.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public ColoredLight produceLight(Vec3d pos, TileLinkable tile)
	{
		// Uses the same colour (1, 0.75, 0, 1) and radius 10.5 as the furnaces, independent of the
		// tile.
		return ColoredLight.builder().pos(pos)
				.color(1, 0.75F, 0, 1)
				.radius(10.5F)
				.build();
	}
}
