/*
 * A glowing projectile that steers toward targetPos and, once it arrives, places a FALLEN_STAR
 * block in the column below it. Each func_70071_h_ call removes it if TerrariaCraft.isDaytime is
 * true. Otherwise the call recomputes its motion toward the target until it enters that block or
 * the one under it, sets its angles from the motion, and then runs the parent update. After
 * shouldNoLongerForceMove is set, each call goes straight to func_70184_a(null).
 */
package org.evralor.terraria.common.content.entity.projectile;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.DamageSourcesTC;
import org.evralor.terraria.api.core.TerrariaCraftAPI;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.SoundsTC;

public class EntityFallingStar extends EntityThrowable implements IGlowingEntity
{
	public BlockPos targetPos;
	public boolean shouldNoLongerForceMove = false;
	public int delayBeforePickup = 60;
	public Float renderPitch;
	public Float renderYaw;
	public Float prevRenderPitch;
	public Float prevRenderYaw;

	public EntityFallingStar(World worldObj)
	{
		super(worldObj);
	}

	public EntityFallingStar(World worldObj, BlockPos pos, BlockPos targetPos)
	{
		super(worldObj);
		// Centres the entity in the block: pos (10, 64, -3) places it at (10.5, 64.5, -2.5).
		func_70107_b((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.5, (double) pos.func_177952_p() + 0.5);
		this.targetPos = targetPos;
	}

	@Override
	public void func_70037_a(NBTTagCompound nbt)
	{
		this.targetPos = BlockPos.func_177969_a(nbt.func_74763_f("Target"));
		super.func_70037_a(nbt);
	}

	@Override
	public void func_70014_b(NBTTagCompound nbt)
	{
		// func_177986_g is called directly, so targetPos must be non-null when saved. The
		// one-argument constructor does not set it.
		nbt.func_74772_a("Target", this.targetPos.func_177986_g());
		super.func_70014_b(nbt);
	}

	@Override
	public void func_70071_h_()
	{
		prevRenderPitch = renderPitch;
		prevRenderYaw = renderYaw;

		if(delayBeforePickup > 0)
			delayBeforePickup--;

		if(TerrariaCraft.isDaytime(this.field_70170_p))
		{
			func_70106_y();
			return;
		}

		field_70181_x += 0.15000000596046448D;

		if((shouldNoLongerForceMove) == false)
		{
			try
			{
				// Arrival counts either targetPos itself or targetPos.func_177977_b(), so steering
				// stops on entering either block.
				boolean hasArrived = (this.func_180425_c().equals(this.targetPos.func_177977_b())) || (this.func_180425_c().equals(this.targetPos));
				if(!hasArrived)
				{
					// The aim point is half a block in on x and z and half a block below targetPos
					// on y. From (0.5, 100, 0.5) toward target (0, 64, 0), the vector before
					// func_72432_b is (0, -45.625, 0). This overwrites the 0.15 added to
					// field_70181_x above.
					Vec3d motion = new Vec3d((targetPos.func_177958_n() + 0.5 - field_70165_t) * 1.25, (targetPos.func_177956_o() - 0.5 - field_70163_u) * 1.25, (targetPos.func_177952_p() + 0.5 - field_70161_v) * 1.25).func_72432_b();
					this.field_70159_w = motion.field_72450_a;
					this.field_70181_x = motion.field_72448_b;
					this.field_70179_y = motion.field_72449_c;
				} else
					shouldNoLongerForceMove = true;
				
				// (field_70173_aa + 19) % 20 is zero at 1, 21, 41 and so on, so the sound plays
				// every 20 calls, and only when field_72995_K is false.
				if((this.field_70173_aa + 19) % 20 == 0)
				{
					if(!this.field_70170_p.field_72995_K)
					{
						TerrariaCraftAPI.SOUNDS.playSound(SoundsTC.STAR_FALL, field_70170_p, func_174791_d(), 5F, 1F, SoundCategory.AMBIENT);
					}
				}
			} catch(Throwable err)
			{
			}
		} else
			func_70184_a(null); // Target reached: land right away and place the fallen star block.

		// f1 is the horizontal length of the motion. The angles are turned from radians into
		// degrees, and copying them into field_70126_B and field_70127_C makes the previous and
		// current values equal before the parent update.
		float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float)(MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));

		this.field_70125_A = (float)(MathHelper.func_181159_b(this.field_70181_x, (double)f1) * (180D / Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		super.func_70071_h_();
	}

	@Override
	protected void func_70184_a(RayTraceResult result)
	{
		if(result != null && result.field_72308_g != null)
		{
			// Players are spared; any other entity in the result takes 999 FALLING_STAR damage.
			if(!(result.field_72308_g instanceof EntityPlayer))
				result.field_72308_g.func_70097_a(DamageSourcesTC.FALLING_STAR, 999F);
		}
		func_70106_y();
		if(!this.field_70170_p.field_72995_K)
		{
			BlockPos posLast = null;
			// The scan runs down the column from y 256 to 1 and remembers the latest block whose
			// func_176198_a check for UP passes. At the first failing block after a passing run,
			// FALLEN_STAR goes on the last passing one. For example, if 256 to 70 pass and 69
			// fails, it lands at 70; if every y passes, nothing is placed.
			for(int y = 256; y > 0; y--)
			{
				BlockPos pos = new BlockPos(field_70165_t, y, field_70161_v);
				if(this.field_70170_p.func_180495_p(pos).func_177230_c().func_176198_a(this.field_70170_p, pos, EnumFacing.UP))
					posLast = pos;
				else if(posLast != null)
				{
					this.field_70170_p.func_175656_a(posLast, BlocksTC.FALLEN_STAR.func_176223_P());
					break;
				}
			}
		}
	}

	final ColoredLight light = ColoredLight.builder().pos(Vec3d.field_186680_a).color(0xFFE226, false).radius(6).build();

	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		return light.reposition(this, partialTicks);
	}
}
