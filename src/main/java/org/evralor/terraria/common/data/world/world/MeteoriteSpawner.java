/*
 * Counts ticks down to choose a meteorite landing spot and announces it to the dimension, then
 * counts down again before building and placing the meteorite. tick drives the whole cycle and
 * returns true only on the tick that starts generation. pickPosition supplies the spots it tries.
 * The annotated fields carry the countdowns, target and seed across saves, and the structure preps
 * are rebuilt lazily.
 */
package org.evralor.terraria.common.data.world.world;

import com.zeitheron.hammercore.api.io.IAutoNBTSerializable;
import com.zeitheron.hammercore.api.io.NBTSerializable;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.gen.StructureGenerationResult;
import org.evralor.terraria.api.world.gen.StructurePreps;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TranslationKeysTC;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.PacketSpawnSkyMeteorFX;
import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.struct.big.MeteoriteGenerator;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class MeteoriteSpawner
		implements IAutoNBTSerializable
{
	@NBTSerializable
	public int cooldown = 120;
	@NBTSerializable
	public BlockPos targetPos;
	@NBTSerializable
	public int spawnCooldown = 1000;
	@NBTSerializable
	public long seed;
	/**
	 * Not annotated, so it is not saved; getPreps recreates it with a new random UUID but the same
	 * seed.
	 */
	protected StructurePreps preps;

	public MeteoriteSpawner(long seed)
	{
		this.seed = seed;
	}

	public MeteoriteSpawner()
	{
	}

	public StructurePreps getPreps()
	{
		if(preps == null) preps = new StructurePreps(null, UUID.randomUUID(), seed);
		return preps;
	}

	public boolean tick(WorldDataTC wd)
	{
		// Once expired, cooldown keeps dropping past zero, so every later tick goes on; a failed
		// pick resets it to 40.
		if(--cooldown > 0) return false;
		if(wd != null && wd.worldMP != null)
		{
			WorldServer mp = wd.getWorldMP();
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(mp);
			if(gen == null) return false;

			if(targetPos == null)
			{
				BlockPos pos = pickPosition(mp, wd, gen);
				if(pos == null)
				{
					cooldown = 40;
					return false;
				}

				targetPos = pos;
				spawnCooldown = 1000;

				TerrariaCraft.LOG.info("Selected meteorite position: {}.", pos);

				Net.sendToDimension(new PacketSpawnSkyMeteorFX(pos, spawnCooldown), mp);
				return false;
			} else if(--spawnCooldown > 0)
				return false;

			MeteoriteGenerator mgen = new MeteoriteGenerator(getPreps(), targetPos, gen, 6);
			StructureGenerationResult result = mgen.generate();
			// Placement finishes later. The callback keeps only placed entries whose state
			// resolves to METEORITE_ORE, adds their positions to the world data and sends the
			// meteorite_landed chat text.
			result.startPlacing(mp, 1).thenRun(() ->
			{
				List<BlockPos> positions = result.placedBlocks.allEntries()
						.filter(e -> e.getValue().func_177230_c() == BlocksTC.METEORITE_ORE)
						.map(Map.Entry::getKey)
						.collect(Collectors.toList());
				wd.getMeteoritePositions().addAll(positions);

				TerrariaCraft.LOG.info("Placed {} meteorite blocks.", positions.size());

				mp.func_73046_m().func_184103_al().func_148539_a(TranslationKeysTC.CHAT.toTextComponent(InfoTC.id("meteorite_landed")));
			});

			return true;
		}
		return false;
	}

	public BlockPos pickPosition(WorldServer world, WorldDataTC wd, TerrariaCubeGenerator gen)
	{
		// The seed is a value read from the world, so calls with the same value repeat the same
		// pick.
		Random rng = new Random(world.func_82737_E());

		int radius = wd.getWorldSize().getWorldRadius();
		int protectionArea = Math.round(radius * 0.16F);
		// Example: radius 1000 gives protectionArea 160 and shift in [0, 808), so the distance
		// from the origin falls in [160, 968). The nextInt bound must be positive, so radius must
		// be at least 39.
		int shift = rng.nextInt(radius - protectionArea - 32);

		Vec3d vec = new Vec3d(protectionArea + shift, 0, 0).func_178785_b((float) (rng.nextFloat() * Math.PI * 2));

		int x = (int) vec.field_72450_a;
		int z = (int) vec.field_72449_c;

		BlockPos randomlySelectedPos = new BlockPos(x, gen.getGenHeightInludingCaves(x, z), z);
		// Steps the position while the world test holds on it, and gives up once the coordinate
		// read drops below zero. The result is then moved a further 2 before the placement check.
		while(world.func_175623_d(randomlySelectedPos))
		{
			randomlySelectedPos = randomlySelectedPos.func_177977_b();
			if(randomlySelectedPos.func_177956_o() < 0) return null;
		}
		randomlySelectedPos = randomlySelectedPos.func_177979_c(2);

		if(MeteoriteGenerator.shouldGenerateHere(world, randomlySelectedPos, 64))
			return randomlySelectedPos;
		else
		{
			TerrariaCraft.LOG.info("Prevented meteorite spawn at {}", randomlySelectedPos);
			return null;
		}
	}
}
