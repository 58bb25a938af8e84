/*
 * Defines a slime boss whose AI object handles jumping and teleporting, while this class resizes
 * the body with health, reports defeat and hands out loot. Its hitbox shrinks with lost health
 * every update, and the server indexes it in the world data. Defeat, by death or removal, stops
 * the world's slime rain, both at once through the boss message and again after a scheduled delay.
 * When no attackable players remain, it flags teleport2Void and starts a teleport.
 */
package org.evralor.terraria.common.content.entity.bosses;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;

import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.achievements.Icon;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.entity.IBuffImmuneEntity;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.common.content.entity.ai.behaviors.boss.KingSlimeAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ArmorTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.blocks.TrophiesTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Luck;
import org.evralor.terraria.utils.ScheduledProcess;

public class KingSlime
		extends EntityGenericTerrariaMob<KingSlimeAI<KingSlime>>
		implements IBuffImmuneEntity, IBoss, IGoreEntity
{
	/**
	 * Synced to clients and starts at 20.
	 */
	public static final DataParameter<Integer> TICKS_BEFORE_JUMP = EntityDataManager.func_187226_a(KingSlime.class, DataSerializers.field_187192_b);
	public static final DataParameter<Boolean> TELEPORTING = EntityDataManager.func_187226_a(KingSlime.class, DataSerializers.field_187198_h);
	
	public static final ResourceLocation BOSS_1 = InfoTC.id("music/boss_1");
	
	/**
	 * Set by handleDespawn when no attackable players remain.
	 */
	public boolean teleport2Void;
	/**
	 * Counts every jump-height query and is never reset, so the high-jump cycle continues across
	 * the whole fight.
	 */
	public int jumpCounter;
	
	public KingSlime(World worldIn)
	{
		super(worldIn);
		this.func_189654_d(false);
	}
	
	@Override
	public boolean spawnGore()
	{
		// Spawns between 150 and 249 blue dust particles (nextInt(100) gives 0–99). Each uses
		// texture "slime_1" or "slime_2", lives 100–129, and has a velocity on each axis within
		// (-0.05, 0.05).
		int amount = 150 + field_70146_Z.nextInt(100);
		for(int i = 0; i < amount; ++i)
			FXDispatcher.INSTANCE.createDust(field_70170_p, AABBUtils.randomPosWithin(func_174813_aQ(), field_70146_Z), "slime_" + (field_70146_Z.nextInt(2) + 1)).setMaxAge(100 + field_70146_Z.nextInt(30)).setGravity(.4F).noClip(false).setVelocity(new Vec3d((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F)).setColor(new Color(0x3D91FF)).setScale(1.2F).spawn();
		return false;
	}
	
	@Override
	public boolean shouldSpawnBlood()
	{
		return false;
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		
		// Size factor runs from 0.75 at zero health to 1 at full health. With scale 1 and health
		// norm 0.5, hps is 0.875, which gives a size of 5.25 by 4.8125.
		float hps = 0.75F + getBossHealthNorm() * 0.25F;
		func_70105_a(6F * aiObj.scale * hps, 5.5F * aiObj.scale * hps);
		
		if(!field_70170_p.field_72995_K)
		{
			WorldDataTC wd = WorldDataTC.get(field_70170_p);
			if(wd != null)
				wd.indexBoss(this);
		}
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(TELEPORTING, false);
		this.field_70180_af.func_187214_a(TICKS_BEFORE_JUMP, 20);
	}
	
	@Override
	public void func_70106_y()
	{
		// The dead-flag guard keeps defeat from being reported twice; plain removal reports a
		// loss, while death in func_70645_a reports a victory.
		if(!field_70128_L)
			defeatBoss(false);
		super.func_70106_y();
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
	{
		if(!field_70128_L)
			defeatBoss(true);
		super.func_70645_a(cause);
	}
	
	@Override
	public void defeatBoss(boolean victory)
	{
		IBoss.super.defeatBoss(victory);
		
		if(!field_70170_p.field_72995_K)
		{
			WorldDataTC wd = WorldDataTC.get(field_70170_p);
			// Stops the slime rain again after a delay of 30, on top of the immediate stop in
			// sendBossMessage.
			ScheduledProcess.schedule(30, () -> wd.weather.stopSlimeRain(true));
		}
	}
	
	protected float func_70599_aP()
	{
		return 4.0F;
	}
	
	/**
	 * jumpCounter 1 and 2 give 0.45, 3 gives 1, then the cycle repeats.
	 */
	@Override
	public float func_175134_bD()
	{
		// Every third jump is a high one
		return ++jumpCounter % 3 == 0 ? 1F : 0.45F;
	}
	
	@Override
	public boolean isCompletelyImmuneToBuff(BuffBase buff)
	{
		// Only these two buffs are fully blocked; every other buff goes through the usual
		// handling.
		return buff == BuffsTC.POISONED || buff == BuffsTC.CONFUSED;
	}
	
	@Override
	protected KingSlimeAI<KingSlime> createAI()
	{
		return new KingSlimeAI<>(this);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.lifeMax = 2000;
		props.defense = 10;
		props.damage = 40;
		props.knockBackResist = 1;
		props.type = 50;
		props.maxAI = 2;
		props.value = 10000;
		props.overrideVel = false;
		
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.bounceAfterAttack = false;
	}
	
	@Override
	public ResourceLocation getBossMusic()
	{
		return BOSS_1;
	}
	
	@Override
	public String getBossID()
	{
		return WorldDataTC.BossIDs.KING_SLIME;
	}
	
	@Override
	public Icon createBossBarIcon()
	{
		return new Icon(EntityTypesTC.NPC_HEADS_TEX, 0, 0, 15, 15);
	}
	
	@Override
	public void handleDespawn()
	{
		super.handleDespawn();
		
		// Checks for attackable players when atTickRate(10) holds instead of on every tick.
		if(atTickRate(10))
		{
			if(getMatchingPlayers(this::isAttackable).isEmpty())
			{
				teleport2Void = true;
				// Starts a teleport to its own current position only when no teleport timer is
				// already running, so a teleport already under way is not restarted.
				if(aiObj.teleportationTimer <= 0)
					aiObj.initiateTeleportTo(func_174791_d());
			}
		}
	}
	
	@Override
	public void sendBossMessage(BossState state, MinecraftServer server)
	{
		IBoss.super.sendBossMessage(state, server);
		
		if(state == BossState.DEFEAT)
			AchievementsTC.SLIPPERY_SHINOBI.complete4All(server);
		
		// Runs for every boss state, not only for a defeat.
		WorldDataTC.get(field_70170_p).weather.stopSlimeRain(true);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		if(Luck.rollLuckZero(source, 10))
			drops.add(TrophiesTC.KING_SLIME_TROPHY.stack());
		
		// In expert mode the treasure bag replaces the solidifier and armor drop from
		// createBagDrop; potions drop in both modes.
		if(Main.expertMode)
		{
			drops.add(PotionsTC.LESSER_HEALING_POTION.stack(Main.rand.next(5, 16)));
			drops.add(ItemsTC.TREASURE_BAG_KING_SLIME.stack());
			
			if(Main.masterMode)
			{
				// TODO :: Master mode
			}
		} else
		{
			createBagDrop(field_70170_p, Main.rand, drops);
			drops.add(PotionsTC.LESSER_HEALING_POTION.stack(Main.rand.next(5, 16)));
		}
	}
	
	/**
	 * The loot that the treasure bag replaces in expert mode, and gives when opened.
	 */
	public static void createBagDrop(World world, ImprovedRandom rand, NonNullList<ItemStack> drops)
	{
		drops.add(BlocksTC.SOLIDIFIER.stack());
		// Exactly one ninja armor piece drops, for a slot chosen at random through
		// EnumArmor.random.
		drops.add(ArmorTC.NINJA_ARMOR.bySlot(EnumArmor.random(rand.rand)).stack());
	}
}
