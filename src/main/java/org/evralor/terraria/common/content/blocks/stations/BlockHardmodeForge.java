/*
 * Defines a glowing 2x2x2 furnace-tier block whose height is a constructor argument, so one class
 * serves forges of different sizes. The constructor wires in the tier's block and item tags, the
 * furnace tab and BoundingBoxGenerator registration. It passes 3.5 to func_149711_c, where the
 * basic furnace passes 1.5. Its item form adds a client-side tooltip line, and subclasses such as
 * BlockHellforge replace that item form. Lighting switches between a fixed level and a
 * ColoredLight depending on whether coloured light is active.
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
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tooltip.TooltipLine;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.blocks.base.IGlowingMultiblock;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;

public class BlockHardmodeForge
		extends Block2x2x2
		implements IGlowingMultiblock
{
	/**
	 * heightPx is stored exactly as given; BlockHellforge, for example, passes 28.
	 */
	public BlockHardmodeForge(FurnaceTier tier, float heightPx)
	{
		super(Material.field_151576_e);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.func_149711_c(3.5F);
		this.setHarvestLevel("pickaxe", 0);
		this.heightPx = heightPx;
		this.minToolPower = 0;
		this.toolMineModifier = 1F / 40F;
		this.inTab(ItemTabsTC.TI_FURNACES);
		BoundingBoxGenerator.getInstance().register(this);
		
		addToTags(new TagKey[] { TagsTC.Blocks.PREVENT_METEORITE_SPAWN, tier.blockTag });
		// These tag calls are the only uses of the tier, so the tier affects nothing beyond tag
		// membership.
		addToItemTag(tier.itemTag);
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		// Overrides getBuiltinTooltip in an anonymous subclass, then calls withTooltip on it, as
		// the plain furnace's item does.
		return new ItemBlockBaseTC(this, blockItemTags)
		{
			@Override
			@SideOnly(Side.CLIENT)
			public TooltipLine[] getBuiltinTooltip()
			{
				// The tooltip key comes from ADAMANTITE_FORGE's registry name, not from this
				// block's, so every forge created through this method shows that same single line.
				return new TooltipLine[] { Translator.tooltipE(BlocksTC.ADAMANTITE_FORGE.getRegistryName()).asLine() };
			}
		}.withTooltip();
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// BoundingBoxGenerator's boxes are used first, and the parent's boxes only when it returns
		// false.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 when coloured light is active and 11 otherwise, matching the other glowing
		// stations.
		return ColoredLightManager.isColoredLightActive() ? 0 : 11;
	}
	
	@Override
	public ColoredLight produceLight(Vec3d pos, TileLinkable tile)
	{
		// The colour (1, 0.75, 0, 1) and radius 10.5 stay fixed regardless of tier or tile.
		return ColoredLight.builder().pos(pos)
				.color(1, 0.75F, 0, 1)
				.radius(10.5F)
				.build();
	}
}
