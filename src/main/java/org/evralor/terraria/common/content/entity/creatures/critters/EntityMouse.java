/*
 * Defines a small passive critter with a golden variant, a fake flag and an idle timer. The fake
 * flag lives both in the field and in the synced IS_FAKE parameter. makeFake sets both, each
 * func_70636_d call where field_72995_K is false copies the field into the parameter, and
 * func_184206_a copies the parameter back into the field. The flag is saved under "Fake", and
 * spawnGore only produces its white dust burst when the flag is set.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import com.zeitheron.hammercore.utils.AABBUtils;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.entity.IGoreEntity;
import org.evralor.terraria.api.entity.bugnet.IFakeEntity;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityGolden;
import org.evralor.terraria.init.SoundsTC;

public class EntityMouse
		extends EntityGolden<PassiveAI>
		implements IGoreEntity, IFakeEntity, IDefensiveEntity
{
	/**
	 * Synced copy of fake. It is registered with default false in func_70088_a, which has to run
	 * before any set or get on it.
	 */
	private static final DataParameter<Boolean> IS_FAKE = EntityDataManager.func_187226_a(EntityMouse.class, DataSerializers.field_187198_h);
	public boolean fake = false;
	/**
	 * Countdown of func_70636_d calls, from 60 down to 0. Only the branch of func_70636_d taken
	 * when field_72995_K is true changes it.
	 */
	public float idle1;
	
	public EntityMouse(World worldIn)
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
	
	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		super.func_70014_b(nbt);
		nbt.func_74757_a("Fake", fake);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		super.func_70037_a(nbt);
		fake = nbt.func_74767_n("Fake");
	}
	
	@Override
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
	public void makeFake()
	{
		fake = true;
		// The parameter is written here as well as the field, so the data manager holds the new
		// value without waiting for the next func_70636_d.
		field_70180_af.func_187227_b(IS_FAKE, true);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean spawnGore()
	{
		if(fake)
		{
			AxisAlignedBB aabb = func_174813_aQ();
			// This gives 72 to 101 particles, since nextInt(30) yields 0 to 29. Each particle
			// lives 15 to 29, and each velocity component is the difference of two floats in [0,1)
			// divided by 20, so it lies in (-0.05, 0.05).
			int amount = 72 + field_70146_Z.nextInt(30);
			for(int i = 0; i < amount; ++i)
				FXDispatcher.INSTANCE.createDust(field_70170_p, AABBUtils.randomPosWithin(aabb, field_70146_Z), 50).setMaxAge(15 + field_70146_Z.nextInt(15)).setGravity(0).setVelocity(new Vec3d((field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F, (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 20F)).setColor(Color.WHITE).spawn();
			// Returns true only after the burst; a mouse that is not fake returns false and spawns
			// nothing here.
			return true;
		}
		return false;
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
		// Refreshes fake from IS_FAKE whatever key is passed in, not only IS_FAKE, before the
		// superclass handles the key.
		fake = field_70180_af.func_187225_a(IS_FAKE);
		super.func_184206_a(key);
	}
	
	@Override
	public void func_70636_d()
	{
		// Where field_72995_K is false, the field is the source and is pushed into IS_FAKE on
		// every call; the other branch only drives the idle timer.
		if(!field_70170_p.field_72995_K)
			field_70180_af.func_187227_b(IS_FAKE, fake);
		else
		{
			// field_70721_aZ * 2.5, capped at 1, is below 0.15 only when field_70721_aZ is under
			// 0.06; any larger value clears the timer at once.
			if(Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
			{
				// When field_70173_aa is a multiple of 40, a 1-in-6 roll starts a new 60
				// countdown, but never restarts one that is still running.
				if(field_70173_aa % 40 == 0) if(field_70146_Z.nextInt(6) == 0)
					if(idle1 <= 0)
						idle1 = 60F;
			} else idle1 = 0;
			// The decrement runs in the same call that set 60, so the timer reads 59 afterwards
			// and reaches 0 fifty-nine calls later. Math.max keeps it from going below 0.
			idle1 = Math.max(0, idle1 - 1F);
		}
		super.func_70636_d();
	}
	
	@Override
	public boolean isFake()
	{
		return fake;
	}
	
	@Override
	public float getEntityDefense(EntityLivingBase attacker, EnumDamageType against)
	{
		return 0;
	}
	
	/**
	 * Immune to any attacker that IEnemy.isEnemy accepts, so only other attackers can hurt it, and
	 * getEntityDefense adds no defense against them.
	 */
	@Override
	public boolean isImmuneTo(EntityLivingBase attacker, EnumDamageType typeOfDamage)
	{
		return IEnemy.isEnemy(attacker);
	}
	
	static final ResourceLocation texture = InfoTC.tx("entity/creatures/mouse.png");
	static final ResourceLocation textureGold = InfoTC.tx("entity/creatures/gold/mouse.png");
	
	public ResourceLocation getEntityTexture()
	{
		// isGolden swaps in the gold texture in place of the normal one.
		if(isGolden())
			return textureGold;
		return texture;
	}
}
