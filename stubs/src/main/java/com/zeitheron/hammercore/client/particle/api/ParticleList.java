// Stand-in for the library class com.zeitheron.hammercore.client.particle.api.ParticleList (only what the mod uses).
package com.zeitheron.hammercore.client.particle.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;

/** The particles queued through the particle proxy and still alive. */
public class ParticleList
{
	private static final List<Particle> PARTICLES = new ArrayList<>();

	public static List<Particle> getParticlesList()
	{
		PARTICLES.removeIf(p -> !p.func_187113_k());
		return PARTICLES;
	}

	public static void add(Particle p)
	{
		PARTICLES.add(p);
	}
}
