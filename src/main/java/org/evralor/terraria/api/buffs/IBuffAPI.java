/*
 * Service for looking up, applying and checking buffs. It also has a static holder whose apply
 * builds a Consumer that applies a fixed buff, time and level. The consumer reads buffApi each
 * time it runs, not when it is created, and does nothing while buffApi is null.
 */
package org.evralor.terraria.api.buffs;

import java.util.function.Consumer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public interface IBuffAPI
{
	BuffBase getBuff(ResourceLocation res);
	
	void applyBuff(BuffBase buff, EntityLivingBase to, int time, int lvl);
	
	boolean isBuffActive(BuffBase buff, EntityLivingBase entity);
	
	class BuffAPIProvider
	{
		public static IBuffAPI buffApi;
		
		public static Consumer<EntityLivingBase> apply(BuffBase buff, int time, int lvl)
		{
			return pl -> {
				if(buffApi != null)
					buffApi.applyBuff(buff, pl, time, lvl);
			};
		}
	}
}
