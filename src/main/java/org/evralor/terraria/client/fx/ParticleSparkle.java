/*
 * Sparkle texture with all four rows played over its life, drawn at emission 1 and unshaded.
 * setColor unpacks 0xRRGGBB into three channels divided by 255.
 */
package org.evralor.terraria.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * A twinkling sparkle; without a motion it hangs in place.
 */
public class ParticleSparkle
		extends ParticleDust
{
	public ParticleSparkle(World world, Vec3d pos, Vec3d motion)
	{
		super(world, pos, "sparkle");
		// A null motion keeps the zero velocity set by the superclass constructor.
		if(motion != null)
			setVel(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
		this.emission = 1F;
		this.shaded = false;
		setFrameCount(4, 4);
	}
	
	public void setColor(int rgb)
	{
		this.field_70552_h = (rgb >> 16 & 0xFF) / 255F;
		this.field_70553_i = (rgb >> 8 & 0xFF) / 255F;
		this.field_70551_j = (rgb & 0xFF) / 255F;
	}
}
