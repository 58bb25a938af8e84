/*
 * Implements a two-block-tall door whose lower and upper halves each carry their own TileDoor.
 * Both tiles store the lower half's position in linked, and the OFFSET property marks the upper
 * half. Placement writes both halves and their tiles together, while neighbour updates and
 * breaking take the pair down. Only the lower half drops an item or is drawn. Clicks, wire signals
 * and the open and close calls flip the tile's isOpen flag on the server, then copy the new state
 * to a mirrored partner door one block sideways. Collision, selection and fluid checks all follow
 * the panel, whose side depends on facing, mirrored and isOpen.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IBlockInheritItemParticle;
import org.evralor.terraria.api.blocks.ICustomPlaceable;
import org.evralor.terraria.api.blocks.IHomeEntryBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.model.IProgressiveModel;
import org.evralor.terraria.client.model.block.furniture.doors.ModelWoodDoor;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.furniture.TileDoor;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.wires.WireNetwork;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockDoor
		extends BlockBaseTC
		implements
		ITileBlock<TileDoor>,
		IBlockHorizontal,
		IWireNetAcceptor,
		INoBlockstate,
		IHomeEntryBlock,
		IBlockInheritItemParticle,
		ICustomPlaceable,
		IFloodableBlock
{
	/**
	 * Panel thickness in sixteenths of a block; the box code divides it by 16F, so the default 3
	 * gives a slab 0.1875 thick. It is read on every box query, so a subclass value takes effect
	 * without any caching.
	 */
	protected float thicknessPx = 3;
	
	/**
	 * Sets the shared door sound, the mining values from BlockBaseTC, the doors tab and the door
	 * tags; PREVENT_METEORITE_SPAWN is added as a block tag only.
	 */
	public BlockDoor()
	{
		super(Material.field_151573_f);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0.0F;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_DOORS);
		addToTags(TagsTC.Blocks.DOOR, TagsTC.Items.DOOR);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Fluid may enter from every side except the one the panel covers. That is the facing side
	 * when closed; when open it is a quarter-turn clockwise, or counter-clockwise if mirrored. For
	 * example, a closed door facing north refuses only flow from the north, and once opened
	 * unmirrored it refuses only the east. A null direction never matches, so it is let through;
	 * with no tile the answer is false.
	 */
	@Override
	public boolean canFlowFrom(World world, BlockPos pos, IBlockState state, @Nullable Fluid fluid, @Nullable EnumFacing from)
	{
		TileDoor td = get(world, pos);
		if(td != null)
		{
			EnumFacing f = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
			if(!td.isOpen.get()) return f != from;
			return td.mirrored.get() ? f.func_176735_f() != from : f.func_176746_e() != from;
		}
		
		return false;
	}
	
	/**
	 * For a creative-mode player (PlayerDataTC reports false when there is no data), scans the
	 * 3x3x3 cube around pos, pos included. It looks for the lower half (OFFSET false) of a door
	 * whose tile shares this tile's linked position, and removes it without drops before the
	 * normal removal. Both halves store the lower position in linked, so the match finds the same
	 * door whichever half was hit.
	 */
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		TileDoor link = get(world, pos);
		if(link != null && PlayerDataTC.optionally(player).map(PlayerDataTC::isCreative).orElse(false))
			search:
					for(int x = -1; x <= 1; ++x)
						for(int y = -1; y <= 1; ++y)
							for(int z = -1; z <= 1; ++z)
							{
								BlockPos opos = pos.func_177982_a(x, y, z);
								TileDoor tda = get(world, opos);
								if(tda != null && Objects.equals(link.linked, tda.linked))
								{
									IBlockState neighborState = world.func_180495_p(opos);
									if(neighborState.func_177230_c() == this)
									{
										if(!neighborState.func_177229_b(BlockProperties.OFFSET))
										{
											world.func_175655_b(opos, false);
											break search;
										}
									}
								}
							}
		
		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}
	
	/**
	 * UNDEFINED keeps neighbours from treating any door face as a solid side to attach or connect
	 * to.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING, BlockProperties.OFFSET);
	}
	
	/**
	 * Packs the horizontal index (0 to 3) and adds 4 for the upper half; e.g. an upper half facing
	 * east (index 3) stores 7. getStateFromMeta undoes this with meta % 4 and meta >= 4.
	 */
	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b() + (state.func_177229_b(BlockProperties.OFFSET) ? 4 : 0);
	}
	
	/**
	 * Needs a solid top face under pos and a solid bottom face two blocks up, a floor and a
	 * ceiling around the two-block gap; pos and the block above it are not checked here.
	 */
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && worldIn.isSideSolid(pos.func_177981_b(2), EnumFacing.DOWN);
	}
	
	/**
	 * Breaks this half with drops whenever the block at linked is no longer this door. Otherwise a
	 * half at the same Y as its link (the lower half) re-checks the floor and ceiling rule. A half
	 * one block above its link (the upper half) checks only for a solid face above it. When the
	 * upper half breaks this way, its getDrops adds nothing.
	 */
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		TileDoor tf = get(worldIn, pos);
		if(tf != null && tf.linked != null)
		{
			if(worldIn.func_180495_p(tf.linked).func_177230_c() != this)
			{
				worldIn.func_175655_b(pos, true);
				return;
			}
			if(tf.linked.func_177956_o() == pos.func_177956_o() && !func_176196_c(worldIn, pos))
				worldIn.func_175655_b(pos, true);
			else if(tf.linked.func_177956_o() == pos.func_177956_o() - 1 && !worldIn.isSideSolid(pos.func_177984_a(), EnumFacing.DOWN))
				worldIn.func_175655_b(pos, true);
		}
	}
	
	/**
	 * Not opaque and not a full cube, so faces of neighbouring blocks still render next to the
	 * thin panel.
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
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * Any meta from 4 up yields the upper half, and facing always comes from meta % 4.
	 */
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta % 4)).func_177226_a(BlockProperties.OFFSET, meta >= 4);
	}
	
	/**
	 * Builds one two-block-tall slab whose vertical start is the door tile's Y minus this block's
	 * Y. That start is 0 when queried on the tile's own block and -1 when the tile sits one block
	 * lower, so both halves report the same box. The side is picked from facing, isOpen and
	 * mirrored. For example, an unmirrored door facing north gets z 0..0.1875 when closed and x
	 * 0.8125..1 when open. With no tile, the full block box is returned.
	 */
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		EnumFacing horiz = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		TileDoor door = get(source, TileLinkable.getBlockPosition(source, pos));
		if(door == null) return field_185505_j;
		int offsetY = door.func_174877_v().func_177956_o() - pos.func_177956_o();
		boolean isOpen = door.isOpen.get();
		// Go by the coordinates, not the names: SOUTH_AABB lies along z = 0, NORTH_AABB along z =
		// 1, WEST_AABB along x = 1 and EAST_AABB along x = 0.
		AxisAlignedBB SOUTH_AABB = new AxisAlignedBB(0, offsetY, 0, 1, offsetY + 2, thicknessPx / 16F);
		
		AxisAlignedBB NORTH_AABB = new AxisAlignedBB(0, offsetY, 1 - thicknessPx / 16F, 1, offsetY + 2, 1);
		
		AxisAlignedBB WEST_AABB = new AxisAlignedBB(1 - thicknessPx / 16F, offsetY, 0, 1, offsetY + 2, 1);
		
		AxisAlignedBB EAST_AABB = new AxisAlignedBB(0, offsetY, 0, thicknessPx / 16F, offsetY + 2, 1);
		
		// Mirroring changes only the open position: the closed panel is the same for both hinge
		// sides, and opening swings it to the opposite side edge.
		if(door.mirrored.get())
		{
			if(horiz == EnumFacing.NORTH) return isOpen ? EAST_AABB : SOUTH_AABB;
			if(horiz == EnumFacing.SOUTH) return isOpen ? WEST_AABB : NORTH_AABB;
			if(horiz == EnumFacing.WEST) return isOpen ? NORTH_AABB : EAST_AABB;
			if(horiz == EnumFacing.EAST) return isOpen ? SOUTH_AABB : WEST_AABB;
		} else
		{
			if(horiz == EnumFacing.NORTH) return isOpen ? WEST_AABB : SOUTH_AABB;
			if(horiz == EnumFacing.SOUTH) return isOpen ? EAST_AABB : NORTH_AABB;
			if(horiz == EnumFacing.WEST) return isOpen ? SOUTH_AABB : EAST_AABB;
			if(horiz == EnumFacing.EAST) return isOpen ? NORTH_AABB : WEST_AABB;
		}
		
		return field_185505_j;
	}
	
	/**
	 * Mobs path through the door as an open door whatever isOpen says.
	 */
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, EntityLiving entity)
	{
		return PathNodeType.DOOR_OPEN;
	}
	
	/**
	 * Adds no collision box when the tile is missing; otherwise it adds the same panel as the
	 * selection box, so an open door still blocks along its swung side.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		EnumFacing horiz = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		TileDoor door = get(worldIn, TileLinkable.getBlockPosition(worldIn, pos));
		if(door == null) return;
		func_185492_a(pos, entityBox, collidingBoxes, func_185496_a(state, worldIn, pos));
	}
	
	/**
	 * Toggles only on the server and only when openProgress is exactly 0 or 1, so clicks during
	 * the swing are ignored. It still returns true on every call, consuming the click on the
	 * client and mid-swing too. After toggling it plays the matching sound and syncs a double-door
	 * partner.
	 */
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		TileDoor door = get(worldIn, TileLinkable.getBlockPosition(worldIn, pos));
		if(door != null && !worldIn.field_72995_K && (door.openProgress == 1F || door.openProgress == 0F))
		{
			door.isOpen.set(!door.isOpen.get());
			TerrariaCraftAPI.SOUNDS.playSound(door.isOpen.get() ? getOpenSound(worldIn, pos) : getCloseSound(worldIn, pos), worldIn, pos, 1, 1, SoundCategory.BLOCKS);
			
			// SYNC DOUBLE DOORS
			EnumFacing towards = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
			// The partner is looked for a quarter-turn from facing: counter-clockwise for an
			// unmirrored door, clockwise for a mirrored one. For example, an unmirrored door
			// facing north looks one block west.
			if(door.mirrored.get()) towards = towards.func_176746_e();
			else towards = towards.func_176735_f();
			BlockPos opos = pos.func_177972_a(towards);
			IBlockState ostate = worldIn.func_180495_p(opos);
			// The partner must be a BlockDoor in the same half with the same facing. Its state is
			// copied only when its mirrored flag differs, so two same-hinged doors side by side
			// stay independent. Only the partner's isOpen is set; no sound plays for it.
			if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(BlockProperties.OFFSET) == state.func_177229_b(BlockProperties.OFFSET) && ostate.func_177229_b(BlockProperties.HORIZONTAL_FACING) == state.func_177229_b(BlockProperties.HORIZONTAL_FACING))
			{
				BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
				TileDoor otdoor = odoor.get(worldIn, TileLinkable.getBlockPosition(worldIn, opos));
				if(otdoor.mirrored.get() != door.mirrored.get()) otdoor.isOpen.set(door.isOpen.get());
			}
		}
		
		return true;
	}
	
	/**
	 * Sets an explicit open state instead of toggling, and does nothing when the door is already
	 * in that state. Unlike a click it does not wait for openProgress to reach 0 or 1; partner
	 * sync follows the same rule.
	 */
	public void toggleDoubleDoor(World worldIn, BlockPos pos, boolean open)
	{
		IBlockState state = worldIn.func_180495_p(pos);
		TileDoor door = get(worldIn, TileLinkable.getBlockPosition(worldIn, pos));
		if(door != null && !worldIn.field_72995_K && door.isOpen.get() != open)
		{
			door.isOpen.set(open);
			TerrariaCraftAPI.SOUNDS.playSound(door.isOpen.get() ? getOpenSound(worldIn, pos) : getCloseSound(worldIn, pos), worldIn, pos, 1, 1, SoundCategory.BLOCKS);
			
			// SYNC DOUBLE DOORS
			EnumFacing towards = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
			if(door.mirrored.get()) towards = towards.func_176746_e();
			else towards = towards.func_176735_f();
			BlockPos opos = pos.func_177972_a(towards);
			IBlockState ostate = worldIn.func_180495_p(opos);
			if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(BlockProperties.OFFSET) == state.func_177229_b(BlockProperties.OFFSET) && ostate.func_177229_b(BlockProperties.HORIZONTAL_FACING) == state.func_177229_b(BlockProperties.HORIZONTAL_FACING))
			{
				BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
				TileDoor otdoor = odoor.get(worldIn, TileLinkable.getBlockPosition(worldIn, opos));
				if(otdoor.mirrored.get() != door.mirrored.get()) otdoor.isOpen.set(open);
			}
		}
	}
	
	@Override
	public Class<TileDoor> getTileClass()
	{
		return TileDoor.class;
	}
	
	/**
	 * Returns the tile at pos cast to TileDoor; every caller here treats null as no door tile.
	 */
	public TileDoor get(IBlockAccess source, BlockPos pos)
	{
		return Cast.cast(source.func_175625_s(pos), TileDoor.class);
	}
	
	/**
	 * Only the lower half draws anything, through the animated tile-entity path; the upper half is
	 * invisible, so the tall model is rendered once.
	 */
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return state.func_177229_b(BlockProperties.OFFSET) ? EnumBlockRenderType.INVISIBLE : EnumBlockRenderType.ENTITYBLOCK_ANIMATED;
	}
	
	/**
	 * The upper half adds no drops, so a broken door yields only the lower half's item.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		if(state.func_177229_b(BlockProperties.OFFSET)) return;
		
		super.getDrops(drops, world, pos, state, fortune);
	}
	
	/**
	 * Destroys the block at linked with drops while it is still this door. Placement sets linked
	 * to the lower half for both tiles, so breaking the upper half takes the lower one down and
	 * lets it drop.
	 */
	@Override
	public void func_180663_b(World worldIn, BlockPos pos, IBlockState state)
	{
		TileDoor tf = get(worldIn, pos);
		if(tf != null && tf.linked != null && worldIn.func_180495_p(tf.linked).func_177230_c() == this)
			worldIn.func_175655_b(tf.linked, true);
		
		super.func_180663_b(worldIn, pos, state);
	}
	
	/**
	 * The door faces back toward the placer. For a player, a ray from the eye along the look
	 * vector, reach minus 0.5 long, finds the aimed block. The hit point then decides the hinge
	 * side; e.g. facing west with hit z above 0.5 sets mirrored. Both halves are then written,
	 * each with its own new TileDoor linked to pos and sharing mirror. If the upper space is
	 * unfit, the placed block is broken with drops.
	 */
	@Override
	public void func_180633_a(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack)
	{
		EnumFacing face;
		IBlockState base = func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, face = placer.func_174811_aO().func_176734_d());
		
		boolean mirror = false;
		
		if(placer instanceof EntityPlayer)
		{
			double reach = RayTracer.getBlockReachDistance((EntityPlayer) placer) - .5;
			Vec3d headVec = RayTracer.getCorrectedHeadVec(placer);
			Vec3d lookVec = placer.func_70676_i(1);
			Vec3d endVec = headVec.func_72441_c(lookVec.field_72450_a * reach, lookVec.field_72448_b * reach, lookVec.field_72449_c * reach);
			RayTraceResult res = worldIn.func_147447_a(headVec, endVec, false, true, false);
			
			if(res != null && res.field_72313_a == RayTraceResult.Type.BLOCK)
			{
				// Subtracting the hit block's corner leaves a point inside the unit cube, so the
				// 0.5 tests split it into halves along the door's width.
				Vec3d vec = res.field_72307_f.func_178786_a(res.func_178782_a().func_177958_n(), res.func_178782_a().func_177956_o(), res.func_178782_a().func_177952_p());
				
				if(face == EnumFacing.WEST && vec.field_72449_c > .5) mirror = true;
				if(face == EnumFacing.EAST && vec.field_72449_c < .5) mirror = true;
				if(face == EnumFacing.NORTH && vec.field_72450_a < .5) mirror = true;
				if(face == EnumFacing.SOUTH && vec.field_72450_a > .5) mirror = true;
			}
		}
		
		// mayPlace checks only the space above and the ceiling, not the floor under pos.
		if(mayPlace(worldIn, pos))
		{
			TileDoor tf = newTile();
			tf.linked = pos;
			tf.mirrored.set(mirror);
			// Each half gets a separate tile instance set right after its state, and both store
			// pos, the lower half, as linked.
			worldIn.func_175656_a(pos, base.func_177226_a(BlockProperties.OFFSET, false));
			worldIn.func_175690_a(pos, tf);
			BlockPos rpos = pos.func_177984_a();
			worldIn.func_175656_a(rpos, base.func_177226_a(BlockProperties.OFFSET, true));
			tf = newTile();
			tf.linked = pos;
			tf.mirrored.set(mirror);
			worldIn.func_175690_a(rpos, tf);
		} else worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * True when the block above pos can be replaced and the block two above has a solid bottom
	 * face; air two blocks up fails.
	 */
	public boolean mayPlace(World worldIn, BlockPos pos)
	{
		BlockPos rpos = pos.func_177984_a();
		return worldIn.func_180495_p(rpos).func_177230_c().func_176200_f(worldIn, rpos) && worldIn.isSideSolid(rpos.func_177984_a(), EnumFacing.DOWN);
	}
	
	/**
	 * When true, renderDoor rebuilds the model on every call instead of keeping the first one.
	 */
	protected boolean debugModel = false;
	/**
	 * Created lazily by renderDoor; it stays null on a side that never renders.
	 */
	protected IProgressiveModel<TileDoor> model;
	protected ResourceLocation texture;
	
	/**
	 * Built once from the registry name and cached: a block registered as example:oak_door maps to
	 * example:textures/blocks/oak_door.png.
	 */
	public ResourceLocation getTexture()
	{
		if(texture == null)
		{
			ResourceLocation registryName = getRegistryName();
			texture = new ResourceLocation(registryName.func_110624_b(), "textures/blocks/" + registryName.func_110623_a() + ".png");
		}
		return texture;
	}
	
	/**
	 * Hook for subclasses to supply a different model; the default is ModelWoodDoor.
	 */
	@SideOnly(Side.CLIENT)
	protected IProgressiveModel<TileDoor> createDoorModel()
	{
		return new ModelWoodDoor();
	}
	
	/**
	 * When true, renderDoor shifts the model -1/32 on x and (0.5 - openProgress)/16 on z, which is
	 * +1/32 when closed and -1/32 when fully open.
	 */
	@SideOnly(Side.CLIENT)
	protected boolean translateModel1Px()
	{
		return true;
	}
	
	/**
	 * Empty hook run after the one-pixel shift and before drawing, for subclasses needing extra
	 * transforms driven by openProgress.
	 */
	@SideOnly(Side.CLIENT)
	protected void doCustomOffsets(float openProgress)
	{
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_190946_v(IBlockState state)
	{
		return true;
	}
	
	/**
	 * Applies the shift and custom offsets, sets standard alpha blending, then draws with scale
	 * 0.0625, one model unit per pixel.
	 */
	@SideOnly(Side.CLIENT)
	public void renderDoor(TileDoor door, float openProgress)
	{
		if(model == null || debugModel)
			model = createDoorModel();
		
		if(translateModel1Px()) GlStateManager.func_179109_b(-0.03125F, 0, (0.5F - openProgress) / 16F);
		doCustomOffsets(openProgress);
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		model.renderProgressive(door, openProgress, 0.0625F);
	}
	
	/**
	 * A wire signal toggles the door on the server. The position is first resolved through
	 * TileLinkable.getBlockPosition, and close or open then applies the animation checks.
	 */
	@Override
	public void acceptSignal(World worldIn, BlockPos pos, WireNetwork networkIn)
	{
		pos = TileLinkable.getBlockPosition(worldIn, pos);
		TileDoor door = get(worldIn, pos);
		if(door == null || worldIn.field_72995_K) return;
		if(door.isOpen.get()) close(worldIn, pos);
		else open(worldIn, pos);
	}
	
	/**
	 * Sound keys are returned as Object and passed straight to TerrariaCraftAPI.SOUNDS; subclasses
	 * can return other sounds per position.
	 */
	public Object getOpenSound(World world, BlockPos pos)
	{
		return SoundsTC.DOOR_OPEN;
	}
	
	public Object getCloseSound(World world, BlockPos pos)
	{
		return SoundsTC.DOOR_CLOSE;
	}
	
	/**
	 * pos must be the tile's own block, since tile and state are read there directly. A closed
	 * door still animating (openProgress not 0) is left untouched. Otherwise the door opens, with
	 * the sound only if it was closed, and the partner sync runs.
	 */
	@Override
	public void open(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		TileDoor door = get(world, pos);
		if(door == null || state.func_177230_c() != this) return;
		if(!door.isOpen.get())
		{
			if(door.openProgress != 0) return;
			TerrariaCraftAPI.SOUNDS.playSound(getOpenSound(world, pos), world, pos, 1, 1, SoundCategory.BLOCKS);
		}
		door.isOpen.set(true);
		
		// SYNC DOUBLE DOORS
		EnumFacing towards = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		if(door.mirrored.get()) towards = towards.func_176746_e();
		else towards = towards.func_176735_f();
		BlockPos opos = pos.func_177972_a(towards);
		IBlockState ostate = world.func_180495_p(opos);
		if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(BlockProperties.OFFSET) == state.func_177229_b(BlockProperties.OFFSET) && ostate.func_177229_b(BlockProperties.HORIZONTAL_FACING) == state.func_177229_b(BlockProperties.HORIZONTAL_FACING))
		{
			BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
			TileDoor otdoor = odoor.get(world, TileLinkable.getBlockPosition(world, opos));
			if(otdoor.mirrored.get() != door.mirrored.get()) otdoor.isOpen.set(door.isOpen.get());
		}
	}
	
	/**
	 * Mirrors open: a door that is open but not fully swung (openProgress not 1) is left alone.
	 * Otherwise it closes, with the sound only if it was open, and the partner sync runs.
	 */
	@Override
	public void close(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		TileDoor door = get(world, pos);
		if(door == null || state.func_177230_c() != this) return;
		if(door.isOpen.get())
		{
			if(door.openProgress != 1) return;
			TerrariaCraftAPI.SOUNDS.playSound(getCloseSound(world, pos), world, pos, 1, 1, SoundCategory.BLOCKS);
		}
		door.isOpen.set(false);
		
		// SYNC DOUBLE DOORS
		EnumFacing towards = state.func_177229_b(BlockProperties.HORIZONTAL_FACING);
		if(door.mirrored.get()) towards = towards.func_176746_e();
		else towards = towards.func_176735_f();
		BlockPos opos = pos.func_177972_a(towards);
		IBlockState ostate = world.func_180495_p(opos);
		if(ostate.func_177230_c() instanceof BlockDoor && ostate.func_177229_b(BlockProperties.OFFSET) == state.func_177229_b(BlockProperties.OFFSET) && ostate.func_177229_b(BlockProperties.HORIZONTAL_FACING) == state.func_177229_b(BlockProperties.HORIZONTAL_FACING))
		{
			BlockDoor odoor = (BlockDoor) ostate.func_177230_c();
			TileDoor otdoor = odoor.get(world, TileLinkable.getBlockPosition(world, opos));
			if(otdoor.mirrored.get() != door.mirrored.get()) otdoor.isOpen.set(door.isOpen.get());
		}
	}
	
	/**
	 * False when pos holds no door tile.
	 */
	@Override
	public boolean isOpen(World world, BlockPos pos)
	{
		TileDoor door = get(world, pos);
		return door != null && door.isOpen.get();
	}
	
	/**
	 * Placement without a player: unmirrored, with the facing given by the caller. It is gated by
	 * the floor-and-ceiling check instead of mayPlace, and returns true once both halves and both
	 * tiles are written.
	 */
	@Override
	public boolean place(World worldIn, BlockPos pos, EnumFacing facing)
	{
		IBlockState base = func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, facing);
		
		if(func_176196_c(worldIn, pos))
		{
			TileDoor tf = newTile();
			tf.linked = pos;
			tf.mirrored.set(false);
			worldIn.func_175656_a(pos, base.func_177226_a(BlockProperties.OFFSET, false));
			worldIn.func_175690_a(pos, tf);
			BlockPos rpos = pos.func_177984_a();
			worldIn.func_175656_a(rpos, base.func_177226_a(BlockProperties.OFFSET, true));
			tf = newTile();
			tf.linked = pos;
			tf.mirrored.set(false);
			worldIn.func_175690_a(rpos, tf);
			return true;
		}
		
		return false;
	}
}
