/*
 * Defines a half-height block that takes its drops, sounds, hardness and particles from another
 * block state held by its TileSlab tile. getDrops, getSoundType, func_180647_a and func_180634_a
 * cast the tile to ISlopedTile and hand work to the stored state's block. Each falls back to its
 * own default when no such tile is found. The particle hooks and func_180645_a read the state
 * through ISlopedTile.get. Only the bottom face counts as solid. Before a player removes the
 * block, a packet carrying the stored state goes to the players tracking the position.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.INoItemBlock;
import com.zeitheron.hammercore.api.ITileBlock;
import com.zeitheron.hammercore.api.blocks.INoBlockstate;
import com.zeitheron.hammercore.api.inconnect.InConnectAPI;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.tile.ISlopedTile;
import org.evralor.terraria.api.client.IMCParticleManagerExt;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.misc.TileSlab;
import org.evralor.terraria.common.content.tiles.misc.TileSlope;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.net.block.PacketSendBreakDestroyEffects;
import org.evralor.terraria.net.util.Net;

public class BlockSlab
		extends BlockBaseTC
		implements ITileBlock<TileSlab>,
		INoItemBlock,
		INoBlockstate
{
	public BlockSlab()
	{
		super(Material.field_151576_e);
		func_149675_a(true);
		// COMMON is only the fallback sound. getSoundType returns the stored block's sound
		// whenever a sloped tile is present.
		func_149672_a(SoundTypesTC.COMMON);
	}
	
	/**
	 * Uses the light of the block below when this position has none.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public int func_185484_c(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		int i = source.func_175626_b(pos, state.getLightValue(source, pos));
		
		// Only an exact 0 switches to the position below. Any nonzero value is returned as read,
		// even a dim one.
		if(i == 0)
		{
			pos = pos.func_177977_b();
			state = source.func_180495_p(pos);
			return source.func_175626_b(pos, state.getLightValue(source, pos));
		}
		
		return i;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addDestroyEffects(World world, BlockPos pos, ParticleManager manager)
	{
		// Break particles are drawn from the stored state instead of this block's state.
		IBlockState iblockstate = ISlopedTile.get(world, pos);
		manager.func_180533_a(pos, iblockstate);
		return true;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean addHitEffects(IBlockState state, World worldObj, RayTraceResult target, ParticleManager manager)
	{
		// The manager must implement IMCParticleManagerExt, or the cast throws a
		// ClassCastException.
		IBlockState iblockstate = ISlopedTile.get(worldObj, target.func_178782_a());
		((IMCParticleManagerExt) manager).addBlockHitEffects(iblockstate, target.func_178782_a(), target.field_178784_b);
		return true;
	}
	
	@Override
	public boolean addLandingEffects(IBlockState state, WorldServer worldObj, BlockPos blockPosition, IBlockState state2, EntityLivingBase entity, int numberOfParticles)
	{
		IBlockState iblockstate = ISlopedTile.get(worldObj, blockPosition);
		// Spawns numberOfParticles BLOCK_DUST particles at the entity with zero spread and speed
		// 0.15, using the stored state's id from func_176210_f. Returning true tells Forge to skip
		// its default effect.
		worldObj.func_175739_a(EnumParticleTypes.BLOCK_DUST, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, numberOfParticles, 0.0D, 0.0D, 0.0D, 0.15000000596046448D, Block.func_176210_f(iblockstate));
		return true;
	}
	
	@Override
	public boolean addRunningEffects(IBlockState state, World world, BlockPos pos, Entity entity)
	{
		IBlockState iblockstate = ISlopedTile.get(world, pos);
		// x and z are each offset by (nextFloat() - 0.5) times field_70130_N, so a value of 0.6
		// gives up to ±0.3. The velocity is the entity's two horizontal motion fields negated and
		// scaled by 4, with 1.5 upward.
		world.func_175688_a(EnumParticleTypes.BLOCK_CRACK, entity.field_70165_t + ((double) world.field_73012_v.nextFloat() - 0.5D) * (double) entity.field_70130_N, entity.func_174813_aQ().field_72338_b + 0.1D, entity.field_70161_v + ((double) world.field_73012_v.nextFloat() - 0.5D) * (double) entity.field_70130_N, -entity.field_70159_w * 4.0D, 1.5D, -entity.field_70179_y * 4.0D, Block.func_176210_f(iblockstate));
		return true;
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
	public Class<TileSlab> getTileClass()
	{
		// The tile that later hooks cast to ISlopedTile or TileSlope. Each of those hooks checks
		// the result for null before using it.
		return TileSlab.class;
	}
	
	@Override
	public boolean isNormalCube(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		return false;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.MODEL;
	}
	
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune)
	{
		ISlopedTile slope = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		// All drops come from the stored state's block. Without a sloped tile, nothing is added to
		// drops.
		if(slope != null) slope.getSlopedState().func_177230_c().getDrops(drops, world, pos, slope.getSlopedState(), fortune);
	}
	
	@Override
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		// Base handling runs first, before any delegation.
		super.func_180634_a(worldIn, pos, state, entityIn);
		
		ISlopedTile slope = Cast.cast(worldIn.func_175625_s(pos), ISlopedTile.class);
		
		// A stored BlockSlab state is removed with func_175655_b(pos, false) instead of being
		// forwarded. Forwarding would call this same method again with the same tile.
		if(slope != null && slope.getSlopedState().func_177230_c() instanceof BlockSlab)
		{
			// Somehow this slab got inside of another slab!
			worldIn.func_175655_b(pos, false);
			return;
		}
		
		if(slope != null)
			slope.getSlopedState().func_177230_c().func_180634_a(worldIn, pos, slope.getSlopedState(), entityIn);
	}
	
	@Override
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, @Nullable Entity entity)
	{
		ISlopedTile slope = Cast.cast(world.func_175625_s(pos), ISlopedTile.class);
		if(slope != null)
			return slope.getSlopedState().func_177230_c().getSoundType(slope.getSlopedState(), world, pos, entity);
		// Reached only when no sloped tile is found.
		return super.getSoundType(state, world, pos, entity);
	}
	
	@Override
	public float func_180647_a(IBlockState state, EntityPlayer player, World worldIn, BlockPos pos)
	{
		ISlopedTile slope = Cast.cast(worldIn.func_175625_s(pos), ISlopedTile.class);
		if(slope != null)
			return slope.getSlopedState().func_185903_a(player, worldIn, pos);
		// Without a tile, hardness is computed by BlockHarvestManager as a pickaxe block with
		// arguments 100 and 0.
		return BlockHarvestManager.getPlayerRelativeBlockHardness(state, player, worldIn, pos, BlockHarvestManager.ToolTypeBase.PICKAXE, 100F, 0F);
	}
	
	@Override
	public IBlockState getExtendedState(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// The positioned extended state from InConnectAPI carries world and position into
		// rendering.
		return InConnectAPI.makeExtendedPositionedState(world, pos, state);
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Only DOWN is SOLID, matching a box that fills the lower half. Every other face is
		// UNDEFINED.
		return face == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Agrees with func_193383_a: only the bottom side is solid.
		return side == EnumFacing.DOWN;
	}
	
	@Override
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// This hook casts to TileSlope rather than ISlopedTile, so any other tile type takes the
		// super path.
		TileSlope slope = Cast.cast(worldIn.func_175625_s(pos), TileSlope.class);
		if(slope != null)
			stateIn.func_177230_c().func_180655_c(slope.getSlopedState(), worldIn, pos, rand);
		else
			super.func_180655_c(stateIn, worldIn, pos, rand);
	}
	
	/**
	 * One shared box for every state: full width and depth, height 0 to 0.5.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, .5, 1);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random)
	{
		// The stored state replaces the argument and is forwarded only when its block differs from
		// this one, so the slab never forwards to itself.
		state = ISlopedTile.get(worldIn, pos);
		if(state.func_177230_c() != this)
			state.func_177230_c().func_180645_a(worldIn, pos, state, random);
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest)
	{
		IBlockState sloped = ISlopedTile.get(world, pos);
		// Sent before super.removedByPlayer runs, while the tile and its stored state can still be
		// read.
		Net.sendToPlayersTrackingBlock(world, pos, new PacketSendBreakDestroyEffects(pos, sloped));
		return super.removedByPlayer(state, world, pos, player, willHarvest);
	}
}
