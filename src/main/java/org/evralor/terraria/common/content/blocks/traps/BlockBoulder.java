/*
 * Defines a stone trap block that releases a rolling EntityBoulder when the block is broken.
 * Placement and neighbour changes run checkState, which destroys the block once it loses support.
 * That removal reaches the break hook, which spawns the boulder.
 */
package org.evralor.terraria.common.content.blocks.traps;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockBoulder
		extends BlockBaseTC
{
	public BlockBoulder()
	{
		super(Material.field_151576_e);
		toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		toolMineModifier = 1000F;
		inTab(ItemTabsTC.TI_TRAPS);
	}
	
	@Override
	public void addRecipes(ICraftableItem.Craftery craftery)
	{
		// One boulder block costs six STONE at the heavy work bench.
		craftery.addHeavyWorkBenchRecipe(stack(), BlocksTC.STONE.stack(6));
		super.addRecipes(craftery);
	}
	
	public void awake(World world, BlockPos pos)
	{
		EntityBoulder boulder = new EntityBoulder(world);
		// Spawns a plain boulder with no setup call or behavior, centred on the block and raised
		// 0.0625.
		boulder.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.0625F, pos.func_177952_p() + 0.5D);
		TerrariaCraft.proxy.spawn(boulder);
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		// Spawns before the superclass break, so a removal through checkState also yields a
		// boulder.
		awake(worldIn, pos);
		super.func_180663_b(worldIn, pos, state);
	}
	
	public void checkState(World world, BlockPos pos)
	{
		// A boulder is supported by a solid upward face below it or by another boulder block
		// directly beneath, so stacked boulders hold each other up.
		if(!world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && world.func_180495_p(pos.func_177977_b()).func_177230_c() != this)
		{
			world.func_175655_b(pos, false);
		}
	}
	
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		checkState(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		checkState(worldIn, pos);
	}
	
	public int func_149745_a(Random random)
	{
		// The block itself never drops an item.
		return 0;
	}
}
