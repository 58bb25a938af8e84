// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIMoveTowardsRestriction (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class EntityAIMoveTowardsRestriction extends EntityAIBase
{
	private final EntityCreature creature;
	private final double movementSpeed;
	private double movePosX, movePosY, movePosZ;

	public EntityAIMoveTowardsRestriction(EntityCreature creatureIn, double speedIn)
	{
		creature = creatureIn;
		movementSpeed = speedIn;
		func_75248_a(1);
	}

	@Override
	public boolean func_75250_a()
	{
		if(creature.func_110173_bK())
			return false;
		BlockPos home = creature.func_180486_cf();
		Vec3d v = RandomPositionGenerator.func_75464_a(creature, 16, 7, new Vec3d(home.func_177958_n(), home.func_177956_o(), home.func_177952_p()));
		if(v == null)
			return false;
		movePosX = v.field_72450_a;
		movePosY = v.field_72448_b;
		movePosZ = v.field_72449_c;
		return true;
	}

	@Override
	public boolean func_75253_b()
	{
		return !creature.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e()
	{
		creature.func_70661_as().func_75492_a(movePosX, movePosY, movePosZ, movementSpeed);
	}
}
