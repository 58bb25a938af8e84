/*
 * Three constructors come down to one spawner function; an entity type supplier or a stack
 * provider is wrapped by ISpawningStatueBlock's helpers. createSpawner applies that function to a
 * tile and falls back to a dummy spawner when it returns null. The tile class is
 * TileSpawningStatue.
 */
package org.evralor.terraria.common.content.blocks.statues.base;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.tileentity.TileEntity;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.common.content.tiles.TileLinkable;
import org.evralor.terraria.common.content.tiles.statues.base.StatueSpawner;
import org.evralor.terraria.common.content.tiles.statues.base.TileSpawningStatue;

/**
 * A statue that spawns something (an entity or a dropped stack) each time a wire signal reaches
 * it; its main part holds the TileSpawningStatue that does the spawning.
 */
public class BlockSpawningStatue1B
		extends BlockStatue1B
		implements ISpawningStatueBlock
{
	/**
	 * One function per block, applied to each tile passed to createSpawner.
	 */
	protected final Function<TileEntity, StatueSpawner> spawner;
	
	public BlockSpawningStatue1B(float heightPx, Function<TileEntity, StatueSpawner> spawner)
	{
		super(heightPx);
		this.spawner = spawner;
	}
	
	public BlockSpawningStatue1B(float heightPx, Supplier<EntityType<?>> spawnType)
	{
		this(heightPx, ISpawningStatueBlock.entitySpawner(spawnType));
	}
	
	public BlockSpawningStatue1B(float heightPx, IStackProvider drop)
	{
		this(heightPx, ISpawningStatueBlock.dropSpawner(drop));
	}
	
	@Override
	public StatueSpawner createSpawner(TileEntity tile)
	{
		// When the function returns null, StatueSpawner.Dummy is used instead, so callers never
		// get null.
		return ISpawningStatueBlock.spawnerOrDummy(spawner, tile);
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
		// Cast through a raw Class so TileSpawningStatue fits the Class<TileLinkable> return type.
		return (Class) TileSpawningStatue.class;
	}
}
