/*
 * Defines a furniture platform block whose state pairs an AXIS of 0 or 1 with one of six
 * EnumPlatformType values: a flat TOP or BOTTOM slab and four stair variants. getStateForPlacement
 * takes type and axis from neighbouring platforms, onHammeredBy steps the type through a cycle and
 * orients new stairs from neighbours or from the actor, and func_176221_a turns a stair into its
 * full variant when the platform one step back and func_177977_b from it continues the run. The
 * immutable stairFacings table links the four stair states to horizontal facings; getFacing reads
 * it for collision, placement and hammering. Collision is skipped for entities that pass through,
 * uses a per-facing box table for stairs, and addCollisionBoxToList drops boxes the entity
 * approaches almost vertically from below.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;
import com.zeitheron.hammercore.utils.AABBUtils;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.IHammerableBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.misc.EntityBoulder;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockPlatform
		extends BlockBaseTC
		implements IHammerableBlock, IFurnitureBlock, IFloodableBlock
{
	/**
	 * Only 0 and 1 exist; getStateForPlacement looks value 1 up as the "x" axis and 0 as "z", and
	 * sets 1 when the placer's facing lies on the X axis.
	 */
	public static final PropertyInteger AXIS = PropertyInteger.func_177719_a("axis", 0, 1);
	public static final PropertyEnum<BlockPlatform.EnumPlatformType> TYPE = PropertyEnum.func_177709_a("type", EnumPlatformType.class);
	
	/**
	 * Selection heights by type: TOP fills the upper quarter (0.75 to 1), BOTTOM spans 0.25 to
	 * 0.5, and func_185496_a gives BOTH_PARTS_AABB (0.375 to 1) to all four stair types.
	 */
	public static final AxisAlignedBB TOP_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.75D, 0.0D, 1.0D, 1.0D, 1.0D);
	public static final AxisAlignedBB BOTTOM_BLOCK_AABB = new AxisAlignedBB(0.0D, 0.25D, 0.0D, 1.0D, 0.5D, 1.0D);
	public static final AxisAlignedBB BOTH_PARTS_AABB = new AxisAlignedBB(0, 0.375F, 0, 1, 1, 1.000);
	
	/**
	 * Two-way table between the four STAIR and STAIR_180 states (one per axis) and horizontal
	 * facings; getFacing returns null for any state not in it, which includes every TOP, BOTTOM
	 * and full-stair state.
	 */
	protected final BiMap<IBlockState, EnumFacing> stairFacings;
	
	public BlockPlatform()
	{
		super(Material.field_151576_e);
		
		func_180632_j(func_176223_P().func_177226_a(AXIS, 0).func_177226_a(TYPE, EnumPlatformType.TOP));
		
		func_149672_a(SoundTypesTC.COMMON);
		
		this.minToolPower = 0F;
		this.toolMineModifier = .05F;
		
		inTab(ItemTabsTC.TI_PLATFORMS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
		
		// Each facing must get a distinct (AXIS, TYPE) pair: putting a state that is already a key
		// would replace its earlier facing, and getFacing would lose that direction.
		BiMap<IBlockState, EnumFacing> stairFacings = HashBiMap.create();
		for(EnumFacing horiz : EnumFacing.field_176754_o)
		{
			switch(horiz)
			{
				case NORTH:
					stairFacings.put(func_176223_P().func_177226_a(AXIS, 0).func_177226_a(TYPE, EnumPlatformType.STAIR), horiz);
					break;
				case SOUTH:
					stairFacings.put(func_176223_P().func_177226_a(AXIS, 0).func_177226_a(TYPE, EnumPlatformType.STAIR_180), horiz);
					break;
				case WEST:
					stairFacings.put(func_176223_P().func_177226_a(AXIS, 1).func_177226_a(TYPE, EnumPlatformType.STAIR_180), horiz);
					break;
				case EAST:
					stairFacings.put(func_176223_P().func_177226_a(AXIS, 1).func_177226_a(TYPE, EnumPlatformType.STAIR), horiz);
					break;
			}
		}
		// Stored as an immutable copy so the table read by every getFacing call cannot change
		// after construction.
		this.stairFacings = ImmutableBiMap.copyOf(stairFacings);
	}
	
	public boolean isEntityPassingThroughPlatform(BlockPos pos, @Nullable Entity entity)
	{
		if(entity instanceof IProjectile)
			return true;
		
		if(entity instanceof EntityBoulder)
			return true;
		
		// Players pass only while field_70122_E is set and the pass-through key is held in their
		// PlayerDataTC keyboard state; sneaking alone does not let a player through.
		if(entity instanceof EntityPlayer)
			return entity.field_70122_E && PlayerDataTC.get((EntityPlayer) entity).keyboard.isPressed(KeyMapTC.KeyButtonTC.PASS_THROUGH_PLATFORMS);
		
		// Passing through platforms when the entity is sneaking on the ground
		return (entity != null) && entity.field_70122_E && entity.func_70093_af();
	}
	
	@Override
	public boolean canPlaceOnTop(World world, BlockPos pos, IBlockState state)
	{
		// Only a flat TOP platform offers a surface to place on; BOTTOM and all stair variants
		// refuse.
		return state.func_177229_b(TYPE) == EnumPlatformType.TOP;
	}
	
	@Override
	public boolean canPlaceFurnitureOnTop(World world, BlockPos pos, IBlockState state)
	{
		return state.func_177229_b(TYPE) == EnumPlatformType.TOP;
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Every stair type falls to the default branch and shares one box, whatever its facing.
		switch(state.func_177229_b(TYPE))
		{
			case TOP:
				return TOP_BLOCK_AABB;
			case BOTTOM:
				return BOTTOM_BLOCK_AABB;
			default:
				return BOTH_PARTS_AABB;
		}
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		IBlockState state = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer, hand);
		
		// Starts from the placer's own facing, so with no platform neighbours the run follows the
		// direction the placer looks.
		if(placer.func_174811_aO().func_176740_k() == EnumFacing.Axis.X)
			state = state.func_177226_a(AXIS, 1);
		
		// Kept so a conflict between neighbours can fall back to the axis chosen from the placer.
		int iAxis = state.func_177229_b(AXIS);
		Integer definedAxis = null;
		
		// Later neighbours overwrite the type and axis set by earlier ones unless their axes
		// clash, which stops the scan at once.
		for(EnumFacing h : EnumFacing.field_176754_o)
		{
			IBlockState rs = world.func_180495_p(pos.func_177972_a(h));
			if(rs.func_177230_c() instanceof BlockPlatform)
			{
				BlockPlatform bp = (BlockPlatform) rs.func_177230_c();
				
				EnumPlatformType type = rs.func_177229_b(TYPE);
				// Ordinals 0 and 1 are TOP and BOTTOM; the other four are stairs.
				if(type.ordinal() < 2)
				{
					// The neighbour's type is copied even when its axis does not match the
					// direction, so a side-by-side flat platform still sets the height.
					state = state.func_177226_a(TYPE, rs.func_177229_b(TYPE));
					int ra = rs.func_177229_b(AXIS);
					// Takes the neighbour's axis only when the neighbour lies along its own run;
					// for example a neighbour to the east with AXIS 1 maps to "x", matching the X
					// axis of east, so AXIS becomes 1.
					if(EnumFacing.Axis.func_176717_a(ra == 1 ? "x" : "z") == h.func_176740_k())
					{
						state = state.func_177226_a(AXIS, ra);
						
						// A second neighbour that defines the other axis makes the placement keep
						// the type found so far but restore iAxis.
						if(definedAxis == null) definedAxis = ra;
						else if(!definedAxis.equals(ra)) return state.func_177226_a(AXIS, iAxis);
					}
				}
				else
				{
					// A stair neighbour whose facing points back toward this block makes it TOP;
					// one facing away (getFacing equals h) makes it BOTTOM. Full-stair neighbours
					// have no facing and match neither.
					if(bp.getFacing(rs) == h.func_176734_d())
					{
						int ra = rs.func_177229_b(AXIS);
						state = state.func_177226_a(TYPE, EnumPlatformType.TOP).func_177226_a(AXIS, ra);
						if(definedAxis == null) definedAxis = ra;
						else if(!definedAxis.equals(ra)) return state.func_177226_a(AXIS, iAxis);
					}
					else if(bp.getFacing(rs) == h)
					{
						int ra = rs.func_177229_b(AXIS);
						
						state = state.func_177226_a(TYPE, EnumPlatformType.BOTTOM).func_177226_a(AXIS, ra);
						if(definedAxis == null) definedAxis = ra;
						else if(!definedAxis.equals(ra)) return state.func_177226_a(AXIS, iAxis);
					}
				}
			}
		}
		
		return state;
	}
	
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, new IProperty[] { AXIS, TYPE });
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Meta is the state's index in the container's state list (2 axes times 6 types gives 12
		// entries), and func_176203_a reads the same list, so the two stay inverse only while the
		// property set and order are unchanged.
		return func_176194_O().func_177619_a().indexOf(state);
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176194_O().func_177619_a().get(meta);
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Only the UP face of a TOP platform counts as solid; func_193383_a below keeps the same
		// rule.
		return side == EnumFacing.UP && base_state.func_177229_b(TYPE) == EnumPlatformType.TOP;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return face == EnumFacing.UP && state.func_177229_b(TYPE) == EnumPlatformType.TOP ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}
	
	/**
	 * One row of six boxes per stair facing, indexed by func_176736_b of that facing. Some boxes
	 * list a larger value before a smaller one; the AxisAlignedBB constructor orders each pair, so
	 * they still form valid boxes.
	 */
	public static final AxisAlignedBB[][] MODEL_AABBS_1836B3D5FE1 = {
			{ new AxisAlignedBB(0.9375, 0.9375, 0.9375, 0.0625, 1.0, 0.5625), new AxisAlignedBB(0.9375, 0.4375, 0.4375, 0.0625, 0.5, 0.0625), new AxisAlignedBB(0.8756250143051147, 0.37437498569488525, 0.5006250143051147, 0.7493749856948853, 0.43812501430511475, -0.0006250143051147461), new AxisAlignedBB(0.25062501430511475, 0.37437498569488525, 0.5006250143051147, 0.12437498569488525, 0.43812501430511475, -0.0006250143051147461), new AxisAlignedBB(1.0, 0.375, 0.375, 0.0, 0.4375, 0.25), new AxisAlignedBB(1.0, 0.875, 0.875, 0.0, 0.9375, 0.75) },
			{ new AxisAlignedBB(0.0625, 0.9375, 0.9375, 0.4375, 1.0, 0.0625), new AxisAlignedBB(0.5625, 0.4375, 0.9375, 0.9375, 0.5, 0.0625), new AxisAlignedBB(0.49937498569488525, 0.37437498569488525, 0.8756250143051147, 1.0006250143051147, 0.43812501430511475, 0.7493749856948853), new AxisAlignedBB(0.49937498569488525, 0.37437498569488525, 0.25062501430511475, 1.0006250143051147, 0.43812501430511475, 0.12437498569488525), new AxisAlignedBB(0.625, 0.375, 1.0, 0.75, 0.4375, 0.0), new AxisAlignedBB(0.125, 0.875, 1.0, 0.25, 0.9375, 0.0) },
			{ new AxisAlignedBB(0.0625, 0.9375, 0.0625, 0.9375, 1.0, 0.4375), new AxisAlignedBB(0.0625, 0.4375, 0.5625, 0.9375, 0.5, 0.9375), new AxisAlignedBB(0.12437500059604645, 0.37437498569488525, 0.49937498569488525, 0.25062501430511475, 0.43812501430511475, 1.0006250143051147), new AxisAlignedBB(0.7493749856948853, 0.37437498569488525, 0.49937498569488525, 0.8756250143051147, 0.43812501430511475, 1.0006250143051147), new AxisAlignedBB(0.0, 0.375, 0.625, 1.0, 0.4375, 0.75), new AxisAlignedBB(0.0, 0.875, 0.125, 1.0, 0.9375, 0.25) },
			{ new AxisAlignedBB(0.9375, 0.9375, 0.0625, 0.5625, 1.0, 0.9375), new AxisAlignedBB(0.4375, 0.4375, 0.0625, 0.0625, 0.5, 0.9375), new AxisAlignedBB(0.5006250143051147, 0.37437498569488525, 0.12437500059604645, -0.0006250143051147461, 0.43812501430511475, 0.25062501430511475), new AxisAlignedBB(0.5006250143051147, 0.37437498569488525, 0.7493749856948853, -0.0006250143051147461, 0.43812501430511475, 0.8756250143051147), new AxisAlignedBB(0.375, 0.375, 0.0, 0.25, 0.4375, 1.0), new AxisAlignedBB(0.875, 0.875, 0.0, 0.75, 0.9375, 1.0) }
	};
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
		// An entity that passes through gets no boxes from this block at all.
		if(isEntityPassingThroughPlatform(pos, entityIn)) return;
		
		EnumPlatformType platform = state.func_177229_b(TYPE);
		
		if(platform.ordinal() >= 2) // any of the stair types
		{
			EnumFacing face = getFacing(state);
			// getFacing only has entries for STAIR and STAIR_180 states, so this check guards the
			// two full-stair types.
			if(face != null)
			{
				AxisAlignedBB[] boxes = MODEL_AABBS_1836B3D5FE1[face.func_176736_b()];
				for(AxisAlignedBB box : boxes)
					addCollisionBoxToList(pos, entityBox, collidingBoxes, entityIn, box);
			}
		}
		else
			addCollisionBoxToList(pos, entityBox, collidingBoxes, entityIn, state.func_185890_d(worldIn, pos));
	}
	
	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// Only STAIR and STAIR_180 can change here; every other type is returned as stored.
		EnumPlatformType type = state.func_177229_b(TYPE);
		switch(type)
		{
			case STAIR:
			case STAIR_180:
				int axis = state.func_177229_b(AXIS);
				EnumFacing face = getFacing(state);
				
				IBlockState remote = worldIn.func_180495_p(pos.func_177972_a(face.func_176734_d()).func_177977_b());
				EnumPlatformType pt;
				// && binds tighter than ||, so the stair becomes full either when the block one
				// step opposite its facing and then func_177977_b is a platform of the same type
				// and axis, or when that platform is TOP with any axis. cycle(2) moves STAIR
				// (ordinal 2) to STAIR_FULL (4) and STAIR_180 (3) to STAIR_FULL_180 (5).
				if(remote.func_177230_c() instanceof BlockPlatform && ((pt = remote.func_177229_b(TYPE)) == type && remote.func_177229_b(AXIS).equals(axis) || pt == EnumPlatformType.TOP))
					return state.func_177226_a(TYPE, type.cycle(2));
				break;
			default:
		}
		return state;
	}
	
	/**
	 * Returns null for states not in stairFacings, so callers that pass non-stair states must
	 * handle null.
	 */
	public EnumFacing getFacing(IBlockState state)
	{
		return stairFacings.get(state);
	}
	
	@Override
	public boolean onHammeredBy(World world, BlockPos pos, IBlockState state, EntityLivingBase actor)
	{
		EnumFacing horiz = actor.func_174811_aO();
		// Through each type's skip: TOP goes to BOTTOM, BOTTOM to STAIR, and every stair variant
		// wraps back to TOP.
		EnumPlatformType newType = state.func_177229_b(TYPE).cycle();
		
		state = state.func_177226_a(TYPE, newType);
		
		if(newType == EnumPlatformType.STAIR)
		{
			// The inverse map gives the STAIR or STAIR_180 state and axis for a facing, so the
			// chosen direction replaces the plain STAIR set above.
			BiMap<EnumFacing, IBlockState> stateMap = stairFacings.inverse();
			// Falls back to the actor's facing when no neighbouring platform decides the direction
			boolean matched = false;
			// For each facing f, in turn: a TOP platform at f, a BOTTOM platform opposite f, a
			// platform one step to f and func_177984_a facing f, or one step opposite f and
			// func_177977_b facing f; the first hit decides the direction.
			for(EnumFacing f : EnumFacing.field_176754_o)
			{
				IBlockState st = world.func_180495_p(pos.func_177972_a(f));
				if(st.func_177230_c() instanceof BlockPlatform && st.func_177229_b(TYPE) == EnumPlatformType.TOP)
				{
					state = stateMap.getOrDefault(f, state);
					matched = true;
					break;
				}
				
				st = world.func_180495_p(pos.func_177972_a(f.func_176734_d()));
				if(st.func_177230_c() instanceof BlockPlatform && st.func_177229_b(TYPE) == EnumPlatformType.BOTTOM)
				{
					state = stateMap.getOrDefault(f, state);
					matched = true;
					break;
				}
				
				st = world.func_180495_p(pos.func_177972_a(f).func_177984_a());
				if(st.func_177230_c() instanceof BlockPlatform && ((BlockPlatform) st.func_177230_c()).getFacing(st) == f)
				{
					state = stateMap.getOrDefault(f, state);
					matched = true;
					break;
				}
				
				st = world.func_180495_p(pos.func_177972_a(f.func_176734_d()).func_177977_b());
				if(st.func_177230_c() instanceof BlockPlatform && ((BlockPlatform) st.func_177230_c()).getFacing(st) == f)
				{
					state = stateMap.getOrDefault(f, state);
					matched = true;
					break;
				}
			}
			// getOrDefault keeps the plain STAIR state if the actor's facing is not one of the
			// four horizontal keys.
			if(!matched)
				state = stateMap.getOrDefault(horiz, state);
		}
		
		// The type change is written straight to the world, and true reports the hammer as
		// handled.
		world.func_180501_a(pos, state, 3);
		return true;
	}
	
	/**
	 * name is both the display string and the serialized value, and skip is how far cycle() moves
	 * from this constant.
	 */
	public enum EnumPlatformType
			implements IStringSerializable
	{
		TOP("top", 1),
		BOTTOM("bottom", 1),
		STAIR("stair", 4),
		STAIR_180("stair_180", 3),
		STAIR_FULL("stair_full", 2),
		STAIR_FULL_180("stair_full_180", 1),
		;
		
		private final String name;
		private final int skip;
		
		EnumPlatformType(String name, int skip)
		{
			this.name = name;
			this.skip = skip;
		}
		
		@Override
		public String toString()
		{
			return this.name;
		}
		
		public String func_176610_l()
		{
			return this.name;
		}
		
		public EnumPlatformType cycle()
		{
			// The modulo wraps past the end; for example STAIR_180 is ordinal 3 with skip 3, and
			// (3 + 3) % 6 gives TOP.
			return VALUES[(ordinal() + skip) % VALUES.length];
		}
		
		/**
		 * Same wrap, with the caller's step instead of the constant's own skip.
		 */
		public EnumPlatformType cycle(int skip)
		{
			return VALUES[(ordinal() + skip) % VALUES.length];
		}
		
		/**
		 * Cached so cycle does not build a new array from values() each time.
		 */
		static final EnumPlatformType[] VALUES = EnumPlatformType.values();
	}
	
	protected void addCollisionBoxToList(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, @Nullable AxisAlignedBB blockBox)
	{
		// A box identical to field_185506_k adds nothing; every other box is shifted to the
		// block's position before testing.
		if(blockBox != field_185506_k)
		{
			AxisAlignedBB shifted = blockBox.func_186670_a(pos);
			if(entityBox.func_72326_a(shifted))
			{
				// The motion test applies only while field_72338_b of the entity's current box is
				// below field_72337_e of the shifted block box.
				if(entityIn != null && entityIn.func_174813_aQ().field_72338_b < shifted.field_72337_e)
				{
					// The direction runs from the current box centre to the tested box centre. A
					// purely vertical move normalises to (0, 1, 0) or (0, -1, 0), whose horizontal
					// sum 0 is below 0.1, so the box is dropped; a move of (0.3, 0, 0) normalises
					// to (1, 0, 0), sum 1, and the box is kept.
					Vec3d moveVector = AABBUtils.getCenter(entityBox).func_178788_d(AABBUtils.getCenter(entityIn.func_174813_aQ())).func_72432_b();
					if(Math.abs(moveVector.field_72450_a) + Math.abs(moveVector.field_72449_c) < .1) return;
				}
				
				collidingBoxes.add(shifted);
			}
		}
	}
}
