// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.living.LivingKnockBackEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingKnockBackEvent extends LivingEvent
{
	protected Entity attacker;
	protected float strength;
	protected double ratioX, ratioZ;
	protected final Entity originalAttacker;
	protected final float originalStrength;
	protected final double originalRatioX, originalRatioZ;

	public LivingKnockBackEvent(EntityLivingBase target, Entity attacker, float strength, double ratioX, double ratioZ)
	{
		super(target);
		this.attacker = this.originalAttacker = attacker;
		this.strength = this.originalStrength = strength;
		this.ratioX = this.originalRatioX = ratioX;
		this.ratioZ = this.originalRatioZ = ratioZ;
	}

	public float getStrength()
	{
		return strength;
	}

	public void setStrength(float strength)
	{
		this.strength = strength;
	}

	public double getRatioX()
	{
		return ratioX;
	}

	public double getRatioZ()
	{
		return ratioZ;
	}

	public Entity getOriginalAttacker()
	{
		return originalAttacker;
	}
}
