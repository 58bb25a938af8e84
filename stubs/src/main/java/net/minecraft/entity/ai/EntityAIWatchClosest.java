// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIWatchClosest (host class; only what the mod calls).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase
{
	protected EntityLiving field_75332_b;
	protected Entity field_75334_a;
	protected float field_75333_c;
	private int lookTime;
	private final float chance;
	protected Class<? extends Entity> field_75329_f;

	public EntityAIWatchClosest(EntityLiving entityIn, Class<? extends Entity> watchTargetClass, float maxDistance)
	{
		this(entityIn, watchTargetClass, maxDistance, 0.02F);
	}

	public EntityAIWatchClosest(EntityLiving entityIn, Class<? extends Entity> watchTargetClass, float maxDistance, float chanceIn)
	{
		field_75332_b = entityIn;
		field_75329_f = watchTargetClass;
		field_75333_c = maxDistance;
		chance = chanceIn;
		func_75248_a(2);
	}

	@Override
	public boolean func_75250_a()
	{
		if(field_75332_b.func_70681_au().nextFloat() >= chance)
			return false;
		if(field_75332_b.func_70638_az() != null)
			field_75334_a = field_75332_b.func_70638_az();
		else
		{
			field_75334_a = null;
			double best = Double.MAX_VALUE;
			// When the target class is the player class, Minecraft searches players within
			// field_75333_c and skips spectators; this stub runs the same box search for every
			// class.
			List<? extends Entity> list = field_75332_b.field_70170_p.func_72872_a(field_75329_f, field_75332_b.func_174813_aQ().func_72314_b(field_75333_c, 3.0D, field_75333_c));
			for(Entity e : list)
			{
				if(e == field_75332_b)
					continue;
				double d = e.func_70068_e(field_75332_b);
				if(d < best)
				{
					best = d;
					field_75334_a = e;
				}
			}
		}
		return field_75334_a != null;
	}

	@Override
	public boolean func_75253_b()
	{
		if(!field_75334_a.func_70089_S())
			return false;
		if(field_75332_b.func_70068_e(field_75334_a) > field_75333_c * field_75333_c)
			return false;
		return lookTime > 0;
	}

	@Override
	public void func_75249_e()
	{
		lookTime = 40 + field_75332_b.func_70681_au().nextInt(40);
	}

	@Override
	public void func_75251_c()
	{
		field_75334_a = null;
	}

	@Override
	public void func_75246_d()
	{
		field_75332_b.func_70671_ap().func_75650_a(field_75334_a.field_70165_t, field_75334_a.field_70163_u + field_75334_a.func_70047_e(), field_75334_a.field_70161_v, field_75332_b.func_184649_cE(), field_75332_b.func_70646_bf());
		--lookTime;
	}
}
