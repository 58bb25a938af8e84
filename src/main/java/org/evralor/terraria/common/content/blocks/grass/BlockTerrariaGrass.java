package org.evralor.terraria.common.content.blocks.grass;

import com.zeitheron.hammercore.utils.java.predicates.Predicate3;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ITopSoilBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A grass that grows over its base soil (getInfectable). On random ticks it spreads, one time in
 * spreadChance, to a neighbouring block that infectable accepts and that has open space above.
 * Broken, it gives its soil back.
 */
public abstract class BlockTerrariaGrass
		extends BlockBaseTC
		implements ITopSoilBlock
{
	/**
	 * Spreading is tried 1 tick in spreadChance. A value of 1 or less means every tick.
	 */
	protected int spreadChance = 2;
	/**
	 * By default only the exact getInfectable block accepts grass. Subclasses may replace this
	 * test.
	 */
	protected Predicate3<World, BlockPos, IBlockState> infectable = (world, pos, state) -> state.func_177230_c() == getInfectable();
	
	public BlockTerrariaGrass()
	{
		super(Material.field_151577_b);
		func_149672_a(SoundTypesTC.GRASS);
		func_149711_c(0.6F);
		func_149675_a(true);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_SOILS);
	}
	
	/**
	 * The soil this grass grows over and turns back into.
	 */
	public abstract Block getInfectable();
	
	/**
	 * Tries to grow a plant on top of pos; whether something was placed.
	 */
	public abstract boolean growFlower(World world, BlockPos pos);
	
	/**
	 * Random source for population. It defaults to the world's shared random.
	 */
	public Random getPopulationRandom(World world, BlockPos pos)
	{
		return world.field_73012_v;
	}
	
	/**
	 * Decorates a grass block that a biome just laid down.
	 */
	public void applyBiome(World world, BlockPos pos)
	{
		growFlower(world, pos);
	}
	
	/**
	 * A false first check ends the test before any state at to is read.
	 */
	public boolean canSpreadTo(World world, BlockPos from, BlockPos to)
	{
		if(!world.func_175667_e(to)) return false;
		IBlockState up = world.func_180495_p(to.func_177984_a());
		// The target must pass infectable and have a block above that does not report true from
		// func_185914_p.
		return infectable.test(world, to, world.func_180495_p(to)) && !up.func_185914_p();
	}
	
	public void spreadTo(World world, BlockPos from, BlockPos to)
	{
		world.func_175656_a(to, func_176223_P());
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		// Only acts when field_72995_K is false.
		if(worldIn.field_72995_K) return;
		// Smothered grass turns back into its soil.
		if(worldIn.func_180495_p(pos.func_177984_a()).func_185914_p())
		{
			worldIn.func_175656_a(pos, getInfectable().func_176223_P());
			return;
		}
		// The guard keeps values of 1 or less away from nextInt, which throws for 0 or negatives.
		if(spreadChance > 1 && rand.nextInt(spreadChance) != 0) return;
		// Each axis is offset by -1, 0 or +1, giving 27 spots. The spot at pos itself is skipped,
		// leaving 26 neighbours, diagonal and vertical ones included.
		BlockPos to = pos.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
		if(!to.equals(pos) && canSpreadTo(worldIn, pos, to)) spreadTo(worldIn, pos, to);
	}
	
	/**
	 * Always drops one block of the soil, never the grass.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		drops.add(new ItemStack(getInfectable()));
	}
}
