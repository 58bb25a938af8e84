package org.evralor.terraria.common.content.blocks.statues.base;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.EntityEntry;

import org.evralor.terraria.api.entity.reg.EntityType;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.tiles.statues.base.StatueSpawner;
import org.evralor.terraria.init.BlocksTC;

/**
 * A helper class which is useful for common operations
 * with statues.
 */
public class StatueHelper
{
	/**
	 * Creates a statue block.
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx The height in pixels
	 * @return The created statue block
	 */
	public static BlockBaseTC create(float heightPx)
	{
		// Anything taller than 16px needs the two-block variant, while exactly 16px still fits in
		// one block. For example, 16 gives BlockStatue1B and 24 gives BlockStatue2B. Every factory
		// here splits at the same threshold.
		if(heightPx > 16) return new BlockStatue2B(heightPx);
		return new BlockStatue1B(heightPx);
	}
	
	/**
	 * Creates a statue block, but
	 * requires stone as a crafting ingredient.
	 * <p>
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx The height in pixels
	 * @return The created statue block
	 */
	public static BlockBaseTC createFromStone(float heightPx)
	{
		// Built through the plain factory, so the 16px split rule applies here unchanged.
		BlockBaseTC statue = create(heightPx);
		// The recipe is attached after the block is created, so the output stack is asked for only
		// when the recipe is registered. It costs 50 stone on the heavy work bench.
		statue.addRecipe((outputProvider, craft) -> craft.addHeavyWorkBenchRecipe(outputProvider.stack(), BlocksTC.STONE.stack(50)));
		return statue;
	}
	
	/**
	 * Creates a statue block with an entity spawning feature.
	 * <p>
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx  The height in pixels.
	 * @param spawnType The Entity type to spawn.
	 * @return The created statue block.
	 */
	public static BlockBaseTC create(float heightPx, Supplier<EntityType<?>> spawnType)
	{
		// The supplier is handed to the block as is, and this method never calls it.
		if(heightPx > 16) return new BlockSpawningStatue2B(heightPx, spawnType);
		return new BlockSpawningStatue1B(heightPx, spawnType);
	}
	
	/**
	 * Creates a statue block with an entity spawning feature.
	 * <p>
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx The height in pixels.
	 * @param spawnTag The tag to spawn the entity from.
	 * @return The created statue block.
	 */
	public static BlockBaseTC create(float heightPx, TagKey<EntityEntry> spawnTag)
	{
		// Delegates to the spawner-function overload, so the height split is decided there. A new
		// EntityTagSpawner is built for each tile the function is applied to.
		return create(heightPx, tile -> new StatueSpawner.EntityTagSpawner(tile, spawnTag));
	}
	
	/**
	 * Creates a statue block with a spawning feature.
	 * <p>
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx The height in pixels.
	 * @param spawner  The implementation of the spawning feature.
	 * @return The created statue block.
	 */
	public static BlockBaseTC create(float heightPx, Function<TileEntity, StatueSpawner> spawner)
	{
		if(heightPx > 16) return new BlockSpawningStatue2B(heightPx, spawner);
		return new BlockSpawningStatue1B(heightPx, spawner);
	}
	
	/**
	 * Creates a statue block with a spawning feature that spawns a stack.
	 * <p>
	 * Height may be defined in pixels, 16px is one
	 * block in height.
	 *
	 * @param heightPx The height in pixels.
	 * @param drop     The stack to drop.
	 * @return The created statue block.
	 */
	public static BlockBaseTC createDrop(float heightPx, IStackProvider drop)
	{
		if(heightPx > 16) return new BlockSpawningStatue2B(heightPx, drop);
		return new BlockSpawningStatue1B(heightPx, drop);
	}
}
