package org.evralor.terraria.api.entity.damage;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;

/**
 * A damage source of the mod, with tags that group damage kinds (fire, fluid, falling ...).
 */
public class DamageSourceTC
		extends DamageSource
{
	/**
	 * Flags are compared by ResourceLocation equality, so adding the same flag twice keeps only
	 * one copy.
	 */
	protected final Set<ResourceLocation> flags = new HashSet<>();

	public DamageSourceTC(String damageType)
	{
		super(damageType);
	}

	public DamageSourceTC(ResourceLocation id)
	{
		// The damage type string is the full form of the id, namespace and path together.
		this(id.toString());
	}

	public DamageSourceTC withFlag(ResourceLocation flag)
	{
		flags.add(flag);
		return this;
	}

	public DamageSourceTC withFlags(ResourceLocation... flags)
	{
		// Passing no flags is allowed and changes nothing.
		Collections.addAll(this.flags, flags);
		return this;
	}

	public boolean hasFlag(ResourceLocation flag)
	{
		return flags.contains(flag);
	}

	/**
	 * Returns this so setup calls can chain in one expression.
	 */
	public DamageSourceTC setDamageBypassesArmor()
	{
		func_76348_h();
		return this;
	}

	public DamageSourceTC setFireDamage()
	{
		func_76361_j();
		return this;
	}

	/**
	 * This base class never reports a critical hit; subclasses override this to report one.
	 */
	public boolean isCritical()
	{
		return false;
	}

	/**
	 * Whether the damage number pops up over the victim.
	 */
	public boolean spawnText()
	{
		return true;
	}
}
