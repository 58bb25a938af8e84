// Stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType (host class; only what the mod calls).
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType
{
	/**
	 * These sound events are new objects rather than the shared SoundEvents stone constants
	 * vanilla uses, so identity checks against those constants fail.
	 */
	public static final SoundType field_185851_d = of("stone");

	public final float field_185860_m;
	public final float field_185861_n;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound)
	{
		field_185860_m = volume;
		field_185861_n = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	private static SoundType of(String name)
	{
		return new SoundType(1F, 1F, sound(name, "break"), sound(name, "step"), sound(name, "place"), sound(name, "hit"), sound(name, "fall"));
	}

	private static SoundEvent sound(String name, String action)
	{
		return new SoundEvent(new ResourceLocation("block." + name + "." + action));
	}

	public float func_185843_a()
	{
		return field_185860_m;
	}

	public float func_185847_b()
	{
		return field_185861_n;
	}

	public SoundEvent func_185845_c()
	{
		return breakSound;
	}

	public SoundEvent func_185841_e()
	{
		return placeSound;
	}

	public SoundEvent func_185846_f()
	{
		return hitSound;
	}
}
