// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLiving (host class; only what the mod calls).
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Unlike the game's mobs, this stub has no leash, armor slots or NoAI flag, and saves only
 * persistence to NBT.
 */
public abstract class EntityLiving extends EntityLivingBase
{
	public int field_70757_a;
	protected int field_70728_aV;
	protected EntityLookHelper field_70749_g;
	protected EntityMoveHelper field_70765_h;
	protected EntityJumpHelper field_70767_i;
	private final EntityBodyHelper bodyHelper;
	protected PathNavigate field_70699_by;
	public final EntityAITasks field_70714_bg;
	public final EntityAITasks field_70715_bh;
	private EntityLivingBase attackTarget;
	private boolean persistenceRequired;

	public EntityLiving(World worldIn)
	{
		super(worldIn);
		field_70714_bg = new EntityAITasks();
		field_70715_bh = new EntityAITasks();
		field_70749_g = new EntityLookHelper(this);
		field_70765_h = new EntityMoveHelper(this);
		field_70767_i = new EntityJumpHelper(this);
		bodyHelper = func_184650_s();
		field_70699_by = func_175447_b(worldIn);
		if(worldIn != null && !worldIn.field_72995_K)
			func_184651_r();
	}

	protected void func_184651_r()
	{
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0D);
	}

	protected PathNavigate func_175447_b(World worldIn)
	{
		return new PathNavigateGround(this, worldIn);
	}

	protected EntityBodyHelper func_184650_s()
	{
		return new EntityBodyHelper(this);
	}

	public EntityLookHelper func_70671_ap()
	{
		return field_70749_g;
	}

	public EntityMoveHelper func_70605_aq()
	{
		return field_70765_h;
	}

	public EntityJumpHelper func_70683_ar()
	{
		return field_70767_i;
	}

	public PathNavigate func_70661_as()
	{
		return field_70699_by;
	}

	@Nullable
	public EntityLivingBase func_70638_az()
	{
		return attackTarget;
	}

	public void func_70624_b(@Nullable EntityLivingBase entitylivingbaseIn)
	{
		attackTarget = entitylivingbaseIn;
	}

	public int func_70627_aG()
	{
		return 80;
	}

	@Nullable
	protected SoundEvent func_184639_G()
	{
		return null;
	}

	public void func_70642_aH()
	{
		SoundEvent sound = func_184639_G();
		if(sound != null)
			func_184185_a(sound, func_70599_aP(), func_70647_i());
	}

	@Override
	public void func_70030_z()
	{
		super.func_70030_z();
		if(func_70089_S() && field_70146_Z.nextInt(1000) < field_70757_a++)
		{
			field_70757_a = -func_70627_aG();
			func_70642_aH();
		}
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		bodyHelper.func_75664_a();
	}

	@Override
	protected void func_70626_be()
	{
		++field_70708_bq;
		func_70623_bb();
		field_70715_bh.func_75774_a();
		field_70714_bg.func_75774_a();
		field_70699_by.func_75501_e();
		func_70619_bc();
		field_70765_h.func_75641_c();
		field_70749_g.func_75649_a();
		field_70767_i.func_75661_b();
	}

	protected void func_70619_bc()
	{
	}

	public void func_191989_p(float amount)
	{
		field_191988_bg = amount;
	}

	@Override
	public void func_70659_e(float speedIn)
	{
		super.func_70659_e(speedIn);
		func_191989_p(speedIn);
	}

	/**
	 * Unlike the game, which aims at the middle of a non-living target's bounding box, this stub
	 * aims at every target's eye height.
	 */
	public void func_70625_a(Entity entityIn, float maxYawIncrease, float maxPitchIncrease)
	{
		double dx = entityIn.field_70165_t - field_70165_t, dz = entityIn.field_70161_v - field_70161_v;
		double dy = entityIn.field_70163_u + entityIn.func_70047_e() - (field_70163_u + func_70047_e());
		double dh = MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
		float pitch = (float) -(MathHelper.func_181159_b(dy, dh) * (180D / Math.PI));
		field_70125_A = field_70125_A + MathHelper.func_76131_a(MathHelper.func_76142_g(pitch - field_70125_A), -maxPitchIncrease, maxPitchIncrease);
		field_70177_z = field_70177_z + MathHelper.func_76131_a(MathHelper.func_76142_g(yaw - field_70177_z), -maxYawIncrease, maxYawIncrease);
	}

	public int func_70646_bf()
	{
		return 40;
	}

	public int func_184649_cE()
	{
		return 10;
	}

	protected boolean func_70692_ba()
	{
		return true;
	}

	/**
	 * Forge's despawn-permission event is never posted in this stub, so only distance and idle
	 * time decide despawning.
	 */
	protected void func_70623_bb()
	{
		if(persistenceRequired)
			field_70708_bq = 0;
		if(persistenceRequired || field_70170_p == null)
			return;
		Entity player = field_70170_p.func_72890_a(this, -1.0D);
		if(player == null)
			return;
		double d = player.func_70068_e(this);
		if(func_70692_ba() && d > 16384.0D)
			func_70106_y();
		if(field_70708_bq > 600 && field_70146_Z.nextInt(800) == 0 && d > 1024.0D && func_70692_ba())
			func_70106_y();
		else if(d < 1024.0D)
			field_70708_bq = 0;
	}

	public void func_110163_bv()
	{
		persistenceRequired = true;
	}

	/**
	 * Unlike the game, leads are neither attached nor removed here; a live entity goes straight to
	 * func_184645_a.
	 */
	@Override
	public final boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		return func_70089_S() && func_184645_a(player, hand);
	}

	protected boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("PersistenceRequired", persistenceRequired);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		persistenceRequired = compound.func_74767_n("PersistenceRequired");
	}
}
