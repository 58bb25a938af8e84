/*
 * Implements a light pet that floats beside its owner, emits coloured light, and ignores blocks
 * and gravity. On each living update it forces its flags on, runs the base update, and then moves
 * a short, capped step toward a point one block to the owner's side and 0.4 above the owner's
 * height. Owner lookup fails when the owner is missing or farther than 32 blocks, or, on the
 * server, when the owner's light pet slot check rejects this pet; the server then removes the orb.
 */
package org.evralor.terraria.common.content.entity.minions.pets;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.api.entity.pets.PlayerOwnSlot;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.init.entities.PlayerOwnSlotsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class PetShadowOrb
		extends EntityCreature
		implements IPlayerOwned, IGlowingEntity, IAnimatedEntityTc
{
	/**
	 * Owner UUID, registered with a null default in func_70088_a; an orb with no owner set finds
	 * no owner and is removed on the server.
	 */
	private static final DataParameter<UUID> OWNER = EntityDataManager.func_187226_a(PetShadowOrb.class, DataSerializersTC.UUID);

	protected final AnimationSystem animations = AnimationSystem.create(this);

	public PetShadowOrb(World world)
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
		Vec3d eyePosForward = Vec3d.func_189986_a(0, owner.field_70759_as).func_178785_b((float) Math.PI / 2F * mult);
		// The point sits 0.4 above the owner's height: for an owner 1.8 tall, it is 2.2 above
		// their feet.
		return owner.func_174791_d().func_72441_c(eyePosForward.field_72450_a, owner.field_70131_O + 0.4, eyePosForward.field_72449_c);
	}

	@Override
	public void func_70636_d()
	{
		// Clipping, silence, no gravity and invulnerability are forced before the base update on
		// every tick, so they stay on whatever else changes them.
		field_70145_X = true;
		func_174810_b(true);
		func_189654_d(true);
		func_184224_h(true);

		super.func_70636_d();

		Vec3d des = getDesiredPos();
		// On the client a missing owner only skips movement; only the server removes the orb.
		if(des == null)
		{
			if(!field_70170_p.field_72995_K) func_70106_y();
			return;
		}

		Vec3d dP = des.func_178788_d(func_174791_d());
		// Step length is the squared distance over 5, capped at 0.08. At 0.5 blocks away the orb
		// moves 0.05; from about 0.63 blocks out it moves the full 0.08.
		double scale = Math.min(dP.func_189985_c() / 5, 0.08);
		Vec3d dist = dP.func_72432_b().func_186678_a(scale);
		func_70091_d(MoverType.SELF, dist.field_72450_a, dist.field_72448_b, dist.field_72449_c);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		field_70180_af.func_187214_a(OWNER, null);
	}

	/**
	 * Contact with other entities does nothing, and together with the false returns below, other
	 * entities cannot push the orb.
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
		// A null world or owner UUID yields no owner instead of a lookup.
		EntityPlayer ep = field_70170_p == null || uuid == null ? null : field_70170_p.func_152378_a(uuid);
		if(ep != null && !field_70170_p.field_72995_K && !getOwnSlot().isActive(PlayerDataTC.get(ep), this))
			return null;
		// Beyond 32 blocks the owner counts as missing, so the server removes the orb on its next
		// update.
		if(ep != null && ep.func_70032_d(this) > 32F)
			return null;
		return ep;
	}

	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// Light of radius 8, centred on the orb's position interpolated by partialTicks.
		return ColoredLight.builder().pos(this, partialTicks).radius(8F).color(DotNetColors.PURPLE.getRGB(), false).build();
	}

	@Override
	public void setupSystem(AnimationSystem.Builder builder)
	{
		// A single non-persistent ambient layer with syncing turned off, so each side animates the
		// orb on its own.
		builder.addLayers(new AnimationLayer.Builder("ambient").nonPersistent()).disableSync();
	}

	@Override
	public AnimationSystem getAnimationSystem()
	{
		return animations;
	}
}
