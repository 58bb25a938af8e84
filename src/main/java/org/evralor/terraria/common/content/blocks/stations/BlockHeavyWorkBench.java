/*
 * Defines a 2x2x1 crafting-station block, 31 heightPx tall, that uses BoundingBoxGenerator for
 * collisions and contributes its own crafting recipe. Unlike the other stations here, it sets
 * nothing through func_149711_c or setHarvestLevel, so those values come from the parent.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockHeavyWorkBench
		extends Block2x2x1
{
	public BlockHeavyWorkBench()
	{
		super(Material.field_151573_f);
		this.func_149672_a(SoundTypesTC.COMMON);
		this.heightPx = 31;
		this.minToolPower = 0;
		this.toolMineModifier = 1F / 40F;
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
	public void addRecipes(ICraftableItem.Craftery c)
	{
		// Registers one prehardmode anvil recipe: 12 of anything tagged WOOD plus 8 of anything
		// tagged BARS_IRON_OR_LEAD yields this block's stack.
		c.addPrehardmodeAnvilRecipe(stack(), TagsTC.Items.WOOD.ingredient(12), TagsTC.Items.BARS_IRON_OR_LEAD.ingredient(8));
		// Runs after this block's own recipe so that inherited recipes are still added.
		super.addRecipes(c);
	}
}
