// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBlock (host class; only what the mod calls).
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ItemBlock extends Item
{
	protected final Block field_150939_a;

	public ItemBlock(Block block)
	{
		field_150939_a = block;
		registerBlockItem(block, this);
	}

	public Block func_179223_d()
	{
		return field_150939_a;
	}

	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		IBlockState here = world.func_180495_p(pos);
		if(!here.func_177230_c().func_176200_f(world, pos))
			pos = pos.func_177972_a(facing);
		ItemStack stack = player.func_184586_b(hand);
		// Minecraft also checks that the player may edit the spot and that the world allows
		// placement, and plays the place sound; this stub does none of that.
		if(stack.func_190926_b() || !field_150939_a.func_176198_a(world, pos, facing))
			return EnumActionResult.FAIL;
		IBlockState state = field_150939_a.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()), player, hand);
		if(placeBlockAt(stack, player, world, pos, facing, hitX, hitY, hitZ, state))
		{
			stack.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.FAIL;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ, IBlockState newState)
	{
		if(!world.func_180501_a(pos, newState, 11))
			return false;
		IBlockState state = world.func_180495_p(pos);
		// Copying tile-entity data from the stack and the placed-block advancement trigger are
		// skipped here.
		if(state.func_177230_c() == field_150939_a)
			field_150939_a.func_180633_a(world, pos, state, player, stack);
		return true;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		return field_150939_a.func_149739_a();
	}

	@Override
	public String func_77658_a()
	{
		return field_150939_a.func_149739_a();
	}

	@Override
	public CreativeTabs func_77640_w()
	{
		return field_150939_a.func_149708_J();
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(func_194125_a(tab))
			field_150939_a.func_149666_a(tab, items);
	}

	public Block getBlock()
	{
		return func_179223_d();
	}
}
