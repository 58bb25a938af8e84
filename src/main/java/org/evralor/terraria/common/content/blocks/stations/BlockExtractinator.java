/*
 * Defines a workstation block whose right-click passes the player's held stack to
 * ExtractinatorManager.extractinate. The constructor registers the block with the
 * BoundingBoxGenerator singleton. The collision override asks that generator first and uses the
 * parent's boxes only when the generator adds nothing.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.crafting.ExtractinatorManager;
import org.evralor.terraria.api.resource.BoundingBoxGenerator;
import org.evralor.terraria.common.content.blocks.base.Block2x2x2;
import org.evralor.terraria.common.content.items.base.ItemBlockBaseTC;
import org.evralor.terraria.init.TagsTC;

public class BlockExtractinator
		extends Block2x2x2
{
	public BlockExtractinator()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(1.5F);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		// This registration is what the generator's collision lookup below consults for this
		// block.
		BoundingBoxGenerator.getInstance().register(this);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	protected ItemBlock createItemBlock()
	{
		// An anonymous ItemBlockBaseTC subclass whose instance initializer turns on hasTooltip
		// after the parent constructor has run.
		return new ItemBlockBaseTC(this, blockItemTags)
		{
			{
				hasTooltip = true;
			}
		};
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// A false result means the generator supplied no boxes for this state, so the parent's
		// default collision is used.
		if(!BoundingBoxGenerator.getInstance().addCollisionBoxToList(state, worldIn, pos, entityBox, collidingBoxes))
			super.func_185477_a(state, worldIn, pos, entityBox, collidingBoxes, entityIn, isActualState);
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// There is no side check, so extractinate runs on both client and server with the stack in
		// the hand used, and the click is always reported as handled.
		ExtractinatorManager.extractinate(pos, playerIn, playerIn.func_184586_b(hand));
		return true;
	}
}
