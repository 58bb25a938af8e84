package org.evralor.terraria.common.content.entity.creatures;

import java.util.Map;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IDefensiveEntity;
import org.evralor.terraria.api.entity.IEntityState;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.content.entity.ai.behaviors.AI;
import org.evralor.terraria.init.internal.DataSerializersTC;

/**
 * A critter: a harmless creature moved by its AI object. The AI runs before and after the vanilla
 * living update; DATA_DIRECTION carries the direction the AI chose to the clients.
 */
public abstract class EntityBaseCreature<T extends AI<?>>
		extends EntityCreature
		implements IDefensiveEntity, IEntityState
{
	public static final DataParameter<Vec3d> DATA_DIRECTION = EntityDataManager.func_187226_a(EntityBaseCreature.class, DataSerializersTC.VEC3D);

	public final T ai;
	/**
	 * Whether the last move was stopped by a wall on the X or Z axis.
	 */
	public boolean collideX, collideZ;

	public EntityBaseCreature(World worldIn)
	{
		super(worldIn);
		// createAI and getEntityMaxHP run inside this constructor, before subclass field
		// initializers, so they must not rely on subclass fields.
		ai = createAI();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(getEntityMaxHP());
		func_70606_j(getEntityMaxHP());
	}

	protected abstract T createAI();

	public abstract float getEntityMaxHP();

	@Override
	public float getEntityDefense(EntityLivingBase attacker, EnumDamageType against)
	{
		return 0F;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(DATA_DIRECTION, Vec3d.field_186680_a);
	}

	@Override
	public void func_70636_d()
	{
		// A null AI falls back to the plain living update.
		if(ai == null)
		{
			super.func_70636_d();
			return;
		}
		ai.internalUpdate();
		ai.onLivingUpdatePre();
		// Motion is recorded before the move so a wall's effect on it can be seen afterwards.
		double mx = field_70159_w, mz = field_70179_y;
		super.func_70636_d();
		// An axis counts as blocked only when there was a horizontal collision, the entity meant
		// to move on it (above 1.0E-4) and lost speed on it, for example 0.1 dropping to 0.0.
		collideX = field_70123_F && Math.abs(mx) > 1.0E-4 && Math.abs(field_70159_w) < Math.abs(mx);
		collideZ = field_70123_F && Math.abs(mz) > 1.0E-4 && Math.abs(field_70179_y) < Math.abs(mz);
		ai.onLivingUpdatePost();
	}

	/**
	 * True on every tick that is a multiple of rate.
	 */
	protected boolean atTickRate(int rate)
	{
		// With rate 20 this is true on ticks 0, 20, 40 and so on. A rate of 0 throws
		// ArithmeticException.
		return field_70173_aa % rate == 0;
	}
	
	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	@Override
	public void gatherEntityStateProperties(Map<String, String> props)
	{
	}
}
