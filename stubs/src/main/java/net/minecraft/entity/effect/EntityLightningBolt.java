// Stand-in for Minecraft 1.12.2's net.minecraft.entity.effect.EntityLightningBolt (host class; only what the mod calls).
package net.minecraft.entity.effect;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect
{
	private int lightningState = 2;
	private final boolean effectOnly;

	public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn)
	{
		super(worldIn);
		func_70012_b(x, y, z, 0.0F, 0.0F);
		effectOnly = effectOnlyIn;
	}

	/**
	 * Unlike Minecraft, this sets no fire and strikes nothing; it only counts down.
	 */
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(--lightningState < 0)
			func_70106_y();
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
	}
}
