/*
 * Implements a light pet that follows a point beside its owner, emits coloured light and, on the
 * client, sheds dust particles. On each living update it recomputes that point and, every 10
 * ticks, chooses between a hopping phase and a flying phase that passes through blocks. The phase
 * is kept in a synced data parameter so both sides move the same way. Owner lookup fails when the
 * owner is missing or farther than 32 blocks, or, on the server, when the owner's light pet slot
 * check rejects this pet; the server then removes the pet.
 */
package org.evralor.terraria.common.content.entity.minions.pets;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;
import org.evralor.hammeranims.joml.Matrix4f;
import org.evralor.hammeranims.joml.Vector3d;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.api.client.fx.FXDispatcher;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.api.entity.pets.PlayerOwnSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.entities.PlayerOwnSlotsTC;
import org.evralor.terraria.init.hammeranims.geometry.GlowingPetGeomTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class PetCrimsonHeart
		extends EntityCreature
		implements IPlayerOwned, IGlowingEntity, IAnimatedEntityTc
{
	private static final DataParameter<UUID> OWNER = EntityDataManager.func_187226_a(PetCrimsonHeart.class, DataSerializersTC.UUID);
	/**
	 * 0 means hopping and 1 means flying through blocks; only startClipping writes it.
	 */
	private static final DataParameter<Integer> PHASE = EntityDataManager.func_187226_a(PetCrimsonHeart.class, DataSerializers.field_187192_b);

	protected final AnimationSystem animations = AnimationSystem.create(this);

	public PetCrimsonHeart(World world)
	{
		super(world);
		func_184224_h(true);
		func_174810_b(true);
	}

	public Vec3d getDesiredPos()
	{
		EntityPlayer owner = getOwner();
		if(owner == null) return null;

		// Offset to the owner's side, mirrored by the primary hand
		int mult = owner.func_184591_cq().ordinal() * 2 - 1;
		// A unit vector along the owner's head yaw with zero pitch, turned a quarter turn, points
		// straight to one side, so the target point sits one block out.
		Vec3d eyePosForward = Vec3d.func_189986_a(0, owner.field_70759_as).func_178785_b((float) Math.PI / 2F * mult);
		// Height is measured from the owner's feet: for an owner 1.8 tall, the point is 0.6 above
		// them.
		return owner.func_174791_d().func_72441_c(eyePosForward.field_72450_a, owner.field_70131_O / 3, eyePosForward.field_72449_c);
	}

	/**
	 * Keeps the synced phase, clipping and gravity in step: flying means clipping is on and
	 * gravity is off.
	 */
	public void startClipping(boolean noclip)
	{
		field_70180_af.func_187227_b(PHASE, noclip ? 1 : 0);
		field_70145_X = noclip;
		func_189654_d(noclip);
	}

	protected float nextFloatF()
	{
		// The difference of two uniform floats, divided by 16, lies between -1/16 and 1/16 and
		// clusters around 0, giving a small jitter.
		return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) / 16F;
	}

	@Override
	public void func_70636_d()
	{
		// Silence and invulnerability are reapplied on every update, not only in the constructor.
		func_174810_b(true);
		func_184224_h(true);
		Vec3d des = getDesiredPos();
		EntityPlayer owner = getOwner();
		if(des != null && owner != null)
		{
			Vec3d dst = owner.func_174791_d().func_178788_d(func_174791_d());
			Vec3d dP = des.func_178788_d(func_174791_d());

			// The phase is re-evaluated only every 10 ticks; between checks the pet keeps its
			// current phase.
			if(field_70173_aa % 10 == 0)
			{
				// -- PHASE MANAGEMENT --
				boolean shouldBeFlying = inGround || owner.field_70163_u > field_70163_u || dst.func_72433_c() > 10;
				startClipping(shouldBeFlying);
			}

			super.func_70636_d();

			switch(field_70180_af.func_187225_a(PHASE))
			{
				case 0:
				{
					// Hopping only happens when the pet is grounded and more than 2 blocks from
					// the owner; each hop pushes 0.25 horizontally toward the side point.
					if(field_70122_E && dst.func_72433_c() > 2)
					{
						func_70664_aZ();
						Vec3d dist = dP.func_72432_b().func_186678_a(0.25F);
						func_70024_g(dist.field_72450_a, 0, dist.field_72449_c);
					}
					break;
				}
				case 1:
				{
					// Step length is the squared distance over 2, capped at 0.5 once the point is
					// 1 block away: at 0.6 blocks away the step is 0.36 / 2 = 0.18.
					double scale = Math.min(dP.func_189985_c() / 2, 0.5);
					Vec3d dist = dP.func_72432_b().func_186678_a(scale);
					func_70091_d(MoverType.SELF, dist.field_72450_a, dist.field_72448_b, dist.field_72449_c);
				}
			}

			// Cleared after each update's movement, so the flag only reflects block contact during
			// the latest update.
			inGround = false;

			// Everything below is particle work and runs only on the client.
			if(!field_70170_p.field_72995_K)
				return;

			IPositionalModel pm = GlowingPetGeomTC.CRIMSON_HEART.getPositionalModel();
			// Poses the shared model with this pet's animation state, so the bone lookups below
			// follow the current animation.
			pm.applySystem(1F, getAnimationSystem());

			// Without both bones, particles start at the top of the hitbox and head mostly upward
			// at speed 0.121.
			if(!pm.hasBone("BloodPoint") || !pm.hasBone("BloodPointVec"))
			{
				Vector3d pos = new Vector3d(field_70165_t, field_70163_u + field_70131_O, field_70161_v);
				Vector3d pos2 = pos.add(new Vector3d(nextFloatF(), 1 + nextFloatF(), nextFloatF()), new Vector3d());
				pos2 = pos2.sub(pos, new Vector3d()).normalize(0.121F);
				Vec3d position = new Vec3d(pos.x, pos.y, pos.z);
				FX(position, new Vec3d(pos2.x, pos2.y, pos2.z));
			} else
			{
				// Both matrices use the same yaw; mat takes BloodPoint and mat2 takes BloodPointVec.
				// The direction points from the blood point toward a jittered point near the
				// vector bone.
				Matrix4f mat = new Matrix4f().translate((float) field_70165_t, (float) field_70163_u, (float) field_70161_v)
						.rotateY((float) (0.017453292519943 * -(field_70177_z + getRotationAngleY())));
				Matrix4f mat2 = new Matrix4f().translate((float) field_70165_t, (float) field_70163_u, (float) field_70161_v)
						.rotateY((float) (0.017453292519943 * -(field_70177_z + getRotationAngleY())));
				// Particles appear only when both bone transforms apply; otherwise this update
				// spawns none.
				if(pm.applyBoneTransforms(mat, "BloodPoint") && pm.applyBoneTransforms(mat2, "BloodPointVec"))
				{
					Vector3f pos = mat.transformPosition(new Vector3f(0, 0, 0));
					Vector3f pos2 = mat2.transformPosition(new Vector3f(nextFloatF(), nextFloatF(), nextFloatF()));
					// Scaled to length 0.05, slower than the fallback's 0.121.
					pos2 = pos2.sub(pos, new Vector3f()).normalize(0.05F);
					Vec3d position = new Vec3d(pos.x, pos.y, pos.z);
					FX(position, new Vec3d(pos2.x, pos2.y, pos2.z));
				}
			}
		} else if(!field_70170_p.field_72995_K) func_70106_y();
	}

	/**
	 * Marked client-only, so it is called only from the client branch of func_70636_d.
	 */
	@SideOnly(Side.CLIENT)
	public void FX(Vec3d pos, Vec3d dir)
	{
		// Picks one of two blood dust names at random; each particle lives 5 ticks, with a scale
		// between 1.0 and 1.25.
		FXDispatcher.INSTANCE.createDust(field_70170_p, pos, "blood_" + (func_70681_au().nextBoolean() ? 1 : 2))
				.setFrameCount(3).setMaxAge(5).setVelocity(dir).setGravity(0.1F).setScale(1.25F - func_70681_au().nextFloat() * 0.25F)
				.setColor(Color.WHITE).noClip(false).setShaded(false).spawn();
	}

	/**
	 * Contact with other entities does nothing, and together with the false returns below, the pet
	 * is not shoved off its follow path.
	 */
	@Override
	protected void func_82167_n(Entity entityIn)
	{
	}

	@Override
	public boolean func_70104_M()
	{
		return false;
	}

	@Override
	public boolean func_70067_L()
	{
		return false;
	}

	@Override
	public boolean func_96092_aw()
	{
		return false;
	}

	/**
	 * Set by func_191955_a when the pet is inside a block whose state passes the check;
	 * func_70636_d reads it for the phase choice and clears it after moving.
	 */
	protected boolean inGround;

	@Override
	protected void func_191955_a(IBlockState block)
	{
		super.func_191955_a(block);
		if(block.func_185913_b()) inGround = true;
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// The owner starts as null, so a pet whose owner is never set is removed on its first
		// server update. The phase starts at hopping.
		field_70180_af.func_187214_a(OWNER, null);
		field_70180_af.func_187214_a(PHASE, 0);
	}

	public void setOwner(UUID owner)
	{
		func_184212_Q().func_187227_b(OWNER, owner);
	}

	@Override
	public PlayerOwnSlot getOwnSlot()
	{
		return PlayerOwnSlotsTC.LIGHT_PET;
	}

	@Override
	public void setOwner(EntityPlayer owner)
	{
		setOwner(owner.func_110124_au());
	}

	public UUID getOwnerUUID()
	{
		return func_184212_Q().func_187225_a(OWNER);
	}

	@Override
	public EntityPlayer getOwner()
	{
		UUID uuid = getOwnerUUID();
		EntityPlayer ep = field_70170_p == null || uuid == null ? null : field_70170_p.func_152378_a(uuid);
		// Only the server runs the owner's light pet slot check against this pet.
		if(ep != null && !field_70170_p.field_72995_K && !getOwnSlot().isActive(PlayerDataTC.get(ep), this))
			return null;
		// Beyond 32 blocks the owner counts as missing, which leads the server to remove the pet.
		if(ep != null && ep.func_70032_d(this) > 32F)
			return null;
		return ep;
	}

	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// Light of radius 8, centred on the pet's position interpolated by partialTicks.
		return ColoredLight.builder().pos(this, partialTicks).radius(8F).color(DotNetColors.RED.getRGB(), false).build();
	}

	@Override
	public void setupSystem(AnimationSystem.Builder builder)
	{
		// A single non-persistent ambient layer with syncing turned off, so each side animates on
		// its own.
		builder.addLayers(new AnimationLayer.Builder("ambient").nonPersistent()).disableSync();
	}

	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}
}
