// Stand-in for Minecraft 1.12.2's net.minecraft.util.CombatTracker (host class; only what the mod calls).
package net.minecraft.util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class CombatTracker
{
	private final EntityLivingBase fighter;
	private DamageSource lastSource;

	public CombatTracker(EntityLivingBase fighterIn)
	{
		fighter = fighterIn;
	}

	public void func_76122_a(DamageSource damageSrc, float healthIn, float damageAmount)
	{
		lastSource = damageSrc;
	}

	public ITextComponent func_151521_b()
	{
		// Only the last source's type is used here, without Minecraft's attacker and fall wording.
		String type = lastSource == null ? "generic" : lastSource.func_76355_l();
		return new TextComponentTranslation("death.attack." + type, fighter.func_145748_c_());
	}
}
