package org.evralor.terraria.common.content.blocks.statues.base;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.IWireNetAcceptor;
import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.statues.base.ISpawningStatueTile;
import org.evralor.terraria.common.content.tiles.statues.base.StatueSpawner;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

/**
 * A statue block whose tile spawns something when the statue is triggered: each time a wire
 * signal reaches it, its main part's tile is asked to spawn.
 */
public interface ISpawningStatueBlock
		extends IWireNetAcceptor
{
	/**
	 * Makes the spawner for one tile. spawnerOrDummy turns a null result of the spawner function
	 * into a Dummy.
	 */
	StatueSpawner createSpawner(TileEntity tile);
	
	@Override
	default void acceptSignal(World world, BlockPos pos, WireNetwork signal)
	{
		// Any part of the statue resolves to the main part. A tile there that isn't an
		// ISpawningStatueTile leaves the signal unused.
		TileEntity tile = world.func_175625_s(TileLinkable.getBlockPosition(world, pos));
		if(tile instanceof ISpawningStatueTile)
			((ISpawningStatueTile) tile).requestSpawn();
	}
	
	/**
	 * The supplier is asked on every spawner creation; a null type gives a statue that spawns
	 * nothing.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Function<TileEntity, StatueSpawner> entitySpawner(Supplier<EntityType<?>> spawnType)
	{
		return tile ->
		{
			EntityType<?> type = spawnType.get();
			// The type is read at each creation, so an entity type registered after the block
			// still resolves.
			return type == null ? new StatueSpawner.Dummy(tile) : new StatueSpawner.EntitySpawner(tile, (EntityType) type);
		};
	}
	
	static Function<TileEntity, StatueSpawner> dropSpawner(IStackProvider drop)
	{
		// Every spawner made here shares the same drop provider.
		return tile -> new StatueSpawner.DropSpawner(tile, drop);
	}
	
	/**
	 * What spawner gives for the tile, or a spawner of nothing where it gives none.
	 */
	static StatueSpawner spawnerOrDummy(Function<TileEntity, StatueSpawner> spawner, TileEntity tile)
	{
		StatueSpawner sp = spawner.apply(tile);
		return sp != null ? sp : new StatueSpawner.Dummy(tile);
	}
}
