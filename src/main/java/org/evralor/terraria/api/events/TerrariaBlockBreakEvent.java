/*
 * Carries a block broken the mod's way through the event bus. The world, position, block state and
 * tile entity are captured when the event is made. The drops list is the one passed in, so
 * listener changes show in the caller's list.
 */
package org.evralor.terraria.api.events;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A player breaks a block the mod's way; the drops may be changed, cancelling keeps the block.
 */
@Cancelable
public class TerrariaBlockBreakEvent
		extends PlayerEvent
{
	protected final World world;
	protected final BlockPos pos;
	protected final IBlockState state;
	protected final TileEntity tile;
	public final NonNullList<ItemStack> drops;

	public TerrariaBlockBreakEvent(EntityPlayer player, World world, BlockPos pos, NonNullList<ItemStack> drops)
	{
		super(player);
		this.world = world;
		this.pos = pos;
		// Both are read here, in the constructor, so they reflect the world at that moment; the
		// event has to be created before the block is removed.
		this.state = world.func_180495_p(pos);
		this.tile = world.func_175625_s(pos);
		this.drops = drops;
	}

	public World getWorld()
	{
		return world;
	}

	public BlockPos getPos()
	{
		return pos;
	}

	public IBlockState getState()
	{
		return state;
	}

	public TileEntity getTile()
	{
		return tile;
	}

	public NonNullList<ItemStack> getDrops()
	{
		return drops;
	}
}
