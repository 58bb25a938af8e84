/*
 * Tries at most one natural spawn per call. It picks a random player in this world and a random
 * point around them, then weighs every registered biome entity entry that can spawn there. It
 * draws one entry and spawns it only if a roll passes the squared spawn rate of the area around
 * it.
 */
package org.evralor.terraria.common.data.world.spawn;

import com.zeitheron.hammercore.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.biome.api.IBiomeEntityEntry;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.TerrariaBiomeRegistry;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

/**
 * Spawns the biomes' entities near players, as the slime rain spawns its slimes: on one update in
 * ten, near one random player, an entry that can spawn at a random place around them, picked by
 * its weight in the biome there.
 */
public class NaturalSpawner
{
	public static void update(WorldDataTC wd)
	{
		MinecraftServer server = wd.getServer();
		WorldServer world = wd.getWorldMP();
		// Only one call in ten goes on.
		if(server == null || world == null || world.field_73012_v.nextInt(10) != 0)
			return;
		// The player comes from the whole server list, so picking one in another world ends the
		// call instead of trying again.
		EntityPlayerMP player = (EntityPlayerMP) ListUtils.random(server.func_184103_al().func_181057_v(), world.field_73012_v);
		if(player == null || player.field_70170_p != world)
			return;
		Random rand = player.func_70681_au();
		// Each offset is the difference of two values in 0 to 16, so it lies between -16 and 16
		// and clusters near the player; the height stays the player's.
		BlockPos at = new BlockPos(player.field_70165_t + rand.nextFloat() * 16F - rand.nextFloat() * 16F, player.field_70163_u, player.field_70161_v + rand.nextFloat() * 16F - rand.nextFloat() * 16F);
		TerrariaBiome biome = TerrariaBiomeRegistry.forPosition(world, at, null).biome;
		List<WeightedRandomF.WeightedHolder<IBiomeEntityEntry>> entries = new ArrayList<>();
		for(IBiomeEntityEntry entry : TerrariaBiomeRegistry.getEntities())
		{
			// An entry may move the point, or reject it by returning null.
			BlockPos pos = entry.transformPosition(world, at);
			if(pos != null && entry.canSpawnIn(world, pos, biome))
				entries.add(new WeightedRandomF.WeightedHolder<>(entry, entry.getSpawnWeight(world, pos, biome)));
		}
		WeightedRandomF.WeightedHolder<IBiomeEntityEntry> picked = WeightedRandomF.getRandomItem(rand, entries);
		if(picked == null)
			return;
		// The picked entry's position is worked out again from the same point.
		BlockPos pos = picked.get().transformPosition(world, at);
		float rate = MobSpawnCalculator.calculateSpawnRate(world, player, new Vec3d(pos), 64D, 32, picked.get().isHostile());
		// Squaring makes crowded areas drop off faster: 16 counted mobs within 64 blocks give a
		// rate of 0.5, so one roll in four passes.
		if(rand.nextFloat() > rate * rate)
			return;
		EntityLivingBase entity = picked.get().createPositioned(world, pos);
		if(entity != null)
			TerrariaCraft.proxy.spawn(entity);
	}
}
