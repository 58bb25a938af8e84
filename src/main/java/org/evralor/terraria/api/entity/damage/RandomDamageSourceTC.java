package org.evralor.terraria.api.entity.damage;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;

/**
 * A damage source whose death message is picked at random among the translated variants
 * "death.<id>.0", "death.<id>.1", ... (the plain "death.<id>" when there is none).
 */
public class RandomDamageSourceTC
		extends DamageSourceTC
{
	private static final Random RANDOM = new Random();

	public RandomDamageSourceTC(ResourceLocation id)
	{
		super(id);
	}

	@Override
	public ITextComponent func_151519_b(EntityLivingBase living)
	{
		String base = "death." + field_76373_n;
		int variants = 0;
		// Counts keys from .0 upward and stops at the first missing one, capped at 64. A gap hides
		// later keys: with .0 and .2 only, variants is 1. With .0, .1 and .2, variants is 3.
		while(variants < 64 && I18n.func_94522_b(base + "." + variants))
			++variants;
		String key = variants > 0 ? base + "." + RANDOM.nextInt(variants) : base;
		// A null victim is passed to the translation as the text "null".
		return new TextComponentTranslation(key, living == null ? "null" : living.func_145748_c_());
	}
}
