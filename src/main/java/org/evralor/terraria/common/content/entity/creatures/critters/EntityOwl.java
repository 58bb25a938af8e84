/*
 * Defines a bird critter driven by BirdAI, with a synced fake flag, two idle timers and a weighted
 * pool of ambient sounds. The fake flag flows as in the other critters: makeFake sets the field
 * and IS_FAKE, func_70636_d pushes the field into IS_FAKE where field_72995_K is false, and
 * func_184206_a pulls it back. The "IsGolden" key is kept out of both saved and loaded data.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.common.content.entity.ai.behaviors.BirdAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.SoundsTC;

public class EntityOwl
		extends EntityBaseCreature<BirdAI<EntityOwl>>
		implements IFakeEntity
{
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityOwl.class, DataSerializers.field_187198_h);
	public boolean fake = false;
	public float idle1, idle2;
	
	public EntityOwl(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected BirdAI<EntityOwl> createAI()
	{
		return new BirdAI<>(this, DATA_DIRECTION);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
		// Removed after the superclass writes, so any "IsGolden" entry it added is not saved.
		nbt.func_82580_o("IsGolden");
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		// Removed before the superclass reads, so the superclass never sees an "IsGolden" entry.
		nbt.func_82580_o("IsGolden");
		super.func_70037_a(nbt);
		fake = nbt.func_74767_n("Fake");
	}
	
	@Override
	public void makeFake()
	{
		fake = true;
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(IS_FAKE, false);
	}
	
	@Override
	public void func_184206_a(DataParameter<?> key)
	{
		fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(IS_FAKE, fake);
		else
		{
			// Idle timers only start while field_70122_E is true and field_70721_aZ is under 0.06
			// (0.06 * 2.5 = 0.15); otherwise both timers clear.
			if(field_70122_E && Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
			{
				if(field_70173_aa % 40 == 0)
					if(field_70146_Z.nextInt(6) == 0)
						if(idle1 <= 0 && idle2 <= 0)
						{
							switch(field_70146_Z.nextInt(2))
							{
							case 0:
								idle1 = 60F;
								break;
							case 1:
								idle2 = 60F;
								break;
							}
						}
			} else idle2 = idle1 = 0;
			idle1 = Math.max(0, idle1 - 1F);
			idle2 = Math.max(0, idle2 - 1F);
		}
		super.func_70636_d();
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
	
	protected float func_70599_aP()
	{
		return 1.5F;
	}
	
	@Nullable
	@Override
	protected SoundEvent func_184639_G()
	{
		// One call in 300 picks one of three rare sounds, so each comes up about once in 900
		// calls. Every case returns, so the rare branch never falls through. Otherwise ENTITY_110
		// and ENTITY_111 split evenly.
		if(func_70681_au().nextInt(300) == 0)
			switch(func_70681_au().nextInt(3))
			{
			case 0:
				return SoundsTC.ENTITY_112_OWL.sound;
			case 1:
				return SoundsTC.ENTITY_113_OWL.sound;
			case 2:
				return SoundsTC.ENTITY_114_OWL.sound;
			}
		return func_70681_au().nextBoolean() ? SoundsTC.ENTITY_110_OWL.sound : SoundsTC.ENTITY_111_OWL.sound;
	}
}
