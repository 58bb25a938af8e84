/*
 * Defines a flying boss entity whose AI object drives its movement, while this class handles
 * facing, contact damage, defeat reporting and loot. Each update, the server turns it toward its
 * target, or along its velocity, and publishes the resulting pitch through the synced data
 * manager. The client copies that pitch back into its own field. setPhase changes both the texture
 * and the boss-bar head: the new icon is queued in newIcon and handed out once by
 * updateBossBarIcon. Removal and death both report defeat, and only death counts as a victory.
 */
package org.evralor.terraria.common.content.entity.bosses;

import com.zeitheron.hammercore.api.lighting.ColoredLightManager;

import java.util.Map;

import net.minecraft.entity.EntityBodyHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.achievements.Icon;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.entity.IBuffImmuneEntity;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.entity.mixin.IDisableLookHelper;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.common.content.entity.ai.behaviors.boss.EyeOfCthulhuAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.content.entity.api.InstantBodyHelper;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.SoundsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.blocks.TrophiesTC;
import org.evralor.terraria.init.items.PotionsTC;
import org.evralor.terraria.utils.ImprovedRandom;
import org.evralor.terraria.utils.Luck;

public class EyeOfCthulhu
		extends EntityGenericTerrariaMob<EyeOfCthulhuAI<EyeOfCthulhu>>
		implements IBuffImmuneEntity, IBoss, IGoreEntity, IDisableLookHelper
{
	/**
	 * Synced roll value written by setRotation; getRotation blends it with prevRotation for smooth
	 * rendering between ticks.
	 */
	public static final DataParameter<Float> ROTATION = EntityDataManager.func_187226_a(EyeOfCthulhu.class, DataSerializers.field_187193_c);
	/**
	 * Carries the pitch computed on the server each tick to clients, which copy it into
	 * field_70125_A.
	 */
	public static final DataParameter<Float> PROTATION = EntityDataManager.func_187226_a(EyeOfCthulhu.class, DataSerializers.field_187193_c);
	public static final DataParameter<Float> YROTATION = EntityDataManager.func_187226_a(EyeOfCthulhu.class, DataSerializers.field_187193_c);
	public static final DataParameter<Integer> PHASE = EntityDataManager.func_187226_a(EyeOfCthulhu.class, DataSerializers.field_187192_b);
	
	public static final ResourceLocation BOSS_1 = InfoTC.id("music/boss_1");
	/**
	 * Holds the ROTATION value from the start of the current update, so getRotation can
	 * interpolate from it.
	 */
	float prevRotation;
	
	/**
	 * Pending boss-bar icon set by setPhase; it stays null until a phase change and is cleared
	 * again once read.
	 */
	protected Icon newIcon;
	
	public EyeOfCthulhu(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Every synced parameter must be registered here with a default before it can be read or set,
	 * so phase starts at 0 and all three rotations at 0.
	 */
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		this.field_70180_af.func_187214_a(ROTATION, 0F);
		this.field_70180_af.func_187214_a(PROTATION, 0F);
		this.field_70180_af.func_187214_a(YROTATION, 0F);
		this.field_70180_af.func_187214_a(PHASE, 0);
	}
	
	@Override
	public int getSpawnLocationYOffset()
	{
		return 10;
	}
	
	@Override
	public float func_70047_e()
	{
		return this.field_70131_O * .5F;
	}
	
	public boolean func_184202_aL()
	{
		// Highlight the boss for the client player while it is out of sight
		EntityPlayer player = ColoredLightManager.getClientPlayer();
		if(player != null)
			return !this.func_70685_l(player);
		return false;
	}
	
	@Override
	protected EyeOfCthulhuAI<EyeOfCthulhu> createAI()
	{
		return new EyeOfCthulhuAI<>(this);
	}
	
	@Override
	public ResourceLocation getBossMusic()
	{
		return BOSS_1;
	}
	
	@Override
	public String getBossID()
	{
		return WorldDataTC.BossIDs.EYE_OF_CTHULHU;
	}
	
	@Override
	public Icon createBossBarIcon()
	{
		return new Icon(EntityTypesTC.NPC_HEADS_TEX, 0, 15, 15, 15);
	}
	
	/**
	 * Hands out a queued icon once and then clears it, so each phase change is reported a single
	 * time and later calls return null until setPhase runs again.
	 */
	@Override
	public Icon updateBossBarIcon()
	{
		Icon icon = newIcon;
		newIcon = null;
		return icon;
	}
	
	@Override
	protected EntityBodyHelper func_184650_s()
	{
		return new InstantBodyHelper(this);
	}
	
	@Override
	public void func_70636_d()
	{
		// Read before the parent update runs, so that any new ROTATION value set during this tick
		// can be blended with the old one.
		prevRotation = this.field_70180_af.func_187225_a(ROTATION);
		super.func_70636_d();
		
		// Facing and pitch are computed only on the server; the client branch just copies the
		// synced pitch.
		if(!field_70170_p.field_72995_K)
		{
			Vec3d pos = this.center;
			// While ai[1] is 2 or 4 the boss ignores its target and looks along its own motion.
			boolean shouldFaceTarget = ai[1] != 2 && ai[1] != 4;
			
			// Default look point lies 100 units ahead along the current velocity direction.
			Vec3d targetLook = velocity.get().func_72432_b().func_186678_a(100D);
			
			if(this.target != null && shouldFaceTarget)
				targetLook = targetCenter
						.func_178788_d(pos);
			
			// Converts the relative look vector into an absolute point for facePosition, which
			// turns the boss toward it with limits of 15 and 15.
			pos = targetLook
					.func_178787_e(pos);
			
			aiObj.facePosition(pos, 15F, 15F);
			
			double dx = targetLook.field_72450_a;
			double dz = targetLook.field_72449_c;
			double dy = targetLook.field_72448_b;
			
			double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
			
			// Pitch is the negated elevation angle in degrees; for a look vector of (10, 10, 0),
			// horizontal is 10, atan2(10, 10) is 45°, and the pitch is -45.
			float pitch = (float) -(MathHelper.func_181159_b(dy, horizontal) * (180D / Math.PI));
			this.field_70125_A = pitch;
			
			setPitchRotation(pitch);
			
			// Re-indexes the boss in the world data on every server tick; this is skipped if no
			// world data exists.
			WorldDataTC wd = WorldDataTC.get(field_70170_p);
			if(wd != null)
				wd.indexBoss(this);
		}
		else
			this.field_70125_A = this.field_70180_af.func_187225_a(PROTATION);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		field_70145_X = true;
		props.noGravity = true;
		props.bounceAfterAttack = false;
		props.overrideVel = true;
		props.width = 100;
		props.height = 110;
		props.aiStyle = 4;
		props.damage = 15;
		props.defense = 12;
		props.type = 4;
		props.knockBackResist = 1;
		props.lifeMax = 2800;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.value = Economy.value(0, 0, 3);
	}
	
	@Override
	public void func_70106_y()
	{
		// The dead-flag guard keeps defeat from being reported twice when death has already marked
		// the entity; plain removal reports a loss.
		if(!field_70128_L)
			defeatBoss(false);
		super.func_70106_y();
	}
	
	@Override
	public void func_70100_b_(EntityPlayer entityIn)
	{
		// Contact damage is dealt only on the server, by a living boss, to a player that is
		// present.
		if(entityIn == null || !func_70089_S() || field_70170_p.field_72995_K)
			return;
		
		if(entityIn.func_174813_aQ().func_72326_a(func_174813_aQ()))
		{
			// attackCD throttles hits: after one hit, no other contact damage lands until the AI's
			// counter is back at 0 or below.
			if(aiObj.attackCD <= 0)
			{
				EnumDamageType.ENEMY.attackEntity(entityIn, this, props.damage);
				aiObj.attackCD = 10;
			}
		}
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
	{
		if(!field_70128_L)
			defeatBoss(true);
		super.func_70645_a(cause);
	}
	
	@Override
	public void sendBossMessage(BossState state, MinecraftServer server)
	{
		IBoss.super.sendBossMessage(state, server);
		
		if(state == BossState.DEFEAT)
			AchievementsTC.EYE_ON_YOU.complete4All(server);
	}
	
	@Override
	public void createDrop(int looting, DamageSource source, NonNullList<ItemStack> drops)
	{
		// Trophy roll comes first and is independent of game mode.
		if(Luck.rollLuckZero(source, 10))
			drops.add(TrophiesTC.EYE_OF_CTHULHU_TROPHY.stack());
		
		// In expert mode the treasure bag replaces the bag contents; otherwise createBagDrop adds
		// those contents directly. Potions drop in both cases.
		if(Main.expertMode)
		{
			drops.add(PotionsTC.LESSER_HEALING_POTION.stack(Main.rand.next(5, 16)));
			drops.add(ItemsTC.TREASURE_BAG_EYE_OF_CTHULHU.stack());
			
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
		// The world's curse decides which ore drops and which extra items are added below.
		WorldBiomeTypeCurse curse = WorldDataTC.get(world).getCurse();
		
		drops.add(new ItemStack(curse.getOre(), rand.next(30, 91)));
		
		if(curse == BiomeTypesTC.CORRUPTION)
		{
			drops.add(ItemsTC.UNHOLY_ARROW.stack(rand.next(20, 51)));
			drops.add(ItemsTC.CORRUPT_GRASS_SEEDS.stack(rand.next(1, 4)));
		}
		
		if(curse == BiomeTypesTC.CRIMSON)
		{
			drops.add(ItemsTC.CRIMSON_GRASS_SEEDS.stack(rand.next(1, 4)));
		}
	}
	
	public void setRotation(float rotation)
	{
		this.field_70180_af.func_187227_b(ROTATION, rotation);
	}
	
	public void setPitchRotation(float rotation)
	{
		this.field_70180_af.func_187227_b(PROTATION, rotation);
	}
	
	/**
	 * Linear blend; with prevRotation 10, a current value of 20 and partial 0.5, the result is 15.
	 */
	public float getRotation(float partial)
	{
		float nrot = this.field_70180_af.func_187225_a(ROTATION);
		return prevRotation + (nrot - prevRotation) * partial;
	}
	
	public void setPhase(int phase)
	{
		// Any positive phase shows the second head (u 15); zero or a negative phase shows the
		// first (u 0), the same as createBossBarIcon.
		if(phase > 0)
			this.newIcon = new Icon(EntityTypesTC.NPC_HEADS_TEX, 15, 15, 15, 15);
		else
			this.newIcon = new Icon(EntityTypesTC.NPC_HEADS_TEX, 0, 15, 15, 15);
		this.field_70180_af.func_187227_b(PHASE, phase);
	}
	
	public int getPhase()
	{
		return this.field_70180_af.func_187225_a(PHASE);
	}
	
	public ResourceLocation getTexture()
	{
		// The phase number picks the texture file, so phase 1 loads ".../eye_of_cthulhu/1.png".
		return InfoTC.tx("entity/hostile/bosses/eye_of_cthulhu/" + this.field_70180_af.func_187225_a(PHASE) + ".png");
	}
	
	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
		props.put("stage", "main");
	}
	
	@Override
	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Only the phase is saved; rotations are recomputed each tick.
		compound.func_74768_a("Phase", getPhase());
		return super.func_189511_e(compound);
	}
	
	@Override
	public void func_70020_e(NBTTagCompound compound)
	{
		// Goes through setPhase, so loading also queues the matching boss-bar icon.
		setPhase(compound.func_74762_e("Phase"));
		super.func_70020_e(compound);
	}
}
