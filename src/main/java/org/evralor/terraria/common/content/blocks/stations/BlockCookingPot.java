/*
 * Cooking pot, plus its cauldron subclass. Both are tagged as cooking pots for blocks and items,
 * need hasSupport from BlockSmallObject before they can be placed, and report no solid side. The
 * cauldron changes only the box and adds client-side bubble particles on top of what the pot does.
 */
package org.evralor.terraria.common.content.blocks.stations;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.common.content.blocks.base.BlockSmallObject;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A metal pot standing on the ground (or on furniture); cooking recipes need one nearby.
 */
public class BlockCookingPot
		extends BlockSmallObject
{
	/**
	 * 12/16 wide (2/16 to 14/16 on x and z) and 12/16 tall.
	 */
	public static final AxisAlignedBB POT_AABB = new AxisAlignedBB(2F / 16F, 0, 2F / 16F, 14F / 16F, 12F / 16F, 14F / 16F);
	
	public BlockCookingPot()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.METAL);
		func_149711_c(2F);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		// Added to both the block tag and the item tag, so the placed block and the item are both
		// found.
		addToTags(TagsTC.Blocks.COOKING_POTS, TagsTC.Items.COOKING_POTS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement needs both the usual check and hasSupport; either one failing refuses the
		// spot.
		return super.func_176196_c(worldIn, pos) && hasSupport(worldIn, pos);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return POT_AABB;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// No side is ever solid, so nothing that needs a solid face can rest on the pot.
		return false;
	}
	
	/**
	 * The witch's cauldron: a bigger pot that works as a cooking pot and keeps bubbling.
	 */
	public static class Cauldron
			extends BlockCookingPot
	{
		/**
		 * One pixel wider on each side and two pixels taller than POT_AABB: 14/16 wide and 14/16
		 * tall.
		 */
		public static final AxisAlignedBB CAULDRON_AABB = new AxisAlignedBB(1F / 16F, 0, 1F / 16F, 15F / 16F, 14F / 16F, 15F / 16F);
		
		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
		{
			return CAULDRON_AABB;
		}
		
		@Override
		@SideOnly(Side.CLIENT)
		public void func_180655_c(IBlockState state, World worldIn, BlockPos pos, Random rand)
		{
			// One call in four spawns a bubble. It appears at x and z between 3/16 and 13/16
			// inside the block, and at y 13.5/16, just under the 14/16 rim.
			if(rand.nextInt(4) == 0)
				FXDispatcher.INSTANCE.createDust(worldIn, new Vec3d(pos.func_177958_n() + (3F + rand.nextFloat() * 10F) / 16F, pos.func_177956_o() + 13.5F / 16F, pos.func_177952_p() + (3F + rand.nextFloat() * 10F) / 16F), "bubbles")
						.spawn();
		}
	}
}
