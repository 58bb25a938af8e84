/*
 * Implements a small clay pot block whose tile entity holds one extra block state, the sub-block,
 * which is shown sitting on top of the pot. Right-clicking the top face with a block item that
 * qualifies stores that block in the tile. Ray tracing then reports sub-hit 0 for the pot and 1
 * for the sub-block. Pick-block, the selection outline, breaking and hit handling all branch on
 * that index, so the sub-block can be picked or knocked off without breaking the pot. Drops,
 * collision and dart harvesting also read the tile's sub-state, and the pot breaks when the block
 * beneath loses its solid top face.
 */
package org.evralor.terraria.common.content.blocks;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.raytracer.IndexedCuboid6;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.math.vec.Cuboid6;
import com.zeitheron.hammercore.utils.math.vec.Vector3;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IBlockHitListener;
import org.evralor.terraria.api.blocks.IClayPotSubBlock;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.furniture.TileClayPot;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockClayPot
		extends BlockBaseTC
		implements ITileBlock<TileClayPot>, IFloodableBlock, IDartHarvestable, IBlockHitListener, ICustomDescriptor
{
	/**
	 * Pot outline in block-local units: a centered 8/16-wide square, 7/16 tall. Both the bounding
	 * box and the pot's ray-trace box come from it.
	 */
	public final AxisAlignedBB AABB = new AxisAlignedBB(.25, 0, .25, .75, .4375, .75);

	public BlockClayPot()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.SHATTER);
		func_149711_c(1.5F);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0F;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_PLANTER_BOXES);
		// Turns on random ticks; without them the tick forwarded to the tile would never arrive.
		func_149675_a(true);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public boolean canHarvestWithDart(World worldIn, BlockPos posIn, IBlockState state)
	{
		// Acts only on the server and only when the pot's tile exists. The method returns false in
		// every case, including after a harvest.
		TileClayPot cp = Cast.optionally(worldIn.func_175625_s(posIn), TileClayPot.class).orElse(null);
		if(cp != null && !worldIn.field_72995_K)
		{
			posIn = cp.func_174877_v();
			IBlockState sub = cp.subState.get();
			// The sub-block must both be a valid pot sub-block and agree to dart harvesting at
			// this position.
			if(isValidPlaceable(sub) && sub.func_177230_c() instanceof IDartHarvestable && ((IDartHarvestable) sub.func_177230_c()).canHarvestWithDart(worldIn, posIn, sub))
			{
				// Temporarily put the sub-block in the world so it can harvest itself, then restore the pot
				worldIn.func_180501_a(posIn, sub, 2);
				((IDartHarvestable) sub.func_177230_c()).harvestWithDart(worldIn, posIn, sub, null);
				// Restores the pot with flag 3, which updates neighbours and clients. Replacing
				// the block removed the tile, so the same tile object is validated again and
				// reattached, keeping its data. Its sub-state is then cleared to air so the
				// harvested sub-block does not remain.
				worldIn.func_180501_a(posIn, state, 3);
				cp.func_145829_t();
				worldIn.func_175690_a(posIn, cp);
				cp.subState.set(Blocks.field_150350_a.func_176223_P());
			}
		}
		return false;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return AABB;
	}
	
	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		// Fluids whose temperature is below 333 leave the pot standing; for example a fluid at 300
		// passes and one at 1300 does not.
		return fluid.getTemperature() < 333;
	}

	public static boolean isValidPlaceable(IBlockState state)
	{
		// Single rule deciding what may sit in the pot; placement, hit handling, ray tracing and
		// dart harvesting all go through it.
		return IClayPotSubBlock.isSub(state);
	}

	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// Random ticks are passed on only when a TileClayPot is present; a pot without its tile
		// does nothing.
		Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class)
				.ifPresent(TileClayPot::randomTick);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Client-side display ticks are forwarded to the tile in the same way, with all arguments
		// passed through.
		Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class)
				.ifPresent(te -> te.randomDisplayTick(stateIn, worldIn, pos, rand));
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// The sub-block's drops are added first, computed at the pot's position, then the pot's
		// own drops; a null sub-state adds nothing extra.
		Cast.optionally(world.func_175625_s(pos), TileClayPot.class).ifPresent(tile ->
		{
			IBlockState state2 = tile.subState.get();
			if(state2 != null)
				state2.func_177230_c().getDrops(drops, world, pos, state2, fortune);
		});

		super.getDrops(drops, world, pos, state, fortune);
	}

	@Override
	protected void setupItemExtras(ItemExtraDataTC data)
	{
		// Dropped pot items do not burn in lava.
		data.setBurnsInLava(false);
	}

	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// When placed on a block with no solid top face, the pot is broken at once with drops;
		// placement checks and neighbour changes apply the same test.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Re-checks support whenever a neighbour changes, so removing the block below breaks the
		// pot and drops its contents through getDrops.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	/**
	 * Not opaque and not a full cube, so faces of adjacent blocks are still drawn around the small
	 * model.
	 */
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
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

	@SideOnly(Side.CLIENT)
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// The cutout layer draws the model's fully transparent pixels as holes.
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// UNDEFINED means no face of the pot counts as solid for blocks that attach to or connect
		// with it.
		return BlockFaceShape.UNDEFINED;
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Succeeds only when a tile is present, the top face is clicked and the slot is empty (a
		// null or invalid sub-state); otherwise it returns false.
		return Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class).map(twb ->
		{
			PlayerDataTC pd = PlayerDataTC.get(playerIn);

			RayTracer.retraceBlock(worldIn, playerIn, pos);

			IBlockState sub = twb.subState.get();

			if(facing == EnumFacing.UP && (sub == null || !isValidPlaceable(sub)))
			{
				// The item comes from the mod's player data selected slot, not from the hand
				// argument.
				ItemStack stack = PlayerDataTC.get(playerIn).getSelectedItem();
				if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBlock)
				{
					ItemBlock ib = (ItemBlock) stack.func_77973_b();
					Block blk = ib.func_179223_d();

					// The candidate state is computed as if the item's block were placed at the
					// pot position with metadata 0, then tested with isValidPlaceable.
					IBlockState place = blk.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, 0, playerIn, hand);
					if(isValidPlaceable(place))
					{
						// Only the server writes the sub-state; the item is shrunk and the sound
						// played on both sides.
						if(!worldIn.field_72995_K)
							twb.subState.set(place);

						if(!pd.isCreative())
							stack.func_190918_g(1);

						SoundType soundtype = place.func_177230_c().getSoundType(place, worldIn, pos, playerIn);
						// Volume and pitch follow the block's place sound: a volume of 1.0 gives
						// (1.0 + 1) / 2 = 1.0, and a pitch of 1.0 gives 0.8.
						worldIn.func_184133_a(playerIn, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);

						pd.startCustomSwing(250);

						return true;
					}
				}
			}

			return false;
		}).orElse(false);
	}

	@Override
	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player)
	{
		// Sub-hit 1 is the sub-block's box from the ray trace, so picking it yields the
		// sub-block's item; with no tile or a null sub-state it falls back to the pot.
		if(target.subHit == 1)
			return Cast.optionally(world.func_175625_s(pos), TileClayPot.class)
					.map(t -> t.subState.get())
					.filter(Predicates.notNull())
					.map(s -> s.func_177230_c().getPickBlock(s, target, world, pos, player))
					.orElseGet(() -> super.getPickBlock(state, target, world, pos, player));

		return super.getPickBlock(state, target, world, pos, player);
	}

	/**
	 * One RayTracer instance per block, shared by every visibility test in canSeeCouboid.
	 */
	protected final RayTracer rt = new RayTracer();

	public boolean canSeeCouboid(World w, BlockPos p, int boxID, Cuboid6 box, Vector3 start, Vector3 end)
	{
		// Only the ray and box are used; the result says whether the segment from start to end
		// crosses the world-space box.
		return rt.rayTraceCuboid(start, end, box);
	}

	@Nullable
	@Override
	public RayTraceResult func_180636_a(IBlockState state, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
	{
		// Builds indexed boxes: 0 for the pot and, when a valid sub-block is stored, 1 for it.
		// Each box is tested against the ray in world coordinates but stored in block-local
		// coordinates. The closest hit wins, and its index becomes the result's sub-hit.
		List<IndexedCuboid6> cuboids = new LinkedList<>();

		// Box of the pot itself
		int id = 0;
		Cuboid6 box = new Cuboid6(func_185496_a(state, worldIn, pos));
		// Offsets the local box by the block position; at x = 10, for example, the pot's 0.25 to
		// 0.75 becomes 10.25 to 10.75.
		Cuboid6 worldBox = new Cuboid6(box.aabb().field_72340_a + pos.func_177958_n(), box.aabb().field_72338_b + pos.func_177956_o(), box.aabb().field_72339_c + pos.func_177952_p(),
				box.aabb().field_72336_d + pos.func_177958_n(), box.aabb().field_72337_e + pos.func_177956_o(), box.aabb().field_72334_f + pos.func_177952_p());
		if(canSeeCouboid(worldIn, pos, id, worldBox, new Vector3(start), new Vector3(end)))
			cuboids.add(new IndexedCuboid6(id, box));

		// Box of the placed sub-block, raised onto the pot
		Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class).ifPresent(twb ->
		{
			IBlockState aux = twb.subState.get();
			if(isValidPlaceable(aux))
			{
				int subId = 1;

				// Sub-block boxes are lifted by 0.375, so a full-cube sub-block spanning 0 to 1 is
				// tested from 0.375 to 1.375, starting below the pot's 0.4375 top.
				Cuboid6 subBox = new Cuboid6(aux.func_185900_c(worldIn, pos).func_72317_d(0, 0.375, 0));
				Cuboid6 subWorldBox = new Cuboid6(subBox.aabb().field_72340_a + pos.func_177958_n(), subBox.aabb().field_72338_b + pos.func_177956_o(), subBox.aabb().field_72339_c + pos.func_177952_p(),
						subBox.aabb().field_72336_d + pos.func_177958_n(), subBox.aabb().field_72337_e + pos.func_177956_o(), subBox.aabb().field_72334_f + pos.func_177952_p());
				if(canSeeCouboid(worldIn, pos, subId, subWorldBox, new Vector3(start), new Vector3(end)))
					cuboids.add(new IndexedCuboid6(subId, subBox));
			}
		});

		return RayTracer.rayTraceCuboidsClosest(new Vector3(start), new Vector3(end), pos, cuboids);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos)
	{
		// The outline follows what the client player is looking at. Sub-hit 0 outlines the pot and
		// 1 outlines the raised sub-block; anything else, including no block hit, outlines the
		// pot.
		RayTraceResult res = RayTracer.retraceBlock(worldIn, ColoredLightManager.getClientPlayer(), pos);
		if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			int sub = res.subHit;
			if(sub == 0)
				return state.func_185900_c(worldIn, pos).func_186670_a(pos);
			else if(sub == 1)
				return Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class)
						.map(twb ->
						{
							IBlockState bottleState = twb.subState.get();
							return bottleState.func_185900_c(worldIn, pos)
									.func_72317_d(0, 0.375, 0).func_186670_a(pos);
						})
						.orElseGet(() -> state.func_185900_c(worldIn, pos).func_186670_a(pos));
		}
		return state.func_185900_c(worldIn, pos).func_186670_a(pos);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// The pot's collision box is always added. The sub-block's box is added, lifted by 0.375,
		// when the sub-block is collidable and has a box, so entities rest on it above the pot.
		func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(worldIn, pos));

		Cast.optionally(worldIn.func_175625_s(pos), TileClayPot.class).ifPresent(twb ->
		{
			IBlockState sub = twb.subState.get();
			if(sub != null && sub.func_177230_c().func_149703_v())
			{
				AxisAlignedBB aabb = sub.func_185890_d(worldIn, pos);
				if(aabb != null)
					func_185492_a(pos, entityBox, collidingBoxes, aabb.func_72317_d(0.0, 0.375, 0.0));
			}
		});
	}

	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		// Re-traces from the player's eyes out to their distance to the block's corner plus 2, to
		// learn which box the break targets.
		RayTraceResult rtr = RayTracer.retrace(player, player.func_174824_e(1).func_72438_d(new Vec3d(pos)) + 2);

		// When the sub-block box at this exact position is hit and a valid sub-block is stored,
		// only the sub-block is removed. A world event carrying its state id is played, the slot
		// is set to air, and false is returned so the pot itself stays.
		if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK && rtr.func_178782_a().equals(pos)
				&& rtr.subHit == 1)
		{
			TileClayPot pot = Cast.optionally(world.func_175625_s(pos), TileClayPot.class).orElse(null);
			if(pot != null && isValidPlaceable(pot.subState.get()))
			{
				IBlockState sub = pot.subState.get();
				world.func_175718_b(2001, pos, Block.func_176210_f(sub));
				pot.subState.set(Blocks.field_150350_a.func_176223_P());
				return false;
			}
		}

		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}

	@Override
	public Class<TileClayPot> getTileClass()
	{
		// Tells the tile-block framework which tile class this block owns.
		return TileClayPot.class;
	}

	@Override
	public void onBlockHit(EntityPlayerMP playerIn, WorldServer world, BlockPos pos, IBlockState stateIn, float amount, RayTraceResult rtr, boolean majorHit)
	{
		// Hits on the sub-block box clear a valid stored sub-block the same way a break does,
		// leaving the pot; other hits are ignored here.
		if(rtr != null && rtr.subHit == 1)
		{
			TileClayPot pot = Cast.optionally(world.func_175625_s(pos), TileClayPot.class).orElse(null);
			if(pot != null && isValidPlaceable(pot.subState.get()))
			{
				IBlockState sub = pot.subState.get();
				world.func_175718_b(2001, pos, Block.func_176210_f(sub));
				pot.subState.set(Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
