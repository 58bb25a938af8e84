package org.evralor.terraria.api.blocks;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/**
 * An alternative ore that is generated into cubes later (hardmode ores, when an altar breaks).
 */
public class GenerableAlternativeOre
		extends AlternativeOre
{
	protected final Consumer<ICube> generator;

	public GenerableAlternativeOre(ResourceLocation id, Consumer<ICube> generator, Block... ores)
	{
		// Registers in the shared ore registry as well, so byId finds it.
		super(id, ores);
		this.generator = generator;
	}

	public void generateWithinCube(ICube cube)
	{
		// Each call runs the generator again; nothing here stops it from running twice on one
		// cube.
		generator.accept(cube);
	}
}
