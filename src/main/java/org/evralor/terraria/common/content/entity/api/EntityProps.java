/*
 * Holds a mob's combat and size stats, saves them to and loads them from an NBT compound under
 * fixed keys, and rescales them for difficulty. scaleStats runs its steps in a fixed order: expert
 * tweaks when expert mode is on, the game-mode step, per-type multiplayer scaling driven by
 * getScaleFactors, the strength multiplier for every mob, and a knockback change from scale. Each
 * step multiplies and truncates in place, so a second call compounds on the already scaled values.
 */
package org.evralor.terraria.common.content.entity.api;

import com.google.common.util.concurrent.AtomicDouble;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.common.content.entity.hostile.EntityBee;
import org.evralor.terraria.common.data.world.world.GameModeData;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class EntityProps
		implements INBTSerializable<NBTTagCompound>
{
	public boolean noGravity;
	public float lifeMax, defDefense, defense, width, height;
	public int aiStyle, value;
	public SoundEvent hitSound, deathSound, ambienceSound;
	public float knockBackResist, damage;
	public int maxAI = 5;
	public boolean overrideVel = true;
	public boolean bounceAfterAttack = true;
	
	public float scale = 1F;
	/**
	 * statsAreScaledForThisManyPlayers is written only when scaleStats runs in expert mode;
	 * otherwise it keeps its previous value.
	 */
	public int type, statsAreScaledForThisManyPlayers;
	public float strengthMultiplier = 1F;
	
	@Override
	public NBTTagCompound serializeNBT()
	{
		// Booleans, floats, ints and strings use separate setters, so deserializeNBT must read
		// each key with the same name and type.
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74757_a("NoGravity", noGravity);
		tag.func_74757_a("OverrideVel", overrideVel);
		tag.func_74757_a("BounceAfterAttack", bounceAfterAttack);
		tag.func_74776_a("LifeMax", lifeMax);
		tag.func_74776_a("Defense", defense);
		tag.func_74776_a("DefDefense", defDefense);
		tag.func_74776_a("Width", width);
		tag.func_74776_a("Height", height);
		tag.func_74768_a("Value", value);
		tag.func_74776_a("KBResist", knockBackResist);
		tag.func_74776_a("Damage", damage);
		tag.func_74768_a("MaxAI", maxAI);
		tag.func_74776_a("Scale", scale);
		tag.func_74768_a("Type", type);
		tag.func_74768_a("SASFTMP", statsAreScaledForThisManyPlayers);
		// Sounds are stored by registry name and looked up again in Forge's sound-event registry
		// on load.
		tag.func_74778_a("HitSound", hitSound != null ? hitSound.getRegistryName().toString() : "");
		tag.func_74778_a("DeathSound", deathSound != null ? deathSound.getRegistryName().toString() : "");
		return tag;
	}
	
	@Override
	public void deserializeNBT(NBTTagCompound nbt)
	{
		noGravity = nbt.func_74767_n("NoGravity");
		overrideVel = nbt.func_74767_n("OverrideVel");
		bounceAfterAttack = nbt.func_74767_n("BounceAfterAttack");
		lifeMax = nbt.func_74760_g("LifeMax");
		defense = nbt.func_74760_g("Defense");
		defDefense = nbt.func_74760_g("DefDefense");
		width = nbt.func_74760_g("Width");
		height = nbt.func_74760_g("Height");
		value = nbt.func_74762_e("Value");
		damage = nbt.func_74760_g("Damage");
		maxAI = nbt.func_74762_e("MaxAI");
		scale = nbt.func_74760_g("Scale");
		type = nbt.func_74762_e("Type");
		statsAreScaledForThisManyPlayers = nbt.func_74762_e("SASFTMP");
		knockBackResist = nbt.func_74760_g("KBResist");
		hitSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(nbt.func_74779_i("HitSound")));
		deathSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(nbt.func_74779_i("DeathSound")));
	}
	
	public void scaleStats(EntityGenericTerrariaMob<?> mob)
	{
		// Counts every entry in the player list of the mob's world, wherever those players are.
		int activePlayersCount = mob.field_70170_p.field_73010_i.size();
		
		// Expert tweaks run before the multiplayer step, so any hardmode boost they give is then
		// multiplied again by balance.
		if(mob.Main.expertMode)
			applyExpertTweaks(mob);
		
		applyGameMode(mob);
		
		if(mob.Main.expertMode)
		{
			statsAreScaledForThisManyPlayers = activePlayersCount;
			int numPlayers = activePlayersCount;
			
			{
				AtomicDouble balance = new AtomicDouble(), boost = new AtomicDouble();
				getScaleFactors(numPlayers, balance, boost);
				
				float bossAdjustment = 1F;
				// Master mode takes a further 15% off health, but only in the branches that
				// multiply by bossAdjustment.
				if(mob.Main.masterMode) bossAdjustment = 0.85F;
				
				applyMPStats(numPlayers, (float) balance.get(), (float) boost.get(), bossAdjustment);
			}
		}
		
		// Applied in every mode and after the expert steps, so strength multiplies life and damage
		// that are already scaled.
		withStrength(mob.Main.enemyStrengthMultiplier);
		
		// Reads scale after applyMPStats may have enlarged it: scale 1.2 gives knockBackResist
		// times 0.8, scale 1.05 gives times 0.95, and a scale below 1 raises it.
		if(scale != 1F)
			knockBackResist *= 2F - scale;
		
		// Must stay last so defDefense holds defense after every adjustment above.
		defDefense = defense;
	}
	
	public void withStrength(float strength)
	{
		// Both results are truncated to whole numbers: lifeMax 101 at strength 1.5 gives 151.5,
		// stored as 151.
		strengthMultiplier = strength;
		lifeMax = (int) (lifeMax * strength);
		damage = (int) (damage * strength);
	}
	
	private static void getScaleFactors(int numPlayers, AtomicDouble balanceOut, AtomicDouble boostOut)
	{
		// Each player beyond the first adds the current boost to balance, then boost moves a third
		// of the way toward 1. Zero or one player gives balance 1 and boost 0.35, two give 1.35
		// and about 0.567, and three give about 1.917 and 0.711.
		float balance = 1F;
		float boost = 0.35F;
		for(int i = 1; i < numPlayers; i++)
		{
			balance += boost;
			boost += (1F - boost) / 3F;
		}
		// Above 8, only two thirds of the excess is kept, so 11 becomes 10; the result is then
		// capped at 1000.
		if(balance > 8F) balance = (balance * 2F + 8F) / 3F;
		if(balance > 1000F) balance = 1000F;
		balanceOut.set(balance);
		boostOut.set(boost);
	}
	
	private void applyMPStats(int numPlayers, float balance, float boost, float bossAdjustment)
	{
		// No type value matches more than one branch below, and a type that matches none is left
		// unchanged. Every product is cast to int, which truncates toward zero.
		if(type == 5)
			lifeMax = (int) (lifeMax * 0.75F * bossAdjustment);
		
		if(type == 4)
			lifeMax = (int) (lifeMax * 0.65 * balance * bossAdjustment);
		if(type >= 13 && type <= 15)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			if(type == 13) damage = (int) (damage * 1.1);
			if(type == 14) damage = (int) (damage * 0.8);
			if(type == 15) damage = (int) (damage * 0.8);
			scale *= 1.2F;
			defense += 2F;
		}
		
		if(type == 266 || type == 267)
		{
			lifeMax = (int) (lifeMax * 0.85 * balance * bossAdjustment);
			damage = (int) (damage * 0.9);
			scale *= 1.05F;
			
			// Makes one pass for each 0.34 of balance above 1. Balance 1.917 gives three passes
			// (progress 1, 1.34, 1.68), taking 0.5 to 0.4, 0.32 and then 0.256. A value already
			// below 0.1 at the start of a pass is set to 0 and the loop stops.
			for(float progress = 1F; progress < balance; progress += 0.34F)
			{
				if(knockBackResist < 0.1)
				{
					knockBackResist = 0F;
					break;
				}
				knockBackResist *= 0.80F;
			}
		}
		
		if(type == 50)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			damage = (int) (damage * 0.8);
		}
		
		if(type == 471)
			lifeMax = (int) (lifeMax * 0.85 * (balance * 2 + 1) / 3d);
		if(type == 472)
		{
			lifeMax = (int) (lifeMax * 0.85 * (balance + 1) / 2d);
			damage = (int) (damage * 0.8);
		}
		
		if(type == 222)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			damage = (int) (damage * 0.9);
		}
		
		if(type == 210 || type == 211)
			lifeMax = (int) (lifeMax * 0.75);
		
		if(type == 35)
		{
			lifeMax = (int) (lifeMax * balance * bossAdjustment);
			damage = (int) (damage * 1.1);
		} else if(type == 36)
		{
			lifeMax = (int) (lifeMax * 1.3 * balance * bossAdjustment);
			damage = (int) (damage * 1.1);
		}
		
		if(type == 113 || type == 114)
		{
			defense += 6F;
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			damage = (int) (damage * 1.5);
		} else if(type == 115)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance);
			
			// Above four players knockback resist is removed. With two to four it is multiplied by
			// 1 - boost; two players give a boost of about 0.567, leaving about 0.433 of it.
			if(numPlayers > 4)
				knockBackResist = 0F;
			else if(numPlayers > 1) knockBackResist *= 1 - boost;
			
			defense += 6F;
		} else if(type == 116)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance);
			
			if(numPlayers > 4) knockBackResist = 0F;
			else if(numPlayers > 1) knockBackResist *= 1 - boost;
		} else if(type == 117 || type == 118 || type == 119)
			lifeMax = (int) (lifeMax * 0.8);
		
		if(type == 657)
			lifeMax = (int) (lifeMax * 0.8F * balance * bossAdjustment);
		if(type >= 658 && type <= 660)
			lifeMax = (int) (lifeMax * 0.75F * balance * bossAdjustment);
		
		if(type >= 134 && type <= 136)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			if(type == 134) damage *= 2F;
			if(type == 135) damage = (int) (damage * 0.85);
			if(type == 136) damage = (int) (damage * 0.85);
			scale *= 1.05F;
		} else if(type == 139)
		{
			lifeMax = (int) (lifeMax * 0.75 * (balance * 2 + 1) / 3d);
			damage = (int) (damage * 0.8);
			scale *= 1.05F;
		}
		
		if(type >= 127 && type <= 131)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			damage = (int) (damage * 0.85);
		}
		
		if(type >= 125 && type <= 126)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			damage = (int) (damage * 0.85);
		}
		
		if(type == 262)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			damage = (int) (damage * 1.15);
		} else if(type == 264)
		{
			lifeMax = (int) (lifeMax * 1 * balance * bossAdjustment);
			damage = (int) (damage * 1.15);
		}
		
		if(type == 636)
		{
			lifeMax = (int) (lifeMax * 0.7 * balance * bossAdjustment);
			damage = (int) (damage * 1.15);
		}
		
		if(type >= 245 && type <= 249)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			damage = (int) (damage * 0.8);
		}
		
		if(type == 370)
		{
			lifeMax = (int) (lifeMax * 0.6 * balance * bossAdjustment);
			damage = (int) (damage * 0.7);
		} else if(type == 371 || type == 372 || type == 373)
		{
			if(type != 371) lifeMax = (int) (lifeMax * 0.75);
			damage = (int) (damage * 0.75);
		}
		
		if(type == 439 || type == 440 || (type >= 454 && type <= 459) || type == 522 || type == 523)
		{
			if(type != 522) lifeMax = (int) (lifeMax * 0.625F * balance * bossAdjustment);
			damage = (int) (damage * 0.75);
		}
		
		if(type == 397 || type == 396 || type == 398)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			damage = (int) (damage * 0.75);
		}
		
		if(type == 551)
		{
			lifeMax = (int) (lifeMax * 0.75 * balance * bossAdjustment);
			damage = (int) (damage * 0.65);
		}
		
		switch(type)
		{
			case 305:
			case 306:
			case 307:
			case 308:
			case 309:
			case 310:
			case 311:
			case 312:
			case 313:
			case 314:
			case 315:
			case 326:
			case 329:
			case 330:
			{
				lifeMax = (int) (lifeMax * 0.75);
				damage = (int) (damage * 0.75);
			}
			break;
			case 325:
			case 327:
			{
				lifeMax = (int) (lifeMax * 0.65 * bossAdjustment);
				damage = (int) (damage * 0.75);
			}
			break;
		}
		
		switch(type)
		{
			case 338:
			case 339:
			case 340:
			case 341:
			case 342:
			case 343:
			case 347:
			case 348:
			case 349:
			case 350:
			{
				lifeMax = (int) (lifeMax * 0.75);
				damage = (int) (damage * 0.75);
			}
			break;
			case 344:
			case 345:
			case 346:
			{
				lifeMax = (int) (lifeMax * 0.65 * bossAdjustment);
				damage = (int) (damage * 0.75);
			}
			break;
		}
	}
	
	private void applyExpertTweaks(EntityGenericTerrariaMob<?> mob)
	{
		boolean flag = false;
		// Only hardmode, non-boss mobs under 1000 life that do not set dontDoHardmodeScaling are
		// raised toward the threshold.
		if(!mob.dontDoHardmodeScaling && mob.Main.hardMode && !IBoss.isBoss(mob) && lifeMax < 1000F)
		{
			// A zero sum becomes 1 so that threshold / stat cannot divide by zero.
			float stat = damage + defense + (lifeMax / 4F);
			
			if(stat == 0F) stat = 1F;
			
			int threshold = 80;
			if(mob.Main.postPlantera)
				threshold += 20;
			
			// For example, damage 20, defense 10 and lifeMax 120 give a stat of 60. With threshold
			// 80 the ratio is about 1.333, which gives damage 24, defense 13, lifeMax 176, and
			// multiplies value by the ratio times 0.8.
			if(stat < threshold)
			{
				float ratio = threshold / stat;
				damage = (int) (damage * ratio * 0.9);
				if(!flag)
				{
					defense = (int) (defense * ratio);
					lifeMax = (int) (lifeMax * ratio * 1.1);
					value = (int) (value * ratio * 0.8);
				}
			}
		}
		
		// EntityBee is weakened whenever expert tweaks run, whether or not hardmode is on.
		if(mob instanceof EntityBee)
		{
			damage = (int) (damage * 0.6F);
			lifeMax = (int) (lifeMax * 0.8F);
			defense = (int) (defense * 0.8F);
		}
	}
	
	private void applyGameMode(EntityGenericTerrariaMob<?> mob)
	{
		int good = 0;
		
		GameModeData gameModeData = WorldDataTC.get(mob.field_70170_p).gameModeData;
		value = (int) (value * (1F + good));
		lifeMax = (int) (lifeMax * (1F + good));
		damage = (int) (damage * (1F + good));
		knockBackResist *= 1F;
	}
}
