/*
 * Defines a seat block with a facing, a seat height and an optional backrest. Using it on the
 * server spawns an EntityChair with those values and mounts the user; if the user already rides a
 * chair entity inside this block, the user is dismounted and the entity removed. A chair stays
 * only on a block whose UP side is solid, and neighbour updates re-check that through NoRecursion.
 * Occupancy is found by looking for live, added EntityChair entities in the block's one-block box.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.utils.IRegisterListener;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IChair;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.entity.misc.EntityChair;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.java.NoRecursion;

public class BlockChair
		extends BlockBaseTC
		implements IRegisterListener, IChair, IFloodableBlock
{
	/**
	 * heightPx and hasBackrest are handed to each EntityChair spawned here, along with the block's
	 * facing.
	 */
	public final float heightPx;
	public final boolean hasBackrest;
	/**
	 * Shared by every chair of this block type; it wraps the support check in func_189540_a.
	 */
	final NoRecursion recursion = new NoRecursion();
	
	public BlockChair(float heightPx, boolean hasBackrest)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		this.heightPx = heightPx;
		this.hasBackrest = hasBackrest;
		inTab(ItemTabsTC.TI_CHAIRS);
		addToTags(TagsTC.Blocks.CHAIR, TagsTC.Items.CHAIR);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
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
	public boolean func_149686_d(IBlockState iBlockState)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Reports every side as not solid, so a chair cannot support another chair, because
		// func_176196_c asks exactly this of the block below.
		return false;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Sitting users get off and others try to sit; both calls do nothing on the client, and
		// true is returned either way.
		if(isSitting(worldIn, pos, playerIn)) stopSitting(worldIn, pos, playerIn);
		else startSitting(worldIn, pos, playerIn);
		return true;
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Only the horizontal facing is stored, so meta is its horizontal index from 0 to 3.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Facing is derived from the placer through func_174811_aO and func_176734_d; meta and the
		// hit point are not used.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement needs the block below to report a solid UP side.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState base_state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The check runs inside recursion.prevent, so a nested neighbour call made while this
		// chair is being broken is handled by NoRecursion.
		recursion.prevent(() ->
		{
			if(!func_176196_c(worldIn, pos)) worldIn.func_175655_b(pos, true);
		});
	}
	
	@Override
	public void startSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Refuses when a live chair entity is already in this block, so one block seats one
		// entity.
		if(!world.field_72995_K && canSitOn(world, pos, entity))
		{
			// Facing is read from the current state at pos, so pos must still hold this chair.
			EntityChair chair = new EntityChair(world, pos, world.func_180495_p(pos).func_177229_b(BlockProperties.HORIZONTAL_FACING), heightPx, hasBackrest);
			TerrariaCraft.proxy.spawn(chair);
			entity.func_184205_a(chair, true);
		}
	}
	
	@Override
	public void stopSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Acts only when the entity rides an EntityChair, anywhere in the world; the ride is ended
		// before the chair entity is removed.
		if(!world.field_72995_K && entity.func_184187_bx() instanceof EntityChair)
		{
			EntityChair c = (EntityChair) entity.func_184187_bx();
			entity.func_184210_p();
			c.func_70106_y();
		}
	}
	
	@Override
	public boolean canSitOn(World world, BlockPos pos, EntityLivingBase entity)
	{
		// The box runs from pos to pos plus (1,1,1), exactly one block, and dead or not-yet-added
		// chairs are ignored. The result is always false on the client.
		return !world.field_72995_K && world.func_175647_a(EntityChair.class, new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1)), e -> e.func_70089_S() && e.isAddedToWorld()).isEmpty();
	}
	
	@Override
	public boolean isSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		Entity re = entity.func_184187_bx();
		// True only when the entity's current ride is one of the live chair entities found in this
		// block, not a chair somewhere else.
		return re != null && world.func_175647_a(EntityChair.class, new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1)), e -> e.func_70089_S() && e.isAddedToWorld()).contains(re);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
