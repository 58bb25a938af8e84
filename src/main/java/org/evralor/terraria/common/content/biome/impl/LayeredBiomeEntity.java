/*
 * Adds a layer requirement to the base entry: canSpawnIn passes only when the base checks pass and
 * WorldgenHelper reports the stored layer at the position.
 */
package org.evralor.terraria.common.content.biome.impl;

import java.util.function.BiPredicate;
import java.util.function.Function;

import lombok.ToString;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.world.api.WorldgenHelper;

@ToString(callSuper = true)
public class LayeredBiomeEntity
		extends BaseBiomeEntityEntry<LayeredBiomeEntity>
{
	public final EnumLayer layer;
	
	public LayeredBiomeEntity(EnumLayer layer, boolean daytime, boolean nighttime, float weight, Function<World, ? extends EntityLivingBase> factory, boolean hostile)
	{
		// Builds the spawnable predicate from the two flags, using daytime when the world reports
		// day and nighttime otherwise.
		this(layer, weight, (world, pos) -> world.func_72935_r() ? daytime : nighttime, factory, hostile);
	}
	
	public LayeredBiomeEntity(EnumLayer layer, float weight, BiPredicate<World, BlockPos> spawnable, Function<World, ? extends EntityLivingBase> factory, boolean hostile)
	{
		super(factory, spawnable, weight, hostile);
		this.layer = layer;
	}
	
	@Override
	public boolean canSpawnIn(World world, BlockPos pos, TerrariaBiome biome)
	{
		// The layer lookup runs only after the base checks succeed.
		return super.canSpawnIn(world, pos, biome)
				&& WorldgenHelper.getWorldLayer(world, pos) == layer;
	}
}
