/*
 * Defines a 2x2x2 furnace station block whose furnace tier is fixed when it is constructed. The
 * constructor sets the block's mining values, creative tab and tags, and registers the block with
 * BoundingBoxGenerator, which then supplies its collision shape. The item form is an
 * ItemBlockBaseTC that carries the block's item tags and a tooltip. Light comes from one of two
 * paths: a plain light level while coloured light is off, or a ColoredLight through
 * IGlowingMultiblock while it is on.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockFurnace
		extends Block2x2x2
		implements IGlowingMultiblock
{
	/**
	 * The tier is used only for its blockTag and itemTag, so furnaces built with different tiers
	 * differ only in which tags they join.
	 */
	public BlockFurnace(FurnaceTier tier)
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149711_c(1.5F);
		this.setHarvestLevel("pickaxe", 0);
		this.heightPx = 25;
		this.minToolPower = 0;
		this.toolMineModifier = 1F / 40F;
		this.inTab(ItemTabsTC.TI_FURNACES);
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTags(new TagKey[] { TagsTC.Blocks.PREVENT_METEORITE_SPAWN, tier.blockTag });
		addToItemTag(tier.itemTag);
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemBlockBaseTC(this, blockItemTags).withTooltip();
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// When BoundingBoxGenerator returns true, its boxes stand alone; only on false does the
		// parent class add its own collision boxes.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while coloured lighting is active, so the glow then comes only from
		// produceLight, and 11 otherwise.
		return ColoredLightManager.isColoredLightActive() ? 0 : 11;
	}
	
	@Override
	public ColoredLight produceLight(Vec3d pos, TileLinkable tile)
	{
		// Builds a new light at the given position on each call, with colour components (1, 0.75,
		// 0, 1) and radius 10.5; the tile argument is not read.
		return ColoredLight.builder().pos(pos)
				.color(1, 0.75F, 0, 1)
				.radius(10.5F)
				.build();
	}
}
