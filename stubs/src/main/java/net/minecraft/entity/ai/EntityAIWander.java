// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIWander (host class; only what the mod calls).
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWander extends EntityAIBase
{
	protected final EntityCreature field_75457_a;
	protected double field_75455_b, field_75456_c, field_75453_d;
	protected final double field_75454_e;
	protected int field_179481_f;
	protected boolean field_179482_g;

	public EntityAIWander(EntityCreature creatureIn, double speedIn)
	{
		this(creatureIn, speedIn, 120);
	}

	public EntityAIWander(EntityCreature creatureIn, double speedIn, int chance)
	{
		field_75457_a = creatureIn;
		field_75454_e = speedIn;
		field_179481_f = chance;
		func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		// Unlike Minecraft, this stub skips the idle-time check, so a creature idle for 100 or
		// more ticks can still start wandering.
		if(!field_179482_g && field_75457_a.func_70681_au().nextInt(field_179481_f) != 0)
			return false;
		Vec3d v = func_190864_f();
		if(v == null)
			return false;
		field_75455_b = v.field_72450_a;
		field_75456_c = v.field_72448_b;
		field_75453_d = v.field_72449_c;
		field_179482_g = false;
		return true;
	}

	@Nullable
	protected Vec3d func_190864_f()
	{
		return RandomPositionGenerator.func_75463_a(field_75457_a, 10, 7);
	}

	@Override
	public boolean func_75253_b()
	{
		return !field_75457_a.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e()
	{
		field_75457_a.func_70661_as().func_75492_a(field_75455_b, field_75456_c, field_75453_d, field_75454_e);
	}
}
