/*
 * Places a single pyramid in desert. Points are sampled around the origin in a direction roughly
 * opposite lineYaw, and the first one whose surroundings are all desert is kept. performAction
 * fills the built StPyramid on request: a weighted coin stash, pots on solid ground, and a golden
 * chest facing the direction named in the action.
 */
package org.evralor.terraria.common.content.big_structures;

import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.world.gen.BigStructureDefinition;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.common.content.blocks.ambience.underground.BlockCoinStash;
import org.evralor.terraria.common.content.tiles.storage.TileChest;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.blocks.BackgroundObjectsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.struct.base.BigStructure;
import org.evralor.terraria.world.struct.big.StPyramid;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class BigStructurePyramid
		extends BigStructureDefinition
{
	@Override
	public int getPriority()
	{
		return 100;
	}
	
	@Override
	public int getStructureCount(ImprovedRandom seededRandom, TerrariaCubeGenerator generator)
	{
		return 1;
	}
	
	@Override
	public BlockPos determineGenerationPosition(int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		TerrariaCubeGenerator.BiomeNoises bn = generator.biomeNoises.get();
		ImprovedRandom rng = preps.createSeededRandom();
		// There are up to 128 tries; if none passes the desert check, null is returned.
		int attempts = 128;
		do
		{
			// The distance from the origin is drawn starting at arad/3, then capped at arad - 128.
			// With arad 600, the draw starts at 200 and never exceeds 472.
			int x = rng.nextInt(bn.arad / 3, bn.arad);
			x = Math.min(x, bn.arad - 128);
			// The difference of two Gaussians times 60 spreads the angle around lineYaw + 180 with
			// a standard deviation of about 85 degrees (60 times the square root of 2).
			double delta = (rng.rand.nextGaussian() - rng.rand.nextGaussian()) * 60;
			double rotate = Math.toRadians(bn.lineYaw + 180 + delta);
			// This converts polar to Cartesian around the origin: distance 300 at angle 0 gives x
			// 300, z 0.
			double rotatedX = x * Math.cos(rotate);
			double rotatedZ = x * Math.sin(rotate);
			// The position sits 5 above the generated height of its column, and the int casts
			// truncate toward zero.
			BlockPos pos = new BlockPos((int) rotatedX, generator.getGenHeight((int) rotatedX, (int) rotatedZ) + 5, (int) rotatedZ);
			
			// The point is accepted only if the spreading biome there and at four points shifted
			// 40 blocks away are all DESERT, so the area around the centre must be desert too.
			if(WorldgenHelper.getBiomeThatSpreads(generator, pos) == BiomeTypesTC.DESERT
					&& WorldgenHelper.getBiomeThatSpreads(generator, pos.func_177965_g(40)) == BiomeTypesTC.DESERT
					&& WorldgenHelper.getBiomeThatSpreads(generator, pos.func_177985_f(40)) == BiomeTypesTC.DESERT
					&& WorldgenHelper.getBiomeThatSpreads(generator, pos.func_177970_e(40)) == BiomeTypesTC.DESERT
					&& WorldgenHelper.getBiomeThatSpreads(generator, pos.func_177964_d(40)) == BiomeTypesTC.DESERT
			) return pos;
			
		} while(--attempts > 0);
		
		return null;
	}
	
	@Override
	public BigStructure startStructure(BlockPos position, int index, StructurePreps preps, TerrariaCubeGenerator generator)
	{
		return new StPyramid(preps, position, generator);
	}
	
	@Override
	public void performAction(String action, TerrariaCubeGenerator generator, World world, BlockPos pos, ImprovedRandom rand)
	{
		if(action.equals("place_coin_bag"))
		{
			ArrayList<EnumFacing> lst = new ArrayList<>(Arrays.asList(EnumFacing.field_176754_o));
			world.func_175698_g(pos);
			// The weights sum to 225, so gold comes up about 44% of the time, silver 33% and
			// copper 22%.
			BlockCoinStash stash = WeightedRandomF.getRandomItem(rand.rand, Arrays.asList(
					new WeightedRandomF.WeightedHolder<>(BackgroundObjectsTC.COPPER_COIN_STASH, 50F),
					new WeightedRandomF.WeightedHolder<>(BackgroundObjectsTC.SILVER_COIN_STASH, 75F),
					new WeightedRandomF.WeightedHolder<>(BackgroundObjectsTC.GOLD_COIN_STASH, 100F)
			)).get();
			// Random facings are tried without repeats, and each failed facing is removed. The
			// method returns on the first successful placement; if all fail, no stash is placed.
			while(!lst.isEmpty())
			{
				EnumFacing face = ListUtils.random(lst, rand.rand);
				if(face == null)
					break;
				if(stash.place(world, pos, face)) return;
				lst.remove(face);
			}
		}
		// These checks are not chained with else, but the action names don't overlap, so at most
		// one branch acts.
		if(action.equals("place_pot"))
			if(world.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
				world.func_180501_a(pos, BlocksTC.PYRAMID_POT.func_176223_P(), 18);
		if(action.startsWith("place_treasury_"))
		{
			// This strips the 15-character prefix "place_treasury_", so "place_treasury_north"
			// passes "north" to EnumFacing.func_176739_a.
			String face = action.substring(15);
			EnumFacing front = EnumFacing.func_176739_a(face);
			IBlockState chest = BlocksTC.GOLDEN_CHEST.func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, front);
			world.func_175656_a(pos, chest);
			// If the position holds no TileChest after the block is set, a new one is created and
			// set there so the loot has an inventory to go into.
			TileChest tc = Cast.cast(world.func_175625_s(pos), TileChest.class);
			if(tc == null)
			{
				tc = new TileChest();
				world.func_175690_a(pos, tc);
			}
			
			List<ItemStack> stacks = NonNullList.func_191196_a();
			
			stacks.add(ItemsTC.SANDSTORM_IN_A_BOTTLE.stack());
			
			// Stacks are copied into the first slots, stopping at whichever of the list or the
			// inventory runs out first. The list holds one stack, so only slot 0 is filled.
			for(int i = 0; i < Math.min(stacks.size(), tc.inventory.func_70302_i_()); ++i)
				tc.inventory.func_70299_a(i, stacks.get(i));
		}
	}
}
