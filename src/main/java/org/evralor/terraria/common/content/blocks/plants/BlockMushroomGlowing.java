/*
 * A glowing mushroom whose soil is mud or glowing grass. While a client player exists, about a
 * quarter of positions give off a dim blue colored light. func_176196_c always returns false,
 * while func_176198_a accepts a block below with a solid top face and one of two materials. Drops
 * come from two independent rolls: 75% for one of its own item and 15% for mushroom grass seeds,
 * both using the state's func_180651_a value.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.IItemBlock;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.common.content.blocks.item.ItemGlowingMushroom;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Translator;

public class BlockMushroomGlowing
		extends BlockAbstractGrass
		implements IItemBlock, IGlowingBlock
{
	public BlockMushroomGlowing()
	{
		inTab(ItemTabsTC.TI_MUSHROOMS);
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		EntityPlayer cpl = HammerCore.renderProxy.getClientPlayer();
		// With no client player there is no light at all.
		if(cpl == null) return null;
		// Only about one in four positions emits colored light, chosen by a position-seeded random
		if(ImprovedRandom.getThreadLocal4Pos(pos).nextInt(0, 4) != 0) return null;
		return ColoredLight.builder().pos(pos).color(.1F, .1F, .65F, .33F).radius(16).build();
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.MUD_BLOCK || state.func_177230_c() == BlocksTC.GRASS_GLOWING;
	}
	
	public int func_149750_m(IBlockState state)
	{
		return 1;
	}
	
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The requested tab is ignored; the block always goes into TAB_ITEMS and returns itself.
		super.func_149647_a(ItemTabsTC.TAB_ITEMS);
		return this;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Returns false for every position, so this check never passes, whatever soil is below.
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag advanced)
	{
		{
			// The key hint is the only tooltip line. It shows only for a client player with
			// field_75098_d set, and an error while reading the key name leaves the tooltip empty.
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
		return new ItemGlowingMushroom(this, this.blockItemTags);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// This test does not call isSoil: it needs a solid top face below and one of two
		// materials, so it is decided apart from mud or glowing grass.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && (worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151578_c || worldIn.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.field_151577_b);
	}
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// A centred box 0.5 wide (0.25 to 0.75) and 0.4375 high, moved by the vector from
		// func_191059_e.
		return new AxisAlignedBB(.25, 0, .25, .75, .4375, .75).func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		int count;
		
		// Uses the world's own random when the access is a World, and falls back to the shared
		// RANDOM otherwise.
		Random rand = world instanceof World ? ((World) world).field_73012_v : RANDOM;
		
		// nextInt(100) gives 0 to 99, so values below 75 give a 75% chance of exactly one item;
		// the loop runs zero or one times.
		count = rand.nextInt(100) < 75 ? 1 : 0;
		for(int i = 0; i < count; ++i)
		{
			Item item = Item.func_150898_a(this);
			
			// The looked-up item is compared with Items.field_190931_a, and no stack is made when
			// it matches.
			if(item != Items.field_190931_a)
			{
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
			}
		}
		
		// A separate roll: values 0 to 14 give a 15% chance of seeds. Both drops can come
		// together, with a chance of 0.75 × 0.15 ≈ 11%.
		count = rand.nextInt(100) < 15 ? 1 : 0;
		for(int i = 0; i < count; ++i)
		{
			Item item = ItemsTC.MUSHROOM_GRASS_SEEDS;
			
			if(item != Items.field_190931_a)
			{
				// The seed stack reuses this block's func_180651_a value as its metadata.
				drops.add(new ItemStack(item, 1, func_180651_a(state)));
			}
		}
	}
}
