/*
 * A critter that remembers who threw it and explodes on death, crediting that thrower. The thrower
 * is held both as a live reference and as a name string: saving stores the name, loading restores
 * it, and getThrower resolves the reference lazily, first as a player name and then by reading the
 * string as a UUID. When field_72995_K is set, three countdown timers drive idle animations.
 */
package org.evralor.terraria.common.content.entity.creatures.critters;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.api.explosion.ExplosionAPI;
import org.evralor.terraria.common.content.entity.ai.behaviors.PassiveAI;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.init.SoundsTC;

public class EntityExplosiveBunny
	extends EntityBaseCreature<PassiveAI>
{
	/**
	 * Idle timers, set to 60 and lowered by one per update while field_72995_K is set; a positive
	 * value marks that idle as active.
	 */
	public float idle1, idle2, idle3;
	
	public EntityExplosiveBunny(World worldIn)
	{
		super(worldIn);
	}
	
	protected EntityLivingBase thrower;
	private String throwerName;
	
	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		// The name is captured only when none is known yet and the thrower is a player; any other
		// thrower is saved as an empty string.
		if((throwerName == null || throwerName.isEmpty()) && thrower instanceof EntityPlayer) throwerName = ((EntityPlayer) thrower).func_70005_c_();
		compound.func_74778_a("ownerName", throwerName == null ? "" : throwerName);
		super.func_70014_b(compound);
	}
	
	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		throwerName = compound.func_74779_i("ownerName");
		// An empty name means no thrower, so it becomes null and getThrower skips the lookup.
		if(throwerName != null && throwerName.isEmpty()) throwerName = null;
		thrower = getThrower();
		super.func_70037_a(compound);
	}
	
	public void setThrower(EntityLivingBase e)
	{
		thrower = e;
	}
	
	@Nullable
	public EntityLivingBase getThrower()
	{
		if(thrower == null && throwerName != null && !throwerName.isEmpty())
		{
			thrower = field_70170_p.func_72924_a(throwerName);
			if(thrower == null && field_70170_p instanceof WorldServer)
			{
				try
				{
					// A name that is not in UUID form makes UUID.fromString throw, and the catch
					// turns that into a null thrower.
					Entity entity = ((WorldServer) field_70170_p).func_175733_a(UUID.fromString(throwerName));
					if(entity instanceof EntityLivingBase) thrower = (EntityLivingBase) entity;
				} catch(Throwable e)
				{
					thrower = null;
				}
			}
		}
		
		return thrower;
	}
	
	@Override
	protected PassiveAI createAI()
	{
		return new PassiveAI(this, DATA_DIRECTION, 0.3);
	}
	
	@Override
	public float getEntityMaxHP()
	{
		return 5;
	}
	
	@Override
	public void func_70636_d()
	{
		if(field_70170_p.field_72995_K)
		{
			// idle3 restarts with a 1 in 8 chance on any update once it has run down, whether or
			// not the bunny is moving.
			if(field_70146_Z.nextInt(8) == 0 && idle3 <= 0) idle3 = 60;
			
			// Counts as standing still when field_70721_aZ is below 0.06 (0.06 × 2.5 = 0.15); any
			// more movement cancels idle1 and idle2.
			if(Math.min(field_70721_aZ * 2.5F, 1F) < 0.15F)
			{
				// Only one of idle1 and idle2 runs at a time; a start is tried every 40th tick
				// with a 1 in 6 chance, then one of the two is picked evenly.
				if(field_70173_aa % 40 == 0 && field_70146_Z.nextInt(6) == 0 && idle1 <= 0 && idle2 <= 0)
				{
					switch(field_70146_Z.nextInt(2))
					{
						case 0:
							idle1 = 60;
							break;
						case 1:
							idle2 = 60;
							break;
					}
				}
			} else idle1 = idle2 = 0;
			idle1 = Math.max(0, idle1 - 1);
			idle2 = Math.max(0, idle2 - 1);
			idle3 = Math.max(0, idle3 - 1);
		}
		super.func_70636_d();
	}
	
	@Override
	public void func_70645_a(DamageSource cause)
	{
		// Two explosions at the bunny's position with different arguments, both credited to the
		// resolved thrower, which may be null; then the explosion sound plays, and the normal
		// death handling runs last.
		ExplosionAPI.fromProjectile(this, getThrower(), 4, 350, EnumDamageType.RANGED, true, func_174791_d(), false, false, true, 90);
		ExplosionAPI.fromProjectile(this, getThrower(), 7, 350, EnumDamageType.RANGED, true, func_174791_d(), true, false, false, 0);
		TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.ITEMS_14_EXPLOSION, field_70170_p, func_174791_d(), 3, 1, SoundCategory.PLAYERS);
		super.func_70645_a(cause);
	}
}
