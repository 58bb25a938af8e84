/*
 * Turns each block of a two-block sofa into a seat of its own. Using a block toggles between
 * startSitting and stopSitting. Sitting spawns an EntityChair at that block and attaches the
 * entity to it through func_184205_a. Occupancy is found by searching seatBox for live EntityChair
 * entities, so the block stores no seat state. The builders noBackrest and renderLayer tune a sofa
 * after construction. The nested subclasses fix the seat height, and SlimeSofa also changes how
 * landings are handled.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import java.util.function.Supplier;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.common.content.entity.misc.EntityChair;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A two-block sofa: each of its two blocks is a seat of its own (an EntityChair at that block,
 * seatPx pixels above its base); using it again while seated gets up.
 */
public class BlockSofa
		extends Block2x1x1
		implements IChair, IFloodableBlock
{
	/**
	 * The seat height in pixels, handed to each EntityChair that startSitting spawns.
	 */
	public final float seatPx;
	/**
	 * Copied into each chair when it spawns, so a later call to noBackrest leaves existing chairs
	 * as they were.
	 */
	protected boolean hasBackrest = true;
	/**
	 * Read through get() each time func_180664_k runs. The default is CUTOUT; SlimeSofa replaces
	 * it with TRANSLUCENT.
	 */
	protected Supplier<BlockRenderLayer> renderLayer = () -> BlockRenderLayer.CUTOUT;
	
	public BlockSofa(float seatPx)
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		this.seatPx = seatPx;
		inTab(ItemTabsTC.TI_SOFAS);
		addToTags(TagsTC.Blocks.CHAIR, TagsTC.Items.CHAIR);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Returns this so it can be chained onto a constructor, e.g. new BlockSofa(4F).noBackrest().
	 */
	public BlockSofa noBackrest()
	{
		hasBackrest = false;
		return this;
	}
	
	public BlockSofa renderLayer(Supplier<BlockRenderLayer> layer)
	{
		renderLayer = layer;
		return this;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// A second use while seated at this block gets up. The method reports true in both
		// branches, even when startSitting places nobody.
		if(isSitting(worldIn, pos, playerIn))
			stopSitting(worldIn, pos, playerIn);
		else
			startSitting(worldIn, pos, playerIn);
		return true;
	}
	
	/**
	 * Covers exactly the one block from pos to pos + (1,1,1), so each half of the sofa has its own
	 * seat box.
	 */
	protected AxisAlignedBB seatBox(BlockPos pos)
	{
		return new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1));
	}
	
	@Override
	public boolean canSitOn(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Free only when no EntityChair that passes func_70089_S and isAddedToWorld overlaps this
		// block's box. Where field_72995_K is true the seat is never free.
		return !world.field_72995_K && world.func_175647_a(EntityChair.class, seatBox(pos), e -> e.func_70089_S() && e.isAddedToWorld()).isEmpty();
	}
	
	@Override
	public boolean isSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// The result of func_184187_bx. Null counts as not sitting; otherwise it must be one of
		// the chairs found in this block's seat box.
		Entity re = entity.func_184187_bx();
		return re != null && world.func_175647_a(EntityChair.class, seatBox(pos), e -> e.func_70089_S() && e.isAddedToWorld()).contains(re);
	}
	
	@Override
	public void startSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		IBlockState state = world.func_180495_p(pos);
		// Re-reads the state at pos and requires it to be this block, so a call on a replaced
		// block places no chair. canSitOn stops a second chair on an occupied seat.
		if(!world.field_72995_K && state.func_177230_c() == this && canSitOn(world, pos, entity))
		{
			// The chair takes its facing from this state, together with seatPx and hasBackrest as
			// they are at this moment.
			EntityChair chair = new EntityChair(world, pos, state.func_177229_b(BlockProperties.HORIZONTAL_FACING), seatPx, hasBackrest);
			TerrariaCraft.proxy.spawn(chair);
			entity.func_184205_a(chair, true);
		}
	}
	
	@Override
	public void stopSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Ignores pos: any EntityChair the entity is on gets removed, even one at another block.
		if(!world.field_72995_K && entity.func_184187_bx() instanceof EntityChair)
		{
			EntityChair c = (EntityChair) entity.func_184187_bx();
			entity.func_184210_p();
			c.func_70106_y();
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return renderLayer.get();
	}
	
	/**
	 * A couch with a deeper seat.
	 */
	public static class ChippysCouch
			extends BlockSofa
	{
		public ChippysCouch()
		{
			// A seat 5 px above the base of the block.
			super(5F);
		}
	}
	
	/**
	 * A sofa of slime: see-through, and whatever falls on it takes no damage and bounces back
	 * (unless sneaking).
	 */
	public static class SlimeSofa
			extends BlockSofa
	{
		public SlimeSofa()
		{
			// A seat 4.5 px up, with the render layer switched through the same builder any sofa
			// could use.
			super(4.5F);
			field_149765_K = 0.8F;
			renderLayer(() -> BlockRenderLayer.TRANSLUCENT);
		}
		
		@Override
		public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance)
		{
			// Fall distance is cleared before anything else, and the inherited landing code is not
			// called at all.
			entityIn.field_70143_R = 0F;
			// Sneaking entities, and those not moving down, keep their motion. Any other entity
			// bounces back at 80 % of its speed: for example, field_70181_x of -1.0 becomes 0.8.
			if(!entityIn.func_70093_af() && entityIn.field_70181_x < 0)
				entityIn.field_70181_x = -entityIn.field_70181_x * 0.8;
		}
		
		@Override
		public void func_176216_a(World worldIn, Entity entityIn)
		{
			// Only entities with field_70181_x at or below zero get the inherited handling. An
			// entity moving upward, as after a bounce set in func_180658_a, skips it.
			if(entityIn.field_70181_x <= 0)
				super.func_176216_a(worldIn, entityIn);
		}
	}
}
