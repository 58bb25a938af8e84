// Stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.EntityMob (host class; only what the mod calls).
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public abstract class EntityMob extends EntityCreature implements IMob
{
	public EntityMob(World worldIn)
	{
		super(worldIn);
		field_70728_aV = 5;
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
	}

	@Override
	public boolean func_70652_k(Entity entityIn)
	{
		float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		boolean hit = entityIn.func_70097_a(DamageSource.field_76377_j, damage);
		if(hit && entityIn instanceof EntityLivingBase)
			((EntityLivingBase) entityIn).func_70653_a(this, 0.4F, MathHelper.func_76126_a(field_70177_z * 0.017453292F), -MathHelper.func_76134_b(field_70177_z * 0.017453292F));
		if(hit)
			func_130011_c(entityIn);
		return hit;
	}

	@Override
	protected boolean func_70692_ba()
	{
		return true;
	}
}
