// Stand-in for Minecraft 1.12.2's net.minecraft.util.DamageSource (host class; only what the mod calls).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class DamageSource
{
	public static final DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();

	public String field_76373_n;
	private boolean unblockable, fire, magic, explosion, projectile, absolute, allowedInCreative;

	public DamageSource(String type)
	{
		field_76373_n = type;
	}

	public DamageSource func_76348_h()
	{
		unblockable = true;
		return this;
	}

	public DamageSource func_76361_j()
	{
		fire = true;
		return this;
	}

	public boolean func_76363_c()
	{
		return unblockable;
	}

	public boolean func_76357_e()
	{
		return allowedInCreative;
	}

	public String func_76355_l()
	{
		return field_76373_n;
	}

	public net.minecraft.util.text.ITextComponent func_151519_b(net.minecraft.entity.EntityLivingBase victim)
	{
		// Always the plain key here; Minecraft uses the .player form of the key when the victim
		// has an attacker.
		return new net.minecraft.util.text.TextComponentTranslation("death.attack." + field_76373_n, victim.func_145748_c_());
	}

	public Entity func_76364_f()
	{
		return func_76346_g();
	}

	public Entity func_76346_g()
	{
		return null;
	}

	public Vec3d func_188404_v()
	{
		return null;
	}

	public Entity getTrueSource()
	{
		return func_76346_g();
	}
}
