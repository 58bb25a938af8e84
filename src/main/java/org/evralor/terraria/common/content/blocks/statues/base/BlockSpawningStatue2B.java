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
import org.evralor.terraria.common.content.tiles.statues.base.TileSpawningStatue;
import org.evralor.terraria.common.data.world.wires.WireNetwork;

/**
 * A statue that spawns something (an entity or a dropped stack) each time a wire signal reaches
 * it; its main part holds the TileSpawningStatue that does the spawning.
 */
public class BlockSpawningStatue2B
		extends BlockStatue2B
		implements ISpawningStatueBlock, IWireNetAcceptor
{
	protected final Function<TileEntity, StatueSpawner> spawner;
	
	public BlockSpawningStatue2B(float heightPx, Function<TileEntity, StatueSpawner> spawner)
	{
		super(heightPx);
		this.spawner = spawner;
	}
	
	/**
	 * The supplier is asked on every spawner creation; a null type gives a statue that spawns
	 * nothing.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public BlockSpawningStatue2B(float heightPx, Supplier<EntityType<?>> spawnType)
	{
		this(heightPx, (Function<TileEntity, StatueSpawner>) tile ->
		{
			EntityType<?> type = spawnType.get();
			return type == null ? new StatueSpawner.Dummy(tile) : new StatueSpawner.EntitySpawner(tile, (EntityType) type);
		});
	}
	
	public BlockSpawningStatue2B(float heightPx, IStackProvider drop)
	{
		this(heightPx, (Function<TileEntity, StatueSpawner>) tile -> new StatueSpawner.DropSpawner(tile, drop));
	}
	
	@Override
	public StatueSpawner createSpawner(TileEntity tile)
	{
		StatueSpawner sp = spawner.apply(tile);
		return sp != null ? sp : new StatueSpawner.Dummy(tile);
	}
	
	@Override
	public TileLinkable newTile()
	{
		return new TileSpawningStatue();
	}
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Class<TileLinkable> getTileClass()
	{
		return (Class) TileSpawningStatue.class;
	}
	
	@Override
	public void acceptSignal(World world, BlockPos pos, WireNetwork signal)
	{
		TileEntity tile = world.func_175625_s(TileLinkable.getBlockPosition(world, pos));
		if(tile instanceof ISpawningStatueTile)
			((ISpawningStatueTile) tile).requestSpawn();
	}
}
