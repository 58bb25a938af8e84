/*
 * Defines a summoned slime minion that exists only while its owning player can be found in the
 * world. Each tick it resets its health to 255. On the server it also retargets every 5 ticks
 * among entities near the owner, hits its target on contact through summon damage with a 5-tick
 * cooldown, and hops or drifts toward that target or back to the owner. The owner UUID lives in a
 * synced data parameter and in NBT. The minion and the baby slime buff keep each other alive
 * through the player's minion data.
 */
package org.evralor.terraria.common.content.entity.minions;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.api.entity.ITintedEntity;
import org.evralor.terraria.api.entity.pets.IPlayerOwned;
import org.evralor.terraria.api.entity.pets.PlayerOwnSlot;
import org.evralor.terraria.api.enums.EnumDamageType;
import org.evralor.terraria.common.data.player.impl.PlayerMinionData;
import org.evralor.terraria.init.BuffsTC;
import org.evralor.terraria.init.entities.PlayerOwnSlotsTC;
import org.evralor.terraria.init.internal.DataSerializersTC;

public class MinionBabySlime
		extends EntityCreature
		implements ITintedEntity, IPlayerOwned
{
	/**
	 * Owner UUID, registered with a null default in func_70088_a. Every owner lookup reads it, so
	 * a null or unresolvable owner makes the minion remove itself on its next tick.
	 */
	private static final DataParameter<UUID> OWNER = EntityDataManager.func_187226_a(MinionBabySlime.class, DataSerializersTC.UUID);

	protected int cooldown = 0;

	public MinionBabySlime(World worldIn)
	{
		super(worldIn);
	}

	/**
	 * Stores the owner right after the base entity is built; this works because the base
	 * constructor has already run func_70088_a, which registers OWNER.
	 */
	public MinionBabySlime(World worldIn, UUID owner)
	{
		this(worldIn);
		setOwner(owner);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		func_184224_h(true);

		func_70066_B();

		// With no resolvable owner the minion is discarded at once, before any targeting or
		// movement, on either side.
		if(getOwner() == null)
		{
			func_70106_y();
			return;
		}

		// Health is pinned to 255, the same maximum set in func_110147_ax, so damage taken since
		// the last tick is undone.
		if(func_110143_aJ() != 255) func_70606_j(255F);

		// The cooldown only counts down and is only raised by hits. A hit lands only once it is zero.
		if(cooldown > 0) --cooldown;

		if(!field_70170_p.field_72995_K)
		{
			EntityPlayer player = getOwner();

			if(player != null)
			{
				// Pick the closest enemy around the owner, preferring ones that target the owner
				if(field_70173_aa % 5 == 0)
				{
					// The search cube is 64 blocks wide and centred on the owner, not the minion.
					// Distances are compared squared, which keeps the same order as true
					// distances.
					List<EntityLiving> possibles = field_70170_p.func_72872_a(EntityLiving.class, new AxisAlignedBB(
							player.field_70165_t - 32, player.field_70163_u - 32, player.field_70161_v - 32,
							player.field_70165_t + 32, player.field_70163_u + 32, player.field_70161_v + 32
					));

					EntityLiving enemy = null;
					EntityLiving enemyPassive = null;

					double closest = Double.POSITIVE_INFINITY;
					double closestPassive = Double.POSITIVE_INFINITY;

					for(EntityLiving c : possibles)
					{
						if(IEnemy.isEnemy(c) && closestPassive > c.func_70068_e(player))
						{
							closestPassive = c.func_70068_e(player);
							enemyPassive = c;
						}

						if(IEnemy.isEnemyAfterPlayer(c, player) && closest > c.func_70068_e(player))
						{
							closest = c.func_70068_e(player);
							enemy = c;
						}
					}

					func_70624_b(enemy != null ? enemy : enemyPassive);
				}

				EntityLivingBase atkTrg = func_70638_az();

				// Drops a target that is dead or no longer added to the world, so the minion stops
				// chasing and hitting it.
				if(atkTrg != null && (!atkTrg.func_70089_S() || !atkTrg.isAddedToWorld()))
				{
					func_70624_b(null);
					atkTrg = null;
				}

				// Clipping and gravity are reset every tick and switched on again below only while
				// the minion is airborne and colliding.
				field_70145_X = false;
				func_189654_d(false);

				if(atkTrg != null)
				{
					// A hit needs the target to overlap the minion's box grown by 0.5 and the
					// cooldown to have run out.
					if(cooldown <= 0 && field_70170_p.func_72872_a(EntityLivingBase.class, func_174813_aQ().func_186662_g(0.5D)).contains(atkTrg))
					{
						EnumDamageType.SUMMON.attackEntity(
								atkTrg,
								player,
								this,
								8,
								ItemStack.field_190927_a
						);
						// The cooldown was 0 here, so this makes the next hit wait 5 ticks.
						cooldown += 5;
					}
				}

				EntityLiving targetEntity = atkTrg instanceof EntityLiving ? (EntityLiving) atkTrg : null;

				// The minion chases its target only when that target is attacking the owner.
				// Otherwise it keeps returning to the owner, even while holding a target it can
				// still hit on contact.
				EntityLivingBase towards = targetEntity != null && targetEntity.func_70638_az() == player ? targetEntity : player;

				double targetEntityDist = towards.func_70032_d(this);
				// Movement stops within 4 blocks of the owner or 1 block of a target.
				if(targetEntityDist >= (towards == player ? 4 : 1))
				{
					// Each push adds a sixteenth of the gap: an owner 8 blocks away along x adds
					// 0.5 to the x motion.
					double mx = (towards.field_70165_t - field_70165_t) / 16D;
					double my = (towards.field_70163_u - field_70163_u) / 16D;
					double mz = (towards.field_70161_v - field_70161_v) / 16D;

					// On the ground it hops only on every tenth tick. In the air it is pushed on
					// all three axes each tick and passes through blocks with gravity off while
					// colliding.
					if(field_70173_aa % 10 == 0 && field_70122_E)
					{
						func_70664_aZ();
						field_70159_w += mx;
						field_70179_y += mz;
					} else if(!field_70122_E)
					{
						field_70145_X = field_70123_F || field_70124_G;
						func_189654_d(field_70145_X);

						field_70159_w += mx;
						field_70181_x += my;
						field_70179_y += mz;
					}
				}
			}
		}

		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	@Override
	public void onPlayerDataUpdate(PlayerMinionData data, int idx)
	{
		// Dismisses this minion once the baby slime buff is no longer active.
		if(!data.data.activeBuffs().isBuffActive(BuffsTC.BABY_SLIME))
			data.deallocateMinion(this);
	}

	@Override
	public void removeMinion(PlayerMinionData data, int idx)
	{
		// After the default removal, the buff is dropped when no baby slime minions remain, so the
		// buff and the minions end together.
		IPlayerOwned.super.removeMinion(data, idx);
		if(data.countMinionsOfType(MinionBabySlime.class) <= 0)
			data.data.activeBuffs().removeBuff(BuffsTC.BABY_SLIME);
	}

	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		func_184212_Q().func_187214_a(OWNER, null);
	}

	public void setOwner(UUID owner)
	{
		func_184212_Q().func_187227_b(OWNER, owner);
	}

	@Override
	public PlayerOwnSlot getOwnSlot()
	{
		return PlayerOwnSlotsTC.MINION;
	}

	@Override
	public void setOwner(EntityPlayer owner)
	{
		setOwner(owner.func_110124_au());
	}

	@Override
	public EntityPlayer getOwner()
	{
		return field_70170_p.func_152378_a(getOwnerUUID());
	}

	public UUID getOwnerUUID()
	{
		return func_184212_Q().func_187225_a(OWNER);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(500D);
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(255D);
	}

	@Override
	protected void func_184651_r()
	{
		field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
	}

	@Override
	protected float func_175134_bD()
	{
		return 0.5F;
	}

	@Override
	public int getTintColor()
	{
		return 0x1CFF73;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// Saved under the key Owner; func_70037_a reads the same key back into the synced
		// parameter.
		compound.func_186854_a("Owner", getOwnerUUID());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		setOwner(compound.func_186857_a("Owner"));
	}
}
