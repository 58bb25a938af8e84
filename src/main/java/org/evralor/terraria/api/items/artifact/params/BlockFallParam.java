/*
 * Holds the server-side player, the world, the position, the block state and the reacting block
 * for a PREVENT_BLOCK_FALL_CALL request. An artifact that answers true stops that block from
 * reacting to the landing.
 */
package org.evralor.terraria.api.items.artifact.params;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.evralor.terraria.api.blocks.IFallCallable;

/**
 * A player landing on a block that reacts to it.
 */
public class BlockFallParam
{
	public final EntityPlayerMP player;
	public final World world;
	public final BlockPos pos;
	public final IBlockState state;
	/**
	 * The block's fall handler, so an artifact can decide by its type.
	 */
	public final IFallCallable callable;
	/**
	 * The Forge fall event itself, so an answer can read the fall distance or the damage
	 * multiplier.
	 */
	public final LivingFallEvent event;

	public BlockFallParam(EntityPlayerMP player, World world, BlockPos pos, IBlockState state, IFallCallable callable, LivingFallEvent event)
	{
		this.player = player;
		this.world = world;
		this.pos = pos;
		this.state = state;
		this.callable = callable;
		this.event = event;
	}
}
