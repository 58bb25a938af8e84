// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleManager (host class; only what the mod calls).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Keeps the particles it is given and ticks them; draws nothing.
public class ParticleManager
{
	protected World field_78878_a;
	private final Random field_78875_d = new Random();
	private final List<Particle> particles = new ArrayList<>();

	public ParticleManager(World world)
	{
		field_78878_a = world;
	}

	public void func_78873_a(Particle particle)
	{
		// No cap on the count, unlike the host's 16384 per layer.
		particles.add(particle);
	}

	/** Ticks the particles and drops those that died. */
	public void func_78868_a()
	{
		for(Particle p : new ArrayList<>(particles))
			p.func_189213_a();
		particles.removeIf(p -> !p.func_187113_k());
	}

	public void func_78870_a(World world)
	{
		field_78878_a = world;
		particles.clear();
	}

	// Block break particles are visual only; the state and position are not kept.
	public void func_180533_a(BlockPos pos, IBlockState state)
	{
	}
}
