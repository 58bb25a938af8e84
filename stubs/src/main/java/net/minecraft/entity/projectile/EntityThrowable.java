// Stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityThrowable (host class; only what the mod calls).
package net.minecraft.entity.projectile;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.MoverType;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile
{
	protected boolean field_174854_a;
	public int field_70191_b;
	protected EntityLivingBase field_70192_c;
	private UUID throwerId;
	public Entity field_184539_c;
	private int ignoreTime;
	protected int field_70194_h;
	protected int field_70195_i;

	public EntityThrowable(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityThrowable(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		func_70107_b(x, y, z);
	}

	public EntityThrowable(World worldIn, EntityLivingBase throwerIn)
	{
		this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + throwerIn.func_70047_e() - 0.1D, throwerIn.field_70161_v);
		field_70192_c = throwerIn;
		throwerId = throwerIn.func_110124_au();
	}

	@Override
	protected void func_70088_a()
	{
	}

	@Override
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		double len = Math.sqrt(x * x + y * y + z * z);
		x = x / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		y = y / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		z = z / len + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
		field_70159_w = x * velocity;
		field_70181_x = y * velocity;
		field_70179_y = z * velocity;
		double h = Math.sqrt(x * x + z * z);
		field_70177_z = (float) (MathHelper.func_181159_b(x, z) * (180D / Math.PI));
		field_70125_A = (float) (MathHelper.func_181159_b(y, h) * (180D / Math.PI));
		field_70126_B = field_70177_z;
		field_70127_C = field_70125_A;
		field_70194_h = 0;
	}

	@Override
	public void func_70071_h_()
	{
		field_70142_S = field_70165_t;
		field_70137_T = field_70163_u;
		field_70136_U = field_70161_v;
		super.func_70071_h_();
		if(field_70191_b > 0)
			--field_70191_b;
		// A stuck projectile only counts up to 1200 ticks here; Minecraft also checks the block it
		// hit and falls free if that block is gone.
		if(field_174854_a)
		{
			if(++field_70194_h == 1200)
				func_70106_y();
			return;
		}
		++field_70195_i;
		Vec3d from = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
		Vec3d to = new Vec3d(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		RayTraceResult result = field_70170_p.func_72933_a(from, to);
		if(result != null)
			to = result.field_72307_f;
		Entity hit = null;
		double best = 0.0D;
		List<Entity> list = field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0D));
		boolean ignored = false;
		for(Entity e : list)
		{
			if(!e.func_70067_L())
				continue;
			if(e == field_184539_c)
			{
				ignored = true;
				continue;
			}
			if(field_70192_c != null && field_70173_aa < 2 && field_184539_c == null)
			{
				field_184539_c = e;
				// The flag stays set for the rest of the loop here, whereas Minecraft's loop
				// clears it on each later entity it tests.
				ignored = true;
				continue;
			}
			RayTraceResult r = e.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
			if(r != null)
			{
				double d = from.func_72436_e(r.field_72307_f);
				if(d < best || best == 0.0D)
				{
					hit = e;
					best = d;
				}
			}
		}
		if(field_184539_c != null)
		{
			if(ignored)
				ignoreTime = 2;
			else if(ignoreTime-- <= 0)
				field_184539_c = null;
		}
		if(hit != null)
			result = new RayTraceResult(hit);
		// The Forge projectile-impact event and portal handling are skipped; Minecraft runs both
		// before the hit handler.
		if(result != null)
			func_70184_a(result);
		field_70165_t += field_70159_w;
		field_70163_u += field_70181_x;
		field_70161_v += field_70179_y;
		float h = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		// Yaw and pitch jump straight to the new heading, while Minecraft eases them toward it
		// each tick.
		field_70177_z = (float) (MathHelper.func_181159_b(field_70159_w, field_70179_y) * (180D / Math.PI));
		field_70125_A = (float) (MathHelper.func_181159_b(field_70181_x, h) * (180D / Math.PI));
		float drag = func_70090_H() ? 0.8F : 0.99F;
		field_70159_w *= drag;
		field_70181_x *= drag;
		field_70179_y *= drag;
		if(!func_189652_ae())
			field_70181_x -= func_70185_h();
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	protected float func_70185_h()
	{
		return 0.03F;
	}

	protected abstract void func_70184_a(RayTraceResult result);

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74774_a("shake", (byte) field_70191_b);
		compound.func_74774_a("inGround", (byte) (field_174854_a ? 1 : 0));
		// The owner is saved by UUID under owner, whereas Minecraft saves the thrower's name under
		// ownerName along with the stuck block position.
		if(throwerId != null)
			compound.func_186854_a("owner", throwerId);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		field_70191_b = compound.func_74771_c("shake") & 255;
		field_174854_a = compound.func_74771_c("inGround") == 1;
		if(compound.func_186855_b("owner"))
			throwerId = compound.func_186857_a("owner");
		field_70192_c = null;
	}

	@Nullable
	public EntityLivingBase func_85052_h()
	{
		if(field_70192_c == null && throwerId != null && field_70170_p != null)
		{
			// Only players are found, by UUID; Minecraft looks the owner up by name first.
			net.minecraft.entity.player.EntityPlayer player = field_70170_p.func_152378_a(throwerId);
			if(player != null)
				field_70192_c = player;
		}
		return field_70192_c;
	}
}
