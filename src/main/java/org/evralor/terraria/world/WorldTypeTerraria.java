package org.evralor.terraria.world;

import io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldType;

import net.minecraft.world.World;
import net.minecraft.world.WorldType;

import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

/**
 * The world type of Terraria worlds. Worlds of this type are generated cube by cube by
 * TerrariaCubeGenerator.
 */
public class WorldTypeTerraria
		extends WorldType
		implements ICubicWorldType
{
	public WorldTypeTerraria()
	{
		// The level type name; a server whose level-type is "terraria" makes worlds of this type.
		super("terraria");
	}
	
	@Override
	public TerrariaCubeGenerator createCubeGenerator(World world)
	{
		return new TerrariaCubeGenerator(world);
	}
	
	@Override
	public boolean hasCubicGeneratorForWorld(World world)
	{
		// Every world of this type uses the cube generator.
		return true;
	}
}
