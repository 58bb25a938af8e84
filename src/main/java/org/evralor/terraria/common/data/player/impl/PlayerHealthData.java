/*
 * Tracks life crystals and fruits, the maximum health derived from them, and the player's defense.
 * recalcMaxHP pushes maxHP onto the player's max-health attribute, and damage lowers incoming
 * damage by half the defense. Each tick, defense is rebuilt from the worn armor, any full-set
 * bonus and artifactDefense, and the set's movement-speed modifier is swapped in or out. Without a
 * player, heal does nothing and the queries and damage return 0 or false.
 */
package org.evralor.terraria.common.data.player.impl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.damage.DamageSourceTC;
import org.evralor.terraria.api.items.functional.IArmor;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;
import org.evralor.terraria.common.content.items.armor.TerrariaArmorSet;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Maximum health (100 plus 20 per life crystal and 5 per life fruit) and defense.
 */
public class PlayerHealthData
		extends BasePlayerDataTC
		implements ITickable
{
	public static final ResourceLocation HEART = InfoTC.tx("gui/heart.png");
	public static final ResourceLocation HEART_GOLDEN = InfoTC.tx("gui/heart_golden.png");

	public int lifeCrystals, lifeFruits;
	public float maxHP = 100F;
	public int defense, artifactDefense, armorDefense;
	public IArmor.ISetBonus fullSetBonus;
	/**
	 * A UUID derived from a fixed name stays the same across loads, so the tick can find its own
	 * speed modifier and replace it instead of stacking copies.
	 */
	private static final UUID SET_SPEED = UUID.nameUUIDFromBytes("terraria:armor_set_speed".getBytes(StandardCharsets.UTF_8));

	public PlayerHealthData(PlayerDataTC data)
	{
		super(data);
	}

	public void recalcMaxHP()
	{
		// Crystals count up to 15 and fruits up to 20, so the maximum is 500; 5 crystals and 4
		// fruits give 100 + 100 + 20 = 220.
		maxHP = 100F + Math.min(lifeCrystals, 15) * 20F + Math.min(lifeFruits, 20) * 5F;
		EntityPlayer player = getPlayer();
		if(player != null)
			player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(maxHP);
	}

	public boolean needsHealing()
	{
		EntityPlayer player = getPlayer();
		return player != null && player.func_110143_aJ() < player.func_110138_aP();
	}

	/**
	 * Health as a part of the maximum, 0 to 1.
	 */
	public float healthLerp()
	{
		EntityPlayer player = getPlayer();
		// A non-positive maximum would divide by zero, so it reads as empty.
		if(player == null || player.func_110138_aP() <= 0) return 0F;
		return Math.max(0F, Math.min(1F, player.func_110143_aJ() / player.func_110138_aP()));
	}

	public void heal(float amount)
	{
		EntityPlayer player = getPlayer();
		if(player != null && amount > 0)
			player.func_70691_i(amount);
	}

	/**
	 * Hurts the player; with ignoreDefense the damage is not lowered by defense (half of it).
	 */
	public boolean damage(float amount, DamageSourceTC source, boolean ignoreDefense)
	{
		EntityPlayer player = getPlayer();
		if(player == null || amount <= 0) return false;
		// At least 1 damage always gets through: 30 against defense 10 deals 25, while 3 against
		// defense 20 would be -7 and becomes 1.
		float dmg = ignoreDefense ? amount : Math.max(1F, amount - defense / 2F);
		return player.func_70097_a(source, dmg);
	}

	/**
	 * The texture of heart i of the health bar: golden for hearts raised by life fruits.
	 */
	public ResourceLocation getTexture(int heart)
	{
		// Integer division gives one golden heart per four fruits, counted from heart 0: 9 fruits
		// make hearts 0 and 1 golden, and 20 fruits make five.
		return heart < Math.min(lifeFruits, 20) / 4 ? HEART_GOLDEN : HEART;
	}

	/**
	 * Sums the worn armor's defense and, for a whole set, applies its bonus (defense, movement
	 * speed and its own effect).
	 */
	@Override
	public void func_73660_a()
	{
		int armor = 0;
		for(ItemStack stack : data.armorInventory)
			if(!stack.func_190926_b() && stack.func_77973_b() instanceof ItemBaseArmor)
				armor += ((ItemBaseArmor) stack.func_77973_b()).getDefense();
		TerrariaArmorSet set = data.getFullArmorSet(false);
		fullSetBonus = set != null ? set.getSetBonus() : null;
		EntityPlayer player = getPlayer();
		if(fullSetBonus != null)
		{
			armor += fullSetBonus.getDefense();
			// The bonus's own effect runs only in the server-side world, while its defense and
			// speed count on both sides.
			if(player != null && !player.field_70170_p.field_72995_K)
				fullSetBonus.apply(data);
		}
		armorDefense = armor;
		// artifactDefense is not set here, so whatever value it was last given stays part of the
		// total.
		defense = artifactDefense + armorDefense;
		if(player != null)
		{
			IAttributeInstance speed = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
			float percent = fullSetBonus != null ? fullSetBonus.getMovementSpeed() : 0F;
			AttributeModifier current = speed.func_111127_a(SET_SPEED);
			// The modifier stores percent / 100, so a 10 percent bonus is 0.1. When the value
			// changes, or the bonus goes away, the old modifier is removed first.
			if(current != null && current.func_111164_d() != percent / 100D)
			{
				speed.func_111124_b(current);
				current = null;
			}
			// With percent 0 nothing is added back, so taking off the set leaves no modifier.
			if(current == null && percent != 0F)
				speed.func_111121_a(new AttributeModifier(SET_SPEED, "Armor set speed", percent / 100D, 1));
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("LifeCrystals", lifeCrystals);
		nbt.func_74768_a("LifeFruits", lifeFruits);
		nbt.func_74776_a("MaxHP", maxHP);
		nbt.func_74768_a("Defense", defense);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		lifeCrystals = nbt.func_74762_e("LifeCrystals");
		lifeFruits = nbt.func_74762_e("LifeFruits");
		// Only the field is restored here; recalcMaxHP is what puts it on the player's attribute.
		maxHP = nbt.func_74764_b("MaxHP") ? nbt.func_74760_g("MaxHP") : 100F;
		// The stored defense is rebuilt on the next tick anyway.
		defense = nbt.func_74762_e("Defense");
	}
}
