/*
 * Implements a connecting thorn bush whose six shape flags are rebuilt from its neighbours
 * whenever func_176221_a runs, since the state number stores nothing. On each func_180645_a call,
 * attachedToSoil flood-fills through touching bushes, counting them and noting whether any touches
 * a block the soil predicate accepts. A cluster of at most 12 bushes that touches soil spreads
 * into one random empty neighbouring cell. When field_72995_K is false, a player touching a bush
 * takes the constructor's damage outside immunity ticks and triggers BlockHarvestManager; only
 * swords and IMeleeWeapon items get a non-zero value from func_180647_a.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.utils.ListUtils;
import com.zeitheron.hammercore.utils.ReflectionUtil;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.BlockChorusPlant;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.entity.ImmunityFrame;
import org.evralor.terraria.api.items.functional.IMeleeWeapon;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;

public class BlockThornBushes
		extends BlockBaseTC
		implements IDartHarvestable, IFloodableBlock
{
	public static final PropertyBool UP = BlockChorusPlant.field_185613_e;
	public static final PropertyBool DOWN = BlockChorusPlant.field_185614_f;
	public static final PropertyBool NORTH = BlockChorusPlant.field_185609_a;
	public static final PropertyBool EAST = BlockChorusPlant.field_185610_b;
	public static final PropertyBool SOUTH = BlockChorusPlant.field_185611_c;
	public static final PropertyBool WEST = BlockChorusPlant.field_185612_d;

	/**
	 * The constructor overwrites this; the predicate given there decides which neighbouring blocks
	 * count as soil in attachedToSoil.
	 */
	Predicate<IBlockState> soil = (IBlockState state) ->
	{
		return false;
	};

	/**
	 * Health damage dealt by each hit in func_180634_a.
	 */
	final float damage;

	public BlockThornBushes(float damage, Predicate<IBlockState> soil)
	{
		super(Material.field_151585_k);
		this.damage = damage;
		this.canCollide = false;
		func_149675_a(true);
		func_149672_a(SoundTypesTC.GRASS);
		this.soil = soil;
		inTab(ItemTabsTC.TI_THORNY_BUSHES);
	}

	/**
	 * One reusable candidate list per thread, cleared at the start of each growth step rather than
	 * allocated anew.
	 */
	protected static final ThreadLocal<List<BlockPos>> potentialGrowths = ThreadLocal.withInitial(ArrayList::new);

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// Single-element arrays let the recursive attachedToSoil update the bush count and the
		// soil flag in place.
		int[] amt = { 0 };
		boolean[] soil = { false };
		List<BlockPos> visited = new ArrayList<>();
		attachedToSoil(worldIn, pos, visited, amt, soil);

		// For example, a soil-touching cluster of 12 bushes may grow to 13, and the count of 13
		// then stops all further growth of that cluster.
		if(amt[0] <= 12 && soil[0])
		{
			List<BlockPos> poss = potentialGrowths.get();
			poss.clear();
			for(BlockPos posm : visited)
				for(EnumFacing face : EnumFacing.field_82609_l)
				{
					BlockPos opos = posm.func_177972_a(face);
					// visited also holds the non-bush cells the flood fill stepped onto, so only
					// cells that are still this bush may spread into an empty neighbour.
					if(worldIn.func_175623_d(opos) && worldIn.func_180495_p(posm).func_177230_c() == this)
					{
						BlockPos i = opos.func_185334_h();
						if(!poss.contains(i))
							poss.add(i);
						// Vertical growth spots are added again to weigh them higher
						if(face.func_176740_k() == EnumFacing.Axis.Y)
							poss.add(i);
					}
				}

			// Each entry is equally likely, so a cell reached through UP or DOWN, which has two
			// entries, is twice as likely to be picked as one found only sideways.
			if(!poss.isEmpty())
				worldIn.func_175656_a(ListUtils.random(poss, random), state);
		}
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Nothing is kept in the state number; func_176221_a recomputes all six connection flags
		// from the neighbours.
		return 0;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		return state.func_177226_a(UP, hasConnection(worldIn, pos, EnumFacing.UP)).func_177226_a(DOWN, hasConnection(worldIn, pos, EnumFacing.DOWN)).func_177226_a(NORTH, hasConnection(worldIn, pos, EnumFacing.NORTH)).func_177226_a(EAST, hasConnection(worldIn, pos, EnumFacing.EAST)).func_177226_a(SOUTH, hasConnection(worldIn, pos, EnumFacing.SOUTH)).func_177226_a(WEST, hasConnection(worldIn, pos, EnumFacing.WEST));
	}

	protected boolean hasConnection(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		World wld = Cast.cast(world, World.class);
		if(world instanceof ChunkCache)
			try
			{
				wld = (World) ReflectionUtil.getField(ChunkCache.class, World.class).get(world);
			} catch(IllegalArgumentException | IllegalAccessException e)
			{
				e.printStackTrace();
			}

		// Another thorn bush always connects; otherwise the neighbour's face toward this block
		// must be solid.
		if(world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == this)
			return true;
		boolean state = world.isSideSolid(pos.func_177972_a(side), side.func_176734_d(), false);
		// With another thorn bush directly above, solid neighbours on sides where func_96559_d is
		// 0 don't count, so such a bush connects on those sides only to other bushes.
		if(side.func_96559_d() == 0 && world.func_180495_p(pos.func_177984_a()).func_177230_c() == this)
			return false;
		return state;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { UP, DOWN, NORTH, EAST, SOUTH, WEST });
	}

	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		return null;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Starts as a 4/16 core cube and stretches to the block edge on each connected side. For
		// example, connections east and down give 6/16, 0, 6/16 to 1, 10/16, 10/16.
		double x1 = 6.0D / 16D, y1 = 6.0D / 16D, z1 = 6.0D / 16D, x2 = 10.0D / 16D, y2 = 10.0D / 16D, z2 = 10.0D / 16D;

		if(hasConnection(source, pos, EnumFacing.EAST))
			x2 = 1;
		if(hasConnection(source, pos, EnumFacing.WEST))
			x1 = 0;
		if(hasConnection(source, pos, EnumFacing.UP))
			y2 = 1;
		if(hasConnection(source, pos, EnumFacing.DOWN))
			y1 = 0;
		if(hasConnection(source, pos, EnumFacing.SOUTH))
			z2 = 1;
		if(hasConnection(source, pos, EnumFacing.NORTH))
			z1 = 0;

		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		Item item = player.func_184614_ca().func_77973_b();
		// A held sword or IMeleeWeapon gets 10; any other held item gets 0.
		if(!(item instanceof ItemSword) && !(item instanceof IMeleeWeapon))
			return 0F;
		return 10.0f;
	}

	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		super.func_180634_a(worldIn, pos, state, entityIn);
		if(!worldIn.field_72995_K && entityIn instanceof EntityPlayer)
			PlayerDataTC.optionally((EntityPlayer) entityIn).ifPresent(pd ->
			{
				// Damage is skipped during immunity ticks, but
				// BlockHarvestManager.harvestBlockByPlayer is still called on every contact.
				if(!ImmunityFrame.isInImmunityTicks(entityIn))
					pd.health().damage(damage, DamageSourcesTC.THORN_BUSHES, false);
				BlockHarvestManager.harvestBlockByPlayer(pd.getPlayer(), worldIn, pos, true);
			});
	}

	public void attachedToSoil(World world, BlockPos pos, List<BlockPos> visited, int[] counter, boolean[] foundSoil)
	{
		// visited stops the fill from entering a cell twice, so the recursion ends once every
		// connected bush has been seen.
		if(visited.contains(pos))
			return;
		visited.add(pos);

		IBlockState state = world.func_180495_p(pos);

		if(state.func_177230_c() == this)
		{
			++counter[0];
			for(EnumFacing face : EnumFacing.field_82609_l)
			{
				BlockPos opos = pos.func_177972_a(face);
				IBlockState ostate = world.func_180495_p(opos);
				// A soil neighbour only sets the flag and is not entered. Every other neighbour is
				// recursed into, but it is counted and spreads the search further only if it is
				// this bush.
				if(soil.test(ostate)) foundSoil[0] = true;
				else attachedToSoil(world, opos, visited, counter, foundSoil);
			}
		}
	}
}
