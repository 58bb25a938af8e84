/*
 * Defines a passive rat critter with 5 max health, the mouse sounds and an idle timer, but no fake
 * flag or gore of its own.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import javax.annotation.Nullable;

import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.SoundsTC;

public class EntityRat
		extends EntityBaseCreature<PassiveAI>
		implements IGoreEntity
{
	public float idle1;
	
	public EntityRat(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.5);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	protected float func_70599_aP()
	{
		return 0.5F;
	}
	
	@Nullable
	@Override
	protected SoundEvent func_184639_G()
	{
		return SoundsTC.ENTITY_15_MOUSE.sound;
	}
	
	@Override
	protected SoundEvent func_184615_bR()
	{
		return SoundsTC.DEATH_4.sound;
	}
	
	@Override
	public void func_70636_d()
	{
		// The timer runs on every call, with no field_72995_K check. It starts at 60 on a 1-in-6
		// roll at every 40th field_70173_aa while field_70721_aZ stays under 0.06, and any faster
		// movement clears it.
		if(Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
		{
			if(field_70173_aa % 40 == 0) if(field_70146_Z.nextInt(6) == 0) if(idle1 <= 0) idle1 = 60F;
		} else idle1 = 0;
		idle1 = Math.max(0, idle1 - 1F);
		super.func_70636_d();
	}
}
