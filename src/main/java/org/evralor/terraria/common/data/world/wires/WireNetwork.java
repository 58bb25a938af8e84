package org.evralor.terraria.common.data.world.wires;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.ICustomNetAcceptor;
import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.blocks.IWireInteractionBlock;
import org.evralor.terraria.common.data.server.ServerTickerTC;
import org.evralor.terraria.utils.PosNBlock;

/**
 * The blocks joined by one wire colour, found from a starting block; activating it sends a signal
 * to every acceptor on it except the block that sent it.
 */
public class WireNetwork
{
	/**
	 * Networks larger than this are cut off, so a huge wire web cannot stall the server.
	 */
	public static final int MAX_SIZE = 65536;

	public final World world;
	public final int wireId;
	public final BlockPos origin;
	/**
	 * Holds the start block plus every block reached, in breadth-first order.
	 */
	protected final Set<BlockPos> positions;

	protected WireNetwork(World world, int wireId, BlockPos origin, Set<BlockPos> positions)
	{
		this.world = world;
		this.wireId = wireId;
		this.origin = origin;
		this.positions = positions;
	}

	/**
	 * Follows the wire of the colour from the start through neighbouring blocks.
	 */
	public static WireNetwork define(World world, BlockPos start, int wireId)
	{
		// The start is always included, even if it does not carry this wire itself.
		Set<BlockPos> seen = new LinkedHashSet<>();
		Deque<BlockPos> queue = new ArrayDeque<>();
		seen.add(start);
		queue.add(start);
		// The size is checked only before a block is expanded, so one expansion can push the set
		// slightly above MAX_SIZE.
		while(!queue.isEmpty() && seen.size() < MAX_SIZE)
		{
			BlockPos p = queue.poll();
			for(EnumFacing f : EnumFacing.values())
			{
				BlockPos n = p.func_177972_a(f);
				// getWireBundle returns the empty bundle outside cubic worlds, so no blocks there
				// ever join.
				if(!seen.contains(n) && WorldWireManager.getWireBundle(world, n).has(wireId))
				{
					seen.add(n);
					queue.add(n);
				}
			}
		}
		return new WireNetwork(world, wireId, start, seen);
	}

	/**
	 * Activates every wire colour present at pos, on the server's next tick.
	 */
	public static void defineActivateDef_threaded(World world, BlockPos pos)
	{
		// Client worlds do nothing; signals are only sent on the server.
		if(world == null || world.field_72995_K)
			return;
		// An immutable copy is taken because the position is used on a later tick, and a mutable
		// one could have changed by then.
		BlockPos start = pos.func_185334_h();
		// The bundle is read when the task runs, not when this method is called.
		ServerTickerTC.runOnServer(() ->
		{
			WireBundle bundle = WorldWireManager.getWireBundle(world, start);
			// Each colour builds its own network. A block reached through two colours can
			// therefore receive two signals.
			for(int i = 0; i < bundle.size(); ++i)
				define(world, start, bundle.getWires().getInt(i)).activate();
		});
	}

	public void activate()
	{
		Set<BlockPos> targets = new HashSet<>();
		for(BlockPos p : positions)
		{
			// The block that sent the signal does not receive it.
			if(p.equals(origin)) continue;
			IBlockState state = world.func_180495_p(p);
			// The wire block names the block to signal, which may be a different position. A null
			// result means there is nothing to signal.
			BlockPos t = state.func_177230_c() instanceof IWireInteractionBlock ? ((IWireInteractionBlock) state.func_177230_c()).handleActivationBlockPos(world, p, state) : null;
			Block block = t != null ? world.func_180495_p(t).func_177230_c() : null;
			// The targets set makes sure each acceptor receives one signal, even when several
			// wired blocks point to it.
			if(block instanceof IWireNetAcceptor && targets.add(t))
				((IWireNetAcceptor) block).acceptSignal(world, t, this);
		}
	}

	/**
	 * The blocks of the type on this network that take custom messages.
	 */
	public <T> List<PosNBlock<T>> customAcceptorsOfType(Class<T> type)
	{
		List<PosNBlock<T>> list = new ArrayList<>();
		// Unlike activate, this does not skip the origin.
		for(BlockPos p : positions)
		{
			Block block = world.func_180495_p(p).func_177230_c();
			// The block must be both of the given type and an ICustomNetAcceptor.
			if(type.isInstance(block) && block instanceof ICustomNetAcceptor)
				list.add(new PosNBlock<>(type.cast(block), p));
		}
		return list;
	}
}
