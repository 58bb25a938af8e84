/*
 * Statue tile that turns spawn requests into StatueSpawner.trySpawn calls, at most one per
 * cooldown window. The spawner is built lazily from the block when it implements
 * ISpawningStatueBlock, and is otherwise a Dummy. A request only counts on the next tick.
 */
package org.evralor.terraria.common.content.tiles.statues.base;

import com.google.common.base.Suppliers;
import com.zeitheron.hammercore.utils.base.Cast;

import java.util.function.Supplier;

import org.evralor.terraria.common.content.blocks.statues.base.ISpawningStatueBlock;
import org.evralor.terraria.common.content.tiles.TileLinkable;

public class TileSpawningStatue
		extends TileLinkable
		implements ISpawningStatueTile
{
	/**
	 * Memoized, so createSpawner runs once, at the first attempted spawn, and the result is reused
	 * afterwards.
	 */
	protected Supplier<StatueSpawner> spawner = Suppliers.memoize(this::createSpawner);
	
	protected int spawnCooldown;
	protected boolean requestedSpawn;
	
	protected StatueSpawner createSpawner()
	{
		return Cast.optionally(getBlockType(), ISpawningStatueBlock.class)
				.map(block -> block.createSpawner(this))
				.orElseGet(() -> new StatueSpawner.Dummy(this));
	}
	
	@Override
	public void tick()
	{
		super.tick();
		
		if(spawnCooldown > 0)
			--spawnCooldown;
		
		if(requestedSpawn && spawnCooldown <= 0)
		{
			StatueSpawner sp = spawner.get();
			// The cooldown is set before trySpawn and whatever its result, so a failed check still
			// waits; DropSpawner waits 200 ticks.
			spawnCooldown = sp.getCooldown();
			sp.trySpawn();
		}
		// Cleared on every tick, so a request made during the cooldown is dropped rather than
		// queued.
		requestedSpawn = false;
	}
	
	@Override
	public void requestSpawn()
	{
		requestedSpawn = true;
	}
}
