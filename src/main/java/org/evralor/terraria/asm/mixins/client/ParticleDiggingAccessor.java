/*
 * Exposes ParticleDigging's constructor as a static factory through a Mixin invoker, so that code
 * outside the class can create digging particles.
 */
package org.evralor.terraria.asm.mixins.client;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.ParticleDigging;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ParticleDigging.class)
public interface ParticleDiggingAccessor
{
	/**
	 * Mixin replaces this body with a call to the constructor; the exception is thrown only if the
	 * mixin was not applied.
	 */
	@Invoker("<init>")
	static ParticleDigging createParticleDigging(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, IBlockState state)
	{
		throw new UnsupportedOperationException();
	}
}
