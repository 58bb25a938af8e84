/*
 * Defines a climbable rope block whose shape is worked out from its neighbours each time the state
 * is read, not stored in metadata. A per-side connection test decides whether the rope links to
 * another rope or clings to a solid face, and both the rendered state and the selection box are
 * built from it. When a player touches a rope, the collision hook drives a climbing routine from
 * the mod's own key state. Right-clicking a rope with a rope item extends the column downward on
 * the server.
 */
package org.evralor.terraria.common.content.blocks.simple.ropes;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.utils.base.Cast;

import javax.annotation.Nullable;

import net.minecraft.block.BlockChorusPlant;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IEntityAffector;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.item.ItemBaseRope;
import org.evralor.terraria.common.data.player.KeyMapTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.Translator;
import org.evralor.terraria.world.api.WorldgenHelper;

public class BlockBaseRope
		extends BlockBaseTC
		implements IItemBlock, ICustomDescriptor, IEntityAffector, IFloodableBlock
{
	/**
	 * The six connection flags reuse the chorus plant's boolean properties, one per face.
	 */
	public static final PropertyBool UP = BlockChorusPlant.field_185613_e;
	public static final PropertyBool DOWN = BlockChorusPlant.field_185614_f;
	public static final PropertyBool NORTH = BlockChorusPlant.field_185609_a;
	public static final PropertyBool EAST = BlockChorusPlant.field_185610_b;
	public static final PropertyBool SOUTH = BlockChorusPlant.field_185611_c;
	public static final PropertyBool WEST = BlockChorusPlant.field_185612_d;

	public BlockBaseRope()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0F;
		toolMineModifier = 0.25F;
		inTab(ItemTabsTC.TI_ROPES);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}

	@Nullable
	@Override
	public PathNodeType getAiPathNodeType(IBlockState state, IBlockAccess world, BlockPos pos, @Nullable EntityLiving entity)
	{
		// Mobs path through rope as open space, which matches it having no collision box.
		return PathNodeType.OPEN;
	}

	@Override
	protected ItemBlock createItemBlock()
	{
		return new ItemBaseRope(this, blockItemTags);
	}

	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		// Nothing is kept in metadata: every state saves as 0 and loads as the default, and the
		// actual-state method fills in the six flags.
		return 0;
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P();
	}

	@Override
	public IBlockState func_176221_a(IBlockState state, IBlockAccess worldIn, BlockPos pos)
	{
		// Recomputes all six flags from the surrounding blocks on every call, so connections
		// follow the neighbours without any stored state being rewritten.
		return state
				.func_177226_a(UP, hasConnection(worldIn, pos, EnumFacing.UP))
				.func_177226_a(DOWN, hasConnection(worldIn, pos, EnumFacing.DOWN))
				.func_177226_a(NORTH, hasConnection(worldIn, pos, EnumFacing.NORTH))
				.func_177226_a(EAST, hasConnection(worldIn, pos, EnumFacing.EAST))
				.func_177226_a(SOUTH, hasConnection(worldIn, pos, EnumFacing.SOUTH))
				.func_177226_a(WEST, hasConnection(worldIn, pos, EnumFacing.WEST));
	}

	/**
	 * Vertical sides link to any rope type, so different ropes stack into one column, while
	 * horizontal sides link only to the same block. Failing that, a side connects when the
	 * neighbour's facing face is solid, except that horizontal sides never cling while a rope sits
	 * directly above. Example: a rope with stone to the north and rope above gets NORTH false;
	 * with air above it gets NORTH true.
	 */
	protected boolean hasConnection(IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		if(side.func_176740_k() == EnumFacing.Axis.Y ? world.func_180495_p(pos.func_177972_a(side)).func_177230_c() instanceof BlockBaseRope : world.func_180495_p(pos.func_177972_a(side)).func_177230_c() == this)
			return true;

		boolean solid = world.isSideSolid(pos.func_177972_a(side), side.func_176734_d(), false);

		if(side.func_96559_d() == 0 && world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockBaseRope)
			return false;

		return solid;
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, UP, DOWN, NORTH, EAST, SOUTH, WEST);
	}

	/**
	 * With the two methods below, marks the rope as neither full nor opaque, so the faces of
	 * adjacent blocks are still drawn.
	 */
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}

	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}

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
		// No collision box, so entities move through the rope; climbing comes from the collision
		// callback instead.
		return null;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// Starts from a centred 0.375–0.625 core, raised by 0.125 for the chain to 0.5–0.75 in Y,
		// and stretches each connected side to the block edge. Example: a rope with rope above and
		// below becomes a post from y 0 to 1, still 0.375–0.625 across.
		double yo = this == BlocksTC.CHAIN ? .125f : 0;
		double x1 = 0.375;
		double y1 = 0.375 + yo;
		double z1 = 0.375;
		double x2 = 0.625;
		double y2 = 0.625 + yo;
		double z2 = 0.625;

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

	/**
	 * Applies one step of climbing motion to a player; other entities are ignored and a stoned
	 * player is left untouched.
	 */
	public void onCollide(IBlockAccess world, BlockPos pos, Entity ent)
	{
		if(ent instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) ent;
			PlayerDataTC pd = PlayerDataTC.get(player);

			if(pd.activeBuffs().isBuffActive(BuffsTC.STONED))
				return;

			// Clearing fall distance here means a fall that passes through rope starts counting
			// again from this point.
			player.field_70143_R = 0;
			KeyMapTC map = pd.keyboard;

			// In the air, horizontal speed is damped by 5% per call.
			if(!player.field_70122_E)
			{
				player.field_70159_w *= 0.95;
				player.field_70179_y *= 0.95;
			}

			// Jump is read from the mod's key map rather than vanilla input; sneaking alone lowers
			// vertical motion by about 0.15 per call, down to -0.5.
			boolean jumping = map.isPressed(KeyMapTC.KeyButtonTC.JUMP);
			boolean sneaking = player.func_70093_af();

			if(jumping && sneaking)
				player.field_70181_x = 0.08;
			else if(jumping)
			{
				// Climbing adds 0.15 per call up to 0.75; with no rope above, both are scaled by
				// 0.75, giving 0.1125 up to 0.5625. Example: from 0.08 with rope above, 0.23,
				// 0.38, 0.53, 0.68, then capped at 0.75.
				float mult = 1F;
				if(!(world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof BlockBaseRope))
					mult = 0.75F;
				player.field_70181_x = Math.min(0.75F * mult, player.field_70181_x + 0.15 * mult);
			} else if(sneaking)
				player.field_70181_x = Math.max(-0.5, player.field_70181_x - 0.150000005960464477539);
			else player.field_70181_x = 0.08;
		}
	}

	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		super.func_180634_a(worldIn, pos, state, entityIn);
		if(entityIn instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) entityIn;
			if(!player.field_71075_bZ.field_75100_b)
			{
				PlayerDataTC pd = PlayerDataTC.get(player);
				// Flying players skip climbing. The hasAffected/affect pair lets onCollide run
				// once for this block type until the player data clears the mark, so overlapping
				// several rope blocks does not stack the motion.
				if(!pd.hasAffected(this))
				{
					onCollide(worldIn, pos, entityIn);
					pd.affect(this);
				}
			}
		}
	}

	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Only a held rope item extends the rope. Placement runs only on a server world; on the
		// client the click is reported handled without changing anything.
		ItemStack stack = playerIn.func_184586_b(hand);
		if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBaseRope)
			return Cast.optionally(worldIn, WorldServer.class).map(ws ->
			{
				ItemBaseRope rope = (ItemBaseRope) stack.func_77973_b();
				IBlockState astate;
				// Walks down past every connected rope of any type, leaving opos at the first
				// non-rope block. Example: rope at y 64 to 61 clicked at 64 places the new segment
				// at y 60.
				BlockPos opos = pos;
				do
				{
					opos = opos.func_177977_b();
					astate = ws.func_180495_p(opos);
				} while(astate.func_177230_c() instanceof BlockBaseRope);

				// If that spot can't take a block the click fails; otherwise one item is used
				// outside creative mode.
				if(WorldgenHelper.canPlaceInto(worldIn, opos))
				{
					TerrariaCraftAPI.SOUNDS.playSound(this.getSoundType(astate, ws, opos, playerIn).func_185841_e(), ws, opos, 1, 1, SoundCategory.PLAYERS);
					ws.func_175656_a(opos, rope.func_179223_d().func_176223_P());
					PlayerDataTC pd = PlayerDataTC.get(playerIn);
					if(!pd.isCreative())
						stack.func_190918_g(1);
					pd.startCustomSwing(100);
					return true;
				}

				return false;
			}).orElse(true);

		return false;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.append(Translator.tooltipE("rope_item"));
	}

	@Override
	public void affectEntity(EntityLivingBase entity)
	{
	}
}
