// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.PositionedSound (host class; only what the mod calls).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public abstract class PositionedSound implements ISound
{
	protected final ResourceLocation field_147664_a;
	protected final SoundCategory field_184368_m;
	protected float field_147662_b = 1.0F;
	protected float field_147663_c = 1.0F;
	protected float field_147660_d;
	protected float field_147661_e;
	protected float field_147658_f;
	protected boolean field_147659_g;
	protected int field_147665_h;
	protected ISound.AttenuationType field_147666_i = ISound.AttenuationType.LINEAR;

	protected PositionedSound(ResourceLocation soundId, SoundCategory category)
	{
		field_147664_a = soundId;
		field_184368_m = category;
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return field_147664_a;
	}

	@Override
	public SoundCategory func_184365_d()
	{
		return field_184368_m;
	}

	@Override
	public boolean func_147657_c()
	{
		return field_147659_g;
	}

	@Override
	public int func_147652_d()
	{
		return field_147665_h;
	}

	/**
	 * Returns the stored volume alone; Minecraft multiplies it by the volume of the sound entry
	 * resolved for this id.
	 */
	@Override
	public float func_147653_e()
	{
		return field_147662_b;
	}

	@Override
	public float func_147649_g()
	{
		return field_147660_d;
	}

	@Override
	public float func_147654_h()
	{
		return field_147661_e;
	}

	@Override
	public float func_147651_i()
	{
		return field_147658_f;
	}

	@Override
	public ISound.AttenuationType func_147656_j()
	{
		return field_147666_i;
	}
}
