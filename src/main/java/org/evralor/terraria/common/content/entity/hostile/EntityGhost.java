/*
 * Defines a hovering hostile mob that passes through blocks, is always aggressive and cannot
 * receive six listed buffs. noClip is set both in initProps and before every parent tick.
 * Despawning is held off while the target is near, and its death gore is an outward burst of smoke
 * particles.
 */
package org.evralor.terraria.common.content.entity.hostile;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IBuffImmuneEntity;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.entity.ai.behaviors.hostile.HoveringAI;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;
import org.evralor.terraria.common.content.entity.api.EntityProps;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.SoundsTC;

public class EntityGhost
		extends EntityGenericTerrariaMob<HoveringAI>
		implements IGoreEntity, IBuffImmuneEntity
{
	public EntityGhost(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected HoveringAI createAI()
	{
		return new HoveringAI(this);
	}
	
	@Override
	public boolean shouldDespawnNow()
	{
		// A null target falls through to the parent's despawn rule.
		if(target != null && target.func_70032_d(this) < 24)
			return false; // Don't despawn while the target is within 24 units
		return super.shouldDespawnNow();
	}
	
	@Override
	public boolean isAgressive()
	{
		return true;
	}
	
	@Override
	public boolean isCompletelyImmuneToBuff(BuffBase buff)
	{
		// Immune to on-fire, acid venom, confused, cursed inferno, poisoned and frostburn; every
		// other buff can still apply.
		return buff == BuffsTC.ON_FIRE || buff == BuffsTC.ACID_VENOM || buff == BuffsTC.CONFUSED ||
				buff == BuffsTC.CURSED_INFERNO || buff == BuffsTC.POISONED || buff == BuffsTC.FROSTBURN;
	}
	
	@Override
	public void func_70071_h_()
	{
		// Set again before each parent update, so noClip holds for that tick's movement.
		field_70145_X = true;
		super.func_70071_h_();
	}
	
	@Override
	public void initProps(EntityProps props)
	{
		field_70145_X = true;
		props.noGravity = true;
		props.damage = 15;
		props.defense = 4;
		props.lifeMax = 50;
		props.knockBackResist = 0.5F;
		props.hitSound = SoundsTC.HIT_1.sound;
		props.deathSound = SoundsTC.DEATH_6.sound;
		props.type = 316;
		props.value = Economy.value(90, 0, 0, 0);
	}
	
	@Override
	public boolean spawnGore()
	{
		// Spawns 75–99 smoke particles pushed outward from the box center. Unlike the blood gore,
		// these pass through blocks.
		int amt = 75 + func_70681_au().nextInt(25);
		for(int i = 0; i < amt; ++i)
		{
			Vec3d pos = AABBUtils.randomPosWithin(func_174813_aQ(), func_70681_au());
			
			FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "smoke")
					.setFrameCount(8)
					.setMaxAge((100 + func_70681_au().nextInt(30)))
					.setVelocity(pos.func_178788_d(AABBUtils.getCenter(func_174813_aQ())).func_72432_b()
							.func_186678_a(0.05F + func_70681_au().nextFloat() * 0.1F))
					.setGravity(0.4F).setScale(1F + 0.25F - func_70681_au().nextFloat() * 0.25F)
					.setColor(Color.WHITE)
					.noClip(true)
					.setShaded(false)
					.spawn();
		}
		return false;
	}
}
