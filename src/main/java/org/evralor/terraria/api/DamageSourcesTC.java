/*
 * Holds the mod's shared damage sources and a factory for damage dealt by an attacker. The
 * constants are built once, at class load, each with an id from InfoTC.id and chained settings and
 * tags, and two anonymous subclasses build their own death message. causeTerrariaPlayerDamage
 * returns a new anonymous source on every call. That source captures the attacker, the
 * intermediate entity, the crit flag and the text flag, and reports them through overridden
 * getters. DamageTags lists the ResourceLocation tags that withFlag and withFlags attach.
 */
package org.evralor.terraria.api;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.damage.DamageSourceTC;
import org.evralor.terraria.api.entity.damage.RandomDamageSourceTC;

public class DamageSourcesTC
{
    /**
     * Tags are shared across sources: LAVA and DROWN both carry FLUID, FIRE and LAVA both carry
     * FIRE, and FALLING and FALLING_WHILE_STONED both carry FALLING, so a check for one tag
     * matches each source that holds it.
     */
    public static final DamageSourceTC
            GENERIC = new DamageSourceTC(InfoTC.id("generic")).setDamageBypassesArmor(),
            THORN_BUSHES = new DamageSourceTC(InfoTC.id("thorn_bushes")),
            FIRE = new RandomDamageSourceTC(InfoTC.id("fire")).setFireDamage().withFlag(DamageTags.FIRE),
            EXPLOSION = new RandomDamageSourceTC(InfoTC.id("explosion")),
            POISON = new RandomDamageSourceTC(InfoTC.id("poison")).setDamageBypassesArmor(),
            LAVA = new RandomDamageSourceTC(InfoTC.id("lava")).setFireDamage().withFlags(DamageTags.FIRE, DamageTags.FLUID),
            DROWN = new RandomDamageSourceTC(InfoTC.id("drown")).setDamageBypassesArmor().withFlags(DamageTags.WATER, DamageTags.FLUID),
            FALLING = new RandomDamageSourceTC(InfoTC.id("falling")).withFlag(DamageTags.FALLING),
            FALLING_WHILE_STONED = new RandomDamageSourceTC(InfoTC.id("falling_while_stoned")).withFlag(DamageTags.FALLING),
            DART_TRAP = new DamageSourceTC(InfoTC.id("dart_trap"))
            {
                @Override
                public ITextComponent func_151519_b(EntityLivingBase living)
                {
                    // A null victim becomes the literal text "null" in place of a display name, so
                    // building the message does not dereference null.
                    return new TextComponentTranslation("death.terraria:dart_trap", living == null ? "null" : living.func_145748_c_());
                }
            },

    FALLING_STAR = new DamageSourceTC(InfoTC.id("falling_star"))
    {
        @Override
        public ITextComponent func_151519_b(EntityLivingBase living)
        {
            return new TextComponentTranslation("death.terraria:falling_star", living == null ? "null" : living.func_145748_c_());
        }
    };

    public static DamageSourceTC causeTerrariaPlayerDamage(@Nullable EntityLivingBase attacker, @Nullable Entity intermediate, boolean crit)
    {
        // Same as the four-argument form with text set to true.
        return causeTerrariaPlayerDamage(attacker, intermediate, crit, true);
    }

    public static DamageSourceTC causeTerrariaPlayerDamage(@Nullable EntityLivingBase attacker, @Nullable Entity intermediate, boolean crit, boolean text)
    {
        // Built from the plain string "player" rather than an InfoTC.id location, and the captured
        // arguments are read each time the getters below are called.
        return new DamageSourceTC("player")
        {
            @Override
            @Nullable
            public Entity func_76364_f()
            {
                return intermediate;
            }

            @Override
            @Nullable
            public Entity func_76346_g()
            {
                return attacker;
            }

            @Nullable
            public Vec3d func_188404_v()
            {
                // With no attacker there is no source position, so null is returned.
                return attacker != null ? attacker.func_174791_d() : null;
            }

            @Override
            public boolean isCritical()
            {
                return crit;
            }

            @Override
            public boolean spawnText()
            {
                return text;
            }

            @Override
            public ITextComponent func_151519_b(EntityLivingBase entityLivingBaseIn)
            {
                // With no attacker the name is an empty text component and the stack is the empty
                // stack, which makes the ".item" branch below fail its first test.
                ITextComponent attackerName = attacker == null ? new TextComponentString("") : attacker.func_145748_c_();
                ItemStack itemstack = attacker != null ? attacker.func_184614_ca() : ItemStack.field_190927_a;
                String s = "death.attack." + this.field_76373_n;
                String s1 = s + ".item";
                // The ".item" key is used only when the held stack is non-empty, func_82837_s is
                // true for it and I18n can translate that key. For example, if field_76373_n is
                // "player", s is "death.attack.player" and the message falls back to it whenever
                // "death.attack.player.item" does not qualify.
                return !itemstack.func_190926_b() && itemstack.func_82837_s() && I18n.func_94522_b(s1) ? new TextComponentTranslation(s1, entityLivingBaseIn.func_145748_c_(), attackerName, itemstack.func_151000_E()) : new TextComponentTranslation(s, entityLivingBaseIn.func_145748_c_(), attackerName);
            }
        };
    }

    /**
     * Ids that the constants above attach through withFlag and withFlags.
     */
    public interface DamageTags
    {
        ResourceLocation FALLING = InfoTC.id("falling"),
                FLUID = InfoTC.id("fluid"),
                FIRE = InfoTC.id("fire"),
                WATER = InfoTC.id("water");
    }
}
