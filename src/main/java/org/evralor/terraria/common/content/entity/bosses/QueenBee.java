/*
 * A flying boss that its own AI object drives, with contact damage and a single "action" animation
 * layer. performSpawnAt places a new one above a position only when no living one is loaded, then
 * starts its boss fight through activateBoss. Each living tick advances the animation system, and
 * on the server it also indexes the boss into the world data. Being killed or being removed
 * reports the defeat exactly once, guarded by the dead flag.
 */
package org.evralor.terraria.common.content.entity.bosses;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.achievements.Icon;
import org.evralor.terraria.api.entity.IAnimatableEntity;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.IBoss;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.ai.behaviors.boss.QueenBeeAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * The Queen Bee boss of the jungle hives, summoned with an Abeemination. Its moves are played on
 * the "action" animation layer: summon while it calls bees, shoot while it fires stingers.
 */
public class QueenBee
		extends EntityGenericTerrariaMob<QueenBeeAI>
		implements IBoss, IAnimatedEntityTc, IAnimatableEntity
{
	public static final ResourceLocation BOSS_5 = InfoTC.id("music/boss_5");
	public static final ResourceLocation TEXTURE = InfoTC.tx("entity/bosses/queen_bee.png");
	
	public static final AnimationContainer ANIMATIONS = new AnimationContainer(InfoTC.id("animations/bosses/queen_bee.animation.json"));
	
	static
	{
		// Runs once when the class loads, so the container is registered before any instance takes
		// its holders from it.
		HammerAnimationsApi.register(ANIMATIONS);
	}
	
	public final AnimationHolder summon = ANIMATIONS.holder("summon");
	public final AnimationHolder shoot = ANIMATIONS.holder("shoot");
	public final AnimationHolder dash = ANIMATIONS.holder("dash");
	
	public final AnimationSystem anims = AnimationSystem.create(this);
	/**
	 * Looked up by the same name that setupSystem adds; handleAnimation checks it for null before
	 * using it.
	 */
	public final AnimationLayer action = anims.getLayer("action");
	
	public QueenBee(World worldIn)
	{
		super(worldIn);
	}
	
	/**
	 * Summons the Queen Bee over pos, unless one is already alive in the world.
	 *
	 * @return whether she came.
	 */
	public static boolean performSpawnAt(WorldServer world, BlockPos pos)
	{
		// Any loaded Queen Bee not yet flagged dead blocks a second summon; dead ones are skipped.
		for(Object e : world.field_72996_f)
			if(e instanceof QueenBee && !((QueenBee) e).field_70128_L)
				return false;
		QueenBee bee = new QueenBee(world);
		// Centred on the block column and 10 blocks above pos, so a pos of (4, 60, -2) gives (4.5,
		// 70, -1.5).
		bee.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 10, pos.func_177952_p() + 0.5);
		// When activateBoss refuses, no spawn sound plays and false is returned.
		if(!bee.activateBoss())
			return false;
		bee.playSpawnSound();
		return true;
	}
	
	@Override
	public void setupSystem(AnimationSystem.Builder builder)
	{
		builder.addLayers(AnimationLayer.builder("action"));
	}
	
	@Override
	public AnimationSystem getAnimationSystem()
	{
		return anims;
	}
	
	@Override
	protected QueenBeeAI createAI()
	{
		return new QueenBeeAI(this);
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		props.noGravity = true;
		props.bounceAfterAttack = false;
		props.overrideVel = true;
		props.aiStyle = 43;
		// Combat stats: 3400 life, 30 contact damage, 8 defense and no knockback taken.
		props.damage = 30;
		props.defense = 8;
		props.type = 222;
		props.knockBackResist = 0;
		props.lifeMax = 3400;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_1.sound;
		props.value = Economy.value(0, 0, 10);
	}
	
	public ResourceLocation getTexture()
	{
		return TEXTURE;
	}
	
	/**
	 * Starts the move's animation: 0 shoot, 1 summon, 2 dash (data carries its direction).
	 */
	@Override
	public void handleAnimation(int id, NBTTagCompound data)
	{
		// Any id other than 0, 1 or 2 starts nothing; only the id picks the animation.
		AnimationHolder anim = id == 0 ? shoot : id == 1 ? summon : id == 2 ? dash : null;
		if(anim != null && action != null)
			action.startAnimation(anim);
	}
	
	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		// Animations advance on both sides, while boss indexing below happens only on the server
		// and only when world data exists.
		anims.tick();
		if(!field_70170_p.field_72995_K)
		{
			WorldDataTC wd = WorldDataTC.get(field_70170_p);
			if(wd != null)
				wd.indexBoss(this);
		}
	}
	
	@Override
	public ResourceLocation getBossMusic()
	{
		return BOSS_5;
	}
	
	@Override
	public String getBossID()
	{
		return WorldDataTC.BossIDs.QUEEN_BEE;
	}
	
	@Override
	public Icon createBossBarIcon()
	{
		return new Icon(EntityTypesTC.NPC_HEADS_TEX, 30, 0, 15, 15);
	}
	
	@Override
	public void func_70106_y()
	{
		// The dead-flag check means a later removal after death does not report the defeat a
		// second time; removal passes false, death passes true.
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
}
