/*
 * Declares the mod's buffs and debuffs as constants that @SimplyRegister registers under their
 * @RegistryName ids, and defines the three kinds that carry behaviour. Plain BuffBase and
 * DebuffBase entries add nothing here. DamageOverTime and Regeneration act in onTick on the server
 * side only, timed by the entity's own tick counter. NoRegenDebuff only reports that natural
 * health regeneration is disabled. The level a buff holds is added to the base amount, so one
 * constant serves every strength.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.buffs.DebuffBase;
import org.evralor.terraria.api.buffs.IDebuffDisablesHealthRegen;
import org.evralor.terraria.api.entity.IBuffData;
import org.evralor.terraria.common.data.player.impl.PlayerBuffData;

@SimplyRegister
public class BuffsTC
{
	/**
	 * A DamageOverTime hit deals its base damage plus the level, so acid venom at level 2 deals 3
	 * + 2 = 5 on each hit.
	 */
	@RegistryName("acid_venom")
	public static final DebuffBase ACID_VENOM = new DamageOverTime(3, DamageSourcesTC.POISON);
	@RegistryName("ammo_reservation")
	public static final BuffBase AMMO_RESERVATION = new BuffBase();
	@RegistryName("baby_slime")
	public static final BuffBase BABY_SLIME = new BuffBase().hideDuration();
	@RegistryName("battle")
	public static final BuffBase BATTLE = new BuffBase();
	/**
	 * Bleeding deals no damage. Its only effect is the regeneration switch in NoRegenDebuff.
	 */
	@RegistryName("bleeding")
	public static final DebuffBase BLEEDING = new NoRegenDebuff();
	@RegistryName("broken_armor")
	public static final DebuffBase BROKEN_ARMOR = new DebuffBase();
	@RegistryName("builder")
	public static final BuffBase BUILDER = new BuffBase();
	@RegistryName("burning")
	public static final DebuffBase BURNING = new DamageOverTime(4, DamageSourcesTC.FIRE);
	@RegistryName("confused")
	public static final DebuffBase CONFUSED = new DebuffBase();
	/**
	 * Regeneration(1) heals 1 + level every 40 ticks while the holder is below maximum health.
	 */
	@RegistryName("cozy_fire")
	public static final BuffBase COZY_FIRE = new Regeneration(1).hideDuration();
	@RegistryName("crate")
	public static final BuffBase CRATE = new BuffBase();
	@RegistryName("creative")
	public static final BuffBase CREATIVE = new BuffBase().hideDuration();
	@RegistryName("cursed")
	public static final DebuffBase CURSED = new DebuffBase();
	@RegistryName("cursed_inferno")
	public static final DebuffBase CURSED_INFERNO = new DamageOverTime(4, DamageSourcesTC.FIRE);
	@RegistryName("darkness")
	public static final DebuffBase DARKNESS = new DebuffBase();
	@RegistryName("dryad_blessing")
	public static final BuffBase DRYAD_BLESSING = new BuffBase().hideDuration();
	@RegistryName("endurance")
	public static final BuffBase ENDURANCE = new BuffBase();
	@RegistryName("fishing")
	public static final BuffBase FISHING = new BuffBase();
	@RegistryName("frostburn")
	public static final DebuffBase FROSTBURN = new DamageOverTime(3, DamageSourcesTC.FIRE);
	@RegistryName("gills")
	public static final BuffBase GILLS = new BuffBase();
	@RegistryName("gravitation")
	public static final BuffBase GRAVITATION = new BuffBase();
	@RegistryName("happy")
	public static final BuffBase HAPPY = new BuffBase().hideDuration();
	@RegistryName("heartreach")
	public static final BuffBase HEARTREACH = new BuffBase();
	@RegistryName("heart_lamp")
	public static final BuffBase HEART_LAMP = new Regeneration(1).hideDuration();
	@RegistryName("honey")
	public static final BuffBase HONEY = new Regeneration(1);
	@RegistryName("ironskin")
	public static final BuffBase IRONSKIN = new BuffBase();
	@RegistryName("luck")
	public static final BuffBase LUCK = new BuffBase();
	@RegistryName("magic_power")
	public static final BuffBase MAGIC_POWER = new BuffBase();
	@RegistryName("mining")
	public static final BuffBase MINING = new BuffBase();
	/**
	 * On fire uses a base of 2, below burning and cursed inferno at 4. With the level added, level
	 * 1 hits for 3.
	 */
	@RegistryName("on_fire")
	public static final DebuffBase ON_FIRE = new DamageOverTime(2, DamageSourcesTC.FIRE);
	@RegistryName("poisoned")
	public static final DebuffBase POISONED = new DamageOverTime(1, DamageSourcesTC.POISON);
	@RegistryName("potion_sickness")
	public static final DebuffBase POTION_SICKNESS = new DebuffBase();
	@RegistryName("regeneration")
	public static final BuffBase REGENERATION = new Regeneration(1);
	@RegistryName("shine")
	public static final BuffBase SHINE = new BuffBase();
	@RegistryName("silenced")
	public static final DebuffBase SILENCED = new DebuffBase();
	@RegistryName("slow")
	public static final DebuffBase SLOW = new DebuffBase();
	@RegistryName("spelunker")
	public static final BuffBase SPELUNKER = new BuffBase();
	@RegistryName("star_in_a_bottle")
	public static final BuffBase STAR_IN_A_BOTTLE = new BuffBase().hideDuration();
	@RegistryName("stoned")
	public static final DebuffBase STONED = new DebuffBase();
	@RegistryName("swiftness")
	public static final BuffBase SWIFTNESS = new BuffBase();
	@RegistryName("water_candle")
	public static final BuffBase WATER_CANDLE = new BuffBase().hideDuration();
	@RegistryName("water_walking")
	public static final BuffBase WATER_WALKING = new BuffBase();
	@RegistryName("weak")
	public static final DebuffBase WEAK = new DebuffBase();
	@RegistryName("wrath")
	public static final BuffBase WRATH = new BuffBase();
	
	/**
	 * Hurts the holder by damage (plus the level) once a second and stops natural regeneration.
	 */
	public static class DamageOverTime
			extends DebuffBase
			implements IDebuffDisablesHealthRegen
	{
		/**
		 * This is the base damage before the level is added, so a level-0 debuff hits for exactly
		 * this value.
		 */
		final float damage;
		/**
		 * The damage source given with each hit, taken from DamageSourcesTC, such as fire or
		 * poison.
		 */
		final DamageSource source;
		
		public DamageOverTime(float damage, DamageSource source)
		{
			this.damage = damage;
			this.source = source;
		}
		
		@Override
		public void onTick(EntityLivingBase entity, IBuffData buffs, int lvl, boolean player)
		{
			// Client worlds are skipped, so the server deals each hit only once. The test uses the
			// entity's age, not the time the debuff started. A hit lands whenever that age is a
			// multiple of 20, so the first hit may come sooner than 20 ticks after the debuff is
			// applied.
			if(!entity.field_70170_p.field_72995_K && entity.field_70173_aa % 20 == 0)
				entity.func_70097_a(source, damage + lvl);
		}
	}
	
	public static class NoRegenDebuff
			extends DebuffBase
			implements IDebuffDisablesHealthRegen
	{
		/**
		 * This override answers true at every level and for players and non-players alike. The
		 * level and flags are ignored.
		 */
		@Override
		public boolean shouldDisableHealthRegen(EntityPlayer entity, PlayerBuffData buffs, int lvl, boolean player)
		{
			return true;
		}
	}
	
	/**
	 * Heals the holder by amount (plus the level) every two seconds.
	 */
	public static class Regeneration
			extends BuffBase
	{
		/**
		 * The health restored per heal, before the level is added.
		 */
		final float amount;
		
		public Regeneration(float amount)
		{
			this.amount = amount;
		}
		
		@Override
		public void onTick(EntityLivingBase entity, IBuffData buffs, int lvl, boolean player)
		{
			// Healing runs on the server only and only when the entity's age is a multiple of 40.
			// It is also skipped at full health, so no heal is tried then. For example, honey at
			// level 1 restores 1 + 1 = 2.
			if(!entity.field_70170_p.field_72995_K && entity.field_70173_aa % 40 == 0 && entity.func_110143_aJ() < entity.func_110138_aP())
				entity.func_70691_i(amount + lvl);
		}
	}
}
