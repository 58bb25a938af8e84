/*
 * Replaces static final constants in other classes by finding the field whose current value is a
 * given object and writing a new value through ReflectionUtil.setStaticFinalField. init applies
 * three such swaps: the max health attribute, the sprint speed modifier and the API sound
 * provider. It logs info on success and fatal on failure for each, then logs two values read back
 * from the patched fields.
 */
package org.evralor.terraria.init.internal;

import com.zeitheron.hammercore.api.AttributeModifierAtomic;
import com.zeitheron.hammercore.utils.ReflectionUtil;

import java.lang.reflect.Field;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.RangedAttribute;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.common.config.TerrariaConfigs;

public class ReflectorsTC
{
	public static void init()
	{
		if(replaceConstant(SharedMonsterAttributes.class, SharedMonsterAttributes.field_111267_a, TerrariaCraftAPI.MAX_HEALTH))
			TerrariaCraft.LOG.info("Patched max entity health!");
		else
			TerrariaCraft.LOG.fatal("UNABLE TO PATCH ENTITY MAX HEALTH!");
		
		// The new modifier's amount is given as a supplier returning 0 when
		// TerrariaConfigs.disableSprint is set and 0.3 otherwise, with operation 2.
		if(replaceConstant(EntityLivingBase.class, EntityLivingBase.field_110157_c, new AttributeModifierAtomic(EntityLivingBase.field_110156_b, "Sprinting speed boost [Modified by TerrariaCraft]", () -> TerrariaConfigs.disableSprint ? 0D : 0.3F, 2).func_111168_a(false)))
			TerrariaCraft.LOG.info("Patched sprinting ability!");
		else
			TerrariaCraft.LOG.fatal("UNABLE TO PATCH ENTITY SPRINTING ABILITY!");
		
		if(replaceConstant(TerrariaCraftAPI.class, TerrariaCraftAPI.SOUNDS, TerrariaCraft.proxy.getSoundProvider()))
			TerrariaCraft.LOG.info("Distributed sound provider!");
		else
			TerrariaCraft.LOG.fatal("UNABLE TO INJECT SOUND PROVIDER!");
		
		// Both lines read through the class fields, so they show whatever value the swaps left in
		// place.
		TerrariaCraft.LOG.info("Sanity check: SharedMonsterAttributes.MAX_HEALTH: " + ((RangedAttribute) SharedMonsterAttributes.field_111267_a).func_111116_f());
		TerrariaCraft.LOG.info("Sanity check: EntityLivingBase.SPRINTING_SPEED_BOOST: " + EntityLivingBase.field_110157_c.func_111166_b());
	}
	
	public static <T> boolean replaceConstant(Class<?> container, T oldInstance, T newInstance)
	{
		// Passes null as the instance, so only static fields are looked up; the boolean result
		// comes straight from setStaticFinalField.
		Field f = getFieldByValue(container, null, oldInstance);
		return ReflectionUtil.setStaticFinalField(f, newInstance);
	}
	
	@Nullable
	public static Field getFieldByValue(Class<?> clazz, Object instance, Object value)
	{
		// getDeclaredFields covers only fields declared on clazz itself, not inherited ones, and
		// the first matching field in that order is returned.
		for(Field field : clazz.getDeclaredFields())
		{
			// The type test skips fields that cannot hold the value before any read is attempted.
			if(field.getType().isAssignableFrom(value.getClass()))
			{
				field.setAccessible(true);
				try
				{
					// Compares by identity, so an equal but distinct object does not count as a
					// match.
					if(field.get(instance) != value) continue;
					
					return field;
				} catch(IllegalAccessException e)
				{
				}
			}
		}
		
		// Reached when no declared field holds that exact object.
		return null;
	}
}
