/*
 * Adds client-side blinking to ButterflyAI movement: after the base post-update, it lights for 20
 * ticks and then stays dark for a random 0 to 14 extra ticks before lighting again.
 */
package org.evralor.terraria.common.content.entity.ai.behaviors;

import net.minecraft.entity.EntityCreature;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Vec3d;

public class FireflyAI
		extends ButterflyAI<EntityCreature>
{
	public boolean isLit;
	public int litTime;
	private int lightCD;
	
	public FireflyAI(EntityCreature entity, DataParameter<Vec3d> dir)
	{
		super(entity, dir);
	}
	
	@Override
	public void onLivingUpdatePost()
	{
		super.onLivingUpdatePost();
		
		if(base.field_70170_p.field_72995_K)
		{
			--lightCD;
			
			if(lightCD <= 0)
			{
				// lightCD starts at 0, so the first client tick lights the firefly at once.
				lightCD += 20 + base.func_70681_au().nextInt(15);
				isLit = true;
				litTime = 20;
			}
			
			if(litTime > 0)
			{
				--litTime;
				
				if(litTime <= 0)
					isLit = false;
			}
		}
	}
}
