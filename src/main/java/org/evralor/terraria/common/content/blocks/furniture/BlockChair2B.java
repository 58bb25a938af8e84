/*
 * Makes a chair block something an entity can sit on. A click resolves the chair to its root
 * position through TileLinkable, then either spawns an EntityChair there and mounts the clicker on
 * it, or dismounts the clicker and kills that entity. The block stores nothing about who is
 * seated. That is read back by looking for a live EntityChair inside the root block's one-block
 * cell. Spawning and removal happen only on the server.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import com.zeitheron.hammercore.utils.IRegisterListener;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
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
import org.evralor.terraria.common.content.blocks.base.Block1x2x1;
import org.evralor.terraria.common.content.entity.misc.EntityChair;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockChair2B
		extends Block1x2x1
		implements IRegisterListener, IChair, IFloodableBlock
{
	/**
	 * Seat height handed to each spawned EntityChair. It is separate from the inherited heightPx,
	 * which the constructor fills from the hitbox height.
	 */
	public final float chairPxHeight;
	public final boolean hasBackrest;
	
	public BlockChair2B(float chairPxHeight, float hitboxHeightPx, boolean hasBackrest)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		
		minToolPower = 0;
		toolMineModifier = 0.05F;
		
		this.chairPxHeight = chairPxHeight;
		this.heightPx = hitboxHeightPx;
		this.hasBackrest = hasBackrest;
		
		inTab(ItemTabsTC.TI_CHAIRS);
		
		addToTags(TagsTC.Blocks.CHAIR, TagsTC.Items.CHAIR);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// Acts as a toggle, so a second click by a seated entity stands it up. Returns true on
		// both sides, so the client also treats the click as handled even though only the server
		// changes anything.
		if(isSitting(worldIn, pos, playerIn))
			stopSitting(worldIn, pos, playerIn);
		else
			startSitting(worldIn, pos, playerIn);
		return true;
	}
	
	@Override
	public void startSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// Every part of the chair maps to the same root position, so the chair entity is spawned
		// in one place whichever part was clicked, and it takes that root block's facing.
		pos = TileLinkable.getBlockPosition(world, pos);
		if(!world.field_72995_K && canSitOn(world, pos, entity))
		{
			EntityChair chair = new EntityChair(world, pos, world.func_180495_p(pos).func_177229_b(BlockProperties.HORIZONTAL_FACING), chairPxHeight, hasBackrest);
			TerrariaCraft.proxy.spawn(chair);
			// The true argument forces the mount.
			entity.func_184205_a(chair, true);
		}
	}
	
	@Override
	public void stopSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		// The pos argument is not used. The entity is taken off whatever EntityChair it rides, and
		// that chair is killed so no empty seat entity is left behind, which would keep canSitOn
		// false for that chair.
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
		pos = TileLinkable.getBlockPosition(world, pos);
		// Free means no live EntityChair that has been added to the world overlaps the root
		// block's cell, from pos to pos plus one on each axis. Always false on the client, so
		// startSitting never spawns anything there.
		return !world.field_72995_K && world.func_175647_a(EntityChair.class, new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1)), e -> e.func_70089_S() && e.isAddedToWorld()).isEmpty();
	}
	
	@Override
	public boolean isSitting(World world, BlockPos pos, EntityLivingBase entity)
	{
		pos = TileLinkable.getBlockPosition(world, pos);
		Entity re = entity.func_184187_bx();
		// Seated means the entity's current mount is one of the live chair entities found in that
		// same cell. An entity riding nothing is never sitting.
		return re != null && world.func_175647_a(EntityChair.class, new AxisAlignedBB(pos, pos.func_177982_a(1, 1, 1)), e -> e.func_70089_S() && e.isAddedToWorld()).contains(re);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
