// Stand-in for the library class com.zeitheron.hammercore.proxy.ParticleProxy_Client (only what the mod uses).
package com.zeitheron.hammercore.proxy;

import com.zeitheron.hammercore.client.particle.api.ParticleList;

import net.minecraft.client.particle.Particle;

public class ParticleProxy_Client
		extends ParticleProxy_Common
{
	/** Keeps the particle in the particle list; nothing is drawn. */
	public static void queueParticleSpawn(Particle particle)
	{
		if(particle != null)
			ParticleList.add(particle);
	}
}
