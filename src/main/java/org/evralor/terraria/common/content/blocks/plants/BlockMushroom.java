/*
 * A mushroom plant that accepts any IUniversalPlantSoil block, forest grass or dirt as soil; it is
 * listed under the mushrooms group, and ItemMushroom is its item. Support is decided by two
 * separate rules. func_176196_c checks the block at pos.func_177977_b() with isSoil, while
 * func_176198_a and func_176213_c instead require that block's top face to be solid and its
 * material to be one of two accepted materials. The item tooltip shows a restores_life line with
 * 15, a consumable line, and for some players a key hint.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.api.blocks.IUniversalPlantSoil;
import org.evralor.terraria.common.content.blocks.item.ItemMushroom;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.Translator;

public class BlockMushroom
		extends BlockAbstractGrass
		implements IItemBlock
{
	public BlockMushroom()
	{
		inTab(ItemTabsTC.TI_MUSHROOMS);
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() instanceof IUniversalPlantSoil || state.func_177230_c() == BlocksTC.GRASS_FOREST || state.func_177230_c() == BlocksTC.DIRT;
	}
	
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The requested tab is ignored; the block is always put in TAB_ITEMS and returns itself so
		// calls can be chained.
		super.func_149647_a(ItemTabsTC.TAB_ITEMS);
		return this;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}
	
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced)
	{
		tooltip.add(Translator.tooltip("restores_life", 15));
		tooltip.add(Translator.tooltip("consumable"));
		{
			// The key hint only appears when a client player exists and its field_75098_d flag is
			// set; any error while reading the key name is swallowed so the two lines above still
			// show.
			if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d)
				try
				{
					tooltip.add(Translator.tooltip("placeWhileHoldingKey", Keyboard.getKeyName(Minecraft.func_71410_x().field_71474_y.field_74311_E.func_151463_i())));
				} catch(Throwable err)
				{
				}
		}
	}
	
	@Override
	protected ItemBlock createItemBlock()
	{
		// The item is built with this block's blockItemTags so both share the same tags.
		return new ItemMushroom(this, this.blockItemTags);
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// func_175655_b is called on this position when the block at pos.func_177977_b() fails
		// either test: its top face is not solid, or its material is neither accepted one. isSoil
		// plays no part here, so this can disagree with func_176196_c.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() != Material.field_151578_c && worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() != Material.field_151577_b)
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Same test as func_176213_c, inverted; the side argument is not used.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && (worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151578_c || worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// A centred box 0.375 wide (0.3125 to 0.6875) and 0.375 high, moved by the vector from
		// func_191059_e.
		return new AxisAlignedBB(.3125, 0, .3125, .6875, .375, .6875).func_191194_a(state.func_191059_e(source, pos));
	}
}
