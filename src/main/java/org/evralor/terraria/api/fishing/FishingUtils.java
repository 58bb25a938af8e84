package org.evralor.terraria.api.fishing;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaFishingPole;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.FluidsTC;

/**
 * Fishing power, pond size and catch rolls.
 */
public class FishingUtils
{
	/** A pond of this many times the minimum size fishes at full power. */
	public static final int FULL_POND_FACTOR = 4;

	/**
	 * The number of blocks of the same fluid connected to the position, up to the radius away.
	 */
	public static int calculatePondSize(World world, BlockPos pos, int radius)
	{
		Fluid fluid = FluidAPI.getFluid(world, pos);
		// A position holding no fluid is a pond of size 0.
		if(fluid == null)
			return 0;
		// Breadth-first fill over the six face neighbours.
		Deque<BlockPos> queue = new ArrayDeque<>();
		Set<BlockPos> seen = new HashSet<>();
		queue.add(pos);
		seen.add(pos);
		// Squared distance from the start; the fill stays within a sphere of the radius.
		int r2 = radius * radius;
		// The start block counts once; each other connected block of the fluid adds one.
		int size = 1;
		while(!queue.isEmpty())
		{
			BlockPos at = queue.poll();
			for(EnumFacing f : EnumFacing.values())
			{
				BlockPos n = at.func_177972_a(f);
				// Positions in unloaded chunks are neither visited nor counted.
				if(n.func_177951_i(pos) > r2 || !seen.add(n) || !world.func_175667_e(n))
					continue;
				if(FluidAPI.getFluid(world, n) == fluid)
				{
					queue.add(n);
					++size;
				}
			}
		}
		return size;
	}

	/**
	 * The smallest pond of the fluid anything bites in.
	 */
	public static int getPondMinRequiredSize(Fluid fluid)
	{
		return fluid == FluidsTC.WATER ? 40 : 20;
	}

	/**
	 * The fishing power: the pole's and the bait's power and the player's fishing skill, lowered in
	 * small ponds.
	 */
	public static float computeFishingPower(PlayerDataTC data, int pondSize, ItemStack bait, Fluid fluid)
	{
		EntityPlayer player = data.getPlayer();
		float power = data.fishingSkill;
		if(player != null)
		{
			for(ItemStack held : new ItemStack[] { player.func_184614_ca(), player.func_184592_cb() })
				if(!held.func_190926_b() && held.func_77973_b() instanceof ItemTerrariaFishingPole)
				{
					power += ((ItemTerrariaFishingPole) held.func_77973_b()).getFishingPower(held, player);
					// Only the first pole counts, main hand before offhand.
					break;
				}
			// Bait counts only when there is a player.
			power += IFishingBaitItem.getFishingPowerFromStack(bait, player);
		}
		// Water needs 40 * 4 = 160 blocks for full power; a water pond of 80 blocks halves it.
		int full = getPondMinRequiredSize(fluid) * FULL_POND_FACTOR;
		if(pondSize < full)
			power *= Math.max(0F, pondSize) / (float) full;
		// Never negative, even when negative bonuses outweigh the rest.
		return Math.max(0F, power);
	}

	/**
	 * Rolls the catch qualities for a bite.
	 */
	public static FishingRegistry.FishingQuality rollDropLevel(PlayerDataTC data, float fishingPower)
	{
		EntityPlayer player = data.getPlayer();
		return FishingRegistry.FishingQuality.roll(player != null ? player.func_70681_au() : new java.util.Random(), fishingPower);
	}
}
