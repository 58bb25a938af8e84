/*
 * Defines a furniture table block that can hold one extra block on its top, kept in the
 * `TileWorkbench` tile's `subState`. Placement, drops, picking, light, collision and the outline
 * all combine the table with that top block, offset upward by the table height. Ray tracing gives
 * box index 0 to the table and 1 to the top block. The click handler and the break event read that
 * index from `subHit` to decide whether to act on the top block or the table. A static event
 * handler also completes an achievement when a work bench item is crafted.
 */
package org.evralor.terraria.common.content.blocks.stations;

import com.google.common.base.Predicates;
import com.zeitheron.hammercore.HammerCore;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.raytracer.IndexedCuboid6;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.WorldUtil;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.math.vec.Cuboid6;
import com.zeitheron.hammercore.utils.math.vec.Vector3;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.IWorkbenchSubBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.events.PlayerCraftedItemEvent;
import org.evralor.terraria.api.events.TerrariaBlockBreakEvent;
import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.furniture.TileWorkbench;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

@Mod.EventBusSubscriber
public class BlockWorkbench
		extends BlockBaseTC
		implements IFurnitureBlock, ITileBlock<TileWorkbench>, IFloodableBlock
{
	/**
	 * Table height in sixteenths of a block; every offset that lifts the top block above the table
	 * divides this by 16.
	 */
	public final float tableHeightPx;
	/**
	 * Shared bounding box; it stays null until `registerHook` runs, so that hook must run before
	 * any shape query uses it.
	 */
	public AxisAlignedBB aabb;

	/**
	 * Takes the table height in pixels, for example 14, which later gives a top surface at 14 / 16
	 * = 0.875 of the block.
	 */
	public BlockWorkbench(float height)
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(2);
		tableHeightPx = height;
		addToTags(TagsTC.Blocks.WORK_BENCHES, TagsTC.Items.WORK_BENCHES);
		minToolPower = 0.0F;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_WORK_BENCHES);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Override
	public BlockWorkbench addRecipe(Consumer<ICraftableItem.Craftery> recipe)
	{
		// Narrows the return type so that chained recipe calls keep `BlockWorkbench`.
		return (BlockWorkbench) super.addRecipe(recipe);
	}

	@Override
	public void registerHook()
	{
		// Built here rather than in the constructor. Full width and depth, with the height taken
		// from `tableHeightPx`: a value of 12 gives a maximum Y of 0.75.
		aabb = new AxisAlignedBB(0, 0, 0, 1, tableHeightPx / 16F, 1);
	}

	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Drops the table as an item when neither furniture support nor a solid top face below is
		// present. This is the same test `func_176198_a` makes.
		if(!IFurnitureBlock.canPlaceFurniture(worldIn, pos) && !worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos neighborPos)
	{
		// Re-checks support with the same rule each time a neighbour changes, so removing the
		// block underneath breaks the table.
		if(!func_176198_a(worldIn, pos, EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}

	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		return IFurnitureBlock.canPlaceFurniture(worldIn, pos) || worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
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

	public AxisAlignedBB func_185496_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos)
	{
		return aabb;
	}

	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}

	public static boolean isValidPlaceable(IBlockState state)
	{
		// A state counts as a valid top block only when `IWorkbenchSubBlock.isSub` accepts it; the
		// placement, ray trace and break logic all use this gate.
		return IWorkbenchSubBlock.isSub(state);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		// Adds the top block's drops before the table's own. This only happens when a
		// `TileWorkbench` is present and holds a non-null state.
		Cast.optionally(world.func_175625_s(pos), TileWorkbench.class).ifPresent(tile ->
		{
			IBlockState state1 = tile.subState.get();
			if(state1 != null) state1.func_177230_c().getDrops(drops, world, pos, state1, fortune);
		});
		super.getDrops(drops, world, pos, state, fortune);
	}

	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Resolves a click. With no `TileWorkbench` the result is false. A hit on box 1 passes
		// control to the top block's chosen action. Otherwise a click on the upper face may place
		// the selected block on top.
		return Cast.optionally(worldIn.func_175625_s(pos), TileWorkbench.class).map(twb ->
		{
			PlayerDataTC pd = PlayerDataTC.get(playerIn);
			RayTraceResult res = RayTracer.retraceBlock(worldIn, playerIn, pos);
			// Index 1 is the top block's box id assigned in `func_180636_a`, so this is true only
			// when the ray lands on the top block.
			boolean bottleHit = res != null && res.subHit == 1;

			IBlockState sub = twb.subState.get();

			if(bottleHit && sub != null && sub.func_177230_c() instanceof IWorkbenchSubBlock)
			{
				IWorkbenchSubBlock iwsb = (IWorkbenchSubBlock) sub.func_177230_c();

				IWorkbenchSubBlock.WorkbenchUseAction action = iwsb.getSubClickAction(worldIn, playerIn, pos, sub, twb);

				// The switch returns in each listed case. The `return true` after it is reached
				// only by an action value not listed here.
				switch(action)
				{
					case DO_NOTHING:
						return false;
					case SWING_ARM:
					{
						if(!worldIn.field_72995_K)
							pd.startCustomSwing(250);
						return true;
					}
					case POP_BLOCK:
					{
						// Drops appear only for players whose capability flag is false. With the
						// flag set, the top block is removed without items.
						if(!playerIn.field_71075_bZ.field_75098_d)
						{
							NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
							sub.func_177230_c().getDrops(stacks, worldIn, pos, sub, 0);
							stacks.forEach(stack -> WorldUtil.spawnItemStack(worldIn, pos, stack));
						}

						if(!worldIn.field_72995_K)
						{
							worldIn.func_175718_b(2001, pos, Block.func_176210_f(sub));
							// Clearing the top block means storing air, not null. Other methods
							// treat air like any other state, and `isValidPlaceable` rejects it.
							twb.subState.set(Blocks.field_150350_a.func_176223_P());

							SoundType soundtype = sub.func_177230_c().getSoundType(sub, worldIn, pos, playerIn);
							// The volume-style argument averages the sound type's value with 1: a
							// value of 0.6 gives (0.6 + 1) / 2 = 0.8. The other value is scaled by
							// 0.8.
							worldIn.func_184133_a(playerIn, pos, soundtype.func_185845_c(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);

							pd.startCustomSwing(250);
						}
						return true;
					}
				}

				return true;
			}

			// Placement is only tried on the upper face, and only while no valid top block is
			// present, so an existing top block is never replaced.
			if(facing == EnumFacing.UP && (sub == null || !isValidPlaceable(sub)))
			{
				// Uses the item selected in the player data rather than the stack held in `hand`.
				ItemStack stack = PlayerDataTC.get(playerIn).getSelectedItem();

				if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBlock)
				{
					ItemBlock ib = (ItemBlock) stack.func_77973_b();
					Block blk = ib.func_179223_d();

					// Asks the held block for its placement state at the table's own position with
					// metadata 0. The result is kept only if it passes `isValidPlaceable`.
					IBlockState place = blk.getStateForPlacement(worldIn, pos, facing, hitX, hitY, hitZ, 0, playerIn, hand);

					if(isValidPlaceable(place))
					{
						if(!worldIn.field_72995_K) twb.subState.set(place);

						// Consumes one item unless the player data reports creative mode. This
						// check differs from the capability flag used in `POP_BLOCK`.
						if(!pd.isCreative())
							stack.func_190918_g(1);

						SoundType soundtype = place.func_177230_c().getSoundType(place, worldIn, pos, playerIn);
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
		// Aiming at box 1 picks the top block's item. An empty tile or a null state falls back to
		// the table's own pick result.
		if(target.subHit == 1)
			return Cast.optionally(world.func_175625_s(pos), TileWorkbench.class)
					.map(t -> t.subState.get())
					.filter(Predicates.notNull())
					.map(s -> s.func_177230_c().getPickBlock(s, target, world, pos, player))
					.orElseGet(() -> super.getPickBlock(state, target, world, pos, player));

		return super.getPickBlock(state, target, world, pos, player);
	}

	@Override
	public boolean doesActLikeBottle(World world, BlockPos pos, IBlockState state)
	{
		// With no tile, air is tested instead, so the answer depends only on whether the stored
		// top block is in the placed-bottle tag.
		Block bottle = Cast.optionally(world.func_175625_s(pos), TileWorkbench.class)
				.map(twb -> twb.subState.get().func_177230_c())
				.orElse(Blocks.field_150350_a);
		return TagHelper.get(TagsTC.Blocks.PLACED_BOTTLE, world).has(bottle);
	}

	/**
	 * Reusable tracer whose only use is the visibility test in `canSeeCouboid`.
	 */
	protected final RayTracer rt = new RayTracer();

	/**
	 * Tests a world-space box against the segment from start to end. The position and box id are
	 * accepted but not used.
	 */
	public boolean canSeeCouboid(World worldIn, BlockPos pos, int boxID, Cuboid6 box, Vector3 start, Vector3 end)
	{
		return rt.rayTraceCuboid(start, end, box);
	}

	@Nullable
	public RayTraceResult func_180636_a(IBlockState state, World worldIn, BlockPos pos, Vec3d start, Vec3d end)
	{
		// Collects the boxes the ray can reach, each tagged with an index, and returns the closest
		// hit. The index becomes `subHit` for the click, pick, outline and break logic.
		List<IndexedCuboid6> cuboids = new LinkedList<>();

		int boxId = 0;

		// Self
		{
			Cuboid6 box = new Cuboid6(func_185496_a(state, worldIn, pos));
			// The visibility test needs world coordinates, so the block-relative box is shifted by
			// the position. The list still stores the relative box, with `pos` passed separately
			// to the final trace.
			Cuboid6 worldBox = new Cuboid6(box.aabb().field_72340_a + pos.func_177958_n(), box.aabb().field_72338_b + pos.func_177956_o(), box.aabb().field_72339_c + pos.func_177952_p(), box.aabb().field_72336_d + pos.func_177958_n(), box.aabb().field_72337_e + pos.func_177956_o(), box.aabb().field_72334_f + pos.func_177952_p());

			if(canSeeCouboid(worldIn, pos, boxId, worldBox, new Vector3(start), new Vector3(end)))
				cuboids.add(new IndexedCuboid6(boxId, box));
		}

		Cast.optionally(worldIn.func_175625_s(pos), TileWorkbench.class).ifPresent(twb ->
		{
			// Sub block
			{
				IBlockState sub = twb.subState.get();

				if(isValidPlaceable(sub))
				{
					int subBoxId = 1;

					// The top block's shape is lifted by the table height. With height 14, a shape
					// spanning Y 0 to 0.5 becomes 0.875 to 1.375 and extends above this block's
					// cell.
					Cuboid6 subBox = new Cuboid6(sub.func_185900_c(worldIn, pos).func_72317_d(0, tableHeightPx / 16f, 0));
					Cuboid6 subWorldBox = new Cuboid6(subBox.aabb().field_72340_a + pos.func_177958_n(), subBox.aabb().field_72338_b + pos.func_177956_o(), subBox.aabb().field_72339_c + pos.func_177952_p(), subBox.aabb().field_72336_d + pos.func_177958_n(), subBox.aabb().field_72337_e + pos.func_177956_o(), subBox.aabb().field_72334_f + pos.func_177952_p());

					if(canSeeCouboid(worldIn, pos, subBoxId, subWorldBox, new Vector3(start), new Vector3(end)))
						cuboids.add(new IndexedCuboid6(subBoxId, subBox));
				}
			}
		});

		return RayTracer.rayTraceCuboidsClosest(new Vector3(start), new Vector3(end), pos, cuboids);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos)
	{
		// Picks the outline from the client player's current ray: box 0 gives the table shape, and
		// box 1 gives the lifted top block shape. Any other result uses the table shape.
		RayTraceResult res = RayTracer.retraceBlock(worldIn, HammerCore.renderProxy.getClientPlayer(), pos);

		if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
		{
			int sub = res.subHit;

			if(sub == 0)
				return state.func_185900_c(worldIn, pos).func_186670_a(pos);
			if(sub == 1)
				return Cast.optionally(worldIn.func_175625_s(pos), TileWorkbench.class)
						.map(twb ->
						{
							IBlockState subState = twb.subState.get();
							return subState.func_185900_c(worldIn, pos).func_72317_d(0, tableHeightPx / 16f, 0).func_186670_a(pos);
						})
						.orElseGet(() -> state.func_185900_c(worldIn, pos).func_186670_a(pos));
		}
		return state.func_185900_c(worldIn, pos).func_186670_a(pos);
	}

	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// Adds the table's box first, then the top block's box lifted by the table height. The
		// second box is added only when that block's `func_149703_v` check passes and it returns a
		// non-null box.
		func_185492_a(pos, entityBox, collidingBoxes, state.func_185890_d(worldIn, pos));
		Cast.optionally(worldIn.func_175625_s(pos), TileWorkbench.class).ifPresent(twb ->
		{
			IBlockState sub = twb.subState.get();

			if(sub != null && sub.func_177230_c().func_149703_v())
			{
				AxisAlignedBB aabb = sub.func_185890_d(worldIn, pos);
				if(aabb != null)
					func_185492_a(pos, entityBox, collidingBoxes, aabb.func_72317_d(0, tableHeightPx / 16f, 0));
			}
		});
	}

	@Override
	public Class<TileWorkbench> getTileClass()
	{
		return TileWorkbench.class;
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@SubscribeEvent
	public static void onCraft(PlayerCraftedItemEvent e)
	{
		ItemStack out = e.getOutput();
		// Grants the achievement when the crafted output is non-empty and carries the work bench
		// item tag.
		if(!out.func_190926_b() && TagHelper.test(TagsTC.Items.WORK_BENCHES, e.getEntity().field_70170_p, out))
			AchievementsTC.BENCHED.complete(e.getEntityPlayer());
	}

	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns the brighter of the table and its top block. A table giving 0 with a top block
		// giving 14 yields 14.
		int val = super.getLightValue(state, world, pos);

		TileWorkbench w = Cast.cast(world.func_175625_s(pos), TileWorkbench.class);

		if(w != null)
		{
			IBlockState st = w.subState.get();
			if(st != null) val = Math.max(val, st.getLightValue(world, pos));
		}

		return val;
	}

	@SubscribeEvent
	public static void breakSubTile(TerrariaBlockBreakEvent e)
	{
		// Lets a break aimed at the top block remove only that block. Cancelling the event
		// afterward keeps the table in place, and the removal mirrors the `POP_BLOCK` click case.
		if(e.getTile() instanceof TileWorkbench)
		{
			TileWorkbench twb = (TileWorkbench) e.getTile();

			// Check that the player is actually looking at the sub block.

			RayTraceResult rtr = RayTracer.retrace(e.getEntityPlayer());
			// The ray must hit this same position on box 1 while a valid top block is stored. Any
			// other aim falls through, and the event continues untouched.
			if(rtr != null && rtr.field_72313_a == RayTraceResult.Type.BLOCK
					&& rtr.func_178782_a().equals(e.getPos())
					&& rtr.subHit == 1 && isValidPlaceable(twb.subState.get()))
			{
				IBlockState sub = twb.subState.get();
				World worldIn = e.getWorld();
				BlockPos pos = e.getPos();
				EntityPlayer playerIn = e.getEntityPlayer();
				if(!playerIn.field_71075_bZ.field_75098_d)
				{
					NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
					sub.func_177230_c().getDrops(stacks, worldIn, pos, sub, 0);
					stacks.forEach(stack -> WorldUtil.spawnItemStack(worldIn, pos, stack));
				}

				if(!worldIn.field_72995_K)
				{
					worldIn.func_175718_b(2001, pos, Block.func_176210_f(sub));
					twb.subState.set(Blocks.field_150350_a.func_176223_P());
					SoundType soundtype = sub.func_177230_c().getSoundType(sub, worldIn, pos, playerIn);
					worldIn.func_184133_a(playerIn, pos, soundtype.func_185845_c(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
				}

				// Cancelled on both sides, even though the state change and sound above happen
				// only when the flag is false.
				e.setCanceled(true);
			}
		}
	}
}
